/*
 * Keeps one AdRequestManager for the whole process. initialize builds it and replaces any earlier
 * instance. Calling getInstance or getAdManager before initialize throws a RuntimeException.
 */
package app.ads;

import android.content.Context;

public final class AdsSdk {

    private static AdsSdk instance;

    private AdRequestManager adManager;

    private AdsSdk(Context context, AdConfig config) {
        adManager = new AdRequestManager(context, config);
    }

    public static AdsSdk getInstance() throws RuntimeException {
        if (instance == null) {
            throw new RuntimeException("Northwind SDK must be initialized before use.");
        }
        return instance;
    }

    public static void initialize(Context context, AdConfig config) {
        instance = new AdsSdk(context, config);
    }

    public static AdRequestManager getAdManager() {
        return getInstance().adManager;
    }
}
