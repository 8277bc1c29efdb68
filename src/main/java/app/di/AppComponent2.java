/*
 * Builds and holds the application's object graph. A builder supplies the Application and two
 * modules, and the private constructor runs initialize once, which wires every binding in
 * dependency order. Shared services such as repositories, API clients, the database and Retrofit
 * sit behind DoubleCheck providers, so each is created at most once per component and then reused.
 * View models are built fresh for each injection. NewsApplication receives a dispatcher keyed by
 * activity class, each activity subcomponent hands its activity a second dispatcher keyed by
 * fragment class, and all of these injectors read the same component-level providers.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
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
import app.fragments.BaseDialogFragmentFieldSetter;
import app.fragments.BaseViewModelFragmentFieldSetter;
import app.fragments.BaseViewModelPreferenceFragmentFieldSetter;
import app.fragments.MapFragment;
import app.fragments.MapViewModelProvider;
import app.fragments.ViewModelLoaderFragmentFieldSetter;
import net.telvanor.news.NewsApplication;
import net.telvanor.news.NewsApplicationInjector;
import net.telvanor.news.activity.InjectableActivityMembersInjector;
import net.telvanor.news.activity.MainActivity;
import net.telvanor.news.activity.MainNavigationViewModel;
import net.telvanor.news.activity.MainNavigationViewModel_Factory;
import net.telvanor.news.activity.ViewModelActivityMembersInjector;
import net.telvanor.news.api.AuthApi;
import net.telvanor.news.api.LiveRampApi;
import net.telvanor.news.api.NewsBriefApi;
import net.telvanor.news.api.PropertyApi;
import net.telvanor.news.api.StartupPolicyUserLocationApi;
import net.telvanor.news.api.SubscriptionsApi;
import net.telvanor.news.api.WatchApi;
import net.telvanor.news.authentication.AuthenticationErrorViewModel;
import net.telvanor.news.authentication.AuthenticationErrorDialog;
import net.telvanor.news.authentication.AuthenticationErrorViewModelProvider;
import net.telvanor.news.authentication.AuthenticationViewModel2;
import net.telvanor.news.authentication.AuthenticationViewModel_Factory;
import net.telvanor.news.authentication.LoginFragment;
import net.telvanor.news.data.db.SinclairDb;
import net.telvanor.news.debug.DebugSettingsActivity;
import net.telvanor.news.debug.DebugSettingsFragment;
import net.telvanor.news.debug.DebugSettingsViewModel;
import net.telvanor.news.debug.DebugSettingsViewModelFactory;
import net.telvanor.news.debug.FeatureFlagsDebugFragment;
import net.telvanor.news.debug.NewsBriefDebugFragment;
import net.telvanor.news.debug.NewsBriefDebugViewModel;
import net.telvanor.news.debug.NewsBriefDebugViewModelFactory;
import net.telvanor.news.debug.StartupPolicyViewModelFactory;
import net.telvanor.news.explore.ExploreCategoryProvider;
import net.telvanor.news.explore.ExploreSectionInjector;
import net.telvanor.news.explore.ExploreSectionLoader;
import net.telvanor.news.newsbrief.NewsBriefFragment;
import net.telvanor.news.newsbrief.NewsBriefViewModel;
import net.telvanor.news.newsbrief.NewsBriefViewModelFactory;
import net.telvanor.news.search.SearchActivity;
import net.telvanor.news.search.SearchActivityInjector;
import net.telvanor.news.search.SearchController;
import net.telvanor.news.search.SearchControllerInjector;
import net.telvanor.news.settings.SettingsFragment;
import net.telvanor.news.settings.SettingsViewModel;
import net.telvanor.news.settings.SettingsViewModel_Factory;
import net.telvanor.news.splash.BlockingViewModel;
import net.telvanor.news.splash.FeatureSpotlightDialogFragment;
import net.telvanor.news.splash.FeatureSpotlightViewModel;
import net.telvanor.news.splash.NetworkManagerInjector;
import net.telvanor.news.splash.RemoteConfigDialogFragment;
import net.telvanor.news.splash.RemoteConfigDialogViewModelProvider;
import net.telvanor.news.splash.SplashActivity;
import net.telvanor.news.splash.SplashFragment;
import net.telvanor.news.splash.SplashPresenter_Factory;
import net.telvanor.news.splash.SplashViewModel;
import net.telvanor.news.splash.SplashViewModelProvider;
import net.telvanor.news.startup_policy.StartupPolicyDialogFragment;
import net.telvanor.news.startup_policy.StartupPolicyViewModel;
import net.telvanor.news.startup_policy.StartupPolicyViewModel_Factory;
import net.telvanor.news.story.StoryDetailViewModel;
import net.telvanor.news.story.StoryDetailViewModelFactory;
import net.telvanor.news.story.StoryDetailsActivity;
import net.telvanor.news.story.StoryDetailsFieldSetter;
import net.telvanor.news.story.StoryDetailsFragment;
import net.telvanor.news.subscriptions.PaywallDialogFragment;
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
import net.telvanor.news.weather.WeatherFragment;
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
import app.repository.PropertyRepository;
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
import app.model.teaser.FormatterInjector;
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
import watch.WatchFragment2;
import watch.WatchTeaserFeed;
import watch.WatchViewModel;
import watch.WatchViewModelFactory;

import retrofit2.Retrofit;

/**
 * Implements AppComponent with one field per binding; the fields are assigned in initialize during
 * construction and are not reassigned afterwards. Service fields such as prefsManagerProvider hold
 * DoubleCheck wrappers. applicationProvider wraps the given instance. The six activity builder
 * providers return a new builder on every get. Fields typed as concrete factories, such as
 * WatchViewModelFactory or SettingsViewModel_Factory, are not wrapped and serve as values in
 * viewModelMapProvider.
 */
public final class AppComponent2 implements AppComponent {
  /**
   * The six fields from here are the values of the activity map. Each one returns a newly made
   * builder on every get, so two activities injected one after another never share a builder or
   * its seeded instance.
   */
  private Provider<MainActivityInjectorModule.Factory.Builder> mainActivitySubcomponentBuilderProvider;
  private Provider<SplashActivityModule.SplashActivitySubcomponent.SplashActivityBuilder> splashActivitySubcomponentBuilderProvider;
  private Provider<TrafficActivityModule.TrafficActivitySubcomponent.TrafficActivityBuilder> trafficActivitySubcomponentBuilderProvider;
  private Provider<WeatherRadarActivityModule.WeatherRadarActivitySubcomponent.WeatherRadarActivityBuilder> weatherRadarActivitySubcomponentBuilderProvider;
  private Provider<DebugSettingsInjectorModule.Factory.FactoryBuilder> debugSettingsActivitySubcomponentBuilderProvider;
  private Provider<StoryDetailsActivityModule.StoryDetailsActivitySubcomponent.StoryDetailsActivityBuilder> storyDetailsActivitySubcomponentBuilderProvider;
  /**
   * Every field from here down to networkManagerProvider is set once in initialize, in an order
   * that assigns each provider before any factory that takes it.
   */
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
   * Not wrapped in DoubleCheck. It is stored only so that viewModelMapProvider can list it under
   * WatchViewModel.class.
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
  /**
   * Serves as the map value for SplashViewModel.class. It is built from the same ten providers, in
   * the same order, that splashViewModel passes to the SplashViewModel constructor.
   */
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
  /**
   * Serves the debug-package StartupPolicyViewModel. That is a different class from the
   * startup_policy one handled by the field above, so the two classes take separate keys in the
   * view model map.
   */
  private StartupPolicyViewModelFactory debugStartupPolicyViewModelFactory;
  /**
   * View model class to provider map with nineteen entries. It is built once at the end of
   * initialize and then handed to ViewModelFactoryProvider.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
  /**
   * Wrapped in DoubleCheck, so every injector that sets a view model factory on a screen receives
   * the same ViewModelFactory object for the life of the component.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;
  /**
   * Assigned last in initialize and read only by SplashFragmentInjector, which sets it on
   * SplashFragment.
   */
  private Provider<NetworkManager2> networkManagerProvider;

  /**
   * Private, so instances come only from AppComponentBuilderImpl.build. That method has already
   * supplied default modules and rejected a missing application before this constructor runs.
   */
  private AppComponent2(AppComponentBuilderImpl builder) {
    initialize(builder);
  }

