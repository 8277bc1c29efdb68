/*
 * Chained handler that never forwards: once the registered handlers have run, the process exits
 * with status 0.
 */
package app.handler;

import android.content.Context;

import com.taboola.android.global_components.network.NetworkManager;

public class ExitingExceptionHandler extends ChainedExceptionHandler {


    public ExitingExceptionHandler(NetworkManager networkManager, Context ctx) {
        super(networkManager, ctx);
    }

    @Override
    protected boolean forwardToPriorHandler() {
        return false;
    }
}
