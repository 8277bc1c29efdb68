/*
 * Pages through a section's teasers from MoreApi, always starting at page 0 with a ttl of 0. The
 * PagedSyncTask base drives the page requests, while this class computes each page's item offset
 * and keeps only teasers with a title. A second constructor seeds the task with initial data.
 */
package net.telvanor.news.sync;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.telvanor.news.api.MoreApi;
import net.telvanor.news.api.model.DataResponse;
import net.telvanor.news.api.model.FacadeTeaser;
import net.telvanor.news.api.model.Teaser;

import retrofit2.Retrofit;

public class MoreTeasersSyncTask extends PagedSyncTask<FacadeTeaser> {
    private final String sectionId;
    private final int pageSize;
    private final int offset;
    private final String source;

    MoreTeasersSyncTask(final String source, final String sectionId, final int pageSize, final int offset) {
        // The id holds only the section and page size, for example "MoreTeasersSyncTask:top(20)";
        // source and offset are left out.
        super(0, String.format(Locale.US, "MoreTeasersSyncTask:%s(%d)", sectionId, pageSize), 0);

        this.source = source;
        this.sectionId = sectionId;
        this.pageSize = pageSize;
        this.offset = offset;
    }

    MoreTeasersSyncTask(final String source, final String sectionId, final int pageSize, final int offset, final List<FacadeTeaser> initialData) {
        // Same as the first constructor, but initialData is handed to PagedSyncTask to pass on to
        // SyncTask.
        super(0, String.format(Locale.US, "MoreTeasersSyncTask:%s(%d)", sectionId, pageSize), 0, initialData);

        this.source = source;
        this.sectionId = sectionId;
        this.pageSize = pageSize;
        this.offset = offset;
    }

    @Override
    protected Observable<List<FacadeTeaser>> createPageRequest(Retrofit retrofit, int pageNum) {
        return retrofit
                .create(MoreApi.class)
                .getTeasers(source, sectionId, pageSize, pageNum * pageSize + offset)
                .map(stack -> filterTeasers(stack));
    }

    /**
     * Skips teasers whose title is null or empty; a page whose teasers all lack titles comes back
     * as an empty list.
     */
    private static List<FacadeTeaser> filterTeasers(DataResponse<Teaser> stack) throws Exception {
        List<FacadeTeaser> data = new ArrayList<>();
        for (Teaser teaser : stack.data) {
            if (teaser.getTitle() != null && !teaser.getTitle().isEmpty())
                data.add(new FacadeTeaser(teaser));
        }
        return data;
    }
}
