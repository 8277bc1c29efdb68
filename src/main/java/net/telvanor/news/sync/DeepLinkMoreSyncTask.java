/*
 * Loads further pages of teasers for a section through MoreApi, built on PagedSyncTask's page
 * trigger. Each page request computes its item offset from the page number, and the result is
 * reduced to title-bearing FacadeTeasers. Unlike MoreTeasersSyncTask, the caller chooses the
 * starting page and the ttl.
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

public class DeepLinkMoreSyncTask extends PagedSyncTask<FacadeTeaser> {
    public static final String TAG4 = WatchSyncTask.class.getSimpleName();
    private final String sectionId;
    private final int pageSize;
    private final int offset;
    private final String source;

    /**
     * @param pageSize  The number of teasers to retrieve for each
     *                  page.
     */
    DeepLinkMoreSyncTask(final int initialPage, final String source, final String sectionId, final int pageSize, final int offset, final int ttl) {
        // The cache id holds sectionId and pageSize only, e.g. "DeepLinkMoreSyncTask:top(20)";
        // source, offset and initialPage are not in it. Locale.US keeps %d in ASCII digits.
        super(initialPage, String.format(Locale.US, "DeepLinkMoreSyncTask:%s(%d)", sectionId, pageSize), ttl);

        this.source = source;
        this.sectionId = sectionId;
        this.pageSize = pageSize;
        this.offset = offset;
    }

    @Override
    protected Observable<List<FacadeTeaser>> createPageRequest(Retrofit retrofit, int pageNum) {
        // PagedSyncTask calls this with initialPage first and then with higher numbers from
        // loadNextPage.
        return retrofit
                .create(MoreApi.class)
                .getTeasers(source, sectionId, pageSize, pageNum * pageSize + offset)
                .map(stack -> filterTeasers(stack));
    }

    /**
     * Drops teasers whose title is null or empty, so a page can hold fewer items than pageSize.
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
