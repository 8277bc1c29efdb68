/*
 * Dagger factory for MainNavigationViewModel. get() builds a new view model on each call, taking a
 * PropertyRepository and a RemoteConfigRepository from the injected providers at that moment. The
 * static create and newInstance methods build the factory or a view model without needing an
 * existing factory.
 */
package net.telvanor.news.activity;

import app.repository.PropertyRepository;
import app.repository.RemoteConfigRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainNavigationViewModel_Factory implements Factory {
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public MainNavigationViewModel_Factory(
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public MainNavigationViewModel get() {
    return provideViewModel();
  }

  public MainNavigationViewModel provideViewModel() {
    return newInstance(propertyRepositoryProvider, remoteConfigRepositoryProvider);
  }

  public static MainNavigationViewModel_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new MainNavigationViewModel_Factory(propertyRepositoryProvider, remoteConfigRepositoryProvider);
  }

  public static MainNavigationViewModel newInstance(
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    // Each call asks both providers again and runs the view model constructor, which reads the
    // flavor flag and landing page index right then.
    return new MainNavigationViewModel(propertyRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }
}
