/*
 * Serves news property configuration from a local database, refreshing it from the network when
 * stale. loadProperty wires a database read, an API call and a save step into a
 * NetworkBoundResource, and the save step spreads one fetched Property across several DAOs. It
 * also copies the new-watch flag into preferences. The other getters read those tables directly as
 * LiveData, so they only see data after loadProperty has stored it, while debug preferences can
 * override the watch flag and site slug.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import executor.AppExecutors
import resource.Resource
import resource.DataState
import app.core.PrefsManager
import app.extensions.ObserveOnceKt.observeOnce
import logging.Logger
import com.cellit.cellitnews.ktvl.R
import net.telvanor.news.api.PropertyApi
import net.telvanor.news.api.model.FeatureFlags
import net.telvanor.news.api.model.Property
import net.telvanor.news.api.model.Section
import net.telvanor.news.api.model.WatchSection
import net.telvanor.news.data.db.SinclairDb
import java.util.Date

class PropertyRepository(
    private val db: SinclairDb,
    private val propertyApi: PropertyApi,
    private val prefsManager: PrefsManager,
    private val appExecutors: AppExecutors
) {

    companion object {
        private const val TAG = "PropertyRepository"
        private const val CACHE_TIME = 14400000L // 4 hours
    }

    fun loadProperty(propertyName: String): LiveData<DataState<Property>> {
        return object : NetworkBoundResource<Property, Property>(appExecutors) {
            /**
             * Replaces stored data rather than merging it: this property's sections and every
             * stored watch section are deleted first, and watch sections are inserted without a
             * propertyName.
             */
            override fun saveCallResult(item: Property) {
                Logger.d(TAG, "Inserting Property Into DB")
                db.favoriteDao.deleteByPropertyName(propertyName)
                db.userDao.deleteAll()

                // Stamping the current time here is what shouldFetch measures cache age from.
                item.updatedDate = Date()
                item.propertyName = propertyName
                db.categoryDao.insert(item)

                if (item.watchSections != null) {
                    db.userDao.insert(*item.watchSections!!.toTypedArray())
                }
                // Sections arrive without an owner, so each is tagged with propertyName, which
                // getSectionsByUrls and getSectionByName filter on.
                if (item.sections != null) {
                    for (section in item.sections!!) {
                        section.propertyName = propertyName
                    }
                    db.favoriteDao.insert(*item.sections!!.toTypedArray())
                }
                if (item.featureFlags != null) {
                    item.featureFlags!!.propertyName = propertyName
                    db.articleDao.insert(item.featureFlags!!)
                    // Stored under the key isNewWatchEnabled reads, so that check needs no
                    // database query.
                    prefsManager.putBoolean("feature_flag_new_watch_enabled", item.featureFlags!!.newWatchExperience)
                    prefsManager.apply()
                }
            }

            /**
             * Refetches once a cached row is older than CACHE_TIME: a row updated 5 hours ago
             * gives 18,000,000 > 14,400,000, so true, while 3 hours gives false. A missing row
             * fetches, but a row with null updatedDate never does.
             */
            override fun shouldFetch(property: Property?): Boolean {
                if (property != null && property.updatedDate != null) {
                    val updatedPassed = Date().time - property.updatedDate!!.time

                    val result = updatedPassed > CACHE_TIME
                    Logger.d(TAG, "Property Existed in DB, Cache Expired: $result")

                    return result
                }

                return property == null
            }

            override fun loadFromDb(): LiveData<Property> {
                Logger.d(TAG, "Loading Property From DB")

                return db.categoryDao.observeProperty(propertyName)
            }

            override fun createCall(): LiveData<Resource<Property>> {
                Logger.d(TAG, "Creating Property API Call")

                return propertyApi.getProperty(propertyName)
            }

        }.resultLiveData
    }

    fun getFeatureFlags(propertyName: String): LiveData<FeatureFlags> {
        return db.articleDao.observeFlags(propertyName)
    }

    /**
     * True when both debug preferences are on, otherwise the flag saveCallResult last stored, or
     * false if none was stored.
     */
    fun isNewWatchEnabled(propertyName: String): Boolean {
        return if (prefsManager.getBooleanRes(R.string.settings_debug_enabled, false)
            && prefsManager.getBooleanRes(R.string.settings_debug_watch_experience_v2_feature_flag, false)) {

            true
        }
        else {
            prefsManager.getBoolean("feature_flag_new_watch_enabled", false)
        }
    }

    fun getPropertyByIdentifier(propertyIdentifier: String): LiveData<Property> {
        return db.categoryDao.observeProperty(propertyIdentifier)
    }

    fun getWatchSections(): LiveData<List<WatchSection>> {
        return db.userDao.all
    }

    fun getSectionsByUrls(propertyName: String, urls: List<String>): LiveData<Section> {
        return db.favoriteDao.getSectionsByPropertyNameAndUrls(propertyName, urls)
    }

    fun getSectionByName(propertyName: String, name: String): LiveData<Section> {
        return db.favoriteDao.getSectionByPropertyNameAndName(propertyName, name)
    }

    /**
     * Emits through postValue. In debug mode the override preference is used, and nothing is
     * emitted if it is unset; otherwise the stored property's slug is posted, or null if there is
     * none.
     */
    fun getSiteSlug(propertyName: String): LiveData<String> {
        val liveData = MutableLiveData<String>()

        // check if property override is needed
        if (prefsManager.getBooleanRes(R.string.settings_debug_enabled, false)) {
            val siteSlug = prefsManager.getStringRes(R.string.settings_debug_property_file_site_slug)
            siteSlug?.let {
                liveData.postValue(it)
            }
        }
        else {
            observeOnce(db.categoryDao.observeProperty(propertyName), SiteSlugObserver(liveData))
        }

        return liveData
    }

    private class SiteSlugObserver(
        private val data: MutableLiveData<String>
    ) : Observer<Property?> {
        override fun onChanged(property: Property?) {
            postSiteSlug(property)
        }

        fun postSiteSlug(property: Property?) {
            data.postValue(property?.siteSlug)
        }
    }
}
