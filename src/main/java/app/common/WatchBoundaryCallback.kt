/*
 * Turns the paged list's empty and end-reached events into network page requests.
 * PagingRequestHelper keeps one request per type running and feeds networkState. A Retrofit
 * callback reports each result back to the helper, after handing the body to handleResponse on the
 * disk executor. The refreshing flag, set from outside through setRefreshing, stops both events
 * from starting requests.
 */
package app.common

import androidx.paging.PagedList
import androidx.paging.PagingRequestHelper
import app.extensions.PagingStatusKt
import executor.AppExecutors
import net.telvanor.news.api.WatchApi
import net.telvanor.news.api.model.WatchResponse
import net.telvanor.news.api.model.WatchTeaser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads watch teasers from the network when the paged list from the database runs out: the first
 * page when it is empty, the next page (from the last teaser's offset) when its end is reached.
 * Each answer goes to handleResponse, which stores it; networkState follows the requests.
 */
class WatchBoundaryCallback(
    private val watchApi: WatchApi,
    private val appExecutors: AppExecutors,
    private val handleResponse: (WatchResponse?, String) -> Unit,
    private val siteSlug: String,
    private val section: String,
    private val featuredType: Int,
    private val pageSize: Int
) : PagedList.BoundaryCallback<WatchTeaser>() {

    /**
     * The disk executor passed here is the one the helper runs retries on.
     */
    val requestHelper = PagingRequestHelper(appExecutors.diskIO())
    val networkState = PagingStatusKt.createStatusLiveData(requestHelper)

    /** While true the boundary loads nothing. */
    private var refreshing = false

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    override fun onZeroItemsLoaded() {
        if (refreshing) return
        // The first page always starts at offset 0.
        requestHelper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) { callback ->
            watchApi.getWatchTeasers(siteSlug, section, pageSize, 0, featuredType).enqueue(createCallback(callback))
        }
    }

    override fun onItemAtEndLoaded(itemAtEnd: WatchTeaser) {
        if (refreshing) return
        // The next page starts one past the last teaser's offset: a last teaser at offset 19 asks
        // from 20. A second end event while this type runs is dropped.
        requestHelper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) { callback ->
            watchApi.getWatchTeasers(siteSlug, section, pageSize, itemAtEnd.offsetPosition + 1, featuredType).enqueue(createCallback(callback))
        }
    }

    private fun createCallback(callback: PagingRequestHelper.Request.Callback): Callback<WatchResponse> {
        return object : Callback<WatchResponse> {
            override fun onFailure(call: Call<WatchResponse>, t: Throwable) {
                callback.recordFailure(t)
            }

            override fun onResponse(call: Call<WatchResponse>, response: Response<WatchResponse>) {
                if (!response.isSuccessful) {
                    // A non-2xx reply is recorded as a failure whose message is the HTTP code,
                    // such as 404.
                    callback.recordFailure(IllegalStateException(response.code().toString()))
                    return
                }
                // The body, which may be null, is stored off the Retrofit callback thread. Success
                // is recorded only after it is stored, so networkState never reports success
                // before the data is written.
                appExecutors.diskIO().execute {
                    handleResponse(response.body(), section)
                    callback.recordSuccess()
                }
            }
        }
    }
}
