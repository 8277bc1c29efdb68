/*
 * Picks a listing's PagedList LiveData. WatchViewModel hands the shared INSTANCE to
 * Transformations.switchMap, so each newly emitted listing changes which paged list the screen
 * follows.
 */
package watch;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.data.WatchListing;

import net.telvanor.news.api.model.WatchTeaser;

final class PagedListTransform<I, O> implements Function1 {

    public static final PagedListTransform INSTANCE = new PagedListTransform<>();

    @Override
    public Object invoke(Object listing) {
        return getPagedList((WatchListing)listing);
    }

    public final LiveData<PagedList<WatchTeaser>> getPagedList(WatchListing<WatchTeaser> listing) {
        return listing.getPagedList();
    }

}
