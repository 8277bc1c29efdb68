package net.telvanor.news.sync;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.FileOutputStream;
import java.util.Locale;

import logging.Logger;

import net.telvanor.news.api.OldPropertyApi;
import net.telvanor.news.api.model.OldProperty;

import config.PrefStore;

import retrofit2.Retrofit;

import app.core.PropertyManager;

/**
 * Pulls the most up-to-date information for a property available from the old mobile API and saves
 * it to local storage.
 *
 */
public class PropertySyncTask extends SyncTask<OldProperty> {

    private static final String TAG = PropertySyncTask.class.getSimpleName();
    private Context context;

    /**
     * @param context - to saving to local storage
     */
    public PropertySyncTask(Context context) {
        // toLowerCase() uses the device default locale, unlike the Locale.US format around it. The
        // application context is kept so that the task holds no Activity. The ttl, 4 hours in
        // minutes, is the age at which SettingsHelper finds the saved property due for an update.
        super(String.format(Locale.US, "PropertySyncTask:%s", PropertyManager.getAppName().toLowerCase()), 4 * 60);
        this.context = context.getApplicationContext();
    }

    /**
     * Pull from the OldPropertyApi
     *
     * @param retrofit - the retrofit instance used for endpoint integration
     * @return an observable for subscribers to follow which will return an OldProperty object
     */
    @Override
    protected Observable<OldProperty> fetch(Retrofit retrofit) {
        return retrofit
                .create(OldPropertyApi.class)
                .getProperty(PropertyManager.getAppName())
                .flatMap(this::saveProperty);
    }


    /**
     * Writes the property as JSON to private storage, replacing any earlier file;
     * SavedPropertySyncTask reads the same file name. The timestamp is stored only after the write
     * succeeds. Failures are logged and the property is still emitted. A null property emits a new
     * empty OldProperty and saves nothing.
     */
    private Observable<OldProperty> saveProperty(OldProperty property) throws Exception {
        if (property != null) {
            try {
                String stringJSONData = new Gson().toJson(property);
                FileOutputStream outputStream = context.openFileOutput("savedProperty.json", Context.MODE_PRIVATE); //Causes file to be overwritten
                outputStream.write(stringJSONData.getBytes());
                outputStream.close();
                PrefStore.getInstance(context).putLong("PropertySaveTimestamp", System.currentTimeMillis());
                PrefStore.getInstance(context).apply();
                Logger.info(TAG, "Saved property");
            } catch (Exception e) {
                Logger.info(TAG, "Couldn't save property", e);
            }
            return Observable.just(property);
        } else {
            return Observable.just(new OldProperty());
        }
    }
}
