/*
 * Builds TrafficViewModel instances for Dagger from two repository providers.
 */
package net.telvanor.news.traffic;

import app.repository.PropertyRepository;
import app.repository.RemoteConfigRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrafficViewModelFactory implements Factory<TrafficViewModel> {
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public TrafficViewModelFactory(Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public TrafficViewModel get() {
    // Each get builds a new view model and resolves both providers again, so nothing is cached
    // here.
    return newInstance(propertyRepositoryProvider, remoteConfigRepositoryProvider);
  }

  public static TrafficViewModelFactory create(Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new TrafficViewModelFactory(propertyRepositoryProvider, remoteConfigRepositoryProvider);
  }

  public static TrafficViewModel newInstance(Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    // The providers are resolved when the view model is built, so the view model holds the
    // repositories themselves rather than their providers.
    return new TrafficViewModel(propertyRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }
}
