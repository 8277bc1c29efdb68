/*
 * Downloads a per-publisher JSON configuration, hands the raw body to o_2.f, and serves values
 * from the "taboolaConfig" object parsed from the string o_2.e returns. The constructor starts a
 * download whose success callback fills configJson through ensureConfig and then applies flags to
 * the exception handler and events manager. Reads go through getConfigValue, which tries a
 * placement object, then "placementDefault", then the caller's default; setConfigValue edits
 * configJson in memory only. Because loadConfig reparses only when forced or while configJson is
 * null, a download started by setPublisher does not change values already loaded.
 */
package app.config;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.context.AppContextHolder;

import com.taboola.android.global_components.eventsmanager.b_2;
import com.taboola.android.global_components.gueh.GlobalUncaughtExceptionHandler;
import com.taboola.android.global_components.network.NetworkManager;
import com.taboola.android.utils.SdkDetailsHelper;
import com.taboola.android.utils.h_2;
import com.taboola.android.utils.o_2;
import com.taboola.lightnetwork.protocols.http.HttpError;
import com.taboola.lightnetwork.protocols.http.HttpManager;
import com.taboola.lightnetwork.protocols.http.HttpResponse;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager {

    /**
     * Supplies the HttpManager that fetchConfig uses for the GET request.
     */
    private NetworkManager networkManager;

    /**
     * Taken from AppContextHolder at construction, so it is null if setContext was not called
     * before then. Every o_2 call here receives it.
     */
    private Context context;

    /**
     * Parsed "taboolaConfig" object. It is null until loadConfig succeeds or setConfigValue
     * creates an empty one, and it becomes null again when a forced reparse finds no such object.
     */
    private JSONObject configJson;

    /**
     * The download starts inside the constructor. With no publisher from o_2.f, fetchConfig
     * returns before the request and neither callback runs, so setupGlobalHandlers is not called.
     */
    public ConfigManager(NetworkManager networkManager, GlobalUncaughtExceptionHandler handler, b_2 eventsManager) {
        this.networkManager = networkManager;
        this.context = AppContextHolder.getInstance().getContext();
        fetchConfig(new ConfigCallback() {
            @Override
            public void onSuccess(HttpResponse response) {
                // ensureConfig must run first so the getBoolean and getInt calls in
                // setupGlobalHandlers read the downloaded values. If configJson is already set, it
                // is kept and not reparsed.
                ensureConfig();
                setupGlobalHandlers(handler, eventsManager);
            }

            @Override
            public void onError(ConfigException error) {
                // Errors are only logged; handler and eventsManager keep whatever state they had.
                h_2.a("ConfigManager", "TaboolaImpl | internalGlobalInit | TaboolaConfigResponse error: " + error);
            }
        });
    }

    /**
     * Both flags default to true when no config value exists, and the queue size falls back to
     * eventsManager.b(). A non-integer "eventsManagerMaxQueue" value such as "12.5" makes getInt
     * throw NumberFormatException out of this method, after the handler flag and the enable flag
     * have already been applied.
     */
    public void setupGlobalHandlers(GlobalUncaughtExceptionHandler handler, b_2 eventsManager) {
        if (handler != null) {
            handler.a(getBoolean("setGUEH", true));// setting default value to true on global exception handler
        } else {
            h_2.a("ConfigManager", "Trying to setup GUEH but it's null.");
        }
        if(eventsManager != null) {
            eventsManager.a(getBoolean("eventsManagerEnable", true));
            eventsManager.a(getInt("eventsManagerMaxQueue", eventsManager.b()));
        } else {
            h_2.a("ConfigManager", "Trying to setup EventsManager, but it's null.");
        }
    }

    public boolean ensureConfig() {
        return loadConfig(false);
    }

    /**
     * No network call happens here. forceDownload true only forces the cached string to be
     * reparsed when configJson is already set. An empty cached string returns false and leaves
     * configJson as it was, so with forceDownload true and an existing configJson the result is
     * false while the old values stay readable.
     */
    private boolean loadConfig(boolean forceDownload) {
        // Check if we've already loaded the config
        if (forceDownload || configJson == null) {
            String jsonString = o_2.e(context); // Read the cached config
            if (TextUtils.isEmpty(jsonString)) { // if not there, there is nothing to load
                h_2.a("ConfigManager", "Cached configuration is empty");
                return false;
            }
            // parseConfig yields null on invalid JSON or a missing "taboolaConfig" key, which
            // makes the return below false.
            configJson = parseConfig(jsonString);
        }

        return configJson != null;
    }

    /**
     * An empty name does nothing, and so does a name equal to the stored one (a missing stored
     * name counts as ""). A new name goes to o_2.g before refreshConfig, because fetchConfig takes
     * the publisher from o_2.f and not from this argument. Example: stored "pubA", call with
     * "pubB" starts a download; a second call with "pubB" is a no-op.
     */
    public void setPublisher(String name) {
        String lastEnteredPublisherName = o_2.f(context);

        if (TextUtils.isEmpty(lastEnteredPublisherName)) {
            lastEnteredPublisherName = "";
        }

        if (!TextUtils.isEmpty(name) && !name.equals(lastEnteredPublisherName)) {
            o_2.g(context, name);
            refreshConfig();
        }
    }

    /**
     * With a null callback the result only reaches saveConfig; configJson is not updated.
     */
    private void refreshConfig() {
        fetchConfig(null);
    }

    /**
     * The steps run in this order: require a publisher, get or create the ui id, build the URL,
     * issue the GET, then check and save the body. Failures after the publisher check report
     * through onError when a callback exists. A missing publisher returns silently even when a
     * callback is given.
     */
    private void fetchConfig(final ConfigCallback callback) {
        String publisher = o_2.f(context);
        if (TextUtils.isEmpty(publisher) ) {
            h_2.d("ConfigManager", "getConfigFromRemote | publisher is N/A. Will not fetch configuration.");
            return;
        }

        Log.d("ConfigManager", "getConfigFromRemote | publisher = " + publisher);

        HttpManager httpManager = networkManager.getHttpManager();
        String uiId = o_2.h(context);
        // A missing id is replaced by a random UUID, which is also passed to o_2.h. toUiId later
        // rewrites its first characters.
        if (TextUtils.isEmpty(uiId)) {
            uiId = UUID.randomUUID().toString();
            o_2.h(context, uiId);
        }
        String configurationUrl = null;
        // buildConfigUrl wraps every failure in the same generic exception, so the callback
        // receives "Unable to create configuration URL".
        try {
            configurationUrl = buildConfigUrl(publisher, uiId);
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(new ConfigException(e.getMessage()));
            }
            return;
        }

        h_2.d("ConfigManager", "getConfigFromRemote: " + configurationUrl);

        httpManager.get(configurationUrl, new HttpManager.NetworkResponse() {
            @Override
            public void onResponse(HttpResponse response) {
                // The parsed object is discarded; this only checks that the body is JSON. A
                // non-JSON body, such as an HTML page, makes saveConfig receive "" instead of the
                // body, and the callback gets onError.
                try {
                    // check that we got json and not html for example
                    new JSONObject(response.mMessage);
                } catch (JSONException e) {
                    saveConfig("");
                    if (callback != null) {
                        callback.onError(new ConfigException(e.getMessage()));
                    }
                    return;
                }

                // Only the raw text is stored here. configJson changes only when the callback, or
                // a later loadConfig, parses it.
                saveConfig(response.mMessage);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(HttpError e) {
                if (callback != null) {
                    callback.onError(new ConfigException(e.mMessage));
                }
            }

        });
    }

    /**
     * Only the publisher enters the URL without Uri.encode, and it goes into the path. Any
     * exception, including one from getAppVersion, is rethrown with the same generic message and
     * without its cause.
     */
    private String buildConfigUrl(String publisher, String uiId) throws Exception {
        try {
            if (TextUtils.isEmpty(publisher)) {
                throw new Exception("Unable to create configuration URL");
            }

            return String.format("https://cdn.taboola.com/mobile-config/%s/confV1_0/taboolaConfig.json?ui=%s&appv=%s&sdkv=%s&osv=%s", publisher,
                    toUiId(uiId), Uri.encode(SdkDetailsHelper.getAppVersion(context)), Uri.encode("2.8.1"), Uri.encode(Build.VERSION.RELEASE)

            );
        } catch (Exception e) {
            throw new Exception("Unable to create configuration URL");        }
    }

    /**
     * Replaces the first three characters with "tci". "abc-123" becomes "tci-123", and a
     * 36-character UUID keeps its last 33 characters after "tci". "ab" is returned unchanged, and
     * empty or null gives "".
     */
    private String toUiId(String uiId) {
        if (TextUtils.isEmpty(uiId)) {
            return "";
        }

        if (uiId.length() >= 3) {
            return "tci" + uiId.substring(3);
        }

        return uiId;
    }

    /**
     * Receives "" when the downloaded body failed the JSON check.
     */
    private void saveConfig(String jsonString) {
        h_2.d("ConfigManager", jsonString);
        o_2.f(context, jsonString);
    }

    /**
     * Returns the nested "taboolaConfig" object rather than the whole document. A missing or
     * non-object value gives null, and any exception is logged and gives null.
     */
    private JSONObject parseConfig(String jsonString) {
        try {
            JSONObject jsonObj = new JSONObject(jsonString);

            return jsonObj.optJSONObject("taboolaConfig");
        } catch (JSONException e) {
            Log.e("ConfigManager", "parseJson | JSONException: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.e("ConfigManager", "parseJson | NullPointerException: " + e.getMessage());
        } catch (Exception e) {
            Log.e("ConfigManager", "parseJson | error: " + e.getMessage());
        }

        return null;
    }

    /**
     * Boolean.parseBoolean accepts only "true", ignoring case, so a stored "1" or "yes" reads as
     * false even when defaultValue is true.
     */
    public boolean getBoolean(String placementName, String key, boolean defaultValue) {
        String str = getConfigValue(placementName, key, String.valueOf(defaultValue));

        return Boolean.parseBoolean(str);
    }

    public String getString (String key, String defaultVal) {
        return getConfigValue(null, key, defaultVal);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(null, key, defaultValue);
    }

    /**
     * Order: a non-empty value in the placement's object ("placementUnknown" when no placement is
     * given), then "placementDefault", then defaultValue. defaultValue is also returned when
     * nothing is loaded or on any error.
     */
    public String getConfigValue(String placementName, String key, String defaultValue) {
        try {
            if (configJson != null) {
                JSONObject placementConfigJson = null;
                if (!TextUtils.isEmpty(placementName)) {
                    placementConfigJson = configJson.optJSONObject(placementName);
                } else {
                    placementConfigJson = configJson.optJSONObject("placementUnknown");
                }
                if (placementConfigJson != null) {
                    // An empty placement value falls through to "placementDefault"; non-string
                    // values come back as their string form.
                    String value = placementConfigJson.optString(key, null);
                    if (!TextUtils.isEmpty(value)) {
                        return value;
                    }
                }
                JSONObject defaultJson = configJson.optJSONObject("placementDefault");
                if (defaultJson != null) {
                    // Here a key that is present but empty returns "" rather than defaultValue.
                    return defaultJson.optString(key, defaultValue);
                }
            }
        } catch (Exception e) {
            Log.e("ConfigManager", "getConfigValue | error: " + e.getMessage());
        }

        return defaultValue;
    }

    /**
     * Integer.valueOf is outside getConfigValue's try, so a value such as "" or "12.5" throws
     * NumberFormatException to the caller instead of yielding defaultValue.
     */
    public int getInt(String key, int defaultValue) {
        return Integer.valueOf(getConfigValue(null, key, String.valueOf(defaultValue)));
    }

    public void setString(String key, String value) {
        setConfigValue(null,key,value);
    }

    public void setBoolean(String placement, String key, boolean value) {
        setConfigValue(placement, key, String.valueOf(value));
    }

    /**
     * Changes stay in configJson and are not passed to saveConfig. Creating configJson here makes
     * a later ensureConfig skip the cache, since loadConfig(false) reparses only while configJson
     * is null.
     */
    public void setConfigValue(String placementName, String key, String value) {
        try {
            JSONObject targetJson = null;
            if (configJson == null) {
                // Create config if empty
                configJson = new JSONObject();
            }
            if (!TextUtils.isEmpty(placementName)) {
                // Look for the specific placement config
                targetJson = configJson.optJSONObject(placementName);
            }
            // A named placement missing from the config gets a new object. No name writes into
            // "placementUnknown", the object getConfigValue reads when no placement is given, so a
            // non-empty value set by setString is read back by getString.
            if (targetJson == null) {
                if (!TextUtils.isEmpty(placementName)) {
                    // Create a new placement config
                    targetJson = new JSONObject();
                    targetJson.put(key, value);
                    configJson.put(placementName, targetJson);
                } else {
                    // Create an unknown placement config (we don't have a placement name)
                    targetJson = configJson.optJSONObject("placementUnknown");
                    if (targetJson == null) {
                        targetJson = new JSONObject();
                    }
                    targetJson.put(key, value);
                    configJson.put("placementUnknown", targetJson);
                }
            } else {
                // Update the placement config if exists
                targetJson.put(key, value);
            }
        } catch (Exception e) {
            Log.e("ConfigManager", "set | Error: " + e.getMessage());
        }
    }

    /**
     * Returns null when nothing has been loaded or created, and "" when serialization threw.
     */
    public String getConfigJson() {
        if (configJson == null) {
            return null;
        }

        try {
            return configJson.toString();
        } catch (Exception error) {
            h_2.a("ConfigManager", "getConfigurationAsJsonString | " + error.getMessage());
        }

        return "";
    }
}
