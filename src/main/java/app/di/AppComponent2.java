package app.di;

import android.app.Activity;
import android.app.Application;
import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import app.remoteconfig.RemoteConfigSource;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import executor.AppExecutors;
import executor.AppExecutorsFactory;
import app.fragments.MapViewModel;
import map.MapViewModelProvider_Factory;
import net.telvanor.news.NewsApplication;
import net.telvanor.news.NewsApplicationInjector;
import net.telvanor.news.activity.MainActivity;
import net.telvanor.news.activity.MainNavigationViewModel;
import net.telvanor.news.activity.MainNavigationViewModel_Factory;
import net.telvanor.news.api.AuthApi;
import net.telvanor.news.api.LiveRampApi;
import net.telvanor.news.api.NewsBriefApi;
import net.telvanor.news.api.PropertyApi;
import net.telvanor.news.api.StartupPolicyUserLocationApi;
import net.telvanor.news.api.SubscriptionsApi;
import net.telvanor.news.api.WatchApi;
import net.telvanor.news.authentication.AuthenticationErrorViewModel;
import net.telvanor.news.authentication.AuthenticationErrorViewModelProvider_Factory;
import net.telvanor.news.authentication.AuthenticationViewModel2;
import net.telvanor.news.authentication.AuthenticationViewModel_Factory;
import net.telvanor.news.data.db.SinclairDb;
import net.telvanor.news.debug.DebugSettingsActivity;
import net.telvanor.news.debug.DebugSettingsViewModel;
import net.telvanor.news.debug.DebugSettingsViewModelFactory;
import net.telvanor.news.debug.NewsBriefDebugViewModel;
import net.telvanor.news.debug.NewsBriefDebugViewModelFactory;
import net.telvanor.news.debug.StartupPolicyViewModel2;
import net.telvanor.news.debug.StartupPolicyViewModelFactory;
import net.telvanor.news.explore.ExploreSectionInjector;
import net.telvanor.news.explore.ExploreSectionLoader;
import net.telvanor.news.newsbrief.NewsBriefViewModel;
import net.telvanor.news.newsbrief.NewsBriefViewModelFactory;
import net.telvanor.news.search.SearchActivity;
import net.telvanor.news.search.SearchActivityInjector;
import net.telvanor.news.search.SearchController;
import net.telvanor.news.search.SearchControllerInjector;
import net.telvanor.news.settings.SettingsViewModel;
import net.telvanor.news.settings.SettingsViewModel_Factory;
import net.telvanor.news.splash.BlockingViewModel;
import net.telvanor.news.splash.FeatureSpotlightViewModel;
import net.telvanor.news.splash.RemoteConfigDialogViewModelProvider_Factory;
import net.telvanor.news.splash.SplashActivity;
import net.telvanor.news.splash.SplashPresenter_Factory;
import net.telvanor.news.splash.SplashViewModel;
import net.telvanor.news.splash.SplashViewModelProvider_Factory;
import net.telvanor.news.startup_policy.StartupPolicyViewModel;
import net.telvanor.news.startup_policy.StartupPolicyViewModel_Factory;
import net.telvanor.news.story.StoryDetailViewModel;
import net.telvanor.news.story.StoryDetailViewModelFactory;
import net.telvanor.news.story.StoryDetailsActivity;
import net.telvanor.news.subscriptions.PaywallViewModel;
import net.telvanor.news.subscriptions.PaywallViewModelFactory;
import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskInjector;
import net.telvanor.news.sync.SyncTaskManager;
import net.telvanor.news.sync.SyncTaskService;
import net.telvanor.news.traffic.TrafficActivity;
import net.telvanor.news.traffic.TrafficViewModel;
import net.telvanor.news.traffic.TrafficViewModelFactory;
import net.telvanor.news.view.ChimeInPresenter;
import net.telvanor.news.view.ChimeInPresenterMembersInjector;
import net.telvanor.news.view.FacebookFeedPresenter;
import net.telvanor.news.view.FacebookFeedPresenterMembersInjector;
import net.telvanor.news.view.StoryBodyAdView;
import net.telvanor.news.view.StoryBodyAdViewMembersInjector;
import net.telvanor.news.weather.RadarViewModel;
import net.telvanor.news.weather.RadarViewModelFactory;
import net.telvanor.news.weather.WeatherCastInjector;
import net.telvanor.news.weather.WeatherCastViewModel;
import net.telvanor.news.weather.WeatherRadarActivity;
import net.telvanor.news.weather.WeatherViewModel;
import net.telvanor.news.weather.WeatherViewModelFactory;
import net.telvanor.news.weather.WeatherViewModelInjector;
import net.telvanor.news.widget.WidgetFactoryInjector;
import net.telvanor.news.widget.WidgetService;
import app.repository.AuthRepository;
import app.repository.CcpaRepository;
import app.repository.FacadeStoryLoader;
import app.repository.LiveRampRepository;
import app.repository.NewsBriefRepository;
import app.repository.PrivacyInfoRepository;
import repository.PropertyRepository;
import app.repository.PushTopicRepository;
import app.repository.RemoteConfigRepository;
import app.repository.StartupPolicyProvider;
import app.repository.SubscriptionChecker;
import app.repository.SubscriptionsConfigRepository;
import app.repository.TaboolaConfigProvider;
import app.repository.UserInfoRepository;
import app.repository.UserLocationRepository;
import app.repository.WatchRepository;
import app.model.teaser.FieldInjector;
import app.model.teaser.NewsfeedViewModel;
import app.model.teaser.TeaserItemViewModel;
import app.core.AccessState;
import app.core.AdvertisingIdProvider;
import app.core.AlertsManager;
import app.core.AlertsManagerBinder;
import app.core.NetworkManager2;
import app.core.PrefsManager;
import app.core.PropertyManager;
import app.core.PropertySyncInjector;
import app.core.SpotlightProvider;
import app.core.TagMatcher;
import watch.WatchFeedBinder;
import watch.WatchTeaserFeed;
import watch.WatchViewModel;
import watch.WatchViewModelFactory;

