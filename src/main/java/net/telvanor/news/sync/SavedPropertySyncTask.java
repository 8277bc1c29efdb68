package net.telvanor.news.sync;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import logging.Logger;

import net.telvanor.news.api.model.OldProperty;

import retrofit2.Retrofit;

/**
 * A sync task which loads the locally saved property, falling back to the default property
 * bundled in the assets.
 *
 */
public class SavedPropertySyncTask extends SyncTask<OldProperty> {

    private static final String TAG = SavedPropertySyncTask.class.getSimpleName();
    private Context context;

    /**
     * @param context - to retrieve the data from local storage
     */
    public SavedPropertySyncTask(Context context) {
        // The cache id is constant, so every instance shares it. ttl is 0.
        super(String.format(Locale.US, "SavedPropertySyncTask:%s", "SavedProperty"), 0);
        this.context = context;
    }

    /**
     * @param retrofit - used in synctask, but not in this implmentation
     * @return - the cached property
     */
    @Override
    protected Observable<OldProperty> fetch(Retrofit retrofit) {
        // retrofit is not used; the value comes from local storage or the assets.
        return Observable
                .create(this::emitProperty);
    }

    /**
     * Take the passed in emitter and give it the cached property, or the default one if there's no cached one
     *
     * @param emitter - the object which is allowed to push data into the Observable stream
     * @throws Exception - just in case
     */
    private void emitProperty(ObservableEmitter emitter) throws Exception {
        // The cached copy written by PropertySyncTask comes first. A missing or unparsable file
        // gives null, and the bundled asset is used instead.
        OldProperty property = loadCachedProperty();
        emitter.onNext(property == null ? loadDefaultProperty() : property);
        emitter.onComplete();
    }

    /**
     * Get the default property from the assets when the app's cached property is not available
     *
     * @return the default root object of the OldProperty
     */
    private OldProperty loadDefaultProperty() {
        InputStream inputStream = null;
        OldProperty responseObj = new OldProperty();
        // FileNotFoundException must be caught before IOException, its superclass. parseProperty
        // handles its own errors, so these catches cover only opening the asset. An unopenable
        // asset returns the empty OldProperty.
        try {
            inputStream = context.getAssets().open("json/mobileProperty.json");
            responseObj = parseProperty(inputStream);
            Logger.info(TAG, "Default property data loaded");

        } catch (FileNotFoundException fe) {
            Logger.error(TAG, "Unable to open file", fe);
        } catch (IOException e) {
            Logger.error(TAG, "Failed reading input file", e);
        }
        return responseObj;
    }

    private OldProperty loadCachedProperty() {
        OldProperty property = null;
        try {
            InputStream inputStream = context.openFileInput("savedProperty.json");
            property = parseProperty(inputStream);
            return property;
        } catch (Exception e) {
            Logger.error(TAG, "Error loading Property from cache", e);
            return null;
        }
    }

    /**
     * Lines are joined without newlines, and JSON treats line breaks between tokens as whitespace.
     * Any read or parse error returns null.
     */
    private OldProperty parseProperty(InputStream inputStream) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            inputStream.close();

            return (new Gson()).fromJson(sb.toString(), OldProperty.class);
        } catch (Exception ex) {
            return null;
        }
    }
}
