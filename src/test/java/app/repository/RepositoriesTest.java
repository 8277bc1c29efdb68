/*
 * Exercises the repositories and Retrofit APIs against the test server, with a fresh in-memory
 * Room database and a real preferences manager for each test. Repository results arrive through
 * observable holders. The tests therefore use ServerSupport.await with a predicate to wait for a
 * matching value, or idleUntil to wait for a callback to set a flag or store an error. Remote
 * config comes from a source that answers zero, false or null for every key, so only server
 * responses and the database decide outcomes. The entitlement test changes server state and
 * restores it in a finally block.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagedList;
import androidx.room.Room;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.core.AccessState;
import app.data.LoadState;
import app.data.WatchListing;
import app.core.PrefsManager;
import app.remoteconfig.RemoteConfigSource;
import executor.AppExecutors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import net.telvanor.news.api.AuthApi;
import net.telvanor.news.api.NewsBriefApi;
import net.telvanor.news.api.PropertyApi;
import net.telvanor.news.api.SubscriptionsApi;
import net.telvanor.news.api.WatchApi;
import net.telvanor.news.api.model.NewsBriefSignUpRequestBody;
import net.telvanor.news.api.model.Property;
import net.telvanor.news.api.model.WatchTeaser;
import net.telvanor.news.authentication.AuthSignInRequestBody;
import net.telvanor.news.authentication.UserInfo;
import net.telvanor.news.data.db.SinclairDb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import net.telvanor.news.api.adapter.PropertyJsonAdapter;
import resource.DataState;
import resource.Resource;
import resource.ResourceStatus;
import resource.Success;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import server.NewsServer;
import server.ServerSupport;

/** The repositories over the replacement server and an in-memory database. */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    /**
     * Rebuilt in setUp before each test; every API used in a test is created from it.
     */
    private Retrofit retrofit;
    /**
     * Built empty in memory for each test and closed after it, so rows written by one test are not
     * seen by the next.
     */
    private SinclairDb db;
    private PrefsManager prefs;

    @Before
    public void setUp() throws Exception {
        retrofit = ServerSupport.retrofit();
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SinclairDb.class).build();
        prefs = new PrefsManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Closing the in-memory database discards its contents.
        db.close();
    }

    /**
     * The source's fetch calls neither callback, and activate does nothing. Every lookup returns
     * zero, false or null, so any flag read through this repository is off.
     */
    private RemoteConfigRepository noRemoteConfig() {
        RemoteConfigSource noConfig = new RemoteConfigSource() {
            public void fetch(Function0<Unit> success, Function0<Unit> error) { }
            public void activate() { }
            public int getInt(String key) { return 0; }
            public boolean getBoolean(String key) { return false; }
            public <T> T getObject(String key, Class<T> modelClass) { return null; }
            public <T> List<T> getList(String key, Class<T> modelClass) { return null; }
        };
        return new RemoteConfigRepository(noConfig, prefs);
    }

    /**
     * Each call builds a new AuthRepository over the same database. The wrong-password attempt
     * therefore shares only the database with the earlier successful sign-in.
     */
    private AuthRepository auth() {
        return new AuthRepository(db, retrofit.create(AuthApi.class), noRemoteConfig(), prefs, new AppExecutors());
    }

    @Test
    public void propertyIsFetchedStoredAndServedFromTheDatabase() throws Exception {
        PropertyRepository repository = new PropertyRepository(db, retrofit.create(PropertyApi.class), prefs, new AppExecutors());
        // loadProperty emits intermediate states first. await waits for the first state whose
        // status is SUCCESS, and the site slug is read from that state's data.
        DataState<Property> loaded = ServerSupport.await(repository.loadProperty("demo"), s -> s.getStatus() == ResourceStatus.SUCCESS);
        assertEquals("ktvl", loaded.getData().getSiteSlug());
        // Reads the section named Local of the property just loaded, accepting the first value
        // emitted.
        assertEquals("/news/local", ServerSupport.await(repository.getSectionByName("demo", "Local"), s -> true).getUrl());
        assertTrue(repository.isNewWatchEnabled("demo"));
    }

    @Test
    public void aPropertyWrittenOutAndReadBackKeepsItsA9Ids() throws Exception {
        // Calls the API directly, bypassing repository and database. Any non-null result is taken,
        // and the cast to Success throws if the call returned an error result.
        Resource<Property> fetched = ServerSupport.await(retrofit.create(PropertyApi.class).getProperty("demo"), r -> r != null);
        // Moshi is built with the project's PropertyJsonAdapter, so both toJson and fromJson go
        // through it. The first section's A9 banner id must survive the round trip.
        JsonAdapter<Property> json = new Moshi.Builder().add(new PropertyJsonAdapter()).build().adapter(Property.class);
        Property readBack = json.fromJson(json.toJson(((Success<Property>) fetched).getData()));
        assertEquals("a9-banner", readBack.getSections().get(0).getA9BannerUuid());
    }

    @Test
    public void unknownPropertyEndsInAnError() throws Exception {
        PropertyRepository repository = new PropertyRepository(db, retrofit.create(PropertyApi.class), prefs, new AppExecutors());
        // The server has no property "nope", so the status ends at ERROR with no data attached.
        DataState<Property> failed = ServerSupport.await(repository.loadProperty("nope"), s -> s.getStatus() == ResourceStatus.ERROR);
        assertNull(failed.getData());
    }

    @Test
    public void watchListingLoadsItsFirstPageWhenTheDatabaseHasNone() throws Exception {
        // The database starts empty for each test, so the listing has nothing stored and its items
        // must come from the server.
        WatchListing<WatchTeaser> listing = new WatchRepository(db, retrofit.create(WatchApi.class), new AppExecutors())
                .getWatchTeasers("ktvl", "/live", 5, 1);
        // Waits for at least six items: the featured teaser plus the first page.
        PagedList<WatchTeaser> teasers = ServerSupport.await(listing.getPagedList(), list -> list.size() >= 6);
        // Newest first: the featured teaser, then the first page.
        assertTrue(teasers.get(0).getFeatured());
        assertEquals("w002", teasers.get(1).getUuid());
        // Waits until the network state leaves LOADING and then requires SUCCESS, so a failed
        // fetch fails the test even if items already arrived.
        assertEquals(LoadState.Status.SUCCESS, ServerSupport.await(listing.getNetworkState(), s -> s.getStatus() != LoadState.Status.LOADING).getStatus());
    }

    @Test
    public void signInStoresTheUserAndAWrongPasswordIsRefused() throws Exception {
        AtomicBoolean signedIn = new AtomicBoolean();
        // The error callback ignores failures. A failed sign-in leaves signedIn false, and
        // idleUntil keeps waiting.
        auth().signIn(new AuthSignInRequestBody("reader@example.com", "correct horse"), () -> { signedIn.set(true); return Unit.INSTANCE; }, e -> Unit.INSTANCE);
        ServerSupport.idleUntil(signedIn::get);
        // The successful sign-in wrote the user's token data to the database, read back here
        // through the notification DAO.
        UserInfo user = ServerSupport.await(db.getNotificationDao().getUserInfo(), u -> true);
        assertEquals("Bearer", user.getTokenType());

        AtomicReference<Throwable> refused = new AtomicReference<>();
        // The same account with a wrong password must reach the error callback as an HttpException
        // with code 403. Any other exception type fails at the cast.
        auth().signIn(new AuthSignInRequestBody("reader@example.com", "wrong"), () -> Unit.INSTANCE, e -> { refused.set(e); return Unit.INSTANCE; });
        ServerSupport.idleUntil(() -> refused.get() != null);
        assertEquals(403, ((HttpException) refused.get()).code());
    }

    @Test
    public void newsBriefSignUpTakesAWellFormedFormOnly() throws Exception {
        NewsBriefApi api = retrofit.create(NewsBriefApi.class);
        // One page submission with form id form-1 and one field, numbered 12, holding the email.
        // The null and 3 are passed as given.
        NewsBriefSignUpRequestBody form = new NewsBriefSignUpRequestBody(Collections.singletonList(new NewsBriefSignUpRequestBody.FormPageSubmission(
                null, 3, "form-1", Collections.singletonList(new NewsBriefSignUpRequestBody.FormPageSubmission.FormField(12, "reader@example.com")))));
        // The raw call runs synchronously through execute and must get 200 for the well-formed
        // form.
        assertEquals(200, api.registerUser("https://newsletters.example/newsbrief/signup", form, "key", "org").execute().code());

        AtomicReference<Throwable> refused = new AtomicReference<>();
        // The repository call sends an empty list of submissions, which the server refuses with
        // 400. Only the error callback is supplied.
        new NewsBriefRepository(api, noRemoteConfig(), prefs).registerEmail("https://newsletters.example/newsbrief/signup",
                new NewsBriefSignUpRequestBody(Collections.emptyList()), e -> { refused.set(e); return Unit.INSTANCE; });
        ServerSupport.idleUntil(() -> refused.get() != null);
        assertEquals(400, ((HttpException) refused.get()).code());
    }

    @Test
    public void notEntitledUntilTheServerIsToldOtherwise() throws Exception {
        // A real sign-in supplies the access token, which the checks below send with the Bearer
        // prefix.
        String token = retrofit.create(AuthApi.class).signIn("https://news-station.example/auth/signin",
                new AuthSignInRequestBody("reader@example.com", "correct horse"), "demo").execute().body().getAccessToken();
        AccessState access = new AccessState();
        SubscriptionsRepository subscriptions = new SubscriptionsRepository(retrofit.create(SubscriptionsApi.class), access);
        AtomicBoolean checked = new AtomicBoolean();

        subscriptions.checkSubscription("Bearer " + token, () -> { checked.set(true); return Unit.INSTANCE; });
        ServerSupport.idleUntil(checked::get);
        // With the server's default entitlement for this user, the check sets the access status to
        // FALSE.
        assertEquals(Boolean.FALSE, access.getStatus());

        // Flips the server-side entitlement for this user. The finally block sets it back, so
        // tests that run later see the user as not entitled again.
        NewsServer.setEntitled("reader@example.com", true);
        try {
            // Cleared before the second check; otherwise idleUntil would return at once on the
            // value left from the first check.
            checked.set(false);
            subscriptions.checkSubscription("Bearer " + token, () -> { checked.set(true); return Unit.INSTANCE; });
            ServerSupport.idleUntil(checked::get);
            assertEquals(Boolean.TRUE, access.getStatus());
        } finally {
            NewsServer.setEntitled("reader@example.com", false);
        }
    }
}
