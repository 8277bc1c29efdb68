/*
 * Wraps three SharedPreferences files opened through the application context. One holds consent
 * key/value pairs, one holds asset JSON keyed by domain, and one holds metadata: the first-load
 * flag, the consent timestamp, the location per domain, the language and the EU flag. Every write
 * uses apply(), so it is queued rather than written synchronously. storeConsentJson merges a JSON
 * object into the consent entries and refreshes the timestamp. saveAssets stores assets only on
 * the first load, while overwriteAssets always stores them.
 */
package app.consent;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConsentPreferences extends ContextWrapper {
	public static final ConsentPreferences.Companion Companion = new ConsentPreferences.Companion();
	private final SharedPreferences consentPrefs;
	private final SharedPreferences assetPrefs;
	private final SharedPreferences metadataPrefs;

	public ConsentPreferences(Context context) {
		super(context.getApplicationContext());
		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences prefs = this.getSharedPreferences("com.truste.androidmobileconsentsdk", 0);
		this.consentPrefs = prefs;
		prefs = this.getSharedPreferences("com.truste.androidmobileconsentsdk.assets", 0);
		this.assetPrefs = prefs;
		prefs = this.getSharedPreferences("com.truste.androidmobileconsentsdk.metadata", 0);
		this.metadataPrefs = prefs;
	}

	public final void storeConsentJson(String json) {

		SharedPreferences.Editor editor = this.consentPrefs.edit();
		Log.e("all",String.valueOf(json));
		// Null, empty or invalid JSON yields an empty map, so nothing is written but the timestamp
		// is still updated.
		Map<String, String> values = this.parseJsonMap(json);
		Iterator<Map.Entry<String, String>> iterator = values.entrySet().iterator();

		while(iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			String key = entry.getKey();
			String value = entry.getValue();
			// Existing keys that are missing from the new JSON are kept, so entries are merged
			// rather than replaced.
			editor.putString(key, value);
		}

		editor.apply();
		this.updateTimestamp();
	}

	public final JSONObject getAllConsent() {
		Map<String, ?> all = this.consentPrefs.getAll();
		// An empty store gives an empty object; otherwise each stored entry becomes a field of the
		// result.
		return all.isEmpty() ? (new JSONObject()) : (new JSONObject(all));
	}

	public final boolean saveAssets(String json) throws JSONException {
		// isFirstLoad is called only when json is non-null, and it marks the first load as done.
		// After one save, or after any earlier isFirstLoad call, this returns false until
		// clearAll.
		if (json != null && this.isFirstLoad()) {
			String domain = this.extractDomain(json);
			SharedPreferences.Editor editor = this.assetPrefs.edit();
			editor.putString(domain, json);
			editor.apply();
			return true;
		} else {
			return false;
		}
	}

	public final void overwriteAssets(String json) throws JSONException {
		// The key comes from the JSON's "domain" field. An empty object gives the key "", and a
		// non-empty object without "domain" throws JSONException.
		String domain = this.extractDomain(json);
		SharedPreferences.Editor editor = this.assetPrefs.edit();
		editor.putString(domain, json);
		editor.apply();
	}

	public final HashMap<String, String> getAssetTimestamps(String domain) throws JSONException {
		// The argument is parsed as JSON to find its domain, so callers pass asset JSON here
		// rather than a bare domain name.
		String key = this.extractDomain(domain);
		String json = this.assetPrefs.getString(key, (String)null);
		JSONObject object = new JSONObject(json);
		JSONArray assets = object.getJSONArray("assets");
		HashMap<String, String> timestamps = new HashMap<>();
		int i = 0;

		for(int length = assets.length(); i < length; ++i) {
			// Each element of "assets" needs "name" and "lastModified". If a name repeats, the
			// last lastModified wins.
			String name = assets.getJSONObject(i).get("name").toString();
			String lastModified = assets.getJSONObject(i).get("lastModified").toString();
			timestamps.put(name, lastModified);
		}

		return timestamps;
	}

	/**
	 * Returns "" for null or an empty object; otherwise returns the "domain" field as a string.
	 */
	private
	final String extractDomain(String json) throws JSONException {
		if (json != null) {
			JSONObject object = new JSONObject(json);
			return object.length() == 0 ? "" : object.get("domain").toString();
		} else {
			return "";
		}
	}

	// Returns true only on the first call, marking the first load as done
	public final boolean isFirstLoad() {
		if (this.metadataPrefs.getString("firstLoad", (String)null) != null) {
			return false;
		}
		// Only the presence of the "firstLoad" key is checked, never its value.
		this.metadataPrefs.edit().putString("firstLoad", "true").apply();
		return true;
	}

	private
	final void updateTimestamp() {
		long now = System.currentTimeMillis();
		this.metadataPrefs.edit().putLong("timestamp", now).apply();
	}

	/**
	 * Returns 0 if no timestamp has been stored, for example before the first storeConsentJson or
	 * after clearAll.
	 */
	public final long getTimestamp() {
		return this.metadataPrefs.getLong("timestamp", 0L);
	}

	/**
	 * Values are read with getString, so numbers and nested objects are stored as their text. If
	 * parsing fails partway through, the entries already read are kept.
	 */
	private
	final Map<String, String> parseJsonMap(String json) {
		Map<String, String> values = new HashMap<>();
		if (json != null) {
			try {
				if (json.length() > 0) {
					JSONObject object = new JSONObject(json);
					Iterator<String> keys = object.keys();

					while(keys.hasNext()) {
						String key = keys.next();
						String value = object.getString(key);
						values.put(key, value);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return values;
	}

	public final boolean hasAssetsFor(String domain) {
		// Takes a bare domain name, unlike getAssetTimestamps, which takes asset JSON.
		return this.assetPrefs.contains(domain);
	}

	public final void clearAll() {
		// Clearing metadata also removes the first-load flag, so the next saveAssets can store
		// again.
		this.assetPrefs.edit().clear().apply();
		this.consentPrefs.edit().clear().apply();
		this.metadataPrefs.edit().clear().apply();
	}

	public final boolean updateLocation(String domainName, String isuResponse) {
		// Compares the stored location's JSON text with the raw response, or with "{}" when
		// nothing is stored. Any difference in key order or spacing counts as a change, so the
		// value is written and true is returned.
		if(!getLocation(domainName).toString().equals(isuResponse)) {
			// The key is the domain followed by "_location", e.g. "example.com_location".
			this.metadataPrefs.edit().putString(domainName+"_location", isuResponse).apply();
			return true;
		}

		return false;
	}

	public final JSONObject getLocation(String domainName) {
		try {
			if(this.metadataPrefs.contains(domainName+"_location")) {
				// A stored value that does not parse as a JSON object makes this throw
				// JSONException unchecked.
				return new JSONObject(this.metadataPrefs.getString(domainName+"_location", null));
			} else {
				return new JSONObject();
			}
		} catch (JSONException e) {
			throw sneakyThrow(e);
		}
	}

	public final void setLanguage(String lang) {
		metadataPrefs.edit().putString("language", lang).apply();
	}

	public final String getLanguage() {
		// Falls back to "en" when no language is stored or the stored one is empty.
		String lang = "en";
		String stored = metadataPrefs.getString("language", null);
		if(stored != null && stored.length() != 0){
			lang = metadataPrefs.getString("language", null);
		}
		return lang;
	}

	public final void setIsEu(boolean isEu) {
		metadataPrefs.edit().putBoolean("isEU", isEu).apply();
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Has no members; because the constructor is private, the static Companion field is its only
	 * instance.
	 */
	public static final class Companion {
		private Companion() {
		}

	}
}
