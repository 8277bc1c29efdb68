/*
 * Assigns WeatherViewModel's package-private dependency fields from outside the class, one static
 * setter per field; WeatherViewModelFactory.newInstance calls all four.
 */
package net.telvanor.news.weather;

import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;
import app.repository.PropertyRepository;
import app.repository.RemoteConfigRepository;

public final class WeatherViewModelInjector {
  /**
   * Each setter overwrites its field without checks, so a null argument leaves that dependency
   * null.
   */
  public static void setSyncRepository(WeatherViewModel instance, SyncTaskFactory syncRepository) {
    instance.syncRepository = syncRepository;
  }

  public static void setSyncTracker(WeatherViewModel instance, SyncTaskManager syncTracker) {
    instance.syncTracker = syncTracker;
  }

  public static void setPropertyRepository(WeatherViewModel instance, PropertyRepository propertyRepository) {
    instance.propertyRepository = propertyRepository;
  }

  public static void setRemoteConfigRepository(WeatherViewModel instance, RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
