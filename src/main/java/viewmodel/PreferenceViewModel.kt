/*
 * Downloads a domain's consent assets and reports the outcome through LiveData. loadAssets first
 * clears cached files and stored preferences when the domain has no stored assets or the device
 * language has changed. On a coroutine it fetches a manifest on the IO dispatcher and keeps it in
 * vendorAssets. It then downloads every listed asset, or only those whose lastModified differs
 * from the stored timestamps, and posts the result to finished.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.consent.TrustArcFileStore
import app.consent.ConsentPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import java.util.Locale

class PreferenceViewModel(application: Application) : AndroidViewModel(application) {

    private val assetCache = TrustArcFileStore(getApplication())
    private val consentPrefs = ConsentPreferences(getApplication())
    /**
     * Only assigned through setDomainJson; nothing in this class reads it.
     */
    private var domainJson: JSONObject = JSONObject()

    /**
     * Holds the manifest text returned by fetchFirstEntry, which is an empty string when the fetch
     * fails.
     */
    private val vendorAssets by lazy { MutableLiveData<String>() }
    private val finished by lazy { MutableLiveData<Boolean>() }

    fun setDomainJson(json: JSONObject) {
        this.domainJson = json
    }

    /**
     * Returns finished at once; observers get true or false later, when the coroutine ends.
     */
    fun loadAssets(domainName: String): LiveData<Boolean> {
        if (!consentPrefs.hasAssetsFor(domainName)) {
            assetCache.clearFiles()
            consentPrefs.clearAll()
        }

        // The comparison is case-sensitive. A mismatch clears cached files and stores the current
        // language, which then goes into the manifest URL's locale parameter.
        if (!consentPrefs.getLanguage().equals(Locale.getDefault().language, ignoreCase = false)) {
            assetCache.clearFiles()
            consentPrefs.setLanguage(Locale.getDefault().language)
        }

        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    vendorAssets.postValue(
                        fetchFirstEntry(
                            "https://mobile-consent.consent-sdk.example/api//manifest/" + domainName + "?locale=" + consentPrefs.getLanguage()
                        )
                    )
                }
                val saveOk = consentPrefs.saveAssets(vendorAssets.value)
                // A missing index file forces a full download whatever saveAssets returned.
                if (!assetCache.hasIndexFile() || saveOk) {
                    // Download every asset listed in the manifest
                    val manifest = JSONObject(vendorAssets.value)
                    val assets = manifest.getJSONArray("assets")
                    withContext(Dispatchers.IO) {
                        for (i in 0 until assets.length()) {
                            assetCache.downloadFile(
                                assets.getJSONObject(i).get("link").toString(),
                                assets.getJSONObject(i).get("name").toString()
                            )
                        }
                    }
                } else {
                    // Download only assets whose lastModified differs from the stored one
                    val assetsObject = JSONObject(vendorAssets.value)
                    val assets = assetsObject.getJSONArray("assets")
                    // Maps each asset name to its stored lastModified value and is compared
                    // against the fresh manifest below.
                    val contentByName = consentPrefs.getAssetTimestamps(vendorAssets.value)
                    var changed = false
                    withContext(Dispatchers.IO) {
                        for (i in 0 until assets.length()) {
                            // A name with no stored entry gives null, and null never equals a
                            // non-null string. For example, an asset absent from the old manifest
                            // is always downloaded.
                            if (!contentByName[assets.getJSONObject(i).getString("name")].equals(
                                    assets.getJSONObject(i).get("lastModified").toString(),
                                    ignoreCase = false
                                )
                            ) {
                                assetCache.downloadFile(
                                    assets.getJSONObject(i).get("link").toString(),
                                    assets.getJSONObject(i).get("name").toString()
                                )
                            }
                            changed = true
                        }
                    }

                    if (changed) {
                        consentPrefs.overwriteAssets(vendorAssets.value)
                    }
                }

                finished.postValue(true)
            } catch (e: Exception) {
                // Any exception from saving, parsing the manifest or downloading ends the run with
                // false.
                finished.postValue(false)
            }
        }

        if (!vendorAssets.value.isNullOrEmpty()) {
            finished.postValue(true)
        } else {
            finished.postValue(false)
        }

        return finished
    }


    /**
     * Returns the first element of a JSON array response as a string, or an empty string on any
     * failure.
     */
    private fun fetchFirstEntry(stringUrl: String): String {
        var resultJSONObject: String
        var resultJSONArray: JSONArray
        var result = ""
        var bufferedReader: BufferedReader? = null
        try {
            val url = URL(stringUrl)
            val urlConnection = url.openConnection()
            // The connect timeout is 5000 ms and the read timeout is 2500 ms, so a slow server
            // fails quickly.
            urlConnection.connectTimeout = 5000
            urlConnection.readTimeout = 2500
            bufferedReader = BufferedReader(InputStreamReader(urlConnection.getInputStream()))
            // Reads the whole body before parsing. A body that is not a JSON array, or is an empty
            // array, throws, and the result stays empty.
            resultJSONObject = bufferedReader.readText()
            resultJSONArray = JSONArray(resultJSONObject)
            result = resultJSONArray[0].toString()
        } catch (e: Exception) {
            // Any failure yields an empty result
        } finally {
            // Closes the reader on both success and failure.
            bufferedReader?.close()
        }

        return result
    }
}
