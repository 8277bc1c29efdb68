// Stand-in for the Taboola SDK (not served): one handler the global uncaught-exception handler
// offers each exception to.
package com.taboola.android.global_components.gueh;

public interface TaboolaExceptionHandler {
    boolean isHandling(Throwable throwable);

    void handle(Throwable throwable);
}
