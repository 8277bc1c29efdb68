package net.telvanor.news.splash;

import app.core.AdvertisingIdProvider;
import core.ApiService;
import app.core.SpotlightProvider;

import ec.d_2;

import fa.a_2;

import app.repository.LiveRampRepository;
import app.repository.NewsBriefRepository;
import repository.PropertyRepository;
import app.repository.PushTopicRepository;
import app.repository.RemoteConfigRepository;
import app.repository.StartupPolicyProvider;
import app.repository.UserLocationRepository;

/**
 * Builds a SplashViewModel from ten injected sources. None of them is read until get() or
 * createSplashViewModel() runs.
 */
public final class SplashPresenter_Factory implements d_2 {
  private final a_2<PropertyRepository> propertyRepositoryProvider;

  private final a_2<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final a_2<NewsBriefRepository> newsBriefRepositoryProvider;

  private final a_2<SpotlightProvider> spotlightProviderProvider;

  private final a_2<PushTopicRepository> pushTopicRepositoryProvider;

  private final a_2<ApiService> apiServiceProvider;

  private final a_2<LiveRampRepository> liveRampRepositoryProvider;

  private final a_2<AdvertisingIdProvider> advertisingIdProviderProvider;

  private final a_2<StartupPolicyProvider> startupPolicyProviderProvider;

  private final a_2<UserLocationRepository> userLocationRepositoryProvider;

  /**
   * Only stores the sources and calls get() on none of them, so creating the factory has no effect
   * on its dependencies.
   */
  public SplashPresenter_Factory(a_2<PropertyRepository> propertyRepositoryProvider,
      a_2<RemoteConfigRepository> remoteConfigRepositoryProvider, a_2<NewsBriefRepository> newsBriefRepositoryProvider,
      a_2<SpotlightProvider> spotlightProviderProvider, a_2<PushTopicRepository> pushTopicRepositoryProvider,
      a_2<ApiService> apiServiceProvider, a_2<LiveRampRepository> liveRampRepositoryProvider,
      a_2<AdvertisingIdProvider> advertisingIdProviderProvider, a_2<StartupPolicyProvider> startupPolicyProviderProvider,
      a_2<UserLocationRepository> userLocationRepositoryProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.newsBriefRepositoryProvider = newsBriefRepositoryProvider;
    this.spotlightProviderProvider = spotlightProviderProvider;
    this.pushTopicRepositoryProvider = pushTopicRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.liveRampRepositoryProvider = liveRampRepositoryProvider;
    this.advertisingIdProviderProvider = advertisingIdProviderProvider;
    this.startupPolicyProviderProvider = startupPolicyProviderProvider;
    this.userLocationRepositoryProvider = userLocationRepositoryProvider;
  }

  /**
   * Every call builds a new SplashViewModel; the factory keeps no instance between calls.
   */
  @Override
  public Object get() {
    return createSplashViewModel();
  }

  public SplashViewModel createSplashViewModel() {
    return newInstance(
        propertyRepositoryProvider, remoteConfigRepositoryProvider, newsBriefRepositoryProvider, spotlightProviderProvider, pushTopicRepositoryProvider, apiServiceProvider, liveRampRepositoryProvider, advertisingIdProviderProvider, startupPolicyProviderProvider, userLocationRepositoryProvider);
  }

  /**
   * Calls get() on each source once, in argument order, and passes the ten results by position.
   * This order must therefore stay the order of the SplashViewModel constructor's parameters. If a
   * get() throws, construction stops before any later source is read.
   */
  public static SplashViewModel newInstance(a_2<PropertyRepository> propertyRepositoryProvider,
      a_2<RemoteConfigRepository> remoteConfigRepositoryProvider, a_2<NewsBriefRepository> newsBriefRepositoryProvider,
      a_2<SpotlightProvider> spotlightProviderProvider, a_2<PushTopicRepository> pushTopicRepositoryProvider,
      a_2<ApiService> apiServiceProvider, a_2<LiveRampRepository> liveRampRepositoryProvider,
      a_2<AdvertisingIdProvider> advertisingIdProviderProvider, a_2<StartupPolicyProvider> startupPolicyProviderProvider,
      a_2<UserLocationRepository> userLocationRepositoryProvider) {
    return new SplashViewModel(
        propertyRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), newsBriefRepositoryProvider.get(), spotlightProviderProvider.get(), pushTopicRepositoryProvider.get(), apiServiceProvider.get(), liveRampRepositoryProvider.get(), advertisingIdProviderProvider.get(), startupPolicyProviderProvider.get(), userLocationRepositoryProvider.get()
    );
  }

  /**
   * Static entry point that does the same as the constructor and, like it, reads none of the
   * sources.
   */
  public static SplashPresenter_Factory create(a_2<PropertyRepository> propertyRepositoryProvider,
      a_2<RemoteConfigRepository> remoteConfigRepositoryProvider, a_2<NewsBriefRepository> newsBriefRepositoryProvider,
      a_2<SpotlightProvider> spotlightProviderProvider, a_2<PushTopicRepository> pushTopicRepositoryProvider,
      a_2<ApiService> apiServiceProvider, a_2<LiveRampRepository> liveRampRepositoryProvider,
      a_2<AdvertisingIdProvider> advertisingIdProviderProvider, a_2<StartupPolicyProvider> startupPolicyProviderProvider,
      a_2<UserLocationRepository> userLocationRepositoryProvider) {
    return new SplashPresenter_Factory(
        propertyRepositoryProvider, remoteConfigRepositoryProvider, newsBriefRepositoryProvider, spotlightProviderProvider, pushTopicRepositoryProvider, apiServiceProvider, liveRampRepositoryProvider, advertisingIdProviderProvider, startupPolicyProviderProvider, userLocationRepositoryProvider);
  }
}
