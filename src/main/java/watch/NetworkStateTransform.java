/*
 * Picks a listing's network load-state LiveData. WatchViewModel hands the shared INSTANCE to
 * Transformations.switchMap, so each newly emitted listing changes which state source is followed.
 */
package watch;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;

import app.data.LoadState;
import app.data.WatchListing;

import net.telvanor.news.api.model.WatchTeaser;

final class NetworkStateTransform<I, O> implements Function1 {

    public static final NetworkStateTransform INSTANCE = new NetworkStateTransform<>();

    @Override
    public Object invoke(Object listing) {
        return getNetworkState((WatchListing)listing);
    }

    public final LiveData<LoadState> getNetworkState(WatchListing<WatchTeaser> listing) {
        return listing.getNetworkState();
    }

}
