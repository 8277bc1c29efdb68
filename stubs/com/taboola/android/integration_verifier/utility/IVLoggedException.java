// Stand-in for the Taboola SDK's integration verifier (not served): a failure it has logged.
package com.taboola.android.integration_verifier.utility;

public class IVLoggedException extends RuntimeException {
    public IVLoggedException(String message) {
        super(message);
        IVLogger.log(message);
    }
}
