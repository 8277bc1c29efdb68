/*
 * Wraps Firebase Remote Config behind RemoteConfigSource. Construction applies the developer-mode
 * flag from a RemoteConfigSettings. fetch passes that settings object's cache length to Firebase
 * and reports through FetchCompleteListener. activate then makes the fetched values visible to the
 * getters. The getters read the Firebase instance: primitives directly, and objects or lists as
 * JSON parsed with Moshi. Parse errors are logged and return null.
 */
package app.remoteconfig;

import logging.Logger;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RemoteConfigManager implements RemoteConfigSource {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared process-wide Firebase instance; every manager reads and writes the same config state.
     */
    private final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    private RemoteConfigSettings settings;

    public RemoteConfigManager() {
        // Developer mode off and a cache length of 12 hours, which is 43200 seconds.
        settings = new RemoteConfigSettings(false, TimeUnit.HOURS.toSeconds(12));
        applySettings();
    }

    public void applyDefaults(int configRes) {
        remoteConfig.setDefaults(configRes);
    }

    private void applySettings() {
        // Only the developer-mode flag goes to Firebase here. The cache length is applied per
        // fetch in fetchWithCache.
        remoteConfig.setConfigSettings(new FirebaseRemoteConfigSettings.Builder()
                    .setDeveloperModeEnabled(
                            settings.getDeveloperModeEnabled())
                    .build());
    }

    @Override
    public void fetch(final Function0<Unit> successCallback, final Function0<Unit> errorCallback) {
        fetchWithCache(
                settings.getCacheLength(),
                successCallback,
                errorCallback);
    }

    private void fetchWithCache(
            long seconds,
            final Function0<Unit> successCallback,
            final Function0<Unit> errorCallback) {
        Logger.i("FBRemoteConfigManager", "Fetching with cache length " + seconds);
        // Firebase reuses values fetched within the last seconds and does not go to the network
        // for them. Success or failure goes to exactly one of the two callbacks.
        remoteConfig.fetch(seconds).addOnCompleteListener(new FetchCompleteListener<>(successCallback, errorCallback));
    }

    @Override
    public void activate() {
        Logger.i("FBRemoteConfigManager","Activating fetched values");
        // Fetched values stay invisible to the getters until this runs, so callers fetch, then
        // activate, then read.
        remoteConfig.activateFetched();
    }

    @Override
    public int getInt(String key) {
        // The narrowing cast keeps only the low 32 bits, so values outside the int range wrap.
        int value = (int) remoteConfig.getLong(key);
        logValue(key, value);
        return value;
    }

    @Override
    public boolean getBoolean(String key) {
        boolean value = remoteConfig.getBoolean(key);
        logValue(key, value);
        return value;
    }

    @Override
    public <T> T getObject(String key, Class<T> modelClass) {
        T data = null;
        try {
            // A new Moshi instance is built on each call, so no adapter is cached between reads.
            Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<T> jsonAdapter = moshi.adapter(modelClass);
            data = jsonAdapter.fromJson(remoteConfig.getString(key));
            logValue(key, data);
        } catch (Exception exception) {
            Logger.e("FBRemoteConfigManager","Error parsing remote config JSON", exception);
        }
        return data;
    }

    @Override
    public <T> List<T> getList(String key, Class<T> modelClass) {
        List<T> data = null;
        try {
            Moshi moshi = new Moshi.Builder().build();
            // Builds List<modelClass> so Moshi decodes a JSON array into typed elements.
            ParameterizedType listMyData = Types.newParameterizedType(List.class, modelClass);
            JsonAdapter<List<T>> jsonAdapter = moshi.adapter(listMyData);
            // Unlike getObject, the parsed list is not logged.
            data = jsonAdapter.fromJson(remoteConfig.getString(key));
        } catch (Exception exception) {
            Logger.e("FBRemoteConfigManager","Error parsing remote config JSON", exception);
        }
        return data;
    }

    private void logValue(String key, Object value) {
        Logger.d("FBRemoteConfigManager","key: " + key + " value: " + value);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
