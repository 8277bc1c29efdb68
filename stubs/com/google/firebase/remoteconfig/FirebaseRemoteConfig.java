// Stand-in for Firebase Remote Config (its service is not served): one instance per application.
// Defaults come from an XML resource of <entry><key/><value/></entry> pairs. fetch() reads, on a
// background thread, the JSON object of key/value pairs at GET <base>/remoteconfig, the base being
// the replacement server named by the system property news.api.url (the app's base-URL setting),
// unless the last successful fetch is younger than the cache length. activateFetched() makes the
// fetched values the ones the getters return; missing keys fall back to the defaults, then to
// "" / 0 / false.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.content.res.XmlResourceParser;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Application application;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Map<String, String> defaults = new HashMap<>();
    private volatile Map<String, String> active = new HashMap<>();
    private volatile Map<String, String> fetched;
    private volatile long lastFetchMillis = -1;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Application application) {
        this.application = application;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) {
            instance = new FirebaseRemoteConfig(application);
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public void setDefaults(int resourceId) {
        try (XmlResourceParser parser = application.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    defaults.put(key, parser.getText().trim());
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
        } catch (Exception e) {
            // A parse error throws in this stub; Firebase logs it and keeps the defaults read so
            // far.
            throw new IllegalArgumentException("Cannot read remote config defaults", e);
        }
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        boolean cached = lastFetchMillis >= 0 && !settings.isDeveloperModeEnabled()
                && SystemClock.elapsedRealtime() - lastFetchMillis < cacheExpirationSeconds * 1000;
        if (cached) {
            return Tasks.forResult(null);
        }
        // Fetches are never throttled in this stub; Firebase can fail fetches made too often with
        // a throttled exception.
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                fetched = download();
                lastFetchMillis = SystemClock.elapsedRealtime();
                result.setResult(null);
            } catch (Exception e) {
                // The raw exception is passed on in this stub; Firebase fails the task with its
                // FirebaseRemoteConfigFetchException.
                result.setException(e);
            }
        });
        return result.getTask();
    }

    private Map<String, String> download() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + "/remoteconfig").openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Remote config fetch failed: HTTP " + connection.getResponseCode());
            }
            JSONObject json = new JSONObject(read(connection.getInputStream()));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, String.valueOf(json.get(key)));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }

    private static String baseUrl() throws IOException {
        String base = System.getProperty("news.api.url");
        if (base == null) {
            throw new IOException("No remote config server set (news.api.url)");
        }
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    public boolean activateFetched() {
        Map<String, String> values = fetched;
        if (values == null) {
            return false;
        }
        active = values;
        fetched = null;
        return true;
    }

    public String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        // Only "true" in any case and "1" are true in this stub; Firebase also takes values such
        // as yes, on, t and y.
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
