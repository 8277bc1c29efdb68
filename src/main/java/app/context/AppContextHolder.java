/*
 * Holds one process-wide Context in a lazily created singleton. getContext returns null until
 * setContext has been called on the same instance.
 */
package app.context;

import android.content.Context;

public class AppContextHolder {

    private static final String TAG = AppContextHolder.class.getSimpleName();
    private Context context;

    private AppContextHolder() {

    }

    private static AppContextHolder instance = null;

    public static AppContextHolder getInstance() {
        if (instance == null) {
            instance = new AppContextHolder();
        }
        return instance;
    }


    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

}
