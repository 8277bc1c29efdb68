// Stand-in for the Taboola SDK's global uncaught-exception handler (not served; its members are
// called by short names). a(true) installs the handler that a() makes as the default one and keeps
// the prior default in the field a; a(false) puts the prior one back. b is the last exception seen,
// c the registered handlers, and a(e, last) tells whether e repeats the last exception.
package com.taboola.android.global_components.gueh;

import android.content.Context;

import com.taboola.android.global_components.network.NetworkManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class GlobalUncaughtExceptionHandler {
    protected final String TAG = getClass().getSimpleName();

    protected Thread.UncaughtExceptionHandler a;
    protected Throwable b;
    protected final List<TaboolaExceptionHandler> c = new CopyOnWriteArrayList<>();

    protected final NetworkManager networkManager;
    protected final Context context;
    private Thread.UncaughtExceptionHandler installed;

    public GlobalUncaughtExceptionHandler(NetworkManager networkManager, Context context) {
        this.networkManager = networkManager;
        this.context = context;
    }

    protected abstract Thread.UncaughtExceptionHandler a();

    public void a(boolean enable) {
        if (enable && installed == null) {
            a = Thread.getDefaultUncaughtExceptionHandler();
            installed = a();
            Thread.setDefaultUncaughtExceptionHandler(installed);
        } else if (!enable && installed != null) {
            if (Thread.getDefaultUncaughtExceptionHandler() == installed) {
                Thread.setDefaultUncaughtExceptionHandler(a);
            }
            installed = null;
        }
    }

    protected boolean a(Throwable throwable, Throwable last) {
        return last != null && throwable == last;
    }
}
