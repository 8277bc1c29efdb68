/*
 * Wraps a list of teasers already in hand as a PagedSyncTask, so the list goes through the same
 * sync path without a network call.
 */
package net.telvanor.news.sync;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import net.telvanor.news.api.model.FacadeTeaser;

import retrofit2.Retrofit;

public class SectionSyncTask extends PagedSyncTask {

    private List<FacadeTeaser> teasers;

    /**
     * Skips the base class's loaded check and returns the constructor's list at any time.
     */
    @Override
    public Object getValue() {
        return getTeasers();
    }

    SectionSyncTask(List<FacadeTeaser> teasers, int pageSize, int ttl) {
        super(0, String.format(Locale.US, "SectionSyncTask:%s(%d)",
                teasers, pageSize), ttl);
        this.teasers = teasers;
    }

    /**
     * Ignores both the Retrofit instance and the page number, so every page request yields the
     * same stored list.
     */
    @Override
    protected Observable<List<FacadeTeaser>> createPageRequest(Retrofit retrofit, int page) {
        // Emits the whole list as one item
        return Observable.<List<FacadeTeaser>>just(getTeasers());
    }

    public List<FacadeTeaser> getTeasers() {
        return teasers;
    }
}
