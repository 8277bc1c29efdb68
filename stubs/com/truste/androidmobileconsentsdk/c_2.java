// Stand-in for the TrustArc mobile consent SDK (not served on Maven Central), under the name the
// settings screen calls: the consent manager of the app. c(domain) asks for the consent screen of
// a domain; this build has no consent service, so the request is only logged.
package com.truste.androidmobileconsentsdk;

import android.content.Context;
import android.util.Log;

public class c_2 {
    private final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    public void c(String domain) {
        Log.i("TrustArcConsent", "Consent screen requested for " + domain + " by " + context.getPackageName());
    }
}