import retrofit2.Retrofit;

/**
 * Application-wide object graph. Every dependency marked with DoubleCheck is created at most once
 * per instance of this class and then shared by all activities, view models and injected objects.
 */
public final class AppComponent2 implements AppComponent {
  /**
   * One builder provider per activity that has its own subcomponent. Each is registered under its
   * activity class in fragmentInjectorMap.
   */
  private Provider<MainActivityInjectorModule.Factory.Builder> mainActivitySubcomponentBuilderProvider;
  private Provider<SplashActivityModule.SplashActivitySubcomponent.SplashActivityBuilder> splashActivitySubcomponentBuilderProvider;
  private Provider<TrafficActivityModule.TrafficActivitySubcomponent.TrafficActivityBuilder> trafficActivitySubcomponentBuilderProvider;
  private Provider<WeatherRadarActivityModule.WeatherRadarActivitySubcomponent.WeatherRadarActivityBuilder> weatherRadarActivitySubcomponentBuilderProvider;
  private Provider<DebugSettingsInjectorModule.Factory.FactoryBuilder> debugSettingsActivitySubcomponentBuilderProvider;
  private Provider<StoryDetailsActivityModule.StoryDetailsActivitySubcomponent.StoryDetailsActivityBuilder> storyDetailsActivitySubcomponentBuilderProvider;
  private Provider<RemoteConfigSource> remoteConfigSourceProvider;
  private Provider<Application> applicationProvider;
  private Provider<PrefsManager> prefsManagerProvider;
  private Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;
  private Provider<CcpaRepository> ccpaRepositoryProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<SyncTaskManager> syncTaskManagerProvider;
  private Provider<SyncTaskFactory> syncTaskFactoryProvider;
  private Provider<SubscriptionsConfigRepository> subscriptionsConfigRepositoryProvider;
  private Provider<TagMatcher> tagMatcherProvider;
  private Provider<SinclairDb> sinclairDbProvider;
  private Provider<PropertyApi> propertyApiProvider;
  private Provider<AppExecutors> appExecutorsProvider;
  private Provider<PropertyRepository> propertyRepositoryProvider;
  private Provider<WatchApi> watchApiProvider;
  private Provider<WatchRepository> watchRepositoryProvider;
  /**
   * Fields typed as plain factories, not as DoubleCheck providers, create a new view model on
   * every get(). They must stay unscoped.
   */
  private WatchViewModelFactory watchViewModelFactory;
  private Provider<NewsBriefApi> newsBriefApiProvider;
  private Provider<NewsBriefRepository> newsBriefRepositoryProvider;
  private Provider<SpotlightProvider> spotlightProviderProvider;
  private Provider<PushTopicRepository> pushTopicRepositoryProvider;
  private Provider<LiveRampApi> liveRampApiProvider;
  private Provider<LiveRampRepository> liveRampRepositoryProvider;
  private Provider<AdvertisingIdProvider> advertisingIdProviderProvider;
  private Provider<StartupPolicyProvider> startupPolicyProviderProvider;
  private Provider<StartupPolicyUserLocationApi> startupPolicyUserLocationApiProvider;
  private Provider<UserLocationRepository> userLocationRepositoryProvider;
  private SplashPresenter_Factory splashPresenterFactory;
  private TrafficViewModelFactory trafficViewModelFactory;
  private RadarViewModelFactory radarViewModelFactory;
  private NewsBriefViewModelFactory newsBriefViewModelFactory;
  private Provider<AuthApi> authApiProvider;
  private Provider<AuthRepository> authRepositoryProvider;
  private DebugSettingsViewModelFactory debugSettingsViewModelFactory;
  private NewsBriefDebugViewModelFactory newsBriefDebugViewModelFactory;
  private WeatherViewModelFactory weatherViewModelFactory;
  private Provider<UserInfoRepository> userInfoRepositoryProvider;
  private Provider<PrivacyInfoRepository> privacyInfoRepositoryProvider;
  private Provider<AccessState> accessStateProvider;
  private SettingsViewModel_Factory settingsViewModelFactory;
  private MainNavigationViewModel_Factory mainNavigationViewModelFactory;
  private Provider<SubscriptionsApi> subscriptionsApiProvider;
  private Provider<SubscriptionChecker> subscriptionCheckerProvider;
  private PaywallViewModelFactory paywallViewModelFactory;
  private Provider<FacadeStoryLoader> facadeStoryLoaderProvider;
  private Provider<TaboolaConfigProvider> taboolaConfigProviderProvider;
  private StoryDetailViewModelFactory storyDetailViewModelFactory;
  private AuthenticationViewModel_Factory authenticationViewModelFactory;
  private StartupPolicyViewModel_Factory startupPolicyViewModelFactory;
  private StartupPolicyViewModelFactory debugStartupPolicyViewModelFactory;
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
  private Provider<ViewModelFactory> viewModelFactoryProvider;
  private Provider<NetworkManager2> networkManagerProvider;

