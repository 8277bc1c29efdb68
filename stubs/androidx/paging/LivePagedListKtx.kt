// Stand-in for the Kotlin helpers of paging-common-ktx / paging-runtime-ktx 2.1 (not served):
// Config(...) builds a PagedList.Config, toLiveData(...) a LivePagedListBuilder's LiveData.
package androidx.paging

import androidx.lifecycle.LiveData

/**
 * Takes no initialLoadSizeHint or maxSize, although the paging-common-ktx Config accepts both, so
 * the builder's defaults apply.
 */
fun Config(
    pageSize: Int,
    prefetchDistance: Int = pageSize,
    enablePlaceholders: Boolean = true
): PagedList.Config = PagedList.Config.Builder()
    .setPageSize(pageSize)
    .setPrefetchDistance(prefetchDistance)
    .setEnablePlaceholders(enablePlaceholders)
    .build()

fun <Key : Any, Value : Any> DataSource.Factory<Key, Value>.toLiveData(
    config: PagedList.Config,
    boundaryCallback: PagedList.BoundaryCallback<Value>? = null
): LiveData<PagedList<Value>> = LivePagedListBuilder(this, config)
    .setBoundaryCallback(boundaryCallback)
    .build()
