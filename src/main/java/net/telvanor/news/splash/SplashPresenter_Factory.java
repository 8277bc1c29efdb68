/*
 * Builds a SplashViewModel for Dagger from ten injected providers, one for each constructor
 * dependency. The providers are stored when the factory is made through create or its constructor.
 * Each call to get or createSplashViewModel hands them to newInstance, which asks every provider
 * for its value at that moment and passes the ten values to the SplashViewModel constructor in a
 * fixed order. Apart from the providers themselves the factory keeps no state, so it holds on to
 * no view model between calls.
 */
package net.telvanor.news.splash;

import app.core.AdvertisingIdProvider;
import app.core.PrefsManager;
import app.core.SpotlightProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.LiveRampRepository;
import app.repository.NewsBriefRepository;
import app.repository.PropertyRepository;
import app.repository.PushTopicRepository;
import app.repository.RemoteConfigRepository;
import app.repository.StartupPolicyProvider;
import app.repository.UserLocationRepository;

public final class SplashPresenter_Factory implements Factory {
  /**
   * Each field holds the provider for one SplashViewModel constructor argument. Its value is
   * fetched only when a view model is built, not when the factory is created.
   */
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<NewsBriefRepository> newsBriefRepositoryProvider;

  private final Provider<SpotlightProvider> spotlightProviderProvider;

  private final Provider<PushTopicRepository> pushTopicRepositoryProvider;

  /**
   * Supplies the PrefsManager argument, which is the sixth value passed to SplashViewModel.
   */
  private final Provider<PrefsManager> apiServiceProvider;

  private final Provider<LiveRampRepository> liveRampRepositoryProvider;

  private final Provider<AdvertisingIdProvider> advertisingIdProviderProvider;

  private final Provider<StartupPolicyProvider> startupPolicyProviderProvider;

  private final Provider<UserLocationRepository> userLocationRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependency.
   */
  public SplashPresenter_Factory(Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider, Provider<NewsBriefRepository> newsBriefRepositoryProvider,
      Provider<SpotlightProvider> spotlightProviderProvider, Provider<PushTopicRepository> pushTopicRepositoryProvider,
      Provider<PrefsManager> apiServiceProvider, Provider<LiveRampRepository> liveRampRepositoryProvider,
      Provider<AdvertisingIdProvider> advertisingIdProviderProvider, Provider<StartupPolicyProvider> startupPolicyProviderProvider,
      Provider<UserLocationRepository> userLocationRepositoryProvider) {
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
   * Implements the raw Factory interface, so the result is typed as Object. Callers that need a
   * SplashViewModel must cast it or call createSplashViewModel directly.
   */
  @Override
  public Object get() {
    return createSplashViewModel();
  }

  public SplashViewModel createSplashViewModel() {
    // Delegates to newInstance so that the instance path and the static path share one
    // construction routine.
    return newInstance(
        propertyRepositoryProvider, remoteConfigRepositoryProvider, newsBriefRepositoryProvider, spotlightProviderProvider, pushTopicRepositoryProvider, apiServiceProvider, liveRampRepositoryProvider, advertisingIdProviderProvider, startupPolicyProviderProvider, userLocationRepositoryProvider);
  }

  /**
   * Calls get on each provider from left to right, in the order of the SplashViewModel constructor
   * parameters. If any provider throws, no view model is created and the later providers are not
   * asked. Each call builds a new SplashViewModel.
   */
  public static SplashViewModel newInstance(Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider, Provider<NewsBriefRepository> newsBriefRepositoryProvider,
      Provider<SpotlightProvider> spotlightProviderProvider, Provider<PushTopicRepository> pushTopicRepositoryProvider,
      Provider<PrefsManager> apiServiceProvider, Provider<LiveRampRepository> liveRampRepositoryProvider,
      Provider<AdvertisingIdProvider> advertisingIdProviderProvider, Provider<StartupPolicyProvider> startupPolicyProviderProvider,
      Provider<UserLocationRepository> userLocationRepositoryProvider) {
    return new SplashViewModel(
        propertyRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), newsBriefRepositoryProvider.get(), spotlightProviderProvider.get(), pushTopicRepositoryProvider.get(), apiServiceProvider.get(), liveRampRepositoryProvider.get(), advertisingIdProviderProvider.get(), startupPolicyProviderProvider.get(), userLocationRepositoryProvider.get()
    );
  }

  /**
   * Static entry point that wraps the providers in a new factory without resolving them, the same
   * as calling the constructor.
   */
  public static SplashPresenter_Factory create(Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider, Provider<NewsBriefRepository> newsBriefRepositoryProvider,
      Provider<SpotlightProvider> spotlightProviderProvider, Provider<PushTopicRepository> pushTopicRepositoryProvider,
      Provider<PrefsManager> apiServiceProvider, Provider<LiveRampRepository> liveRampRepositoryProvider,
      Provider<AdvertisingIdProvider> advertisingIdProviderProvider, Provider<StartupPolicyProvider> startupPolicyProviderProvider,
      Provider<UserLocationRepository> userLocationRepositoryProvider) {
    return new SplashPresenter_Factory(
        propertyRepositoryProvider, remoteConfigRepositoryProvider, newsBriefRepositoryProvider, spotlightProviderProvider, pushTopicRepositoryProvider, apiServiceProvider, liveRampRepositoryProvider, advertisingIdProviderProvider, startupPolicyProviderProvider, userLocationRepositoryProvider);
  }
}
