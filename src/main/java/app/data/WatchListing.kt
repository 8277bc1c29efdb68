package app.data

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

/**
 * What a paged watch load hands the UI: the pages, the state of page loads and of refreshes, and
 * the actions that refresh or retry.
 */
class WatchListing<T>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<LoadState>,
    val refreshState: LiveData<LoadState>,
    val refresh: () -> Unit,
    val retry: () -> Unit
)
