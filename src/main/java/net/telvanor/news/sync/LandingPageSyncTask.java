package net.telvanor.news.sync;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.telvanor.news.api.LandingPageApi;
import net.telvanor.news.api.model.FacadeTeaser;
import net.telvanor.news.api.model.FacadeTeaserList;
import net.telvanor.news.api.model.Teaser;
import net.telvanor.news.api.model.TeaserList;

import retrofit2.Retrofit;

/**
 * The LandingPageSyncTask uses the LandingPageApi to retrieve data for a particular Landing Page for a requested ID
 */
public class LandingPageSyncTask extends SyncTask<List<FacadeTeaserList>> {
    private String slug;
    private int version;
    private String landingId;

    public LandingPageSyncTask(String landingId, String slug, int version) {
        // landingId and slug are joined without a separator, and version is left out. "12"+"ab"
        // and "1"+"2ab" both give "LandingPageSyncTask:12ab".
        super(String.format(Locale.US, "LandingPageSyncTask:%1$s%2$s", landingId, slug), 0);
        this.slug = slug;
        this.version = version;
        this.landingId = landingId;
    }

    /**
     * Builds an Observable to get the requested landing page data.  The data returned is simplified by using
     * the teasers from the data to create a list of Facade Teasers, skipping teasers without a title.
     *
     * @param retrofit
     * @return observable from the Retrofit endpoint
     */
    @Override
    protected Observable<List<FacadeTeaserList>> fetch(Retrofit retrofit) {
        return retrofit
                .create(LandingPageApi.class)
                .getLandingPage(landingId, slug, version)
                .map(LandingPageSyncTask::toFacadeLists);
    }

    /**
     * Produces one FacadeTeaserList per TeaserList, in order, keeping its title. Untitled teasers
     * are skipped, but a list whose teasers all lack titles is still added, empty.
     */
    private static List<FacadeTeaserList> toFacadeLists(List<TeaserList> teaserLists) throws Exception {
        List<FacadeTeaserList> facadeLists = new ArrayList<>();
        for (TeaserList teaserList : teaserLists) {
            FacadeTeaserList facadeList = new FacadeTeaserList(teaserList.getTitle());
            for (Teaser teaser: teaserList.getTeasers()) {
                if (teaser.getTitle() != null && !teaser.getTitle().isEmpty())
                    facadeList.addTeaser(new FacadeTeaser(teaser));
            }
            facadeLists.add(facadeList);
        }
        return facadeLists;
    }
}
