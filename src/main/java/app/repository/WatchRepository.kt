/*
 * Builds a paged list of watch teasers for one section, read from the database and filled from the
 * watch API. The boundary callback fetches further pages as the list runs out and stores them
 * through insertResultsIntoDb. A refresh trigger replaces the stored teasers with a fresh first
 * page and reports progress as LoadState. Both paths number each page after the rows already
 * stored, which keeps teaser order.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.Config
import androidx.paging.toLiveData
import executor.AppExecutors
import app.data.LoadState
import app.common.WatchBoundaryCallback
import app.data.WatchListing
import logging.Logger
import net.telvanor.news.api.WatchApi
import net.telvanor.news.api.model.WatchResponse
import net.telvanor.news.api.model.WatchTeaser
import net.telvanor.news.data.db.SinclairDb
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WatchRepository(
    private val database: SinclairDb,
    private val watchApi: WatchApi,
    private val appExecutors: AppExecutors
) {

    companion object {
        private const val TAG = "WatchRepository"
    }

    fun getWatchTeasers(siteSlug: String, section: String, pageSize: Int, featuredType: Int): WatchListing<WatchTeaser> {
        val boundaryCallback = WatchBoundaryCallback(watchApi, appExecutors, this::insertResultsIntoDb, siteSlug, section, featuredType, pageSize)
        val refreshTrigger = MutableLiveData<Unit>()
        // switchMap starts a new refreshWatchPage request each time refreshTrigger is set, but
        // only while refreshState is observed.
        val refreshState = refreshTrigger.switchMap {
            refreshWatchPage(siteSlug, section, pageSize, featuredType)
        }

        // Clear any existing watch cache
        clearSection(section)

        // Without placeholders, pages of pageSize load on demand, and the next load starts within
        // 4 items of the end.
        val livePagedList = database.settingsDao.getWatchTeasers(section).toLiveData(
            config = Config(
                pageSize = pageSize,
                enablePlaceholders = false,
                prefetchDistance = 4
            ),
            boundaryCallback = boundaryCallback
        )

        return WatchListing(
            pagedList = livePagedList,
            networkState = boundaryCallback.networkState,
            refreshState = refreshState,
            refresh = {
                boundaryCallback.setRefreshing(false)
                refreshTrigger.value = null
            },
            retry = {
                boundaryCallback.requestHelper.retryAllFailed()
            }
        )
    }

    private fun clearSection(section: String) {
        appExecutors.diskIO().execute {
            database.settingsDao.deleteWatchTeasers(section)
        }
    }

    private fun refreshWatchPage(siteSlug: String, section: String, pageSize: Int, featuredType: Int): LiveData<LoadState> {
        val refreshLiveData = MutableLiveData<LoadState>()
        refreshLiveData.value = LoadState.loading()

        // Retrofit on Android calls back on the main thread, so the failure branches can set
        // value, while the networkIO success path must use postValue.
        watchApi.getWatchTeasers(siteSlug, section, pageSize, featuredType = featuredType).enqueue(object : Callback<WatchResponse> {
            override fun onFailure(call: Call<WatchResponse>, t: Throwable) {
                refreshLiveData.value = LoadState.error(t.message)
                Logger.e(TAG, "Refreshing watch page failed", t)
            }

            override fun onResponse(call: Call<WatchResponse>, response: Response<WatchResponse>) {
                if (response.isSuccessful) {
                    appExecutors.networkIO().execute {
                        // One transaction keeps readers from seeing the emptied table; deleteAll
                        // clears teasers of every section.
                        database.runInTransaction {
                            Logger.i(TAG, "Refreshing watch page success code: ${response.code()}")
                            database.settingsDao.deleteAll()
                            insertResultsIntoDb(response.body(), section)
                        }

                        refreshLiveData.postValue(LoadState.success())
                    }
                }
                else {
                    refreshLiveData.value = LoadState.error(response.code().toString())
                    Logger.e(TAG, "Refreshing watch page failed with code: ${response.code()}")
                }
            }
        })

        return refreshLiveData
    }

    /**
     * A null body stores nothing. With 20 teasers already stored and 10 arriving, the new teasers
     * get offsetPosition 20 to 29, and featured items are flagged and inserted ahead of them
     * without a new position.
     */
    private fun insertResultsIntoDb(watchResponse: WatchResponse?, section: String) {
        watchResponse?.let { body ->
            database.runInTransaction {
                val offset = database.settingsDao.countWatchTeasers(section)

                // assign order to teasers
                for ((index, elem) in body.teasers.withIndex()) {
                    elem.offsetPosition = index + offset
                }

                val teasers = mutableListOf<WatchTeaser>()
                teasers.addAll(body.teasers)

                // update featured teasers and add them first
                body.featured.forEach { f -> f.featured = true }
                teasers.addAll(0, body.featured)

                // set section
                teasers.forEach { t -> t.section = section }

                database.settingsDao.insert(*teasers.toTypedArray())
            }
        }
    }

    /**
     * Queries by the teaser's section and updatedDate, so the LiveData follows the stored row.
     */
    fun getTeaser(teaser: WatchTeaser): LiveData<WatchTeaser> {
        return database.settingsDao.getWatchTeaser(teaser.section, teaser.updatedDate)
    }
}
