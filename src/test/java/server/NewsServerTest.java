/*
 * Calls the replacement server through the app's own Retrofit interfaces, one test per feature, so
 * the server's answers and the app's request and response mapping are checked together. A new
 * Retrofit is built before each test, while the server is started once and shared. Most calls
 * block on the first emission of their observable. The Call-based APIs execute synchronously, and
 * the user location API returns LiveData, which is read through ServerSupport.await.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import app.core.EmbedParser;
import net.telvanor.news.alerts.AlertModel;
import net.telvanor.news.api.AlertsAPI;
import net.telvanor.news.api.ChimeInApi;
import net.telvanor.news.api.FacebookPostsApi;
import net.telvanor.news.api.LandingPageApi;
import net.telvanor.news.api.LiveRampApi;
import net.telvanor.news.api.LiveStreamStatusApi;
import net.telvanor.news.api.MoreApi;
import net.telvanor.news.api.OldWatchApi;
import net.telvanor.news.api.SearchApi;
import net.telvanor.news.api.StartupPolicyUserLocationApi;
import net.telvanor.news.api.StoryDetailsApi;
import net.telvanor.news.api.WatchApi;
import net.telvanor.news.api.WatchWeathercastApi;
import net.telvanor.news.api.WeatherApi;
import net.telvanor.news.api.model.DataResponse;
import net.telvanor.news.api.model.FacebookPost;
import net.telvanor.news.api.model.LiveRampRequest;
import net.telvanor.news.api.model.StartupPolicyUserLocationModel;
import net.telvanor.news.api.model.Teaser;
import net.telvanor.news.api.model.TeaserList;
import net.telvanor.news.api.model.WatchResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import resource.Resource;
import resource.Success;
import retrofit2.HttpException;
import retrofit2.Retrofit;

/** The replacement server answering the app's own Retrofit APIs, as AppModule builds them. */
@RunWith(RobolectricTestRunner.class)
public class NewsServerTest {

    private Retrofit retrofit;

    @Before
    public void startServer() throws Exception {
        // ServerSupport.retrofit also sets the base URL property, so it must run before any API is
        // created.
        retrofit = ServerSupport.retrofit();
    }

    @Test
    public void landingPageListsAreCutToTheRequestedSize() {
        List<TeaserList> lists = retrofit.create(LandingPageApi.class).getLandingPage("ktvl", "/", 5).blockingFirst();
        assertEquals("Top Stories", lists.get(0).getTitle());
        assertEquals(5, lists.get(0).getTeasers().size());
        // The third list holds fewer than five teasers, so the size caps a list without padding
        // it.
        assertEquals(3, lists.get(2).getTeasers().size());
    }

    @Test
    public void moreTeasersPagesThroughASectionAndItsSubsections() throws Exception {
        DataResponse<Teaser> page = retrofit.create(MoreApi.class).getSynchronousTeasers("ktvl", "ktvl.example/news", 18, 18).execute().body();
        assertEquals(8, page.data.size());
        // Checking one title at a fixed index pins the order the server gives across the section
        // and its subsections.
        assertEquals("Senate passes transportation bill", page.data.get(4).getTitle());
    }

    @Test
    public void searchMatchesTitleOrSummary() {
        SearchApi api = retrofit.create(SearchApi.class);
        // The uppercase query matches a lowercase summary, so matching ignores case.
        List<Teaser> found = api.getSearchResults("ktvl", "PARK", 50, 0).blockingFirst().data;
        assertEquals(1, found.size());
        assertEquals("Summary: City council approves new park budget.", found.get(0).getSummary());
        assertTrue(api.getSearchResults("ktvl", "no such words", 50, 0).blockingFirst().data.isEmpty());
    }

    @Test
    public void storyByIdAndUnknownIdEmpty() {
        StoryDetailsApi api = retrofit.create(StoryDetailsApi.class);
        assertEquals("Library extends weekend hours", api.getStoryDetails("s003").blockingFirst().data.get(0).getHeadline());
        // An unknown id gives an empty data list, not an error.
        assertTrue(api.getStoryDetails("nope").blockingFirst().data.isEmpty());
    }

