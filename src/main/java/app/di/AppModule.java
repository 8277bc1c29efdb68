/*
 * Declares the app's dependency bindings: a Room database, a Retrofit set up with Moshi converters
 * and its own OkHttp client, the API interfaces created from a Retrofit, and core objects built
 * from the Application. No @Provides method here carries a scope annotation, and each one creates
 * a new object when it is called, so any sharing of instances depends on the component. The
 * generated factories in this package call these methods one by one. The HTTP client can send
 * every request to another server through BASE_URL_PROPERTY, which is read at send time rather
 * than when the client is built.
 */
package app.di;

import io.reactivex.schedulers.Schedulers;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.cellit.cellitnews.ktvl.R;
import com.squareup.moshi.Moshi;

import app.core.AccessState;
import app.core.AdvertisingIdProvider;
import app.core.NetworkManager2;
import app.core.PrefsManager;
import app.core.SpotlightProvider;
import app.core.SubscriptionTagFilter;
import app.core.TagMatcher;
import executor.AppExecutors;
import app.executors.ExecutorCallAdapterFactory;
import app.remoteconfig.RemoteConfigManager;
import app.remoteconfig.RemoteConfigSource;
import app.repository.SubscriptionsConfigRepository;

import dagger.Module;
import dagger.Provides;

import net.telvanor.news.api.AuthApi;
import net.telvanor.news.api.LiveRampApi;
import net.telvanor.news.api.NewsBriefApi;
import net.telvanor.news.api.PropertyApi;
import net.telvanor.news.api.StartupPolicyUserLocationApi;
import net.telvanor.news.api.SubscriptionsApi;
import net.telvanor.news.api.WatchApi;
import net.telvanor.news.api.adapter.DateAdapter;
import net.telvanor.news.api.adapter.PropertyJsonAdapter;
import net.telvanor.news.data.db.SinclairDb;
import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

@Module
public final class AppModule {
    /**
     * System property naming a server that takes every request in place of the hosts in the code
     * (https://api.news.example, the absolute and @Url endpoints): for runs and tests, e.g.
     * news.api.url=http://127.0.0.1:PORT, the replacement server in stubs/server. Unset, nothing
     * changes.
     */
    public static final String BASE_URL_PROPERTY = "news.api.url";

    @Provides
    public SinclairDb provideSinclairDb(Application app) {
        // fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
        // version changes without a matching migration, so stored rows are lost instead of the
        // open failing.
        RoomDatabase database = Room.databaseBuilder(app, SinclairDb.class, "sinclair.db")
                .fallbackToDestructiveMigration()
                .build();
        return (SinclairDb)database;
    }

    @Provides
    public Retrofit provideRetrofit() {
        // Both adapters are registered on this Moshi, so MoshiConverterFactory applies them to the
        // request and response bodies of every API created from the resulting Retrofit.
        PropertyJsonAdapter adapter = new PropertyJsonAdapter();
        Moshi moshi = new Moshi.Builder()
                .add(adapter)
                .add(new DateAdapter())
                .build();

        // Relative endpoint paths resolve against this base host. Retrofit asks call adapter
        // factories in the order they were added, so the RxJava2 factory gets the first pick of
        // each method's return type, and ExecutorCallAdapterFactory sees only the types it
        // declines; Rx calls built by it subscribe on the io scheduler.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.news.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addCallAdapterFactory(new ExecutorCallAdapterFactory())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(provideOkHttpClient())
                // Call.enqueue callbacks run on the main thread, as Retrofit does on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit;

    }

    @Provides
    public WatchApi provideWatchApi(Retrofit retrofit) {
        // Each API binding below follows this pattern: retrofit.create returns a proxy that
        // implements the interface on top of the given Retrofit's converters, adapters and client.
        Object create = retrofit.create(WatchApi.class);
        return (WatchApi)create;
    }

    @Provides
    public PropertyApi providePropertyApi(Retrofit retrofit) {
        Object create = retrofit.create(PropertyApi.class);
        return (PropertyApi)create;
    }

    @Provides
    public NewsBriefApi provideNewsBriefApi(Retrofit retrofit) {
        Object create = retrofit.create(NewsBriefApi.class);
        return (NewsBriefApi)create;
    }

    @Provides
    public AuthApi provideAuthApi(Retrofit retrofit) {
        Object create = retrofit.create(AuthApi.class);
        return (AuthApi)create;
    }

    @Provides
    public SubscriptionsApi provideSubscriptionsApi(Retrofit retrofit) {
        Object create = retrofit.create(SubscriptionsApi.class);
        return (SubscriptionsApi)create;
    }

    @Provides
    public LiveRampApi provideLiveRampApi(Retrofit retrofit) {
        Object create = retrofit.create(LiveRampApi.class);
        return (LiveRampApi)create;
    }

    @Provides
    public StartupPolicyUserLocationApi provideStartupPolicyUserLocationApi(Retrofit retrofit) {
        Object create = retrofit.create(StartupPolicyUserLocationApi.class);
        return (StartupPolicyUserLocationApi)create;
    }

    @Provides
    public PrefsManager providePrefsManager(Application app) {
        return new PrefsManager(app);
    }

    @Provides
    public SpotlightProvider provideAccountManager(Application app, PrefsManager prefsManager) {
        return new SpotlightProvider(app, prefsManager);
    }

    @Provides
    public NetworkManager2 provideSessionManager(Application app) {
        return new NetworkManager2(app);
    }

    @Provides
    public RemoteConfigSource provideRemoteConfig() {
        // The defaults from R.xml.remote_config_defaults are applied before the object is
        // returned, so consumers receive it with those defaults already in place.
        RemoteConfigManager remoteConfig = new RemoteConfigManager();
        remoteConfig.applyDefaults(R.xml.remote_config_defaults);
        return (RemoteConfigSource)remoteConfig;
    }

    @Provides
    public TagMatcher providePaywall(SubscriptionsConfigRepository paywallRepository, PrefsManager prefsManager) {
        // The filter is built from the repository alone and exposed only as TagMatcher, so
        // consumers cannot reach SubscriptionTagFilter members without a cast.
        return (TagMatcher)new SubscriptionTagFilter(paywallRepository);
    }

    @Provides
    public AccessState provideStateManager() {
        return new AccessState();
    }

    private OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Read at each request, so the setting also reaches a client built before it was set.
        builder.addInterceptor(chain -> {
            String server = System.getProperty(BASE_URL_PROPERTY);
            // With the property unset, the request goes out exactly as Retrofit built it.
            if (server == null) {
                return chain.proceed(chain.request());
            }
            // HttpUrl.get throws IllegalArgumentException when the property is not a well-formed
            // http or https URL. Only the scheme, host and port are copied, so the request keeps
            // its own path and query, and any path in the property is dropped. With the property
            // set to an http URL for host h and port 8080, a call to path /v1/items goes to scheme
            // http, host h, port 8080, path /v1/items. An omitted port becomes the scheme default,
            // 80 for http.
            HttpUrl target = HttpUrl.get(server);
            return chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build());
        });
        return builder.build();
    }

    @Provides
    public SyncTaskFactory provideSyncer() {
        return new SyncTaskFactory();
    }

    @Provides
    public SyncTaskManager provideSyncClient(Retrofit retrofit) {
        // SyncTaskManager receives the Retrofit itself rather than one of the API interfaces
        // created from it.
        return new SyncTaskManager(retrofit);
    }

    @Provides
    public AdvertisingIdProvider provideExecutorManager(Application app, AppExecutors appExecutors) {
        return new AdvertisingIdProvider(app, appExecutors);
    }
}
