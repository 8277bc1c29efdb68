// Stand-in for the Taboola SDK's integration verifier (not served): its log.
package com.taboola.android.integration_verifier.utility;

import android.util.Log;

public final class IVLogger {
    private IVLogger() {
    }

    public static void log(String message) {
        Log.d("IntegrationVerifier", message);
    }
}