    @Test
    public void weatherByZipAndItsVideo() {
        assertEquals(61, retrofit.create(WeatherApi.class).getWeatherData("97501").blockingFirst().data.get(0).getForecast().getCurrent().getCurrentTemperature());
        // A zip with no stored weather likewise answers with an empty list.
        assertTrue(retrofit.create(WeatherApi.class).getWeatherData("00000").blockingFirst().data.isEmpty());
        assertEquals("Today's forecast", retrofit.create(WatchWeathercastApi.class).getVideoResponse("demo").blockingFirst().getVideo().getTitle());
    }

    @Test
    public void unknownLiveFeedIs404() {
        assertEquals("https://video.example/live.jpg", retrofit.create(LiveStreamStatusApi.class).getLiveStatus("ktvl-live").blockingFirst().getThumbURL());
        // A non-2xx answer reaches blockingFirst as an HttpException. If the call succeeds, the
        // AssertionError thrown next is not caught, so it fails the test.
        try {
            retrofit.create(LiveStreamStatusApi.class).getLiveStatus("nope").blockingFirst();
            throw new AssertionError("no error");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }

    @Test
    public void alertsOnlyWhileScheduledAndNotExpired() {
        List<AlertModel> alerts = retrofit.create(AlertsAPI.class).getAlerts("ktvl").blockingFirst().data;
        // Of the stored alerts, only one is both inside its schedule and unexpired.
        assertEquals(1, alerts.size());
        assertEquals("weather", alerts.get(0).getType());
    }

    @Test
    public void watchPagesWithFeaturedOnTheFirstOnly() throws Exception {
        WatchApi api = retrofit.create(WatchApi.class);
        WatchResponse first = api.getWatchTeasers("ktvl", "/live", 5, 0, 1).execute().body();
        assertEquals(1, first.getFeaturedCount());
        assertEquals(5, first.getTeasers().size());
        // The next page starts where this one ended: offset 0 plus size 5 gives offset 5, with the
        // same featured type.
        assertEquals("/v2/watch/ktvl/live?size=5&offset=5&featuredType=1", first.getNextPageUrl());
        WatchResponse last = api.getWatchTeasers("ktvl", "/live", 5, 10, 1).execute().body();
        assertTrue(last.getFeatured().isEmpty());
        assertEquals(2, last.getTeaserCount());
        // From offset 10 only two teasers remain, so the page is short and the next URL is empty,
        // which marks the end.
        assertEquals("", last.getNextPageUrl());
        assertEquals("Newscast 3", retrofit.create(OldWatchApi.class).getWatchTeasers("ktvl", "/newscasts", 2, 2).blockingFirst().getTeasers().get(0).getTitle());
    }

    @Test
    public void userLocationThroughTheLiveDataAdapter() throws Exception {
        // The predicate accepts anything, so this waits for the first non-null value the LiveData
        // emits.
        Resource<StartupPolicyUserLocationModel> answer = ServerSupport.await(retrofit.create(StartupPolicyUserLocationApi.class).getUserLocation(), r -> true);
        assertEquals("813", ((Success<StartupPolicyUserLocationModel>) answer).getData().getLocationParameters().getDma());
    }

    @Test
    public void facebookAndChimeInFeeds() {
        Map<String, FacebookPost> posts = retrofit.create(FacebookPostsApi.class).getFacebookPosts("post-1,missing", "token", "message").blockingFirst();
        // Of the two ids asked for, only the known one appears in the map.
        assertEquals(1, posts.size());
        assertEquals("Tonight at six: the new park budget.", posts.get("post-1").getMessage());
        // The feed URL is built by the app's EmbedParser, and the feed's first entry holds two
        // posts.
        assertEquals(2, retrofit.create(ChimeInApi.class).getChimeInFeed(EmbedParser.buildFeedUrl("feed-1", 2)).blockingFirst().get(0).getPosts().size());
    }

    @Test
    public void liveRampTakesAWellFormedEventOnly() throws Exception {
        LiveRampApi api = retrofit.create(LiveRampApi.class);
        assertEquals(204, api.sendDataToLiveRamp("https://liveramp.example/liveramp", "key",
                new LiveRampRequest("android", "ad-id", "10.0.0.2", "1700000000000", "Android 15")).execute().code());
        // The same event with an empty ad id is turned away with 400.
        assertEquals(400, api.sendDataToLiveRamp("https://liveramp.example/liveramp", "key",
                new LiveRampRequest("android", "", "10.0.0.2", "1700000000000", "Android 15")).execute().code());
    }
}
