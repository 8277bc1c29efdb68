/*
 * Supplies WatchViewModel instances to the dependency graph through a Factory. The static create()
 * captures three providers, and each get() pulls one repository from each provider and hands them
 * to the WatchViewModel constructor in watch, property, remote-config order. Whether those
 * repositories are shared instances is decided by the providers, not here.
 */
package watch;

import app.repository.PropertyRepository;
import app.repository.RemoteConfigRepository;
import app.repository.WatchRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds WatchViewModel from three providers. Every get() asks the providers again and returns a
 * new view model.
 */
public final class WatchViewModelFactory implements Factory<WatchViewModel> {
  private final Provider<WatchRepository> watchRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * Private, so instances come only from create(), which passes the providers through unchanged.
   */
  private WatchViewModelFactory(Provider<WatchRepository> watchRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.watchRepositoryProvider = watchRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public WatchViewModel get() {
    // Argument order must match the WatchViewModel constructor; swapping two providers of
    // different types fails to compile, but the order is still the contract.
    return new WatchViewModel(watchRepositoryProvider.get(), propertyRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static WatchViewModelFactory create(Provider<WatchRepository> watchRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new WatchViewModelFactory(watchRepositoryProvider, propertyRepositoryProvider, remoteConfigRepositoryProvider);
  }
}