  /**
   * Returns a new builder on each call. The caller must set the application before build, or build
   * throws IllegalStateException; both modules are optional.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilderImpl();
  }

  /**
   * Keys are activity classes: six entries, one per activity subcomponent. The raw Provider casts
   * let each specific builder provider stand under the common AndroidInjector.Factory value type.
   * A new map is made on each call, and a lookup uses the exact runtime class, so a subclass of
   * MainActivity would find no entry here.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> fragmentInjectorMap() {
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
   * Builds a dispatcher over the given class-keyed map; the injectors here are keyed by class only.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static <T> DispatchingAndroidInjector<T> newDispatchingAndroidInjector(Map map) {
    // DispatchingAndroidInjector finds the factory by the runtime class of the instance it is
    // asked to inject. When no entry matches, its inject call throws IllegalArgumentException
    // instead of skipping the instance, so each injectable activity or fragment must have a key in
    // the map passed in.
    return DispatchingAndroidInjector_Factory.newInstance(map, Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Creates a new dispatcher over a new six-entry map on each call. injectApplication is the only
   * caller, so one dispatcher is made per inject(NewsApplication) call.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return newDispatchingAndroidInjector(fragmentInjectorMap());
  }

  /**
   * Each call makes a new view model, but both arguments come from DoubleCheck providers. Two
   * calls therefore give two MainNavigationViewModel objects that share one PropertyRepository and
   * one RemoteConfigRepository.
   */
  private MainNavigationViewModel mainNavigationViewModel() {
    return new MainNavigationViewModel(propertyRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  /**
   * Called by WatchFragment2Injector once per WatchFragment2 injection. The argument order is
   * watch repository, property repository, then remote config repository, matching the providers
   * given to watchViewModelFactory in initialize.
   */
  private WatchViewModel watchViewModel() {
    return new WatchViewModel(watchRepositoryProvider.get(), propertyRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  /**
   * Takes ten arguments, each from a scoped provider. The first get on a DoubleCheck provider is
   * what creates that object, so the first SplashFragment injection can be the call that builds
   * several shared services at once.
   */
  private SplashViewModel splashViewModel() {
    return new SplashViewModel(propertyRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), newsBriefRepositoryProvider.get(), spotlightProviderProvider.get(), pushTopicRepositoryProvider.get(), prefsManagerProvider.get(), liveRampRepositoryProvider.get(), advertisingIdProviderProvider.get(), startupPolicyProviderProvider.get(), userLocationRepositoryProvider.get());
  }

  /**
   * Backs DebugSettingsFragmentInjector. If no earlier screen has asked for AuthRepository, this
   * is where authRepositoryProvider first creates it.
   */
  private DebugSettingsViewModel debugViewModel() {
    return new DebugSettingsViewModel(propertyRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), newsBriefRepositoryProvider.get(), authRepositoryProvider.get(), spotlightProviderProvider.get());
  }

  /**
   * Called only by NewsBriefDebugFragmentInjector. The argument order is repository first and
   * preferences second, which is the reverse of newsBriefViewModel just below, so check the order
   * when either constructor changes.
   */
  private NewsBriefDebugViewModel debugPreferencesViewModel() {
    return new NewsBriefDebugViewModel(newsBriefRepositoryProvider.get(), prefsManagerProvider.get());
  }

  /**
   * Preferences come first here, the same order in which initialize passes the two providers to
   * newsBriefViewModelFactory.
   */
  private NewsBriefViewModel newsBriefViewModel() {
    return new NewsBriefViewModel(prefsManagerProvider.get(), newsBriefRepositoryProvider.get());
  }

  /**
   * Nine dependencies, passed in the same order that storyDetailViewModelFactory receives its
   * providers in initialize. Keep the two lists aligned when StoryDetailViewModel's constructor
   * changes.
   */
  private StoryDetailViewModel storyViewModel() {
    return new StoryDetailViewModel(facadeStoryLoaderProvider.get(), tagMatcherProvider.get(), subscriptionsConfigRepositoryProvider.get(), subscriptionCheckerProvider.get(), remoteConfigRepositoryProvider.get(), authRepositoryProvider.get(), userInfoRepositoryProvider.get(), accessStateProvider.get(), taboolaConfigProviderProvider.get());
  }

  /**
   * Returns the PaywallViewModel for PaywallDialogFragmentInjector. Its SubscriptionChecker is the
   * same scoped object that storyViewModel passes to StoryDetailViewModel.
   */
  private PaywallViewModel subscriptionsViewModel() {
    return new PaywallViewModel(subscriptionCheckerProvider.get(), userInfoRepositoryProvider.get());
  }

  /**
   * Used by LoginFragmentInjector. The AccessState passed here is the one scoped instance that the
   * story and settings view models also receive.
   */
  private AuthenticationViewModel2 authenticationViewModel() {
    return new AuthenticationViewModel2(authRepositoryProvider.get(), accessStateProvider.get());
  }

  /**
   * Unlike the other view model methods, this one does not pass dependencies to a constructor. It
   * takes a bare instance and then sets four members through injectWeather.
   */
  private WeatherViewModel weatherViewModel() {
    // The members are set after construction, so code running inside the WeatherViewModel
    // constructor cannot see the repositories or the sync objects.
    WeatherViewModel viewModel = WeatherViewModelFactory.createBare();
    return injectWeather(viewModel);
  }

  /**
   * Seven scoped dependencies. The CcpaRepository passed here is the same object that
   * injectApplication hands to NewsApplication.
   */
  private SettingsViewModel settingsViewModel() {
    return new SettingsViewModel(pushTopicRepositoryProvider.get(), newsBriefRepositoryProvider.get(), authRepositoryProvider.get(), userInfoRepositoryProvider.get(), ccpaRepositoryProvider.get(), privacyInfoRepositoryProvider.get(), accessStateProvider.get());
  }

  /**
   * Builds the startup_policy package model for StartupPolicyDialogFragmentInjector; it needs only
   * preferences.
   */
  private StartupPolicyViewModel startupPolicyViewModel() {
    return new StartupPolicyViewModel(prefsManagerProvider.get());
  }

  /**
   * Fully qualified because a class with the same simple name is imported from startup_policy.
   * This one also takes the StartupPolicyProvider and is used by
   * FeatureFlagsDebugFragmentInjector.
   */
  private net.telvanor.news.debug.StartupPolicyViewModel debugStartupPolicyViewModel() {
    return new net.telvanor.news.debug.StartupPolicyViewModel(startupPolicyProviderProvider.get(), prefsManagerProvider.get());
  }

  /**
   * Called by TrafficActivitySubcomponentImpl. It takes the same two repositories as
   * mainNavigationViewModel and weatherRadarActivityViewModel, so all three screens read one
   * property repository and one remote config repository.
   */
  private TrafficViewModel trafficViewModel() {
    return new TrafficViewModel(propertyRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  /**
   * Builds the RadarViewModel that WeatherRadarActivitySubcomponentImpl sets on its activity. Like
   * the traffic model, it takes property and remote config repositories.
   */
  private RadarViewModel weatherRadarActivityViewModel() {
    return new RadarViewModel(propertyRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  /**
   * Wires every binding once. Statements are ordered so each provider exists before any factory
   * that takes it; for example, remoteConfigSourceProvider and prefsManagerProvider come before
   * remoteConfigRepositoryProvider. Moving a line above one of its inputs would pass a null
   * provider into that factory. No get call appears in this method, so no service is built here;
   * DoubleCheck creates each one on its first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilderImpl builder) {
    // The six activity builder providers are assigned first. They read nothing from the builder
    // and return a new builder per get, so the activity map can hold them while each injection
    // still starts from a new builder.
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
    // RemoteConfigSource depends only on the app module. Both the remote config repository and the
    // subscriptions config repository below are built from it.
    this.remoteConfigSourceProvider = DoubleCheck.provider(RemoteConfigFactory.create(builder.appModule));
    // InstanceFactory returns the same Application object on every get. It is not wrapped in
    // DoubleCheck because it creates nothing.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Preferences need the application, so applicationProvider must already be set. Most
    // repositories below take this provider.
    this.prefsManagerProvider = DoubleCheck.provider(PrefsManagerFactory.create(builder.appModule, this.applicationProvider));
    // Needs both RemoteConfigSource and preferences. Many later lines take this repository, so it
    // must stay near the top of the method.
    this.remoteConfigRepositoryProvider = DoubleCheck.provider(RemoteConfigRepositoryFactory.create(builder.dataModule, this.remoteConfigSourceProvider, this.prefsManagerProvider));
    // ModuleBindingFactory produces the CcpaRepository from the data module and the remote config
    // repository. injectApplication and settingsViewModel both read this one scoped instance.
    this.ccpaRepositoryProvider = DoubleCheck.provider(ModuleBindingFactory.create(builder.dataModule, this.remoteConfigRepositoryProvider));
    // One Retrofit per component. The API providers below, the sync manager and the widget factory
    // injection all use this instance.
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.appModule));
    // SyncTaskManager takes the Retrofit provider. It and the SyncTaskFactory on the next line are
    // handed out as a pair to most of the direct inject targets below.
    this.syncTaskManagerProvider = DoubleCheck.provider(SyncClientFactory.create(builder.appModule, this.retrofitProvider));
    // SyncTaskFactory needs only the app module. It is the first of the two sync objects that the
    // injection helpers set.
    this.syncTaskFactoryProvider = DoubleCheck.provider(SyncerFactory.create(builder.appModule));
    this.subscriptionsConfigRepositoryProvider = DoubleCheck.provider(SubscriptionsConfigRepositoryFactory.create(builder.dataModule, this.remoteConfigSourceProvider));
    // PaywallFactory yields the TagMatcher from the subscriptions config repository and
    // preferences. That single instance reaches the explore loader, the newsfeed model, teaser
    // items, search, the widget factory and StoryDetailViewModel.
    this.tagMatcherProvider = DoubleCheck.provider(PaywallFactory.create(builder.appModule, this.subscriptionsConfigRepositoryProvider, this.prefsManagerProvider));
    // The database needs the application. Five repositories read it: property, watch, push topic,
    // auth and user info.
    this.sinclairDbProvider = DoubleCheck.provider(SinclairDbFactory.create(builder.appModule, this.applicationProvider));
    this.propertyApiProvider = DoubleCheck.provider(PropertyApiFactory.create(builder.appModule, this.retrofitProvider));
    // AppExecutorsFactory.create takes no module. The scoped instance is shared by the property,
    // watch, push topic and auth repositories and by the advertising id provider.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutorsFactory.create());
    // Takes the database, the property API, preferences and executors, so all four of those
    // providers must be assigned above this line.
    this.propertyRepositoryProvider = DoubleCheck.provider(PropertyRepositoryFactory.create(builder.dataModule, this.sinclairDbProvider, this.propertyApiProvider, this.prefsManagerProvider, this.appExecutorsProvider));
    this.watchApiProvider = DoubleCheck.provider(WatchApiFactory.create(builder.appModule, this.retrofitProvider));
    this.watchRepositoryProvider = DoubleCheck.provider(WatchRepositoryFactory.create(builder.dataModule, this.sinclairDbProvider, this.watchApiProvider, this.appExecutorsProvider));
    // Captures the watch, property and remote config repository providers, all assigned above. It
    // is not wrapped in DoubleCheck.
    this.watchViewModelFactory = WatchViewModelFactory.create(this.watchRepositoryProvider, this.propertyRepositoryProvider, this.remoteConfigRepositoryProvider);
    this.newsBriefApiProvider = DoubleCheck.provider(NewsBriefApiFactory.create(builder.appModule, this.retrofitProvider));
    // NewsBriefFactory builds the repository from its API, remote config and preferences. The
    // splash, settings, debug and news brief view models all read it.
    this.newsBriefRepositoryProvider = DoubleCheck.provider(NewsBriefFactory.create(builder.dataModule, this.newsBriefApiProvider, this.remoteConfigRepositoryProvider, this.prefsManagerProvider));
    // AccountManagerFactory produces the SpotlightProvider from the application and preferences.
    // splashViewModel and debugViewModel both consume it.
    this.spotlightProviderProvider = DoubleCheck.provider(AccountManagerFactory.create(builder.appModule, this.applicationProvider, this.prefsManagerProvider));
    this.pushTopicRepositoryProvider = DoubleCheck.provider(PushTopicRepositoryFactory.create(builder.dataModule, this.sinclairDbProvider, this.prefsManagerProvider, this.propertyRepositoryProvider, this.appExecutorsProvider));
    this.liveRampApiProvider = DoubleCheck.provider(LiveRampApiFactory2.create(builder.appModule, this.retrofitProvider));
    // LiveRampApiFactory builds the repository and LiveRampApiFactory2 builds the API on the line
    // above. The repository takes the API provider, so these two lines must stay in this order.
    this.liveRampRepositoryProvider = DoubleCheck.provider(LiveRampApiFactory.create(builder.dataModule, this.liveRampApiProvider));
    // ExecutorManagerFactory produces the AdvertisingIdProvider from the application and the
    // shared executors.
    this.advertisingIdProviderProvider = DoubleCheck.provider(ExecutorManagerFactory.create(builder.appModule, this.applicationProvider, this.appExecutorsProvider));
    this.startupPolicyProviderProvider = DoubleCheck.provider(StartupPolicyProviderFactory.create(builder.dataModule, this.remoteConfigRepositoryProvider, this.prefsManagerProvider));
    this.startupPolicyUserLocationApiProvider = DoubleCheck.provider(StartupPolicyUserLocationApiFactory.create(builder.appModule, this.retrofitProvider));
    // StartupPolicyLocationFactory builds the user location repository from the startup policy
    // location API set on the line above.
    this.userLocationRepositoryProvider = DoubleCheck.provider(StartupPolicyLocationFactory.create(builder.dataModule, this.startupPolicyUserLocationApiProvider));
    // All ten providers passed here must already be assigned; userLocationRepositoryProvider, set
    // just above, is the last of them.
    this.splashPresenterFactory = SplashPresenter_Factory.create(this.propertyRepositoryProvider, this.remoteConfigRepositoryProvider, this.newsBriefRepositoryProvider, this.spotlightProviderProvider, this.pushTopicRepositoryProvider, this.prefsManagerProvider, this.liveRampRepositoryProvider, this.advertisingIdProviderProvider, this.startupPolicyProviderProvider, this.userLocationRepositoryProvider);
    this.trafficViewModelFactory = TrafficViewModelFactory.create(this.propertyRepositoryProvider, this.remoteConfigRepositoryProvider);
    this.radarViewModelFactory = RadarViewModelFactory.create(this.propertyRepositoryProvider, this.remoteConfigRepositoryProvider);
    this.newsBriefViewModelFactory = NewsBriefViewModelFactory.create(this.prefsManagerProvider, this.newsBriefRepositoryProvider);
    // The auth API shares Retrofit with the other APIs. AuthRepository on the next line takes it
    // together with four other providers.
    this.authApiProvider = DoubleCheck.provider(AuthApiFactory.create(builder.appModule, this.retrofitProvider));
    // Takes the database, the auth API, remote config, preferences and executors. The debug,
    // settings, story and login view models all receive this one scoped instance.
    this.authRepositoryProvider = DoubleCheck.provider(AuthRepositoryFactory.create(builder.dataModule, this.sinclairDbProvider, this.authApiProvider, this.remoteConfigRepositoryProvider, this.prefsManagerProvider, this.appExecutorsProvider));
    this.debugSettingsViewModelFactory = DebugSettingsViewModelFactory.create(this.propertyRepositoryProvider, this.remoteConfigRepositoryProvider, this.newsBriefRepositoryProvider, this.authRepositoryProvider, this.spotlightProviderProvider);
    this.newsBriefDebugViewModelFactory = NewsBriefDebugViewModelFactory.create(this.newsBriefRepositoryProvider, this.prefsManagerProvider);
    // Takes the sync pair plus the property and remote config repositories, the same four inputs
    // that injectWeather sets on a bare WeatherViewModel.
    this.weatherViewModelFactory = WeatherViewModelFactory.create(this.syncTaskFactoryProvider, this.syncTaskManagerProvider, this.propertyRepositoryProvider, this.remoteConfigRepositoryProvider);
    this.userInfoRepositoryProvider = DoubleCheck.provider(UserInfoRepositoryFactory.create(builder.dataModule, this.sinclairDbProvider));
    this.privacyInfoRepositoryProvider = DoubleCheck.provider(PrivacyInfoRepositoryFactory.create(builder.dataModule, this.remoteConfigRepositoryProvider));
    // StateManagerFactory yields AccessState from the app module alone. The settings, story and
    // login models share it, and so does the subscription checker.
    this.accessStateProvider = DoubleCheck.provider(StateManagerFactory.create(builder.appModule));
    this.settingsViewModelFactory = SettingsViewModel_Factory.create(this.pushTopicRepositoryProvider, this.newsBriefRepositoryProvider, this.authRepositoryProvider, this.userInfoRepositoryProvider, this.ccpaRepositoryProvider, this.privacyInfoRepositoryProvider, this.accessStateProvider);
    this.mainNavigationViewModelFactory = MainNavigationViewModel_Factory.create(this.propertyRepositoryProvider, this.remoteConfigRepositoryProvider);
    this.subscriptionsApiProvider = DoubleCheck.provider(SubscriptionsApiFactory.create(builder.appModule, this.retrofitProvider));
    // The subscription checker reads accessStateProvider, so the AccessState line above must come
    // first.
    this.subscriptionCheckerProvider = DoubleCheck.provider(SubscriptionsFactory.create(builder.dataModule, this.subscriptionsApiProvider, this.prefsManagerProvider, this.accessStateProvider));
    this.paywallViewModelFactory = PaywallViewModelFactory.create(this.subscriptionCheckerProvider, this.userInfoRepositoryProvider);
    // SyncFactory produces the FacadeStoryLoader from the sync pair and preferences.
    // StoryDetailViewModel is the model that consumes it.
    this.facadeStoryLoaderProvider = DoubleCheck.provider(SyncFactory.create(builder.dataModule, this.syncTaskFactoryProvider, this.syncTaskManagerProvider, this.prefsManagerProvider));
    this.taboolaConfigProviderProvider = DoubleCheck.provider(TaboolaConfigProviderFactory.create(builder.dataModule, this.remoteConfigRepositoryProvider, this.prefsManagerProvider));
    // Nine providers; their order matches the constructor arguments in storyViewModel.
    this.storyDetailViewModelFactory = StoryDetailViewModelFactory.create(this.facadeStoryLoaderProvider, this.tagMatcherProvider, this.subscriptionsConfigRepositoryProvider, this.subscriptionCheckerProvider, this.remoteConfigRepositoryProvider, this.authRepositoryProvider, this.userInfoRepositoryProvider, this.accessStateProvider, this.taboolaConfigProviderProvider);
    this.authenticationViewModelFactory = AuthenticationViewModel_Factory.create(this.authRepositoryProvider, this.accessStateProvider);
    this.startupPolicyViewModelFactory = StartupPolicyViewModel_Factory.create(this.prefsManagerProvider);
    // Builds the factory for the debug-package StartupPolicyViewModel from the
    // StartupPolicyProvider and preferences.
    this.debugStartupPolicyViewModelFactory = StartupPolicyViewModelFactory.create(this.startupPolicyProviderProvider, this.prefsManagerProvider);
    // Nineteen entries keyed by view model class. Most values are the unwrapped factories built
    // above. FeatureSpotlightViewModel, BlockingViewModel, AuthenticationErrorViewModel and
    // MapViewModel instead use getInstance providers from the named classes. The raw casts let
    // each typed factory stand under the Provider of ViewModel value type, and the number passed
    // to builder is the expected entry count used to size the map.
    this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(19)
        .put(WatchViewModel.class, (Provider) this.watchViewModelFactory)
        .put(SplashViewModel.class, (Provider) this.splashPresenterFactory)
        .put(TrafficViewModel.class, (Provider) this.trafficViewModelFactory)
        .put(RadarViewModel.class, (Provider) this.radarViewModelFactory)
        .put(FeatureSpotlightViewModel.class, (Provider) RemoteConfigDialogViewModelProvider.getInstance())
        .put(BlockingViewModel.class, (Provider) SplashViewModelProvider.getInstance())
        .put(NewsBriefViewModel.class, (Provider) this.newsBriefViewModelFactory)
        .put(DebugSettingsViewModel.class, (Provider) this.debugSettingsViewModelFactory)
        .put(NewsBriefDebugViewModel.class, (Provider) this.newsBriefDebugViewModelFactory)
        .put(WeatherViewModel.class, (Provider) this.weatherViewModelFactory)
        .put(SettingsViewModel.class, (Provider) this.settingsViewModelFactory)
        .put(MainNavigationViewModel.class, (Provider) this.mainNavigationViewModelFactory)
        .put(PaywallViewModel.class, (Provider) this.paywallViewModelFactory)
        .put(StoryDetailViewModel.class, (Provider) this.storyDetailViewModelFactory)
        .put(AuthenticationViewModel2.class, (Provider) this.authenticationViewModelFactory)
        .put(AuthenticationErrorViewModel.class, (Provider) AuthenticationErrorViewModelProvider.getInstance())
        .put(MapViewModel.class, (Provider) MapViewModelProvider.getInstance())
        .put(StartupPolicyViewModel.class, (Provider) this.startupPolicyViewModelFactory)
        .put(net.telvanor.news.debug.StartupPolicyViewModel.class, (Provider) this.debugStartupPolicyViewModelFactory)
        .build();
    // One ViewModelFactory per component, built over the whole map. Every injector that sets a
    // view model factory on an activity or fragment receives this instance.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(this.viewModelMapProvider));
    // SessionManagerFactory yields the NetworkManager2 from the app module and the application. It
    // is the last binding wired.
    this.networkManagerProvider = DoubleCheck.provider(SessionManagerFactory.create(builder.appModule, this.applicationProvider));
  }

  /**
   * Delegates to injectApplication. The public inject methods return nothing, while the private
   * helpers return the instance they filled in.
   */
  @Override
  public void inject(NewsApplication app) {
    injectApplication(app);
  }

  /**
   * The service receives a Lazy rather than the manager itself; see injectSyncService.
   */
  @Override
  public void inject(SyncTaskService service) {
    injectSyncService(service);
  }

  /**
   * Delegates to injectExplore, which sets four members on the loader.
   */
  @Override
  public void inject(ExploreSectionLoader fragment) {
    injectExplore(fragment);
  }

  /**
   * Delegates to injectFeed, which sets the same four kinds of dependencies as injectExplore,
   * under different setter names.
   */
  @Override
  public void inject(NewsfeedViewModel fragment) {
    injectFeed(fragment);
  }

  /**
   * Delegates to injectNotifications, which sets only the sync pair on PropertyManager.
   */
  @Override
  public void inject(PropertyManager activity) {
    injectNotifications(activity);
  }

  /**
   * Delegates to injectView, which gives the presenter the sync factory and the sync manager.
   */
  @Override
  public void inject(FacebookFeedPresenter view) {
    injectView(view);
  }

  /**
   * Delegates to injectWeatherCast: the sync pair plus the property and remote config
   * repositories.
   */
  @Override
  public void inject(WeatherCastViewModel viewModel) {
    injectWeatherCast(viewModel);
  }

  /**
   * Delegates to injectAlertsManager, which sets the two sync objects on the manager.
   */
  @Override
  public void inject(AlertsManager manager) {
    injectAlertsManager(manager);
  }

  /**
   * Delegates to injectWatchTeaserFeed through the WatchFeedBinder setters.
   */
  @Override
  public void inject(WatchTeaserFeed feed) {
    injectWatchTeaserFeed(feed);
  }

  /**
   * Delegates to injectAdView, which targets ChimeInPresenter and sets the sync pair on it.
   */
  @Override
  public void inject(ChimeInPresenter linearLayout) {
    injectAdView(linearLayout);
  }

  /**
   * Delegates to injectSearchController, which sets the sync pair on the controller.
   */
  @Override
  public void inject(SearchController controller) {
    injectSearchController(controller);
  }

  /**
   * Delegates to injectStoryBodyAdView: the property repository and the remote config repository.
   */
  @Override
  public void inject(StoryBodyAdView storyBodyAdView) {
    injectStoryBodyAdView(storyBodyAdView);
  }

  /**
   * Delegates to injectSearchActivity, which sets only the TagMatcher.
   */
  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  /**
   * Delegates to injectTeaserViewsFactory, which sets Retrofit and the TagMatcher.
   */
  @Override
  public void inject(WidgetService.TeaserViewsFactory teaserViewsFactory) {
    injectTeaserViewsFactory(teaserViewsFactory);
  }

  /**
   * Delegates to injectTeaserItemViewModel; a teaser item receives one member.
   */
  @Override
  public void inject(TeaserItemViewModel fragment) {
    injectTeaserItemViewModel(fragment);
  }

  /**
   * Callers can pass an ExploreCategoryProvider through the component like any other target. The
   * call reads no provider and changes nothing on the instance.
   */
  @Override
  public void inject(ExploreCategoryProvider provider) {
    // Nothing to inject.
  }

  /**
   * Sets the activity dispatcher first and then the CCPA repository under the cache manager
   * setter.
   */
  private NewsApplication injectApplication(NewsApplication instance) {
    // The dispatcher passed here is built over the six-entry activity map, so only those six
    // activity classes can be injected through it.
    NewsApplicationInjector.injectAndroidInjector(instance, activityInjector());
    // The get creates the CcpaRepository on first use, which in turn needs the remote config
    // repository and preferences.
    NewsApplicationInjector.injectCacheManager(instance, ccpaRepositoryProvider.get());
    return instance;
  }

  private SyncTaskService injectSyncService(SyncTaskService instance) {
    // DoubleCheck.lazy defers creating SyncTaskManager until the service first calls get on the
    // Lazy, then returns the same object each time. Because the underlying provider is scoped,
    // that is also the instance every other injection receives.
    SyncTaskInjector.injectTaskManager(instance, DoubleCheck.lazy(syncTaskManagerProvider));
    return instance;
  }

  /**
   * The setter names do not match the argument types one to one: setSyncFactory gets
   * SyncTaskFactory, setSyncListener gets SyncTaskManager, setAdProvider gets the TagMatcher, and
   * setFeatureFlags gets RemoteConfigRepository. Keep this mapping when adding members.
   */
  private ExploreSectionLoader injectExplore(ExploreSectionLoader instance) {
    ExploreSectionInjector.setSyncFactory(instance, syncTaskFactoryProvider.get());
    ExploreSectionInjector.setSyncListener(instance, syncTaskManagerProvider.get());
    ExploreSectionInjector.setAdProvider(instance, tagMatcherProvider.get());
    ExploreSectionInjector.setFeatureFlags(instance, remoteConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * Same four objects as injectExplore under other setter names: setRepository gets
   * SyncTaskFactory, setSyncer gets SyncTaskManager, setPrefs gets the TagMatcher, and
   * setDebugSettings gets RemoteConfigRepository.
   */
  private NewsfeedViewModel injectFeed(NewsfeedViewModel instance) {
    FieldInjector.setRepository(instance, syncTaskFactoryProvider.get());
    FieldInjector.setSyncer(instance, syncTaskManagerProvider.get());
    FieldInjector.setPrefs(instance, tagMatcherProvider.get());
    FieldInjector.setDebugSettings(instance, remoteConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets the shared tag matcher, the only injected member of a teaser item.
   */
  private TeaserItemViewModel injectTeaserItemViewModel(TeaserItemViewModel instance) {
    FormatterInjector.setFormatter(instance, tagMatcherProvider.get());
    return instance;
  }

  /**
   * setEndpointSync receives SyncTaskFactory and setCacheSync receives SyncTaskManager; no other
   * members are set.
   */
  private PropertyManager injectNotifications(PropertyManager instance) {
    PropertySyncInjector.setEndpointSync(instance, syncTaskFactoryProvider.get());
    PropertySyncInjector.setCacheSync(instance, syncTaskManagerProvider.get());
    return instance;
  }

  /**
   * The sync factory is set first and the sync manager second, both shared with every other sync
   * pair target.
   */
  private FacebookFeedPresenter injectView(FacebookFeedPresenter instance) {
    FacebookFeedPresenterMembersInjector.injectSyncFactory(instance, syncTaskFactoryProvider.get());
    FacebookFeedPresenterMembersInjector.injectSyncDispatcher(instance, syncTaskManagerProvider.get());
    return instance;
  }

  /**
   * Four members, set in the order sync factory, sync manager, property repository, remote config
   * repository.
   */
  private WeatherCastViewModel injectWeatherCast(WeatherCastViewModel instance) {
    WeatherCastInjector.injectSyncManager(instance, syncTaskFactoryProvider.get());
    WeatherCastInjector.injectSyncTracker(instance, syncTaskManagerProvider.get());
    WeatherCastInjector.injectRepository(instance, propertyRepositoryProvider.get());
    WeatherCastInjector.injectSettings(instance, remoteConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * setSyncService takes SyncTaskFactory and setAlertService takes SyncTaskManager.
   */
  private AlertsManager injectAlertsManager(AlertsManager instance) {
    AlertsManagerBinder.setSyncService(instance, syncTaskFactoryProvider.get());
    AlertsManagerBinder.setAlertService(instance, syncTaskManagerProvider.get());
    return instance;
  }

  /**
   * bindSource takes SyncTaskFactory and bindSyncer takes SyncTaskManager.
   */
  private WatchTeaserFeed injectWatchTeaserFeed(WatchTeaserFeed instance) {
    WatchFeedBinder.bindSource(instance, syncTaskFactoryProvider.get());
    WatchFeedBinder.bindSyncer(instance, syncTaskManagerProvider.get());
    return instance;
  }

  /**
   * The presenter gets SyncTaskFactory under injectFeedSyncer and SyncTaskManager under
   * injectSyncDispatcher.
   */
  private ChimeInPresenter injectAdView(ChimeInPresenter instance) {
    ChimeInPresenterMembersInjector.injectFeedSyncer(instance, syncTaskFactoryProvider.get());
    ChimeInPresenterMembersInjector.injectSyncDispatcher(instance, syncTaskManagerProvider.get());
    return instance;
  }

  /**
   * setService receives SyncTaskFactory and setSyncManager receives SyncTaskManager.
   */
  private SearchController injectSearchController(SearchController instance) {
    SearchControllerInjector.setService(instance, syncTaskFactoryProvider.get());
    SearchControllerInjector.setSyncManager(instance, syncTaskManagerProvider.get());
    return instance;
  }

  /**
   * injectAdRequester receives the PropertyRepository and injectAdTracker receives the
   * RemoteConfigRepository.
   */
  private StoryBodyAdView injectStoryBodyAdView(StoryBodyAdView instance) {
    StoryBodyAdViewMembersInjector.injectAdRequester(instance, propertyRepositoryProvider.get());
    StoryBodyAdViewMembersInjector.injectAdTracker(instance, remoteConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * The activity's single injected member, set through setPresenter, is the shared TagMatcher.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    SearchActivityInjector.setPresenter(instance, tagMatcherProvider.get());
    return instance;
  }

  /**
   * Retrofit and the TagMatcher are both scoped, so every widget views factory shares them with
   * the rest of the app.
   */
  private WidgetService.TeaserViewsFactory injectTeaserViewsFactory(WidgetService.TeaserViewsFactory instance) {
    WidgetFactoryInjector.setRetrofit(instance, retrofitProvider.get());
    WidgetFactoryInjector.setAccessChecker(instance, tagMatcherProvider.get());
    return instance;
  }

  /**
   * Called only from weatherViewModel, which passes a bare instance. Setting the same four members
   * on an already filled model would simply overwrite them with the same scoped objects.
   */
  private WeatherViewModel injectWeather(WeatherViewModel instance) {
    WeatherViewModelInjector.setSyncRepository(instance, syncTaskFactoryProvider.get());
    WeatherViewModelInjector.setSyncTracker(instance, syncTaskManagerProvider.get());
    WeatherViewModelInjector.setPropertyRepository(instance, propertyRepositoryProvider.get());
    WeatherViewModelInjector.setRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * Seed-then-build builder. seedInstance must run before build, or build throws
   * IllegalStateException naming SplashActivity; seeding null throws from
   * Preconditions.checkNotNull. The seeded activity is only checked, since
   * SplashActivitySubcomponentImpl reads nothing from the builder.
   */
  private final class SplashSubcomponentBuilder extends SplashActivityModule.SplashActivitySubcomponent.SplashActivityBuilder {
    private SplashActivity splashActivity;

    @Override
    public SplashActivityModule.SplashActivitySubcomponent build() {
      // The null check is the only use of the seeded field, so it is the only thing a forgotten
      // seedInstance call can break.
      if (splashActivity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity activity) {
      // checkNotNull returns its argument, so storing and checking happen in one step.
      this.splashActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same seed-then-build contract for TrafficActivity. A new builder comes from each get on
   * trafficActivitySubcomponentBuilderProvider, so one seeded activity never leaks into another
   * injection.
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

  /**
   * Same contract for WeatherRadarActivity. build returns a WeatherRadarActivitySubcomponentImpl,
   * which ignores the builder apart from passing it to initialize.
   */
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
   * Builder for DebugSettingsActivity. It extends a FactoryBuilder type rather than Builder, but
   * the seed and build rules are the same as for the other activity builders.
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
   * Builder for StoryDetailsActivity. build fails with IllegalStateException until a non-null
   * activity has been seeded.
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
   * Builder for MainActivity, which is the value for MainActivity.class in the activity map. A
   * null seed throws at once, and build without a seed throws IllegalStateException.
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

  /**
   * Injects MainActivity with a fragment dispatcher over sixteen fragment classes, the shared view
   * model factory and a new MainNavigationViewModel. Its fragment providers return builders that
   * are inner classes of AppComponent2, so fragments injected under MainActivity use
   * component-wide bindings and nothing tied to this activity.
   */
  private final class MainActivitySubcomponentImpl implements MainActivityInjectorModule.Factory {
    private Provider<WatchInjectorModule.Factory.Builder> watchFragmentBuilderProvider;
    private Provider<SplashStepInjectorModule.Factory.Builder> splashFragmentBuilderProvider;
    private Provider<DebugActivityInjectorModule.Factory.FactoryBuilder> debugSettingsFragmentBuilderProvider;
    private Provider<DebugInjectorModule.Factory.Builder> debugPreferencesFragmentBuilderProvider;
    private Provider<SplashActivityInjectorModule.Factory.FactoryBuilder> splashActivityAdsFragmentBuilderProvider;
    private Provider<SplashInjectorModule.Factory.Builder> splashScreenFragmentBuilderProvider;
    private Provider<NewsBriefInjectorModule.Factory.Builder> newsBriefFragmentBuilderProvider;
    private Provider<StoryInjectorModule.Factory.Builder> storyFragmentBuilderProvider;
    private Provider<SubscriptionsInjectorModule.Factory.Builder> subscriptionsFragmentBuilderProvider;
    private Provider<AuthenticationInjectorModule.Factory.Builder> authenticationFragmentBuilderProvider;
    private Provider<AuthenticationActivityInjectorModule.Factory.FactoryBuilder> authenticationErrorDialogBuilderProvider;
    private Provider<WeatherInjectorModule.Factory.Builder> weatherFragmentBuilderProvider;
    private Provider<SettingsInjectorModule.Factory.Builder> settingsFragmentBuilderProvider;
    private Provider<ContentInjectorModule.Factory.Builder> mapFragmentBuilderProvider;
    private Provider<StartupPolicyInjectorModule.Factory.Builder> startupPolicyFragmentBuilderProvider;
    private Provider<DebugToolsInjectorModule.Factory.Builder> featureFlagsDebugFragmentBuilderProvider;

    /**
     * initialize must run in the constructor, since fragmentInjectorMap reads the sixteen fields
     * it assigns.
     */
    private MainActivitySubcomponentImpl(MainSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Sixteen entries, one per injectable fragment class, built anew on each call. The same
     * sixteen keys appear in every activity subcomponent, so a fragment can be injected under any
     * of the six activities.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16).put(WatchFragment2.class, (Provider) watchFragmentBuilderProvider)
          .put(SplashFragment.class, (Provider) splashFragmentBuilderProvider)
          .put(DebugSettingsFragment.class, (Provider) debugSettingsFragmentBuilderProvider)
          .put(NewsBriefDebugFragment.class, (Provider) debugPreferencesFragmentBuilderProvider)
          .put(FeatureSpotlightDialogFragment.class, (Provider) splashActivityAdsFragmentBuilderProvider)
          .put(RemoteConfigDialogFragment.class, (Provider) splashScreenFragmentBuilderProvider)
          .put(NewsBriefFragment.class, (Provider) newsBriefFragmentBuilderProvider)
          .put(StoryDetailsFragment.class, (Provider) storyFragmentBuilderProvider)
          .put(PaywallDialogFragment.class, (Provider) subscriptionsFragmentBuilderProvider)
          .put(LoginFragment.class, (Provider) authenticationFragmentBuilderProvider)
          .put(AuthenticationErrorDialog.class, (Provider) authenticationErrorDialogBuilderProvider)
          .put(WeatherFragment.class, (Provider) weatherFragmentBuilderProvider)
          .put(SettingsFragment.class, (Provider) settingsFragmentBuilderProvider)
          .put(MapFragment.class, (Provider) mapFragmentBuilderProvider)
          .put(StartupPolicyDialogFragment.class, (Provider) startupPolicyFragmentBuilderProvider)
          .put(FeatureFlagsDebugFragment.class, (Provider) featureFlagsDebugFragmentBuilderProvider)
          .build();
    }

    /**
     * Creates a new dispatcher on each call; injectMainActivity makes one per MainActivity
     * injection.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * These providers are raw-typed: get returns Object and forwards to a typed create helper. The
     * raw casts in fragmentInjectorMap then treat each one as a provider of an
     * AndroidInjector.Factory.
     */
    private void initialize(MainSubcomponentBuilder builder) {
      watchFragmentBuilderProvider = new Provider() {
        @Override
        public Object get() {
          return create();
        }

        public WatchInjectorModule.Factory.Builder create() {
          return new WatchFragment2SubcomponentBuilder();
        }
      };
      splashFragmentBuilderProvider = new Provider() {
        @Override
        public Object get() {
          return create();
        }

        public SplashStepInjectorModule.Factory.Builder create() {
          return new SplashFragmentSubcomponentBuilder();
        }
      };
      debugSettingsFragmentBuilderProvider = new Provider() {
        @Override
        public Object get() {
          return create();
        }

        public DebugActivityInjectorModule.Factory.FactoryBuilder create() {
          return new DebugSettingsFragmentSubcomponentBuilder();
        }
      };
      debugPreferencesFragmentBuilderProvider = new Provider() {
        @Override
        public Object get() {
          return create();
        }

        public DebugInjectorModule.Factory.Builder create() {
          return new NewsBriefDebugFragmentSubcomponentBuilder();
        }
      };
      splashActivityAdsFragmentBuilderProvider = new Provider() {
        @Override
        public Object get() {
          return create();
        }

        public SplashActivityInjectorModule.Factory.FactoryBuilder create() {
          return new FeatureSpotlightDialogFragmentSubcomponentBuilder();
        }
      };
      splashScreenFragmentBuilderProvider = new Provider() {
        @Override
        public Object get() {
          return create();
        }

        public SplashInjectorModule.Factory.Builder create() {
          return new RemoteConfigDialogFragmentSubcomponentBuilder();
        }
      };
      newsBriefFragmentBuilderProvider = new Provider() {
        @Override
        public Object get() {
          return create();
        }

        public NewsBriefInjectorModule.Factory.Builder create() {
          return new NewsBriefFragmentSubcomponentBuilder();
        }
      };
      storyFragmentBuilderProvider = new Provider() {
        @Override
        public Object get() {
          return create();
        }

        public StoryInjectorModule.Factory.Builder create() {
          return new StoryDetailsFragmentSubcomponentBuilder();
        }
      };
      subscriptionsFragmentBuilderProvider = new Provider() {
        @Override
        public Object get() {
          return create();
        }

        public SubscriptionsInjectorModule.Factory.Builder create() {
          return new PaywallDialogFragmentSubcomponentBuilder();
        }
      };
      authenticationFragmentBuilderProvider = new Provider() {
        @Override
        public Object get() {
          return create();
        }

        public AuthenticationInjectorModule.Factory.Builder create() {
          return new LoginFragmentSubcomponentBuilder();
        }
      };
      authenticationErrorDialogBuilderProvider = new Provider() {
        @Override
        public Object get() {
          return create();
        }

        public AuthenticationActivityInjectorModule.Factory.FactoryBuilder create() {
          return new AuthenticationErrorDialogSubcomponentBuilder();
        }
      };
      weatherFragmentBuilderProvider = new Provider() {
        @Override
        public Object get() {
          return create();
        }

        public WeatherInjectorModule.Factory.Builder create() {
          return new WeatherFragmentSubcomponentBuilder();
        }
      };
      settingsFragmentBuilderProvider = new Provider() {
        @Override
        public Object get() {
          return create();
        }

        public SettingsInjectorModule.Factory.Builder create() {
          return new SettingsFragmentSubcomponentBuilder();
        }
      };
      mapFragmentBuilderProvider = new Provider() {
        @Override
        public Object get() {
          return create();
        }

        public ContentInjectorModule.Factory.Builder create() {
          return new MapFragmentSubcomponentBuilder();
        }
      };
      startupPolicyFragmentBuilderProvider = new Provider() {
        @Override
        public Object get() {
          return create();
        }

        public StartupPolicyInjectorModule.Factory.Builder create() {
          return new StartupPolicyDialogFragmentSubcomponentBuilder();
        }
      };
      featureFlagsDebugFragmentBuilderProvider = new Provider() {
        @Override
        public Object get() {
          return create();
        }

        public DebugToolsInjectorModule.Factory.Builder create() {
          return new FeatureFlagsDebugFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Delegates to injectMainActivity, which sets three members on the activity.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * The activity gets the fragment dispatcher first, then the view model factory, then the
     * view model from mainNavigationViewModel().
     */
    private MainActivity injectMainActivity(MainActivity activity) {
      InjectableActivityMembersInjector.injectAndroidInjector(activity, dispatchingFragmentInjector());
      // Read through the outer instance; it returns the single DoubleCheck-held factory.
      ViewModelActivityMembersInjector.injectViewModelFactory(activity,
          AppComponent2.this.viewModelFactoryProvider.get());
      // The view model is built directly by mainNavigationViewModel, not looked up through the
      // factory set on the line above, so each injection gets its own MainNavigationViewModel.
      ViewModelActivityMembersInjector.injectViewModel(activity, AppComponent2.this.mainNavigationViewModel());
      return activity;
    }
  }

  /**
   * Holds the same sixteen-entry fragment dispatcher as the other activities. SplashActivity
   * receives only that dispatcher: no view model factory or view model is set on it here.
   */
  private final class SplashActivitySubcomponentImpl
      implements SplashActivityModule.SplashActivitySubcomponent {
    private Provider<WatchInjectorModule.Factory.Builder> watchFragment2BuilderProvider;

    private Provider<SplashStepInjectorModule.Factory.Builder> splashFragmentBuilderProvider;

    private Provider<DebugActivityInjectorModule.Factory.FactoryBuilder> debugSettingsFragmentBuilderProvider;

    private Provider<DebugInjectorModule.Factory.Builder> newsBriefDebugFragmentBuilderProvider;

    private Provider<SplashActivityInjectorModule.Factory.FactoryBuilder> featureSpotlightDialogFragmentBuilderProvider;

    private Provider<SplashInjectorModule.Factory.Builder> remoteConfigDialogFragmentBuilderProvider;

    private Provider<NewsBriefInjectorModule.Factory.Builder> newsBriefFragmentBuilderProvider;

    private Provider<StoryInjectorModule.Factory.Builder> storyDetailsFragmentBuilderProvider;

    private Provider<SubscriptionsInjectorModule.Factory.Builder> paywallDialogFragmentBuilderProvider;

    private Provider<AuthenticationInjectorModule.Factory.Builder> loginFragmentBuilderProvider;

    private Provider<AuthenticationActivityInjectorModule.Factory.FactoryBuilder> authenticationErrorDialogBuilderProvider;

    private Provider<WeatherInjectorModule.Factory.Builder> weatherFragmentBuilderProvider;

    private Provider<SettingsInjectorModule.Factory.Builder> settingsFragmentBuilderProvider;

    private Provider<ContentInjectorModule.Factory.Builder> mapFragmentBuilderProvider;

    private Provider<StartupPolicyInjectorModule.Factory.Builder> startupPolicyDialogFragmentBuilderProvider;

    private Provider<DebugToolsInjectorModule.Factory.Builder> featureFlagsDebugFragmentBuilderProvider;

    /**
     * initialize fills the sixteen builder providers before anything can call fragmentProviders.
     */
    private SplashActivitySubcomponentImpl(SplashSubcomponentBuilder builder) {
      initialize(builder);
    }

    // Binds each fragment class to the provider of its subcomponent builder.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentProviders() {
      // Each fragment class maps to a provider whose get returns a new builder. The dispatcher
      // seeds that builder with the fragment, builds the injector and injects.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
          newMapBuilder(16)
              .put(WatchFragment2.class, (Provider) watchFragment2BuilderProvider)
              .put(SplashFragment.class, (Provider) splashFragmentBuilderProvider)
              .put(DebugSettingsFragment.class, (Provider) debugSettingsFragmentBuilderProvider)
              .put(NewsBriefDebugFragment.class, (Provider) newsBriefDebugFragmentBuilderProvider)
              .put(FeatureSpotlightDialogFragment.class, (Provider) featureSpotlightDialogFragmentBuilderProvider)
              .put(RemoteConfigDialogFragment.class, (Provider) remoteConfigDialogFragmentBuilderProvider)
              .put(NewsBriefFragment.class, (Provider) newsBriefFragmentBuilderProvider)
              .put(StoryDetailsFragment.class, (Provider) storyDetailsFragmentBuilderProvider)
              .put(PaywallDialogFragment.class, (Provider) paywallDialogFragmentBuilderProvider)
              .put(LoginFragment.class, (Provider) loginFragmentBuilderProvider)
              .put(AuthenticationErrorDialog.class, (Provider) authenticationErrorDialogBuilderProvider)
              .put(WeatherFragment.class, (Provider) weatherFragmentBuilderProvider)
              .put(SettingsFragment.class, (Provider) settingsFragmentBuilderProvider)
              .put(MapFragment.class, (Provider) mapFragmentBuilderProvider)
              .put(StartupPolicyDialogFragment.class, (Provider) startupPolicyDialogFragmentBuilderProvider)
              .put(FeatureFlagsDebugFragment.class, (Provider) featureFlagsDebugFragmentBuilderProvider)
              .build();
    }

    /**
     * Creates a new dispatcher over a new map on each call.
     */
    private DispatchingAndroidInjector<Fragment> fragmentFactory() {
      return newDispatchingAndroidInjector(fragmentProviders());
    }

    /**
     * The builder parameter is not read; each provider below returns a new inner-class builder of
     * AppComponent2 on every get.
     */
    private void initialize(final SplashSubcomponentBuilder builder) {
      this.watchFragment2BuilderProvider =
          new Provider<WatchInjectorModule.Factory.Builder>() {
            @Override
            public WatchInjectorModule.Factory.Builder get() {
              return new WatchFragment2SubcomponentBuilder();
            }
          };
      this.splashFragmentBuilderProvider =
          new Provider<SplashStepInjectorModule.Factory.Builder>() {
            @Override
            public SplashStepInjectorModule.Factory.Builder get() {
              return new SplashFragmentSubcomponentBuilder();
            }
          };
      this.debugSettingsFragmentBuilderProvider =
          new Provider<DebugActivityInjectorModule.Factory.FactoryBuilder>() {
            @Override
            public DebugActivityInjectorModule.Factory.FactoryBuilder get() {
              return new DebugSettingsFragmentSubcomponentBuilder();
            }
          };
      this.newsBriefDebugFragmentBuilderProvider =
          new Provider<DebugInjectorModule.Factory.Builder>() {
            @Override
            public DebugInjectorModule.Factory.Builder get() {
              return new NewsBriefDebugFragmentSubcomponentBuilder();
            }
          };
      this.featureSpotlightDialogFragmentBuilderProvider =
          new Provider<SplashActivityInjectorModule.Factory.FactoryBuilder>() {
            @Override
            public SplashActivityInjectorModule.Factory.FactoryBuilder get() {
              return new FeatureSpotlightDialogFragmentSubcomponentBuilder();
            }
          };
      this.remoteConfigDialogFragmentBuilderProvider =
          new Provider<SplashInjectorModule.Factory.Builder>() {
            @Override
            public SplashInjectorModule.Factory.Builder get() {
              return new RemoteConfigDialogFragmentSubcomponentBuilder();
            }
          };
      this.newsBriefFragmentBuilderProvider =
          new Provider<NewsBriefInjectorModule.Factory.Builder>() {
            @Override
            public NewsBriefInjectorModule.Factory.Builder get() {
              return new NewsBriefFragmentSubcomponentBuilder();
            }
          };
      this.storyDetailsFragmentBuilderProvider =
          new Provider<StoryInjectorModule.Factory.Builder>() {
            @Override
            public StoryInjectorModule.Factory.Builder get() {
              return new StoryDetailsFragmentSubcomponentBuilder();
            }
          };
      this.paywallDialogFragmentBuilderProvider =
          new Provider<SubscriptionsInjectorModule.Factory.Builder>() {
            @Override
            public SubscriptionsInjectorModule.Factory.Builder get() {
              return new PaywallDialogFragmentSubcomponentBuilder();
            }
          };
      this.loginFragmentBuilderProvider =
          new Provider<AuthenticationInjectorModule.Factory.Builder>() {
            @Override
            public AuthenticationInjectorModule.Factory.Builder get() {
              return new LoginFragmentSubcomponentBuilder();
            }
          };
      this.authenticationErrorDialogBuilderProvider =
          new Provider<AuthenticationActivityInjectorModule.Factory.FactoryBuilder>() {
            @Override
            public AuthenticationActivityInjectorModule.Factory.FactoryBuilder get() {
              return new AuthenticationErrorDialogSubcomponentBuilder();
            }
          };
      this.weatherFragmentBuilderProvider =
          new Provider<WeatherInjectorModule.Factory.Builder>() {
            @Override
            public WeatherInjectorModule.Factory.Builder get() {
              return new WeatherFragmentSubcomponentBuilder();
            }
          };
      this.settingsFragmentBuilderProvider =
          new Provider<SettingsInjectorModule.Factory.Builder>() {
            @Override
            public SettingsInjectorModule.Factory.Builder get() {
              return new SettingsFragmentSubcomponentBuilder();
            }
          };
      this.mapFragmentBuilderProvider =
          new Provider<ContentInjectorModule.Factory.Builder>() {
            @Override
            public ContentInjectorModule.Factory.Builder get() {
              return new MapFragmentSubcomponentBuilder();
            }
          };
      this.startupPolicyDialogFragmentBuilderProvider =
          new Provider<StartupPolicyInjectorModule.Factory.Builder>() {
            @Override
            public StartupPolicyInjectorModule.Factory.Builder get() {
              return new StartupPolicyDialogFragmentSubcomponentBuilder();
            }
          };
      this.featureFlagsDebugFragmentBuilderProvider =
          new Provider<DebugToolsInjectorModule.Factory.Builder>() {
            @Override
            public DebugToolsInjectorModule.Factory.Builder get() {
              return new FeatureFlagsDebugFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Delegates to injectActivity.
     */
    @Override
    public void inject(SplashActivity activity) {
      injectActivity(activity);
    }

    /**
     * Only the fragment dispatcher is set, so fragments hosted by SplashActivity can be injected
     * while the activity itself receives no view model.
     */
    private SplashActivity injectActivity(SplashActivity activity) {
      InjectableActivityMembersInjector.injectAndroidInjector(activity, fragmentFactory());
      return activity;
    }
  }

  /**
   * Injects TrafficActivity with the fragment dispatcher, the shared view model factory and a new
   * TrafficViewModel built with the shared property and remote config repositories.
   */
  private final class TrafficActivitySubcomponentImpl implements TrafficActivityModule.TrafficActivitySubcomponent {
    private Provider<WatchInjectorModule.Factory.Builder> watchFragmentBuilderProvider;
    private Provider<SplashStepInjectorModule.Factory.Builder> splashFragmentBuilderProvider;
    private Provider<DebugActivityInjectorModule.Factory.FactoryBuilder> debugSettingsFragmentBuilderProvider;
    private Provider<DebugInjectorModule.Factory.Builder> newsBriefDebugFragmentBuilderProvider;
    private Provider<SplashActivityInjectorModule.Factory.FactoryBuilder> featureSpotlightDialogFragmentBuilderProvider;
    private Provider<SplashInjectorModule.Factory.Builder> remoteConfigDialogFragmentBuilderProvider;
    private Provider<NewsBriefInjectorModule.Factory.Builder> newsBriefFragmentBuilderProvider;
    private Provider<StoryInjectorModule.Factory.Builder> storyDetailsFragmentBuilderProvider;
    private Provider<SubscriptionsInjectorModule.Factory.Builder> paywallDialogFragmentBuilderProvider;
    private Provider<AuthenticationInjectorModule.Factory.Builder> loginFragmentBuilderProvider;
    private Provider<AuthenticationActivityInjectorModule.Factory.FactoryBuilder> authenticationErrorDialogBuilderProvider;
    private Provider<WeatherInjectorModule.Factory.Builder> weatherFragmentBuilderProvider;
    private Provider<SettingsInjectorModule.Factory.Builder> settingsFragmentBuilderProvider;
    private Provider<ContentInjectorModule.Factory.Builder> mapFragmentBuilderProvider;
    private Provider<StartupPolicyInjectorModule.Factory.Builder> startupPolicyDialogFragmentBuilderProvider;
    private Provider<DebugToolsInjectorModule.Factory.Builder> featureFlagsDebugFragmentBuilderProvider;

    /**
     * Runs initialize so that all sixteen provider fields exist before inject can build the
     * fragment map.
     */
    private TrafficActivitySubcomponentImpl(TrafficActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Same sixteen keys, in the same order, as the MainActivity map; lookup is by exact fragment
     * class.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
        .put(WatchFragment2.class, (Provider) watchFragmentBuilderProvider)
        .put(SplashFragment.class, (Provider) splashFragmentBuilderProvider)
        .put(DebugSettingsFragment.class, (Provider) debugSettingsFragmentBuilderProvider)
        .put(NewsBriefDebugFragment.class, (Provider) newsBriefDebugFragmentBuilderProvider)
        .put(FeatureSpotlightDialogFragment.class, (Provider) featureSpotlightDialogFragmentBuilderProvider)
        .put(RemoteConfigDialogFragment.class, (Provider) remoteConfigDialogFragmentBuilderProvider)
        .put(NewsBriefFragment.class, (Provider) newsBriefFragmentBuilderProvider)
        .put(StoryDetailsFragment.class, (Provider) storyDetailsFragmentBuilderProvider)
        .put(PaywallDialogFragment.class, (Provider) paywallDialogFragmentBuilderProvider)
        .put(LoginFragment.class, (Provider) loginFragmentBuilderProvider)
        .put(AuthenticationErrorDialog.class, (Provider) authenticationErrorDialogBuilderProvider)
        .put(WeatherFragment.class, (Provider) weatherFragmentBuilderProvider)
        .put(SettingsFragment.class, (Provider) settingsFragmentBuilderProvider)
        .put(MapFragment.class, (Provider) mapFragmentBuilderProvider)
        .put(StartupPolicyDialogFragment.class, (Provider) startupPolicyDialogFragmentBuilderProvider)
        .put(FeatureFlagsDebugFragment.class, (Provider) featureFlagsDebugFragmentBuilderProvider)
        .build();
    }

    /**
     * A new dispatcher is built for each TrafficActivity injection.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Every provider returns a new builder on each get(), so a fragment seeded into one builder is
     * never seen by a later injection.
     */
    private void initialize(final TrafficActivitySubcomponentBuilder builder) {
      // initialize runs in the constructor, before fragmentInjectorMap can be called, so every map
      // value is assigned by the time any lookup happens.
      this.watchFragmentBuilderProvider = new Provider<WatchInjectorModule.Factory.Builder>() {
        @Override
        public WatchInjectorModule.Factory.Builder get() {
          return new WatchFragment2SubcomponentBuilder();
        }
      };
      this.splashFragmentBuilderProvider = new Provider<SplashStepInjectorModule.Factory.Builder>() {
        @Override
        public SplashStepInjectorModule.Factory.Builder get() {
          return new SplashFragmentSubcomponentBuilder();
        }
      };
      this.debugSettingsFragmentBuilderProvider = new Provider<DebugActivityInjectorModule.Factory.FactoryBuilder>() {
        @Override
        public DebugActivityInjectorModule.Factory.FactoryBuilder get() {
          return new DebugSettingsFragmentSubcomponentBuilder();
        }
      };
      this.newsBriefDebugFragmentBuilderProvider = new Provider<DebugInjectorModule.Factory.Builder>() {
        @Override
        public DebugInjectorModule.Factory.Builder get() {
          return new NewsBriefDebugFragmentSubcomponentBuilder();
        }
      };
      this.featureSpotlightDialogFragmentBuilderProvider = new Provider<SplashActivityInjectorModule.Factory.FactoryBuilder>() {
        @Override
        public SplashActivityInjectorModule.Factory.FactoryBuilder get() {
          return new FeatureSpotlightDialogFragmentSubcomponentBuilder();
        }
      };
      this.remoteConfigDialogFragmentBuilderProvider = new Provider<SplashInjectorModule.Factory.Builder>() {
        @Override
        public SplashInjectorModule.Factory.Builder get() {
          return new RemoteConfigDialogFragmentSubcomponentBuilder();
        }
      };
      this.newsBriefFragmentBuilderProvider = new Provider<NewsBriefInjectorModule.Factory.Builder>() {
        @Override
        public NewsBriefInjectorModule.Factory.Builder get() {
          return new NewsBriefFragmentSubcomponentBuilder();
        }
      };
      this.storyDetailsFragmentBuilderProvider = new Provider<StoryInjectorModule.Factory.Builder>() {
        @Override
        public StoryInjectorModule.Factory.Builder get() {
          return new StoryDetailsFragmentSubcomponentBuilder();
        }
      };
      this.paywallDialogFragmentBuilderProvider = new Provider<SubscriptionsInjectorModule.Factory.Builder>() {
        @Override
        public SubscriptionsInjectorModule.Factory.Builder get() {
          return new PaywallDialogFragmentSubcomponentBuilder();
        }
      };
      this.loginFragmentBuilderProvider = new Provider<AuthenticationInjectorModule.Factory.Builder>() {
        @Override
        public AuthenticationInjectorModule.Factory.Builder get() {
          return new LoginFragmentSubcomponentBuilder();
        }
      };
      this.authenticationErrorDialogBuilderProvider = new Provider<AuthenticationActivityInjectorModule.Factory.FactoryBuilder>() {
        @Override
        public AuthenticationActivityInjectorModule.Factory.FactoryBuilder get() {
          return new AuthenticationErrorDialogSubcomponentBuilder();
        }
      };
      this.weatherFragmentBuilderProvider = new Provider<WeatherInjectorModule.Factory.Builder>() {
        @Override
        public WeatherInjectorModule.Factory.Builder get() {
          return new WeatherFragmentSubcomponentBuilder();
        }
      };
      this.settingsFragmentBuilderProvider = new Provider<SettingsInjectorModule.Factory.Builder>() {
        @Override
        public SettingsInjectorModule.Factory.Builder get() {
          return new SettingsFragmentSubcomponentBuilder();
        }
      };
      this.mapFragmentBuilderProvider = new Provider<ContentInjectorModule.Factory.Builder>() {
        @Override
        public ContentInjectorModule.Factory.Builder get() {
          return new MapFragmentSubcomponentBuilder();
        }
      };
      this.startupPolicyDialogFragmentBuilderProvider = new Provider<StartupPolicyInjectorModule.Factory.Builder>() {
        @Override
        public StartupPolicyInjectorModule.Factory.Builder get() {
          return new StartupPolicyDialogFragmentSubcomponentBuilder();
        }
      };
      this.featureFlagsDebugFragmentBuilderProvider = new Provider<DebugToolsInjectorModule.Factory.Builder>() {
        @Override
        public DebugToolsInjectorModule.Factory.Builder get() {
          return new FeatureFlagsDebugFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Delegates to injectTrafficActivity.
     */
    @Override
    public void inject(TrafficActivity instance) {
      injectTrafficActivity(instance);
    }

    /**
     * Sets three members in a fixed order: the fragment injector, then the view-model
     * factory, then the view model.
     */
    private TrafficActivity injectTrafficActivity(TrafficActivity instance) {
      InjectableActivityMembersInjector.injectAndroidInjector(instance, dispatchingFragmentInjector());
      ViewModelActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // trafficViewModel is called on the outer component, so the view model uses the component's
      // scoped repositories.
      ViewModelActivityMembersInjector.injectViewModel(instance, AppComponent2.this.trafficViewModel());
      return instance;
    }
  }

  /**
   * Injects WeatherRadarActivity with the fragment dispatcher, the shared view model factory and a
   * new RadarViewModel. Its map lists RemoteConfigDialogFragment before
   * FeatureSpotlightDialogFragment; lookup is by key, so the order has no effect on which injector
   * is chosen.
   */
  private final class WeatherRadarActivitySubcomponentImpl implements WeatherRadarActivityModule.WeatherRadarActivitySubcomponent {
    private Provider<WatchInjectorModule.Factory.Builder> screenFragmentBuilderProvider;

    private Provider<SplashStepInjectorModule.Factory.Builder> splashFragmentBuilderProvider;

    private Provider<DebugActivityInjectorModule.Factory.FactoryBuilder> debugSettingsFragmentBuilderProvider;

    private Provider<DebugInjectorModule.Factory.Builder> newsBriefDebugFragmentBuilderProvider;

    private Provider<SplashInjectorModule.Factory.Builder> remoteConfigDialogBuilderProvider;

    private Provider<SplashActivityInjectorModule.Factory.FactoryBuilder> featureSpotlightDialogBuilderProvider;

    private Provider<NewsBriefInjectorModule.Factory.Builder> newsBriefFragmentBuilderProvider;

    private Provider<StoryInjectorModule.Factory.Builder> storyDetailsFragmentBuilderProvider;

    private Provider<SubscriptionsInjectorModule.Factory.Builder> paywallDialogBuilderProvider;

    private Provider<AuthenticationInjectorModule.Factory.Builder> loginFragmentBuilderProvider;

    private Provider<AuthenticationActivityInjectorModule.Factory.FactoryBuilder> authenticationErrorDialogBuilderProvider;

    private Provider<WeatherInjectorModule.Factory.Builder> weatherFragmentBuilderProvider;

    private Provider<SettingsInjectorModule.Factory.Builder> settingsFragmentBuilderProvider;

    private Provider<ContentInjectorModule.Factory.Builder> contentFragmentBuilderProvider;

    private Provider<StartupPolicyInjectorModule.Factory.Builder> startupPolicyDialogBuilderProvider;

    private Provider<DebugToolsInjectorModule.Factory.Builder> featureFlagsDebugFragmentBuilderProvider;

    /**
     * The builder only carries the checked activity; initialize does not read it.
     */
    private WeatherRadarActivitySubcomponentImpl(
        WeatherRadarSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * screenFragmentBuilderProvider is the value for WatchFragment2 and
     * contentFragmentBuilderProvider is the value for MapFragment. The other entries follow the
     * field names.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories(
        ) {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16).put(WatchFragment2.class, (Provider) screenFragmentBuilderProvider).put(SplashFragment.class, (Provider) splashFragmentBuilderProvider)
          .put(DebugSettingsFragment.class, (Provider) debugSettingsFragmentBuilderProvider).put(NewsBriefDebugFragment.class, (Provider) newsBriefDebugFragmentBuilderProvider)
          .put(RemoteConfigDialogFragment.class, (Provider) remoteConfigDialogBuilderProvider).put(FeatureSpotlightDialogFragment.class, (Provider) featureSpotlightDialogBuilderProvider)
          .put(NewsBriefFragment.class, (Provider) newsBriefFragmentBuilderProvider).put(StoryDetailsFragment.class, (Provider) storyDetailsFragmentBuilderProvider)
          .put(PaywallDialogFragment.class, (Provider) paywallDialogBuilderProvider).put(LoginFragment.class, (Provider) loginFragmentBuilderProvider)
          .put(AuthenticationErrorDialog.class, (Provider) authenticationErrorDialogBuilderProvider).put(WeatherFragment.class, (Provider) weatherFragmentBuilderProvider)
          .put(SettingsFragment.class, (Provider) settingsFragmentBuilderProvider).put(MapFragment.class, (Provider) contentFragmentBuilderProvider)
          .put(StartupPolicyDialogFragment.class, (Provider) startupPolicyDialogBuilderProvider).put(FeatureFlagsDebugFragment.class, (Provider) featureFlagsDebugFragmentBuilderProvider).build();
    }

    /**
     * A new dispatcher per injection, over the sixteen-entry map.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    // Each provider hands out a fresh subcomponent builder for its fragment type.
    private void initialize(final WeatherRadarSubcomponentBuilder builder) {
      // Returns a new WatchFragment2 builder on every get, as the rest of the providers here do
      // for their fragment types.
      this.screenFragmentBuilderProvider = new Provider<WatchInjectorModule.Factory.Builder>() {
        @Override
        public WatchInjectorModule.Factory.Builder get() {
          return new WatchFragment2SubcomponentBuilder();
        }
      };
      this.splashFragmentBuilderProvider = new Provider<SplashStepInjectorModule.Factory.Builder>() {
        @Override
        public SplashStepInjectorModule.Factory.Builder get() {
          return new SplashFragmentSubcomponentBuilder();
        }
      };
      this.debugSettingsFragmentBuilderProvider = new Provider<DebugActivityInjectorModule.Factory.FactoryBuilder>() {
        @Override
        public DebugActivityInjectorModule.Factory.FactoryBuilder get() {
          return new DebugSettingsFragmentSubcomponentBuilder();
        }
      };
      this.newsBriefDebugFragmentBuilderProvider = new Provider<DebugInjectorModule.Factory.Builder>() {
        @Override
        public DebugInjectorModule.Factory.Builder get() {
          return new NewsBriefDebugFragmentSubcomponentBuilder();
        }
      };
      this.remoteConfigDialogBuilderProvider = new Provider<SplashInjectorModule.Factory.Builder>() {
        @Override
        public SplashInjectorModule.Factory.Builder get() {
          return new RemoteConfigDialogFragmentSubcomponentBuilder();
        }
      };
      this.featureSpotlightDialogBuilderProvider = new Provider<SplashActivityInjectorModule.Factory.FactoryBuilder>() {
        @Override
        public SplashActivityInjectorModule.Factory.FactoryBuilder get() {
          return new FeatureSpotlightDialogFragmentSubcomponentBuilder();
        }
      };
      this.newsBriefFragmentBuilderProvider = new Provider<NewsBriefInjectorModule.Factory.Builder>() {
        @Override
        public NewsBriefInjectorModule.Factory.Builder get() {
          return new NewsBriefFragmentSubcomponentBuilder();
        }
      };
      this.storyDetailsFragmentBuilderProvider = new Provider<StoryInjectorModule.Factory.Builder>() {
        @Override
        public StoryInjectorModule.Factory.Builder get() {
          return new StoryDetailsFragmentSubcomponentBuilder();
        }
      };
      this.paywallDialogBuilderProvider = new Provider<SubscriptionsInjectorModule.Factory.Builder>() {
        @Override
        public SubscriptionsInjectorModule.Factory.Builder get() {
          return new PaywallDialogFragmentSubcomponentBuilder();
        }
      };
      this.loginFragmentBuilderProvider = new Provider<AuthenticationInjectorModule.Factory.Builder>() {
        @Override
        public AuthenticationInjectorModule.Factory.Builder get() {
          return new LoginFragmentSubcomponentBuilder();
        }
      };
      this.authenticationErrorDialogBuilderProvider = new Provider<AuthenticationActivityInjectorModule.Factory.FactoryBuilder>() {
        @Override
        public AuthenticationActivityInjectorModule.Factory.FactoryBuilder get() {
          return new AuthenticationErrorDialogSubcomponentBuilder();
        }
      };
      this.weatherFragmentBuilderProvider = new Provider<WeatherInjectorModule.Factory.Builder>() {
        @Override
        public WeatherInjectorModule.Factory.Builder get() {
          return new WeatherFragmentSubcomponentBuilder();
        }
      };
      this.settingsFragmentBuilderProvider = new Provider<SettingsInjectorModule.Factory.Builder>() {
        @Override
        public SettingsInjectorModule.Factory.Builder get() {
          return new SettingsFragmentSubcomponentBuilder();
        }
      };
      this.contentFragmentBuilderProvider = new Provider<ContentInjectorModule.Factory.Builder>() {
        @Override
        public ContentInjectorModule.Factory.Builder get() {
          return new MapFragmentSubcomponentBuilder();
        }
      };
      this.startupPolicyDialogBuilderProvider = new Provider<StartupPolicyInjectorModule.Factory.Builder>() {
        @Override
        public StartupPolicyInjectorModule.Factory.Builder get() {
          return new StartupPolicyDialogFragmentSubcomponentBuilder();
        }
      };
      this.featureFlagsDebugFragmentBuilderProvider = new Provider<DebugToolsInjectorModule.Factory.Builder>() {
        @Override
        public DebugToolsInjectorModule.Factory.Builder get() {
          return new FeatureFlagsDebugFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Delegates to injectWeatherRadarActivity.
     */
    @Override
    public void inject(WeatherRadarActivity activity) {
      injectWeatherRadarActivity(activity);
    }

    /**
     * Order is dispatcher, view model factory, then the RadarViewModel from
     * weatherRadarActivityViewModel.
     */
    private WeatherRadarActivity injectWeatherRadarActivity(WeatherRadarActivity instance) {
      InjectableActivityMembersInjector.injectAndroidInjector(instance, dispatchingFragmentInjector());
      ViewModelActivityMembersInjector.injectViewModelFactory(instance, AppComponent2.this.viewModelFactoryProvider.get());
      ViewModelActivityMembersInjector.injectViewModel(instance, AppComponent2.this.weatherRadarActivityViewModel());
      return instance;
    }
  }

  /**
   * Injects DebugSettingsActivity with the fragment dispatcher alone. The debug fragments it hosts
   * get their own view models from their injectors.
   */
  private final class DebugSettingsActivitySubcomponentImpl
      implements DebugSettingsInjectorModule.Factory {
    private Provider<WatchInjectorModule.Factory.Builder> fragmentBuilderProvider;

    private Provider<SplashStepInjectorModule.Factory.Builder> splashFragmentBuilderProvider;

    private Provider<DebugActivityInjectorModule.Factory.FactoryBuilder> debugSettingsFragmentBuilderProvider;

    private Provider<DebugInjectorModule.Factory.Builder> newsBriefDebugFragmentBuilderProvider;

    private Provider<SplashActivityInjectorModule.Factory.FactoryBuilder> featureSpotlightDialogBuilderProvider;

    private Provider<SplashInjectorModule.Factory.Builder> remoteConfigDialogBuilderProvider;

    private Provider<NewsBriefInjectorModule.Factory.Builder> newsBriefFragmentBuilderProvider;

    private Provider<StoryInjectorModule.Factory.Builder> storyFragmentBuilderProvider;

    private Provider<SubscriptionsInjectorModule.Factory.Builder> subscriptionsFragmentBuilderProvider;

    private Provider<AuthenticationInjectorModule.Factory.Builder> loginFragmentBuilderProvider;

    private Provider<AuthenticationActivityInjectorModule.Factory.FactoryBuilder> authenticationErrorDialogBuilderProvider;

    private Provider<WeatherInjectorModule.Factory.Builder> weatherFragmentBuilderProvider;

    private Provider<SettingsInjectorModule.Factory.Builder> settingsFragmentBuilderProvider;

    private Provider<ContentInjectorModule.Factory.Builder> mapFragmentBuilderProvider;

    private Provider<StartupPolicyInjectorModule.Factory.Builder> startupPolicyFragmentBuilderProvider;

    private Provider<DebugToolsInjectorModule.Factory.Builder> featureFlagsDebugFragmentBuilderProvider;

    /**
     * Runs initialize in the constructor so the map fields are ready before the first inject.
     */
    private DebugSettingsActivitySubcomponentImpl(DebugSettingsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    // Each fragment class that can be injected here, mapped to the provider of its injector builder.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(16)
          .put(WatchFragment2.class, (Provider) fragmentBuilderProvider)
          .put(SplashFragment.class, (Provider) splashFragmentBuilderProvider)
          .put(DebugSettingsFragment.class, (Provider) debugSettingsFragmentBuilderProvider)
          .put(NewsBriefDebugFragment.class, (Provider) newsBriefDebugFragmentBuilderProvider)
          .put(FeatureSpotlightDialogFragment.class, (Provider) featureSpotlightDialogBuilderProvider)
          .put(RemoteConfigDialogFragment.class, (Provider) remoteConfigDialogBuilderProvider)
          .put(NewsBriefFragment.class, (Provider) newsBriefFragmentBuilderProvider)
          .put(StoryDetailsFragment.class, (Provider) storyFragmentBuilderProvider)
          .put(PaywallDialogFragment.class, (Provider) subscriptionsFragmentBuilderProvider)
          .put(LoginFragment.class, (Provider) loginFragmentBuilderProvider)
          .put(AuthenticationErrorDialog.class, (Provider) authenticationErrorDialogBuilderProvider)
          .put(WeatherFragment.class, (Provider) weatherFragmentBuilderProvider)
          .put(SettingsFragment.class, (Provider) settingsFragmentBuilderProvider)
          .put(MapFragment.class, (Provider) mapFragmentBuilderProvider)
          .put(StartupPolicyDialogFragment.class, (Provider) startupPolicyFragmentBuilderProvider)
          .put(FeatureFlagsDebugFragment.class, (Provider) featureFlagsDebugFragmentBuilderProvider)
          .build();
    }

    /**
     * Despite what its name suggests, it returns a dispatcher, not a factory; a new one is made on
     * each call.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjectorFactory() {
      return newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Same sixteen providers as the other activity subcomponents. The fragment builders they
     * return are shared inner classes of AppComponent2.
     */
    private void initialize(DebugSettingsActivitySubcomponentBuilder builder) {
      this.fragmentBuilderProvider =
          new Provider<WatchInjectorModule.Factory.Builder>() {
            @Override
            public WatchInjectorModule.Factory.Builder get() {
              return new WatchFragment2SubcomponentBuilder();
            }
          };
      this.splashFragmentBuilderProvider =
          new Provider<SplashStepInjectorModule.Factory.Builder>() {
            @Override
            public SplashStepInjectorModule.Factory.Builder get() {
              return new SplashFragmentSubcomponentBuilder();
            }
          };
      this.debugSettingsFragmentBuilderProvider =
          new Provider<DebugActivityInjectorModule.Factory.FactoryBuilder>() {
            @Override
            public DebugActivityInjectorModule.Factory.FactoryBuilder get() {
              return new DebugSettingsFragmentSubcomponentBuilder();
            }
          };
      this.newsBriefDebugFragmentBuilderProvider =
          new Provider<DebugInjectorModule.Factory.Builder>() {
            @Override
            public DebugInjectorModule.Factory.Builder get() {
              return new NewsBriefDebugFragmentSubcomponentBuilder();
            }
          };
      this.featureSpotlightDialogBuilderProvider =
          new Provider<SplashActivityInjectorModule.Factory.FactoryBuilder>() {
            @Override
            public SplashActivityInjectorModule.Factory.FactoryBuilder get() {
              return new FeatureSpotlightDialogFragmentSubcomponentBuilder();
            }
          };
      this.remoteConfigDialogBuilderProvider =
          new Provider<SplashInjectorModule.Factory.Builder>() {
            @Override
            public SplashInjectorModule.Factory.Builder get() {
              return new RemoteConfigDialogFragmentSubcomponentBuilder();
            }
          };
      this.newsBriefFragmentBuilderProvider =
          new Provider<NewsBriefInjectorModule.Factory.Builder>() {
            @Override
            public NewsBriefInjectorModule.Factory.Builder get() {
              return new NewsBriefFragmentSubcomponentBuilder();
            }
          };
      this.storyFragmentBuilderProvider =
          new Provider<StoryInjectorModule.Factory.Builder>() {
            @Override
            public StoryInjectorModule.Factory.Builder get() {
              return new StoryDetailsFragmentSubcomponentBuilder();
            }
          };
      this.subscriptionsFragmentBuilderProvider =
          new Provider<SubscriptionsInjectorModule.Factory.Builder>() {
            @Override
            public SubscriptionsInjectorModule.Factory.Builder get() {
              return new PaywallDialogFragmentSubcomponentBuilder();
            }
          };
      this.loginFragmentBuilderProvider =
          new Provider<AuthenticationInjectorModule.Factory.Builder>() {
            @Override
            public AuthenticationInjectorModule.Factory.Builder get() {
              return new LoginFragmentSubcomponentBuilder();
            }
          };
      this.authenticationErrorDialogBuilderProvider =
          new Provider<AuthenticationActivityInjectorModule.Factory.FactoryBuilder>() {
            @Override
            public AuthenticationActivityInjectorModule.Factory.FactoryBuilder get() {
              return new AuthenticationErrorDialogSubcomponentBuilder();
            }
          };
      this.weatherFragmentBuilderProvider =
          new Provider<WeatherInjectorModule.Factory.Builder>() {
            @Override
            public WeatherInjectorModule.Factory.Builder get() {
              return new WeatherFragmentSubcomponentBuilder();
            }
          };
      this.settingsFragmentBuilderProvider =
          new Provider<SettingsInjectorModule.Factory.Builder>() {
            @Override
            public SettingsInjectorModule.Factory.Builder get() {
              return new SettingsFragmentSubcomponentBuilder();
            }
          };
      this.mapFragmentBuilderProvider =
          new Provider<ContentInjectorModule.Factory.Builder>() {
            @Override
            public ContentInjectorModule.Factory.Builder get() {
              return new MapFragmentSubcomponentBuilder();
            }
          };
      this.startupPolicyFragmentBuilderProvider =
          new Provider<StartupPolicyInjectorModule.Factory.Builder>() {
            @Override
            public StartupPolicyInjectorModule.Factory.Builder get() {
              return new StartupPolicyDialogFragmentSubcomponentBuilder();
            }
          };
      this.featureFlagsDebugFragmentBuilderProvider =
          new Provider<DebugToolsInjectorModule.Factory.Builder>() {
            @Override
            public DebugToolsInjectorModule.Factory.Builder get() {
              return new FeatureFlagsDebugFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Delegates to injectDebugSettingsActivity.
     */
    @Override
    public void inject(DebugSettingsActivity instance) {
      injectDebugSettingsActivity(instance);
    }

    /**
     * Only the Android injector member is set; no view model or view model factory is set on
     * DebugSettingsActivity.
     */
    private DebugSettingsActivity injectDebugSettingsActivity(DebugSettingsActivity instance) {
      InjectableActivityMembersInjector.injectAndroidInjector(instance, fragmentInjectorFactory());
      return instance;
    }
  }

  /**
   * Injects StoryDetailsActivity with the fragment dispatcher and the sync pair; no view model or
   * view model factory is set on the activity itself.
   */
  private final class StoryDetailsActivitySubcomponentImpl implements StoryDetailsActivityModule.StoryDetailsActivitySubcomponent {


    private Provider<WatchInjectorModule.Factory.Builder> fragmentBuilderProvider;
    private Provider<SplashStepInjectorModule.Factory.Builder> splashStepBuilderProvider;
    private Provider<DebugActivityInjectorModule.Factory.FactoryBuilder> debugActivityBuilderProvider;
    private Provider<DebugInjectorModule.Factory.Builder> debugBuilderProvider;
    private Provider<SplashActivityInjectorModule.Factory.FactoryBuilder> splashActivityBuilderProvider;
    private Provider<SplashInjectorModule.Factory.Builder> splashBuilderProvider2;
    private Provider<NewsBriefInjectorModule.Factory.Builder> newsBriefBuilderProvider;
    private Provider<StoryInjectorModule.Factory.Builder> storyBuilderProvider;
    private Provider<SubscriptionsInjectorModule.Factory.Builder> subscriptionsBuilderProvider;
    private Provider<AuthenticationInjectorModule.Factory.Builder> authenticationBuilderProvider;
    private Provider<AuthenticationActivityInjectorModule.Factory.FactoryBuilder> authenticationActivityBuilderProvider;
    private Provider<WeatherInjectorModule.Factory.Builder> weatherBuilderProvider;
    private Provider<SettingsInjectorModule.Factory.Builder> settingsBuilderProvider;
    private Provider<ContentInjectorModule.Factory.Builder> contentBuilderProvider;
    private Provider<StartupPolicyInjectorModule.Factory.Builder> startupPolicyBuilderProvider;
    private Provider<DebugToolsInjectorModule.Factory.Builder> debugToolsBuilderProvider;

    /**
     * The parameter type is written as AppComponent2.StoryDetailsActivitySubcomponentBuilder,
     * which names the same inner builder class as elsewhere.
     */
    private StoryDetailsActivitySubcomponentImpl(AppComponent2.StoryDetailsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The raw Provider casts below need the suppression. The other maps use the same casts without
     * it on the method.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
          .put(WatchFragment2.class, (Provider) fragmentBuilderProvider)
          .put(SplashFragment.class, (Provider) splashStepBuilderProvider)
          .put(DebugSettingsFragment.class, (Provider) debugActivityBuilderProvider)
          .put(NewsBriefDebugFragment.class, (Provider) debugBuilderProvider)
          .put(FeatureSpotlightDialogFragment.class, (Provider) splashActivityBuilderProvider)
          .put(RemoteConfigDialogFragment.class, (Provider) splashBuilderProvider2)
          .put(NewsBriefFragment.class, (Provider) newsBriefBuilderProvider)
          .put(StoryDetailsFragment.class, (Provider) storyBuilderProvider)
          .put(PaywallDialogFragment.class, (Provider) subscriptionsBuilderProvider)
          .put(LoginFragment.class, (Provider) authenticationBuilderProvider)
          .put(AuthenticationErrorDialog.class, (Provider) authenticationActivityBuilderProvider)
          .put(WeatherFragment.class, (Provider) weatherBuilderProvider)
          .put(SettingsFragment.class, (Provider) settingsBuilderProvider)
          .put(MapFragment.class, (Provider) contentBuilderProvider)
          .put(StartupPolicyDialogFragment.class, (Provider) startupPolicyBuilderProvider)
          .put(FeatureFlagsDebugFragment.class, (Provider) debugToolsBuilderProvider)
          .build();
    }

    /**
     * Creates a new dispatcher per injection.
     */
    private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
      return newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Providers here are named after their injector modules rather than the fragments.
     * contentBuilderProvider, for instance, serves MapFragment.
     */
    private void initialize(AppComponent2.StoryDetailsActivitySubcomponentBuilder builder) {
      fragmentBuilderProvider = new Provider<WatchInjectorModule.Factory.Builder>() {
        @Override
        public WatchInjectorModule.Factory.Builder get() {
          return new WatchFragment2SubcomponentBuilder();
        }
      };
      splashStepBuilderProvider = new Provider<SplashStepInjectorModule.Factory.Builder>() {
        @Override
        public SplashStepInjectorModule.Factory.Builder get() {
          return new SplashFragmentSubcomponentBuilder();
        }
      };
      debugActivityBuilderProvider = new Provider<DebugActivityInjectorModule.Factory.FactoryBuilder>() {
        @Override
        public DebugActivityInjectorModule.Factory.FactoryBuilder get() {
          return new DebugSettingsFragmentSubcomponentBuilder();
        }
      };
      debugBuilderProvider = new Provider<DebugInjectorModule.Factory.Builder>() {
        @Override
        public DebugInjectorModule.Factory.Builder get() {
          return new NewsBriefDebugFragmentSubcomponentBuilder();
        }
      };
      splashActivityBuilderProvider = new Provider<SplashActivityInjectorModule.Factory.FactoryBuilder>() {
        @Override
        public SplashActivityInjectorModule.Factory.FactoryBuilder get() {
          return new FeatureSpotlightDialogFragmentSubcomponentBuilder();
        }
      };
      splashBuilderProvider2 = new Provider<SplashInjectorModule.Factory.Builder>() {
        @Override
        public SplashInjectorModule.Factory.Builder get() {
          return new RemoteConfigDialogFragmentSubcomponentBuilder();
        }
      };
      newsBriefBuilderProvider = new Provider<NewsBriefInjectorModule.Factory.Builder>() {
        @Override
        public NewsBriefInjectorModule.Factory.Builder get() {
          return new NewsBriefFragmentSubcomponentBuilder();
        }
      };
      storyBuilderProvider = new Provider<StoryInjectorModule.Factory.Builder>() {
        @Override
        public StoryInjectorModule.Factory.Builder get() {
          return new StoryDetailsFragmentSubcomponentBuilder();
        }
      };
      subscriptionsBuilderProvider = new Provider<SubscriptionsInjectorModule.Factory.Builder>() {
        @Override
        public SubscriptionsInjectorModule.Factory.Builder get() {
          return new PaywallDialogFragmentSubcomponentBuilder();
        }
      };
      authenticationBuilderProvider = new Provider<AuthenticationInjectorModule.Factory.Builder>() {
        @Override
        public AuthenticationInjectorModule.Factory.Builder get() {
          return new LoginFragmentSubcomponentBuilder();
        }
      };
      authenticationActivityBuilderProvider = new Provider<AuthenticationActivityInjectorModule.Factory.FactoryBuilder>() {
        @Override
        public AuthenticationActivityInjectorModule.Factory.FactoryBuilder get() {
          return new AuthenticationErrorDialogSubcomponentBuilder();
        }
      };
      weatherBuilderProvider = new Provider<WeatherInjectorModule.Factory.Builder>() {
        @Override
        public WeatherInjectorModule.Factory.Builder get() {
          return new WeatherFragmentSubcomponentBuilder();
        }
      };
      settingsBuilderProvider = new Provider<SettingsInjectorModule.Factory.Builder>() {
        @Override
        public SettingsInjectorModule.Factory.Builder get() {
          return new SettingsFragmentSubcomponentBuilder();
        }
      };
      contentBuilderProvider = new Provider<ContentInjectorModule.Factory.Builder>() {
        @Override
        public ContentInjectorModule.Factory.Builder get() {
          return new MapFragmentSubcomponentBuilder();
        }
      };
      startupPolicyBuilderProvider = new Provider<StartupPolicyInjectorModule.Factory.Builder>() {
        @Override
        public StartupPolicyInjectorModule.Factory.Builder get() {
          return new StartupPolicyDialogFragmentSubcomponentBuilder();
        }
      };
      debugToolsBuilderProvider = new Provider<DebugToolsInjectorModule.Factory.Builder>() {
        @Override
        public DebugToolsInjectorModule.Factory.Builder get() {
          return new FeatureFlagsDebugFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Delegates to injectStoryDetailsActivity.
     */
    @Override
    public void inject(StoryDetailsActivity activity) {
      injectStoryDetailsActivity(activity);
    }

    /**
     * The dispatcher is set first, then the two sync members.
     */
    private StoryDetailsActivity injectStoryDetailsActivity(StoryDetailsActivity activity) {
      InjectableActivityMembersInjector.injectAndroidInjector(activity, createFragmentInjector());
      // setSyncState receives SyncTaskFactory and setSyncTask on the next line receives
      // SyncTaskManager.
      StoryDetailsFieldSetter.setSyncState(activity, AppComponent2.this.syncTaskFactoryProvider.get());
      StoryDetailsFieldSetter.setSyncTask(activity, AppComponent2.this.syncTaskManagerProvider.get());
      return activity;
    }
  }

  /**
   * Fragment injector made by its builder once per injection. The constructor ignores the builder,
   * so the injector holds no state and reads every binding from the enclosing component.
   */
  private final class StartupPolicyDialogFragmentInjector implements StartupPolicyInjectorModule.Factory {
    private StartupPolicyDialogFragmentInjector(StartupPolicyDialogFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(StartupPolicyDialogFragment startupPolicyDialogFragment) {
      injectStartupPolicyDialogFragment(startupPolicyDialogFragment);
    }

    /**
     * Uses the dialog fragment setter; the view model comes from startupPolicyViewModel and takes
     * only preferences.
     */
    private StartupPolicyDialogFragment injectStartupPolicyDialogFragment(StartupPolicyDialogFragment instance) {
      BaseDialogFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseDialogFragmentFieldSetter.setViewModel(instance, startupPolicyViewModel());
      return instance;
    }
  }

  /**
   * Builder for StartupPolicyDialogFragment. build throws IllegalStateException unless
   * seedInstance received a non-null fragment.
   */
  private final class StartupPolicyDialogFragmentSubcomponentBuilder extends StartupPolicyInjectorModule.Factory.Builder {
    private StartupPolicyDialogFragment startupPolicyDialogFragment;

    @Override
    public StartupPolicyInjectorModule.Factory build() {
      // This is the only read of the seeded field; StartupPolicyDialogFragmentInjector does not
      // keep it.
      if (startupPolicyDialogFragment == null) {
        throw new IllegalStateException(StartupPolicyDialogFragment.class.getCanonicalName()
            + " must be set");
      }
      return new StartupPolicyDialogFragmentInjector(this);
    }

    @Override
    public void seedInstance(StartupPolicyDialogFragment startupPolicyDialogFragment) {
      this.startupPolicyDialogFragment = Preconditions.checkNotNull(startupPolicyDialogFragment);
    }
  }

  /**
   * Sets a MapViewModel created with new, not one taken from viewModelMapProvider, so each
   * injection gets its own instance with no dependencies.
   */
  private final class MapFragmentInjector implements ContentInjectorModule.Factory {
    private MapFragmentInjector(MapFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(MapFragment mapFragment) {
      injectMapFragment(mapFragment);
    }

    /**
     * Uses the plain view model fragment setter, the same one used for SplashFragment and
     * WatchFragment2.
     */
    private MapFragment injectMapFragment(MapFragment instance) {
      BaseViewModelFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseViewModelFragmentFieldSetter.setViewModel(instance, new MapViewModel());
      return instance;
    }
  }

  /**
   * Builder for MapFragment, mapped under MapFragment.class in every activity's fragment map.
   */
  private final class MapFragmentSubcomponentBuilder extends ContentInjectorModule.Factory.Builder {
    private MapFragment mapFragment;

    @Override
    public ContentInjectorModule.Factory build() {
      if (mapFragment == null) {
        throw new IllegalStateException(MapFragment.class.getCanonicalName() + " must be set");
      }
      return new MapFragmentInjector(this);
    }

    @Override
    public void seedInstance(MapFragment mapFragment) {
      this.mapFragment = Preconditions.checkNotNull(mapFragment);
    }
  }

  /**
   * Injects SettingsFragment through the preference fragment setter, the same one
   * DebugSettingsFragment uses.
   */
  private final class SettingsFragmentInjector implements SettingsInjectorModule.Factory {
    private SettingsFragmentInjector(SettingsFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    /**
     * settingsViewModel makes a new SettingsViewModel with seven scoped dependencies on each
     * injection.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseViewModelPreferenceFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseViewModelPreferenceFragmentFieldSetter.setViewModel(instance, settingsViewModel());
      return instance;
    }
  }

  /**
   * Builder for SettingsFragment, with the same seed-then-build rule: build throws
   * IllegalStateException when nothing was seeded.
   */
  private final class SettingsFragmentSubcomponentBuilder extends SettingsInjectorModule.Factory.Builder {
    private SettingsFragment settingsFragment;

    @Override
    public SettingsInjectorModule.Factory build() {
      if (settingsFragment == null) {
        throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingsFragmentInjector(this);
    }

    @Override
    public void seedInstance(SettingsFragment settingsFragment) {
      this.settingsFragment = Preconditions.checkNotNull(settingsFragment);
    }
  }

  /**
   * Injects WeatherFragment through the loader fragment setter, which StoryDetailsFragment also
   * uses.
   */
  private final class WeatherFragmentInjector implements WeatherInjectorModule.Factory {
    private WeatherFragmentInjector(WeatherFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(WeatherFragment weatherFragment) {
      injectWeatherFragment(weatherFragment);
    }

    /**
     * weatherViewModel returns a model whose four members were set after construction by
     * injectWeather.
     */
    private WeatherFragment injectWeatherFragment(WeatherFragment instance) {
      ViewModelLoaderFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
      ViewModelLoaderFragmentFieldSetter.setViewModel(instance, weatherViewModel());
      return instance;
    }
  }

  /**
   * Builder for WeatherFragment; seeding null throws NullPointerException from checkNotNull before
   * build is reached.
   */
  private final class WeatherFragmentSubcomponentBuilder extends WeatherInjectorModule.Factory.Builder {
    private WeatherFragment weatherFragment;

    @Override
    public WeatherInjectorModule.Factory build() {
      if (weatherFragment == null) {
        throw new IllegalStateException(WeatherFragment.class.getCanonicalName() + " must be set");
      }
      return new WeatherFragmentInjector(this);
    }

    @Override
    public void seedInstance(WeatherFragment weatherFragment) {
      this.weatherFragment = Preconditions.checkNotNull(weatherFragment);
    }
  }

  /**
   * Injects AuthenticationErrorDialog with the shared factory and a new
   * AuthenticationErrorViewModel created with new.
   */
  private final class AuthenticationErrorDialogInjector implements AuthenticationActivityInjectorModule.Factory {
    private AuthenticationErrorDialogInjector(AuthenticationErrorDialogSubcomponentBuilder builder) {}

    @Override
    public void inject(AuthenticationErrorDialog authenticationErrorDialog) {
      injectAuthenticationErrorDialog(authenticationErrorDialog);
    }

    /**
     * The view model needs no dependencies, so it is constructed here rather than through a
     * component method.
     */
    private AuthenticationErrorDialog injectAuthenticationErrorDialog(AuthenticationErrorDialog instance) {
      BaseDialogFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseDialogFragmentFieldSetter.setViewModel(instance, new AuthenticationErrorViewModel());
      return instance;
    }
  }

  /**
   * Builder for AuthenticationErrorDialog, of the FactoryBuilder type, with the usual seed check
   * in build.
   */
  private final class AuthenticationErrorDialogSubcomponentBuilder
      extends AuthenticationActivityInjectorModule.Factory.FactoryBuilder {
    private AuthenticationErrorDialog authenticationErrorDialog;

    @Override
    public AuthenticationActivityInjectorModule.Factory build() {
      if (authenticationErrorDialog == null) {
        throw new IllegalStateException(AuthenticationErrorDialog.class.getCanonicalName()
            + " must be set");
      }
      return new AuthenticationErrorDialogInjector(this);
    }

    @Override
    public void seedInstance(AuthenticationErrorDialog authenticationErrorDialog) {
      this.authenticationErrorDialog = Preconditions.checkNotNull(authenticationErrorDialog);
    }
  }

  /**
   * Injects LoginFragment through the dialog fragment setter with an AuthenticationViewModel2.
   */
  private final class LoginFragmentInjector implements AuthenticationInjectorModule.Factory {
    private LoginFragmentInjector(LoginFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    /**
     * authenticationViewModel hands the login model the scoped AuthRepository and AccessState.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseDialogFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseDialogFragmentFieldSetter.setViewModel(instance, authenticationViewModel());
      return instance;
    }
  }

  /**
   * Builder for LoginFragment; build fails with IllegalStateException until a non-null fragment is
   * seeded.
   */
  private final class LoginFragmentSubcomponentBuilder extends AuthenticationInjectorModule.Factory.Builder {
    private LoginFragment loginFragment;

    @Override
    public AuthenticationInjectorModule.Factory build() {
      if (loginFragment == null) {
        throw new IllegalStateException(LoginFragment.class.getCanonicalName()
            + " must be set");
      }
      return new LoginFragmentInjector(this);
    }

    @Override
    public void seedInstance(LoginFragment loginFragment) {
      this.loginFragment = Preconditions.checkNotNull(loginFragment);
    }
  }

  /**
   * Injects PaywallDialogFragment with the shared factory and a PaywallViewModel.
   */
  private final class PaywallDialogFragmentInjector implements SubscriptionsInjectorModule.Factory {
    private PaywallDialogFragmentInjector(PaywallDialogFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(PaywallDialogFragment paywallDialogFragment) {
      injectPaywallDialogFragment(paywallDialogFragment);
    }

    /**
     * subscriptionsViewModel supplies the model from the subscription checker and the user info
     * repository.
     */
    private PaywallDialogFragment injectPaywallDialogFragment(PaywallDialogFragment instance) {
      BaseDialogFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseDialogFragmentFieldSetter.setViewModel(instance, subscriptionsViewModel());
      return instance;
    }
  }

  /**
   * Builder for PaywallDialogFragment; only the presence of the seeded fragment is checked.
   */
  private final class PaywallDialogFragmentSubcomponentBuilder extends SubscriptionsInjectorModule.Factory.Builder {
    private PaywallDialogFragment paywallDialogFragment;

    @Override
    public SubscriptionsInjectorModule.Factory build() {
      if (paywallDialogFragment == null) {
        throw new IllegalStateException(PaywallDialogFragment.class.getCanonicalName()
            + " must be set");
      }
      return new PaywallDialogFragmentInjector(this);
    }

    @Override
    public void seedInstance(PaywallDialogFragment paywallDialogFragment) {
      this.paywallDialogFragment = Preconditions.checkNotNull(paywallDialogFragment);
    }
  }

  /**
   * Injects StoryDetailsFragment through the loader fragment setter with a StoryDetailViewModel.
   */
  private final class StoryDetailsFragmentInjector implements StoryInjectorModule.Factory {
    private StoryDetailsFragmentInjector(StoryDetailsFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(StoryDetailsFragment storyDetailsFragment) {
      injectStoryDetailsFragment(storyDetailsFragment);
    }

    /**
     * storyViewModel builds a new model with nine scoped dependencies for each fragment.
     */
    private StoryDetailsFragment injectStoryDetailsFragment(StoryDetailsFragment instance) {
      ViewModelLoaderFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
      ViewModelLoaderFragmentFieldSetter.setViewModel(instance, storyViewModel());
      return instance;
    }
  }

  /**
   * Builder for StoryDetailsFragment; the same seed-then-build contract as the other fragment
   * builders.
   */
  private final class StoryDetailsFragmentSubcomponentBuilder extends StoryInjectorModule.Factory.Builder {
    private StoryDetailsFragment storyDetailsFragment;

    @Override
    public StoryInjectorModule.Factory build() {
      if (storyDetailsFragment == null) {
        throw new IllegalStateException(StoryDetailsFragment.class.getCanonicalName() + " must be set");
      }
      return new StoryDetailsFragmentInjector(this);
    }

    @Override
    public void seedInstance(StoryDetailsFragment storyDetailsFragment) {
      this.storyDetailsFragment = Preconditions.checkNotNull(storyDetailsFragment);
    }
  }

  /**
   * Injects NewsBriefFragment through the dialog fragment setter with a new NewsBriefViewModel.
   */
  private final class NewsBriefFragmentInjector implements NewsBriefInjectorModule.Factory {
    private NewsBriefFragmentInjector(NewsBriefFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(NewsBriefFragment newsBriefFragment) {
      injectNewsBriefFragment(newsBriefFragment);
    }

    /**
     * newsBriefViewModel passes preferences first and the news brief repository second.
     */
    private NewsBriefFragment injectNewsBriefFragment(NewsBriefFragment instance) {
      BaseDialogFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseDialogFragmentFieldSetter.setViewModel(instance, newsBriefViewModel());
      return instance;
    }
  }

  /**
   * Builder for NewsBriefFragment; build throws IllegalStateException if nothing was seeded.
   */
  private final class NewsBriefFragmentSubcomponentBuilder extends NewsBriefInjectorModule.Factory.Builder {
    private NewsBriefFragment newsBriefFragment;

    @Override
    public NewsBriefInjectorModule.Factory build() {
      if (newsBriefFragment == null) {
        throw new IllegalStateException(NewsBriefFragment.class.getCanonicalName()
            + " must be set");
      }
      return new NewsBriefFragmentInjector(this);
    }

    @Override
    public void seedInstance(NewsBriefFragment newsBriefFragment) {
      this.newsBriefFragment = Preconditions.checkNotNull(newsBriefFragment);
    }
  }

  /**
   * Injects RemoteConfigDialogFragment with the shared factory and a BlockingViewModel created
   * with new.
   */
  private final class RemoteConfigDialogFragmentInjector implements SplashInjectorModule.Factory {
    private RemoteConfigDialogFragmentInjector(RemoteConfigDialogFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(RemoteConfigDialogFragment remoteConfigDialogFragment) {
      injectRemoteConfigDialogFragment(remoteConfigDialogFragment);
    }

    /**
     * The BlockingViewModel set here is a separate instance from anything the map's getInstance
     * provider for that class returns.
     */
    private RemoteConfigDialogFragment injectRemoteConfigDialogFragment(RemoteConfigDialogFragment instance) {
      BaseDialogFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseDialogFragmentFieldSetter.setViewModel(instance, new BlockingViewModel());
      return instance;
    }
  }

  /**
   * Builder for RemoteConfigDialogFragment, checked in build like the others.
   */
  private final class RemoteConfigDialogFragmentSubcomponentBuilder extends SplashInjectorModule.Factory.Builder {
    private RemoteConfigDialogFragment remoteConfigDialogFragment;

    @Override
    public SplashInjectorModule.Factory build() {
      if (remoteConfigDialogFragment == null) {
        throw new IllegalStateException(RemoteConfigDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new RemoteConfigDialogFragmentInjector(this);
    }

    @Override
    public void seedInstance(RemoteConfigDialogFragment remoteConfigDialogFragment) {
      this.remoteConfigDialogFragment = Preconditions.checkNotNull(remoteConfigDialogFragment);
    }
  }

  /**
   * Injects FeatureSpotlightDialogFragment with the shared factory and a FeatureSpotlightViewModel
   * created with new.
   */
  private final class FeatureSpotlightDialogFragmentInjector implements SplashActivityInjectorModule.Factory {
    private FeatureSpotlightDialogFragmentInjector(FeatureSpotlightDialogFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(FeatureSpotlightDialogFragment featureSpotlightDialogFragment) {
      injectFeatureSpotlightDialogFragment(featureSpotlightDialogFragment);
    }

    /**
     * Both members go through the dialog fragment setter; the view model takes no dependencies.
     */
    private FeatureSpotlightDialogFragment injectFeatureSpotlightDialogFragment(
        FeatureSpotlightDialogFragment instance) {
      BaseDialogFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseDialogFragmentFieldSetter.setViewModel(instance, new FeatureSpotlightViewModel());
      return instance;
    }
  }

  /**
   * Builder for FeatureSpotlightDialogFragment, of the FactoryBuilder type, with the usual seed
   * check.
   */
  private final class FeatureSpotlightDialogFragmentSubcomponentBuilder
      extends SplashActivityInjectorModule.Factory.FactoryBuilder {
    private FeatureSpotlightDialogFragment featureSpotlightDialogFragment;

    @Override
    public SplashActivityInjectorModule.Factory build() {
      if (featureSpotlightDialogFragment == null) {
        throw new IllegalStateException(FeatureSpotlightDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new FeatureSpotlightDialogFragmentInjector(this);
    }

    @Override
    public void seedInstance(FeatureSpotlightDialogFragment featureSpotlightDialogFragment) {
      this.featureSpotlightDialogFragment = Preconditions.checkNotNull(featureSpotlightDialogFragment);
    }
  }

  /**
   * Injects NewsBriefDebugFragment through the dialog fragment setter with a
   * NewsBriefDebugViewModel.
   */
  private final class NewsBriefDebugFragmentInjector implements DebugInjectorModule.Factory {
    private NewsBriefDebugFragmentInjector(NewsBriefDebugFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(NewsBriefDebugFragment newsBriefDebugFragment) {
      injectNewsBriefDebugFragment(newsBriefDebugFragment);
    }

    /**
     * debugPreferencesViewModel supplies the model, built from the news brief repository and
     * preferences.
     */
    private NewsBriefDebugFragment injectNewsBriefDebugFragment(NewsBriefDebugFragment instance) {
      BaseDialogFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseDialogFragmentFieldSetter.setViewModel(instance, debugPreferencesViewModel());
      return instance;
    }
  }

  /**
   * Builder for NewsBriefDebugFragment; build throws IllegalStateException until it is seeded.
   */
  private final class NewsBriefDebugFragmentSubcomponentBuilder extends DebugInjectorModule.Factory.Builder {
    private NewsBriefDebugFragment newsBriefDebugFragment;

    @Override
    public DebugInjectorModule.Factory build() {
      if (newsBriefDebugFragment == null) {
        throw new IllegalStateException(NewsBriefDebugFragment.class.getCanonicalName() + " must be set");
      }
      return new NewsBriefDebugFragmentInjector(this);
    }

    @Override
    public void seedInstance(NewsBriefDebugFragment newsBriefDebugFragment) {
      this.newsBriefDebugFragment = Preconditions.checkNotNull(newsBriefDebugFragment);
    }
  }

  /**
   * Injects DebugSettingsFragment through the preference fragment setter with a
   * DebugSettingsViewModel.
   */
  private final class DebugSettingsFragmentInjector implements DebugActivityInjectorModule.Factory {
    private DebugSettingsFragmentInjector(DebugSettingsFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(DebugSettingsFragment debugSettingsFragment) {
      injectDebugSettingsFragment(debugSettingsFragment);
    }

    /**
     * debugViewModel passes five scoped services, including AuthRepository and the
     * SpotlightProvider.
     */
    private DebugSettingsFragment injectDebugSettingsFragment(DebugSettingsFragment instance) {
      BaseViewModelPreferenceFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseViewModelPreferenceFragmentFieldSetter.setViewModel(instance, debugViewModel());
      return instance;
    }
  }

  /**
   * Builder for DebugSettingsFragment, of the FactoryBuilder type; same seed check.
   */
  private final class DebugSettingsFragmentSubcomponentBuilder extends DebugActivityInjectorModule.Factory.FactoryBuilder {
    private DebugSettingsFragment debugSettingsFragment;

    @Override
    public DebugActivityInjectorModule.Factory build() {
      if (debugSettingsFragment == null) {
        throw new IllegalStateException(DebugSettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new DebugSettingsFragmentInjector(this);
    }

    @Override
    public void seedInstance(DebugSettingsFragment debugSettingsFragment) {
      this.debugSettingsFragment = Preconditions.checkNotNull(debugSettingsFragment);
    }
  }

  /**
   * Injects SplashFragment with three members, one more than the other fragment injectors set.
   */
  private final class SplashFragmentInjector implements SplashStepInjectorModule.Factory {
    private SplashFragmentInjector(SplashFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SplashFragment splashFragment) {
      injectSplashFragment(splashFragment);
    }

    /**
     * splashViewModel is called on each injection and gets its ten dependencies from scoped
     * providers.
     */
    private SplashFragment injectSplashFragment(SplashFragment instance) {
      BaseViewModelFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseViewModelFragmentFieldSetter.setViewModel(instance, splashViewModel());
      // The network manager is set last. SplashFragment is the only target that receives
      // networkManagerProvider.
      NetworkManagerInjector.setNetworkManager(instance, networkManagerProvider.get());
      return instance;
    }
  }

  /**
   * Builder for SplashFragment; seeding null throws NullPointerException, and building unseeded
   * throws IllegalStateException.
   */
  private final class SplashFragmentSubcomponentBuilder extends SplashStepInjectorModule.Factory.Builder {
    private SplashFragment splashFragment;

    @Override
    public SplashStepInjectorModule.Factory build() {
      if (splashFragment == null) {
        throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
      }
      return new SplashFragmentInjector(this);
    }

    @Override
    public void seedInstance(SplashFragment splashFragment) {
      this.splashFragment = Preconditions.checkNotNull(splashFragment);
    }
  }

  /**
   * Injects WatchFragment2 through the plain view model fragment setter, with the model from
   * watchViewModel.
   */
  private final class WatchFragment2Injector implements WatchInjectorModule.Factory {
    /**
     * Stores nothing from the builder; each injection reads the component's providers directly.
     */
    private WatchFragment2Injector(WatchFragment2SubcomponentBuilder builder) {}

    @Override
    public void inject(WatchFragment2 watchFragment) {
      injectWatchFragment2(watchFragment);
    }

    private WatchFragment2 injectWatchFragment2(WatchFragment2 instance) {
      BaseViewModelFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseViewModelFragmentFieldSetter.setViewModel(instance, watchViewModel());
      return instance;
    }
  }

  /**
   * Builder for WatchFragment2; its provider returns a new instance on every get, so seeded
   * fragments are never shared.
   */
  private final class WatchFragment2SubcomponentBuilder extends WatchInjectorModule.Factory.Builder {
    private WatchFragment2 watchFragment;

    @Override
    public WatchInjectorModule.Factory build() {
      if (watchFragment == null) {
        throw new IllegalStateException(WatchFragment2.class.getCanonicalName() + " must be set");
      }
      return new WatchFragment2Injector(this);
    }

    @Override
    public void seedInstance(WatchFragment2 watchFragment) {
      this.watchFragment = Preconditions.checkNotNull(watchFragment);
    }
  }

  /**
   * Injects FeatureFlagsDebugFragment through the dialog field setter, with the model from
   * debugStartupPolicyViewModel.
   */
  private final class FeatureFlagsDebugFragmentInjector implements DebugToolsInjectorModule.Factory {
    /**
     * Stores nothing from the builder, like every fragment injector in this class.
     */
    private FeatureFlagsDebugFragmentInjector(FeatureFlagsDebugFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(FeatureFlagsDebugFragment featureFlagsDebugFragment) {
      injectFeatureFlagsDebugFragment(featureFlagsDebugFragment);
    }

    /**
     * debugStartupPolicyViewModel builds the debug-package model from the StartupPolicyProvider
     * and preferences.
     */
    private FeatureFlagsDebugFragment injectFeatureFlagsDebugFragment(FeatureFlagsDebugFragment instance) {
      BaseDialogFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseDialogFragmentFieldSetter.setViewModel(instance, debugStartupPolicyViewModel());
      return instance;
    }
  }

  /**
   * Builder for FeatureFlagsDebugFragment; build throws IllegalStateException when nothing was
   * seeded.
   */
  private final class FeatureFlagsDebugFragmentSubcomponentBuilder extends DebugToolsInjectorModule.Factory.Builder {
    private FeatureFlagsDebugFragment featureFlagsDebugFragment;

    @Override
    public DebugToolsInjectorModule.Factory build() {
      if (featureFlagsDebugFragment == null) {
        throw new IllegalStateException(FeatureFlagsDebugFragment.class.getCanonicalName() + " must be set");
      }
      return new FeatureFlagsDebugFragmentInjector(this);
    }

    @Override
    public void seedInstance(FeatureFlagsDebugFragment featureFlagsDebugFragment) {
      this.featureFlagsDebugFragment = Preconditions.checkNotNull(featureFlagsDebugFragment);
    }
  }

  /**
   * Collects the Application and the two modules for the component. Setters can be called in any
   * order, and a later call replaces an earlier value.
   */
  private static final class AppComponentBuilderImpl implements AppComponent.Builder {
    private Application application;
    private AppModule appModule;
    private RepositoryModule dataModule;

    /**
     * Delegates to withApplication, which rejects null with NullPointerException.
     */
    @Override
    public AppComponent.Builder application(final Application app) {
      return withApplication(app);
    }

    /**
     * The value is stored as dataModule, which is the field build uses for RepositoryModule.
     */
    @Override
    public AppComponent.Builder repositoryModule(final RepositoryModule repositoryModule) {
      return withDataModule(repositoryModule);
    }

    /**
     * The interface names this networkModule, but the value is stored as appModule. It is the
     * field build uses for AppModule.
     */
    @Override
    public AppComponent.Builder networkModule(final AppModule networkModule) {
      return withAppModule(networkModule);
    }

    /**
     * Fills in default modules, then requires the application, then constructs the component.
     */
    @Override
    public AppComponent build() {
      // A default is created only when no module was supplied, so a module passed by the caller
      // always takes precedence.
      if (appModule == null) {
        appModule = new AppModule();
      }

      if (dataModule == null) {
        dataModule = new RepositoryModule();
      }

      // The two modules have defaults above; only the application must be set.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }

      // Each build call creates a separate component with its own scoped services. Two components
      // built from one builder share the Application and module objects but not the repositories
      // or Retrofit.
      return new AppComponent2(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so a null application is rejected here
     * rather than later in build.
     */
    public AppComponentBuilderImpl withApplication(final Application app) {
      this.application = Preconditions.checkNotNull(app);
      return this;
    }

    /**
     * Also reached through networkModule; a null module throws at once, and leaving it unset lets
     * build create a default AppModule.
     */
    public AppComponentBuilderImpl withAppModule(final AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Also reached through repositoryModule; a null module throws at once, and leaving it unset
     * lets build create a default RepositoryModule.
     */
    public AppComponentBuilderImpl withDataModule(final RepositoryModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
