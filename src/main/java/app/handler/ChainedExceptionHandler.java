/*
 * Supplies the uncaught-exception handler that the superclass installs. For a non-null throwable
 * it runs every registered TaboolaExceptionHandler whose isHandling returns true. It then either
 * forwards the throwable to the prior handler or exits, as forwardToPriorHandler decides. The
 * throwable is recorded after the check in the a(e, b) branch, so that check always sees the
 * throwable from the previous call.
 */
package app.handler;

import android.content.Context;

import com.taboola.android.global_components.gueh.GlobalUncaughtExceptionHandler;
import com.taboola.android.global_components.gueh.TaboolaExceptionHandler;
import com.taboola.android.global_components.network.NetworkManager;
import com.taboola.android.utils.h_2;

public abstract class ChainedExceptionHandler extends GlobalUncaughtExceptionHandler {


    public ChainedExceptionHandler(NetworkManager networkManager, Context ctx) {
        super(networkManager, ctx);
    }

    @Override
    protected Thread.UncaughtExceptionHandler a() {
        return new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // A null throwable is forwarded at once, skipping the registered handlers and the
                // forwardToPriorHandler choice.
                if (null == e) {
                    a.uncaughtException(t, e);
                    return;
                } else {
                    if (a(e, b)) {
                        h_2.d(TAG, "taboolaExceptionHandler | GUEH.start() found current handler to be GUEH, avoiding looping error.");
                        // Exits with status 0 before any registered handler runs for this
                        // throwable.
                        System.exit(0);
                    }

                    // Recorded so the next call's check can compare against it.
                    b = e;
                    // Every handler that reports isHandling runs, not just the first.
                    for (TaboolaExceptionHandler handler : c) {
                        if (handler.isHandling(e)) {
                            handler.handle(e);
                        }
                    }
                }

                if (forwardToPriorHandler()) {
                    h_2.d(TAG, "Returning the following exception to prior exception handler: " + e.getLocalizedMessage());
                    a.uncaughtException(t, e);
                } else
                    System.exit(0);

            }
        };
    }

    /**
     * Returning true forwards to the prior handler after the registered handlers run; returning
     * false exits with status 0.
     */
    protected abstract boolean forwardToPriorHandler();
}
