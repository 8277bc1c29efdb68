/*
 * Puts public methods in front of the sync task constructors, several of which are
 * package-private, so code outside the package can create tasks. Every method passes its arguments
 * in order to one constructor and keeps no state. The task type is given by the return type.
 * Parameter names here can differ from the constructor's: in createSearchTask, network becomes the
 * search source and properties the query.
 */
package net.telvanor.news.sync;

import java.util.List;
import java.util.Map;

import net.telvanor.news.api.model.FacadeTeaser;

public class SyncTaskFactory {

    public LandingPageSyncTask createProgramTask(String clientCallSign, String slug, int section) {
        return new LandingPageSyncTask(clientCallSign, slug, section);
    }

    /**
     * ttl reaches SectionSyncTask unchanged; pageSize only appears in that task's name.
     */
    public SectionSyncTask createSectionTask(List<FacadeTeaser> teasers, int pageSize, int ttl) {
        return new SectionSyncTask(teasers, pageSize, ttl);
    }

    public MoreTeasersSyncTask createChannelTask(String network, String properties, int page, int pageSize) {
        return new MoreTeasersSyncTask(network, properties, page, pageSize);
    }

    public MoreTeasersSyncTask createChannelTaskWithList(String network, String properties, int page, int pageSize, List<FacadeTeaser> teasers) {
        return new MoreTeasersSyncTask(network, properties, page, pageSize, teasers);
    }

    public DeepLinkMoreSyncTask createScheduleTask(int initialPage, String source, String sectionId, int pageSize, int pageOffset, int maxSize) {
        return new DeepLinkMoreSyncTask(initialPage, source, sectionId, pageSize, pageOffset, maxSize);
    }

    /**
     * A null options map makes the story request go out without extra options.
     */
    public StoryDetailsSyncTask createStoryDetailsTask(String storyId, Map<String, String> options) {
        return new StoryDetailsSyncTask(storyId, options);
    }

    /**
     * section and network become WatchSyncTask's section and channel. A request for page p then
     * asks for pageSize items starting at p * pageSize + pageOffset.
     */
    public WatchSyncTask createWatchTask(int initialPage, String section, String network, int pageSize, int pageOffset, int maxSize) {
        return new WatchSyncTask(initialPage, section, network, pageSize, pageOffset, maxSize);
    }

    public WeatherSyncTask createWeatherTask(String url) {
        return new WeatherSyncTask(url);
    }

    public WeatherVideoSyncTask createWeatherVideoTask(String url) {
        return new WeatherVideoSyncTask(url);
    }

    public AlertSyncTask createCategoryTask(String url) {
        return new AlertSyncTask(url);
    }

    public FacebookPostsSyncTask createChannelDetailsTask(String id, String token, String parameters) {
        return new FacebookPostsSyncTask(id, token, parameters);
    }

    public FacebookUsersSyncTask createArticleTask(String id, String token, String parameters) {
        return new FacebookUsersSyncTask(id, token, parameters);
    }

    public ChimeInFeedSyncTask createConfigTask(String address, int seconds) {
        return new ChimeInFeedSyncTask(address, seconds);
    }

    public SearchSyncTask createSearchTask(String network, String properties, int page, int pageSize) {
        return new SearchSyncTask(network, properties, page, pageSize);
    }

    public VideoStatusSyncTask createVideoStatusTask(String videoId) {
        return new VideoStatusSyncTask(videoId);
    }
}
