package app.handler;

import android.content.Context;

import com.taboola.android.global_components.network.NetworkManager;

/**
 * Exception handler that forwards any exception to the prior exception handler
 */

public class ForwardingExceptionHandler extends ChainedExceptionHandler {

    public ForwardingExceptionHandler(NetworkManager networkManager, Context ctx) {
        super(networkManager, ctx);
    }

    @Override
    protected boolean forwardToPriorHandler() {
        // Always true, so every non-null exception is passed on after the registered handlers have
        // run.
        return true;
    }

}
