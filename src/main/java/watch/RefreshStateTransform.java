/*
 * Picks a listing's refresh-state LiveData. WatchViewModel hands the shared INSTANCE to
 * Transformations.switchMap, so each newly emitted listing changes which refresh state is
 * followed.
 */
package watch;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;

import app.data.LoadState;
import app.data.WatchListing;

import net.telvanor.news.api.model.WatchTeaser;

final class RefreshStateTransform<I, O> implements Function1 {

    public static final RefreshStateTransform INSTANCE = new RefreshStateTransform<>();

    @Override
    public Object invoke(Object listing) {
        return getRefreshState((WatchListing)listing);
    }

    public final LiveData<LoadState> getRefreshState(WatchListing<WatchTeaser> listing) {
        return listing.getRefreshState();
    }

}