  /**
   * Private so that the only way in is builder(). All wiring happens once, in initialize, before
   * the instance is returned.
   */
  private AppComponent2(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Maps each activity class to the provider of its subcomponent builder. The initial size of 6
   * matches the six put calls. Adding an activity means adding both a put and one to the count.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> fragmentInjectorMap() {
    // The raw (Provider) casts are needed because Java generics are invariant. A Provider of a
    // concrete builder type is not a Provider<AndroidInjector.Factory<? extends Activity>>, even
    // though the builder is such a factory.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(6)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .put(TrafficActivity.class, (Provider) trafficActivitySubcomponentBuilderProvider)
        .put(WeatherRadarActivity.class, (Provider) weatherRadarActivitySubcomponentBuilderProvider)
        .put(DebugSettingsActivity.class, (Provider) debugSettingsActivitySubcomponentBuilderProvider)
        .put(StoryDetailsActivity.class, (Provider) storyDetailsActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Builds a new dispatcher, and a new map, on every call. It is called from injectApplication, so
   * each NewsApplication injection gets its own dispatcher over the same six builder providers.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
  }

  private MainNavigationViewModel mainNavigationViewModel() {
    return new MainNavigationViewModel(propertyRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  private WatchViewModel watchViewModel() {
    return new WatchViewModel(watchRepositoryProvider.get(), propertyRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  private SplashViewModel splashViewModel() {
    return new SplashViewModel(propertyRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), newsBriefRepositoryProvider.get(), spotlightProviderProvider.get(), pushTopicRepositoryProvider.get(), prefsManagerProvider.get(), liveRampRepositoryProvider.get(), advertisingIdProviderProvider.get(), startupPolicyProviderProvider.get(), userLocationRepositoryProvider.get());
  }

  private DebugSettingsViewModel debugViewModel() {
    return new DebugSettingsViewModel(propertyRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), newsBriefRepositoryProvider.get(), authRepositoryProvider.get(), spotlightProviderProvider.get());
  }

  private NewsBriefDebugViewModel debugPreferencesViewModel() {
    return new NewsBriefDebugViewModel(newsBriefRepositoryProvider.get(), prefsManagerProvider.get());
  }

  private NewsBriefViewModel newsBriefViewModel() {
    return new NewsBriefViewModel(prefsManagerProvider.get(), newsBriefRepositoryProvider.get());
  }

  private StoryDetailViewModel storyViewModel() {
    return new StoryDetailViewModel(facadeStoryLoaderProvider.get(), tagMatcherProvider.get(), subscriptionsConfigRepositoryProvider.get(), subscriptionCheckerProvider.get(), remoteConfigRepositoryProvider.get(), authRepositoryProvider.get(), userInfoRepositoryProvider.get(), accessStateProvider.get(), taboolaConfigProviderProvider.get());
  }

  private PaywallViewModel subscriptionsViewModel() {
    return new PaywallViewModel(subscriptionCheckerProvider.get(), userInfoRepositoryProvider.get());
  }

  private AuthenticationViewModel2 authenticationViewModel() {
    return new AuthenticationViewModel2(authRepositoryProvider.get(), accessStateProvider.get());
  }

  private WeatherViewModel weatherViewModel() {
    // The view model is created without arguments and filled in by field setters afterwards. Its
    // four dependencies stay unset until injectWeather returns.
    WeatherViewModel viewModel = WeatherViewModelFactory.createBare();
    return injectWeather(viewModel);
  }

  private SettingsViewModel settingsViewModel() {
    return new SettingsViewModel(pushTopicRepositoryProvider.get(), newsBriefRepositoryProvider.get(), authRepositoryProvider.get(), userInfoRepositoryProvider.get(), ccpaRepositoryProvider.get(), privacyInfoRepositoryProvider.get(), accessStateProvider.get());
  }

  private StartupPolicyViewModel startupPolicyViewModel() {
    return new StartupPolicyViewModel(prefsManagerProvider.get());
  }

  private StartupPolicyViewModel2 debugStartupPolicyViewModel() {
    return new StartupPolicyViewModel2(startupPolicyProviderProvider.get(), prefsManagerProvider.get());
  }

  private TrafficViewModel trafficViewModel() {
    return new TrafficViewModel(propertyRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  private RadarViewModel weatherRadarActivityViewModel() {
    return new RadarViewModel(propertyRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  /**
   * Order matters throughout this method. Each factory captures the Provider field value at the
   * moment it is created. A field read here before its own assignment would be captured as null,
   * and the failure would only surface on the first get(). New bindings must be placed after
   * everything they take.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The six anonymous providers return a new subcomponent builder on every get(). They are not
    // wrapped in DoubleCheck, so no builder, and no seeded activity, is shared between two
    // injections.
    this.mainActivitySubcomponentBuilderProvider = new Provider<MainActivityInjectorModule.Factory.Builder>() {
      @Override
      public MainActivityInjectorModule.Factory.Builder get() {
        return new MainSubcomponentBuilder();
      }
    };
    this.splashActivitySubcomponentBuilderProvider = new Provider<SplashActivityModule.SplashActivitySubcomponent.SplashActivityBuilder>() {
      @Override
      public SplashActivityModule.SplashActivitySubcomponent.SplashActivityBuilder get() {
        return new SplashSubcomponentBuilder();
      }
    };
    this.trafficActivitySubcomponentBuilderProvider = new Provider<TrafficActivityModule.TrafficActivitySubcomponent.TrafficActivityBuilder>() {
      @Override
      public TrafficActivityModule.TrafficActivitySubcomponent.TrafficActivityBuilder get() {
        return new TrafficActivitySubcomponentBuilder();
      }
    };
    this.weatherRadarActivitySubcomponentBuilderProvider = new Provider<WeatherRadarActivityModule.WeatherRadarActivitySubcomponent.WeatherRadarActivityBuilder>() {
      @Override
      public WeatherRadarActivityModule.WeatherRadarActivitySubcomponent.WeatherRadarActivityBuilder get() {
        return new WeatherRadarSubcomponentBuilder();
      }
    };
    this.debugSettingsActivitySubcomponentBuilderProvider = new Provider<DebugSettingsInjectorModule.Factory.FactoryBuilder>() {
      @Override
      public DebugSettingsInjectorModule.Factory.FactoryBuilder get() {
        return new DebugSettingsActivitySubcomponentBuilder();
      }
    };
    this.storyDetailsActivitySubcomponentBuilderProvider = new Provider<StoryDetailsActivityModule.StoryDetailsActivitySubcomponent.StoryDetailsActivityBuilder>() {
      @Override
      public StoryDetailsActivityModule.StoryDetailsActivitySubcomponent.StoryDetailsActivityBuilder get() {
        return new StoryDetailsActivitySubcomponentBuilder();
      }
    };
    // Created first because the config repository and the subscriptions config repository both
    // take this source.
    this.remoteConfigSourceProvider = DoubleCheck.provider(RemoteConfigFactory.newRemoteConfigFactory(builder.defaultAppModule));
    // InstanceFactory.create rejects a null instance, so a builder without an application fails
    // here, at construction time.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Preferences are read by many of the repositories below, so this provider must exist before
    // all of them.
    this.prefsManagerProvider = DoubleCheck.provider(PrefsManagerFactory.newPrefsManagerFactory(builder.defaultAppModule, this.applicationProvider));
    this.remoteConfigRepositoryProvider = DoubleCheck.provider(RemoteConfigRepositoryFactory.create(builder.defaultDataModule, this.remoteConfigSourceProvider, this.prefsManagerProvider));
    this.ccpaRepositoryProvider = DoubleCheck.provider(ModuleBindingFactory.create(builder.defaultDataModule, this.remoteConfigRepositoryProvider));
    // One shared Retrofit instance. Every API provider below receives this same provider, so all
    // APIs are created from a single Retrofit configuration.
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.newRetrofitFactory(builder.defaultAppModule));
    this.syncTaskManagerProvider = DoubleCheck.provider(SyncClientFactory.newSyncClientFactory(builder.defaultAppModule, this.retrofitProvider));
    this.syncTaskFactoryProvider = DoubleCheck.provider(SyncerFactory.newSyncerFactory(builder.defaultAppModule));
    this.subscriptionsConfigRepositoryProvider = DoubleCheck.provider(SubscriptionsConfigRepositoryFactory.create(builder.defaultDataModule, this.remoteConfigSourceProvider));
    this.tagMatcherProvider = DoubleCheck.provider(PaywallFactory.newPaywallFactory(builder.defaultAppModule, this.subscriptionsConfigRepositoryProvider, this.prefsManagerProvider));
    this.sinclairDbProvider = DoubleCheck.provider(SinclairDbFactory.newSinclairDbFactory(builder.defaultAppModule, this.applicationProvider));
    this.propertyApiProvider = DoubleCheck.provider(PropertyApiFactory.newPropertyApiFactory(builder.defaultAppModule, this.retrofitProvider));
    // Shared executors. The property, watch, push topic and auth repositories and the advertising
    // ID provider all take this same instance.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutorsFactory.create());
    // Depends on the database, the property API, preferences and executors, so all four must
    // already be assigned above.
    this.propertyRepositoryProvider = DoubleCheck.provider(PropertyRepositoryFactory.create(builder.defaultDataModule, this.sinclairDbProvider, this.propertyApiProvider, this.prefsManagerProvider, this.appExecutorsProvider));
    this.watchApiProvider = DoubleCheck.provider(WatchApiFactory.newWatchApiFactory(builder.defaultAppModule, this.retrofitProvider));
    this.watchRepositoryProvider = DoubleCheck.provider(WatchRepositoryFactory.create(builder.defaultDataModule, this.sinclairDbProvider, this.watchApiProvider, this.appExecutorsProvider));
    // Not wrapped in DoubleCheck. A new WatchViewModel is built each time the view model map asks
    // for one, while its repositories stay shared singletons.
    this.watchViewModelFactory = WatchViewModelFactory.create(this.watchRepositoryProvider, this.propertyRepositoryProvider, this.remoteConfigRepositoryProvider);
    this.newsBriefApiProvider = DoubleCheck.provider(NewsBriefApiFactory.newNewsBriefApiFactory(builder.defaultAppModule, this.retrofitProvider));
    this.newsBriefRepositoryProvider = DoubleCheck.provider(NewsBriefFactory.create(builder.defaultDataModule, this.newsBriefApiProvider, this.remoteConfigRepositoryProvider, this.prefsManagerProvider));
    this.spotlightProviderProvider = DoubleCheck.provider(AccountManagerFactory.newAccountManagerFactory(builder.defaultAppModule, this.applicationProvider, this.prefsManagerProvider));
    this.pushTopicRepositoryProvider = DoubleCheck.provider(PushTopicRepositoryFactory.create(builder.defaultDataModule, this.sinclairDbProvider, this.prefsManagerProvider, this.propertyRepositoryProvider, this.appExecutorsProvider));
    this.liveRampApiProvider = DoubleCheck.provider(LiveRampApiFactory.newLiveRampApiFactory(builder.defaultAppModule, this.retrofitProvider));
    this.liveRampRepositoryProvider = DoubleCheck.provider(LiveRampRepositoryFactory.create(builder.defaultDataModule, this.liveRampApiProvider));
    this.advertisingIdProviderProvider = DoubleCheck.provider(ExecutorManagerFactory.newExecutorManagerFactory(builder.defaultAppModule, this.applicationProvider, this.appExecutorsProvider));
    this.startupPolicyProviderProvider = DoubleCheck.provider(StartupPolicyProviderFactory.create(builder.defaultDataModule, this.remoteConfigRepositoryProvider, this.prefsManagerProvider));
    this.startupPolicyUserLocationApiProvider = DoubleCheck.provider(StartupPolicyUserLocationApiFactory.newStartupPolicyUserLocationApiFactory(builder.defaultAppModule, this.retrofitProvider));
    this.userLocationRepositoryProvider = DoubleCheck.provider(StartupPolicyLocationFactory.create(builder.defaultDataModule, this.startupPolicyUserLocationApiProvider));
    // This factory takes the same ten providers, in the same order, as the constructor call in
    // splashViewModel. It is the one registered for SplashViewModel in the map below.
    this.splashPresenterFactory = SplashPresenter_Factory.create(this.propertyRepositoryProvider, this.remoteConfigRepositoryProvider, this.newsBriefRepositoryProvider, this.spotlightProviderProvider, this.pushTopicRepositoryProvider, this.prefsManagerProvider, this.liveRampRepositoryProvider, this.advertisingIdProviderProvider, this.startupPolicyProviderProvider, this.userLocationRepositoryProvider);
    this.trafficViewModelFactory = TrafficViewModelFactory.create(this.propertyRepositoryProvider, this.remoteConfigRepositoryProvider);
    this.radarViewModelFactory = RadarViewModelFactory.create(this.propertyRepositoryProvider, this.remoteConfigRepositoryProvider);
    this.newsBriefViewModelFactory = NewsBriefViewModelFactory.create(this.prefsManagerProvider, this.newsBriefRepositoryProvider);
    this.authApiProvider = DoubleCheck.provider(AuthApiFactory.newAuthApiFactory(builder.defaultAppModule, this.retrofitProvider));
    // Placed after remoteConfigRepositoryProvider, prefsManagerProvider and the auth API because
    // it captures all of them.
    this.authRepositoryProvider = DoubleCheck.provider(AuthRepositoryFactory.create(builder.defaultDataModule, this.sinclairDbProvider, this.authApiProvider, this.remoteConfigRepositoryProvider, this.prefsManagerProvider, this.appExecutorsProvider));
    this.debugSettingsViewModelFactory = DebugSettingsViewModelFactory.create(this.propertyRepositoryProvider, this.remoteConfigRepositoryProvider, this.newsBriefRepositoryProvider, this.authRepositoryProvider, this.spotlightProviderProvider);
    this.newsBriefDebugViewModelFactory = NewsBriefDebugViewModelFactory.create(this.newsBriefRepositoryProvider, this.prefsManagerProvider);
    // Takes the sync factory and sync manager as well as the property and config repositories. All
    // four must be assigned before this line.
    this.weatherViewModelFactory = WeatherViewModelFactory.create(this.syncTaskFactoryProvider, this.syncTaskManagerProvider, this.propertyRepositoryProvider, this.remoteConfigRepositoryProvider);
    this.userInfoRepositoryProvider = DoubleCheck.provider(UserInfoRepositoryFactory.create(builder.defaultDataModule, this.sinclairDbProvider));
    this.privacyInfoRepositoryProvider = DoubleCheck.provider(PrivacyInfoRepositoryFactory.create(builder.defaultDataModule, this.remoteConfigRepositoryProvider));
    // A single access state instance is shared by settings, subscriptions, story details and
    // authentication. A change seen by one is seen by all.
    this.accessStateProvider = DoubleCheck.provider(StateManagerFactory.newStateManagerFactory(builder.defaultAppModule));
    this.settingsViewModelFactory = SettingsViewModel_Factory.create(this.pushTopicRepositoryProvider, this.newsBriefRepositoryProvider, this.authRepositoryProvider, this.userInfoRepositoryProvider, this.ccpaRepositoryProvider, this.privacyInfoRepositoryProvider, this.accessStateProvider);
    this.mainNavigationViewModelFactory = MainNavigationViewModel_Factory.create(this.propertyRepositoryProvider, this.remoteConfigRepositoryProvider);
    this.subscriptionsApiProvider = DoubleCheck.provider(SubscriptionsApiFactory.newSubscriptionsApiFactory(builder.defaultAppModule, this.retrofitProvider));
    // Must follow subscriptionsApiProvider and accessStateProvider, both of which it captures.
    this.subscriptionCheckerProvider = DoubleCheck.provider(SubscriptionsFactory.create(builder.defaultDataModule, this.subscriptionsApiProvider, this.prefsManagerProvider, this.accessStateProvider));
    this.paywallViewModelFactory = PaywallViewModelFactory.create(this.subscriptionCheckerProvider, this.userInfoRepositoryProvider);
    // Built from the sync factory, sync manager and preferences providers, all assigned earlier in
    // this method.
    this.facadeStoryLoaderProvider = DoubleCheck.provider(SyncFactory.create(builder.defaultDataModule, this.syncTaskFactoryProvider, this.syncTaskManagerProvider, this.prefsManagerProvider));
    this.taboolaConfigProviderProvider = DoubleCheck.provider(TaboolaConfigProviderFactory.create(builder.defaultDataModule, this.remoteConfigRepositoryProvider, this.prefsManagerProvider));
    this.storyDetailViewModelFactory = StoryDetailViewModelFactory.create(this.facadeStoryLoaderProvider, this.tagMatcherProvider, this.subscriptionsConfigRepositoryProvider, this.subscriptionCheckerProvider, this.remoteConfigRepositoryProvider, this.authRepositoryProvider, this.userInfoRepositoryProvider, this.accessStateProvider, this.taboolaConfigProviderProvider);
    this.authenticationViewModelFactory = AuthenticationViewModel_Factory.create(this.authRepositoryProvider, this.accessStateProvider);
    this.startupPolicyViewModelFactory = StartupPolicyViewModel_Factory.create(this.prefsManagerProvider);
    this.debugStartupPolicyViewModelFactory = StartupPolicyViewModelFactory.create(this.startupPolicyProviderProvider, this.prefsManagerProvider);
    // Builds a provider of a map from view model class to provider. Values are only created when a
    // specific class is looked up, not when the map is built. The count of 19 matches the put
    // calls and must be kept in step with them.
    this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(19)
        .put(WatchViewModel.class, (Provider) this.watchViewModelFactory)
        .put(SplashViewModel.class, (Provider) this.splashPresenterFactory)
        .put(TrafficViewModel.class, (Provider) this.trafficViewModelFactory)
        .put(RadarViewModel.class, (Provider) this.radarViewModelFactory)
        .put(FeatureSpotlightViewModel.class, (Provider) RemoteConfigDialogViewModelProvider_Factory.create())
        .put(BlockingViewModel.class, (Provider) SplashViewModelProvider_Factory.create())
        .put(NewsBriefViewModel.class, (Provider) this.newsBriefViewModelFactory)
        .put(DebugSettingsViewModel.class, (Provider) this.debugSettingsViewModelFactory)
        .put(NewsBriefDebugViewModel.class, (Provider) this.newsBriefDebugViewModelFactory)
        .put(WeatherViewModel.class, (Provider) this.weatherViewModelFactory)
        .put(SettingsViewModel.class, (Provider) this.settingsViewModelFactory)
        .put(MainNavigationViewModel.class, (Provider) this.mainNavigationViewModelFactory)
        .put(PaywallViewModel.class, (Provider) this.paywallViewModelFactory)
        .put(StoryDetailViewModel.class, (Provider) this.storyDetailViewModelFactory)
        .put(AuthenticationViewModel2.class, (Provider) this.authenticationViewModelFactory)
        .put(AuthenticationErrorViewModel.class, (Provider) AuthenticationErrorViewModelProvider_Factory.create())
        .put(MapViewModel.class, (Provider) MapViewModelProvider_Factory.create())
        .put(StartupPolicyViewModel.class, (Provider) this.startupPolicyViewModelFactory)
        .put(StartupPolicyViewModel2.class, (Provider) this.debugStartupPolicyViewModelFactory)
        .build();
    // The factory is a singleton, but it holds the map provider rather than view model instances,
    // so each request still goes through the unscoped factories above.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.newInstance(this.viewModelMapProvider));
    // Assigned last. Nothing else in this method takes it.
    this.networkManagerProvider = DoubleCheck.provider(SessionManagerFactory.newSessionManagerFactory(builder.defaultAppModule, this.applicationProvider));
  }

  /**
   * Entry point for the application object. It receives the activity injector and the CCPA
   * repository.
   */
  @Override
  public void inject(NewsApplication app) {
    injectApplication(app);
  }

  @Override
  public void inject(SyncTaskService service) {
    injectSyncService(service);
  }

  @Override
  public void inject(ExploreSectionLoader fragment) {
    injectExplore(fragment);
  }

  @Override
  public void inject(NewsfeedViewModel fragment) {
    injectFeed(fragment);
  }

  @Override
  public void inject(PropertyManager activity) {
    injectNotifications(activity);
  }

  @Override
  public void inject(FacebookFeedPresenter view) {
    injectView(view);
  }

  @Override
  public void inject(WeatherCastViewModel viewModel) {
    injectWeatherCast(viewModel);
  }

  @Override
  public void inject(AlertsManager manager) {
    injectAlertsManager(manager);
  }

  @Override
  public void inject(WatchTeaserFeed feed) {
    injectWatchTeaserFeed(feed);
  }

  @Override
  public void inject(ChimeInPresenter linearLayout) {
    injectAdView(linearLayout);
  }

  @Override
  public void inject(SearchController controller) {
    injectSearchController(controller);
  }

  @Override
  public void inject(StoryBodyAdView storyBodyAdView) {
    injectStoryBodyAdView(storyBodyAdView);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  @Override
  public void inject(WidgetService.TeaserViewsFactory teaserViewsFactory) {
    injectTeaserViewsFactory(teaserViewsFactory);
  }

  @Override
  public void inject(TeaserItemViewModel fragment) {
    injectTeaserItemViewModel(fragment);
  }

  /**
   * The activity injector set here is newly built on each call. The CCPA repository is the shared
   * singleton.
   */
  private NewsApplication injectApplication(NewsApplication instance) {
    NewsApplicationInjector.injectAndroidInjector(instance, activityInjector());
    NewsApplicationInjector.injectCacheManager(instance, ccpaRepositoryProvider.get());
    return instance;
  }

  private SyncTaskService injectSyncService(SyncTaskService instance) {
    // DoubleCheck.lazy defers the get() until the service first uses the manager. Because the
    // underlying provider is already memoized, that still yields the shared instance and not a new
    // one.
    SyncTaskInjector.injectTaskManager(instance, DoubleCheck.lazy(syncTaskManagerProvider));
    return instance;
  }

  /**
   * Members injection. Each setter pulls from a singleton provider, so every injected loader
   * shares the same sync objects and config.
   */
  private ExploreSectionLoader injectExplore(ExploreSectionLoader instance) {
    ExploreSectionInjector.setSyncFactory(instance, syncTaskFactoryProvider.get());
    ExploreSectionInjector.setSyncListener(instance, syncTaskManagerProvider.get());
    ExploreSectionInjector.setAdProvider(instance, tagMatcherProvider.get());
    ExploreSectionInjector.setFeatureFlags(instance, remoteConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * Same four singletons as injectExplore, passed in the same order, through the setters named in
   * FieldInjector.
   */
  private NewsfeedViewModel injectFeed(NewsfeedViewModel instance) {
    FieldInjector.setRepository(instance, syncTaskFactoryProvider.get());
    FieldInjector.setSyncer(instance, syncTaskManagerProvider.get());
    FieldInjector.setPrefs(instance, tagMatcherProvider.get());
    FieldInjector.setDebugSettings(instance, remoteConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the two sync objects are set here. No repository or config is injected into this type.
   */
  private PropertyManager injectNotifications(PropertyManager instance) {
    PropertySyncInjector.setEndpointSync(instance, syncTaskFactoryProvider.get());
    PropertySyncInjector.setCacheSync(instance, syncTaskManagerProvider.get());
    return instance;
  }

  /**
   * Like the other view and presenter injectors below, this takes only the sync factory and sync
   * manager. Both are shared across all instances.
   */
  private FacebookFeedPresenter injectView(FacebookFeedPresenter instance) {
    FacebookFeedPresenterMembersInjector.injectSyncFactory(instance, syncTaskFactoryProvider.get());
    FacebookFeedPresenterMembersInjector.injectSyncDispatcher(instance, syncTaskManagerProvider.get());
    return instance;
  }

  /**
   * Sets four fields. The instance is only fully usable after the last setter runs.
   */
  private WeatherCastViewModel injectWeatherCast(WeatherCastViewModel instance) {
    WeatherCastInjector.injectSyncManager(instance, syncTaskFactoryProvider.get());
    WeatherCastInjector.injectSyncTracker(instance, syncTaskManagerProvider.get());
    WeatherCastInjector.injectRepository(instance, propertyRepositoryProvider.get());
    WeatherCastInjector.injectSettings(instance, remoteConfigRepositoryProvider.get());
    return instance;
  }

  private AlertsManager injectAlertsManager(AlertsManager instance) {
    AlertsManagerBinder.setSyncService(instance, syncTaskFactoryProvider.get());
    AlertsManagerBinder.setAlertService(instance, syncTaskManagerProvider.get());
    return instance;
  }

  private WatchTeaserFeed injectWatchTeaserFeed(WatchTeaserFeed instance) {
    WatchFeedBinder.bindSource(instance, syncTaskFactoryProvider.get());
    WatchFeedBinder.bindSyncer(instance, syncTaskManagerProvider.get());
    return instance;
  }

  private ChimeInPresenter injectAdView(ChimeInPresenter instance) {
    ChimeInPresenterMembersInjector.injectFeedSyncer(instance, syncTaskFactoryProvider.get());
    ChimeInPresenterMembersInjector.injectSyncDispatcher(instance, syncTaskManagerProvider.get());
    return instance;
  }

  private SearchController injectSearchController(SearchController instance) {
    SearchControllerInjector.setService(instance, syncTaskFactoryProvider.get());
    SearchControllerInjector.setSyncManager(instance, syncTaskManagerProvider.get());
    return instance;
  }

  /**
   * Receives the property and remote config repositories, the same shared instances the view
   * models use.
   */
  private StoryBodyAdView injectStoryBodyAdView(StoryBodyAdView instance) {
    StoryBodyAdViewMembersInjector.injectAdRequester(instance, propertyRepositoryProvider.get());
    StoryBodyAdViewMembersInjector.injectAdTracker(instance, remoteConfigRepositoryProvider.get());
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    // The only dependency set on the search activity is the shared tag matcher.
    SearchActivityInjector.setPresenter(instance, tagMatcherProvider.get());
    return instance;
  }

  private WidgetService.TeaserViewsFactory injectTeaserViewsFactory(WidgetService.TeaserViewsFactory instance) {
    // Receives the shared Retrofit instance directly instead of one of the API providers.
    WidgetFactoryInjector.setRetrofit(instance, retrofitProvider.get());
    WidgetFactoryInjector.setAccessChecker(instance, tagMatcherProvider.get());
    return instance;
  }

  /**
   * Used by weatherViewModel right after the no-argument creation. It fills all four fields with
   * shared singletons.
   */
  private WeatherViewModel injectWeather(WeatherViewModel instance) {
    WeatherViewModelInjector.setSyncRepository(instance, syncTaskFactoryProvider.get());
    WeatherViewModelInjector.setSyncTracker(instance, syncTaskManagerProvider.get());
    WeatherViewModelInjector.setPropertyRepository(instance, propertyRepositoryProvider.get());
    WeatherViewModelInjector.setRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * The activity builders below all follow one pattern: seedInstance must be called with a
   * non-null activity before build(), or build() throws IllegalStateException.
   */
  private final class SplashSubcomponentBuilder extends SplashActivityModule.SplashActivitySubcomponent.SplashActivityBuilder {
    private SplashActivity splashActivity;

    @Override
    public SplashActivityModule.SplashActivitySubcomponent build() {
      // Guards against building without a seeded activity. The message names the activity class.
      if (splashActivity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      // The subcomponent receives this builder, including the seeded activity.
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity activity) {
      // Preconditions.checkNotNull throws NullPointerException for a null activity. A second call
      // replaces the first activity.
      this.splashActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * A new builder is created per injection by the provider in initialize, so the seeded activity
   * is never reused.
   */
  private final class TrafficActivitySubcomponentBuilder extends TrafficActivityModule.TrafficActivitySubcomponent.TrafficActivityBuilder {
    private TrafficActivity trafficActivity;

    @Override
    public TrafficActivityModule.TrafficActivitySubcomponent build() {
      if (trafficActivity == null) {
        throw new IllegalStateException(TrafficActivity.class.getCanonicalName() + " must be set");
      }
      return new TrafficActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TrafficActivity activity) {
      this.trafficActivity = Preconditions.checkNotNull(activity);
    }
  }

  private final class WeatherRadarSubcomponentBuilder extends WeatherRadarActivityModule.WeatherRadarActivitySubcomponent.WeatherRadarActivityBuilder {
    private WeatherRadarActivity weatherRadarActivity;

    @Override
    public WeatherRadarActivityModule.WeatherRadarActivitySubcomponent build() {
      if (weatherRadarActivity == null) {
        throw new IllegalStateException(WeatherRadarActivity.class.getCanonicalName() + " must be set");
      }
      return new WeatherRadarActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WeatherRadarActivity activity) {
      this.weatherRadarActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same seed-then-build contract as the other activity builders, for the debug settings activity.
   */
  private final class DebugSettingsActivitySubcomponentBuilder extends DebugSettingsInjectorModule.Factory.FactoryBuilder {
    private DebugSettingsActivity debugSettingsActivity;

    @Override
    public DebugSettingsInjectorModule.Factory build() {
      if (debugSettingsActivity == null) {
        throw new IllegalStateException(DebugSettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new DebugSettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DebugSettingsActivity activity) {
      this.debugSettingsActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same seed-then-build contract, for the story details activity.
   */
  private final class StoryDetailsActivitySubcomponentBuilder extends StoryDetailsActivityModule.StoryDetailsActivitySubcomponent.StoryDetailsActivityBuilder {
    private StoryDetailsActivity storyDetailsActivity;

    @Override
    public StoryDetailsActivityModule.StoryDetailsActivitySubcomponent build() {
      if (storyDetailsActivity == null) {
        throw new IllegalStateException(StoryDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new StoryDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StoryDetailsActivity activity) {
      this.storyDetailsActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same seed-then-build contract, for the main activity.
   */
  private final class MainSubcomponentBuilder extends MainActivityInjectorModule.Factory.Builder {
    private MainActivity mainActivity;

    @Override
    public MainActivityInjectorModule.Factory build() {
      if (mainActivity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity activity) {
      this.mainActivity = Preconditions.checkNotNull(activity);
    }
  }
}
