/*
 * Builds WeatherViewModel instances for dependency injection. The view model has a no-argument
 * constructor, so the static newInstance creates an instance and then fills its four fields
 * through WeatherViewModelInjector, taking one value from each provider. get and the instance
 * newInstance both go to that method. createBare returns an instance with none of the fields set,
 * so its repository-based methods need the fields assigned some other way first.
 */
package net.telvanor.news.weather;

import dagger.internal.Factory;
import javax.inject.Provider;
import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;
import app.repository.PropertyRepository;
import app.repository.RemoteConfigRepository;

public final class WeatherViewModelFactory implements Factory<WeatherViewModel> {
  /**
   * Supplies the value stored in the view model's syncRepository field.
   */
  private final Provider<SyncTaskFactory> syncRepositoryProvider;

  /**
   * Supplies the value stored in the view model's syncTracker field.
   */
  private final Provider<SyncTaskManager> syncTrackerProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  @Override
  public WeatherViewModel get() {
    return newInstance();
  }

  public WeatherViewModelFactory(
      Provider<SyncTaskFactory> syncRepositoryProvider,
      Provider<SyncTaskManager> syncTrackerProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.syncTrackerProvider = syncTrackerProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  public WeatherViewModel newInstance() {
    return newInstance(syncRepositoryProvider, syncTrackerProvider, propertyRepositoryProvider, remoteConfigRepositoryProvider);
  }

  public static WeatherViewModel newInstance(Provider<SyncTaskFactory> syncRepositoryProvider, Provider<SyncTaskManager> syncTrackerProvider, Provider<PropertyRepository> propertyRepositoryProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    // The fields are set after construction. radarUrl's mapping is created at construction, but it
    // reads remoteConfigRepository only when propertyChanged emits, and that happens on a later
    // setProperty call.
    WeatherViewModel instance = new WeatherViewModel();
    WeatherViewModelInjector.setSyncRepository(instance, syncRepositoryProvider.get());
    WeatherViewModelInjector.setSyncTracker(instance, syncTrackerProvider.get());
    WeatherViewModelInjector.setPropertyRepository(instance, propertyRepositoryProvider.get());
    WeatherViewModelInjector.setRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    return instance;
  }

  public static WeatherViewModelFactory create(Provider<SyncTaskFactory> syncRepositoryProvider, Provider<SyncTaskManager> syncTrackerProvider, Provider<PropertyRepository> propertyRepositoryProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new WeatherViewModelFactory(syncRepositoryProvider, syncTrackerProvider, propertyRepositoryProvider, remoteConfigRepositoryProvider);
  }

  public static WeatherViewModel createBare() {
    return new WeatherViewModel();
  }
}
