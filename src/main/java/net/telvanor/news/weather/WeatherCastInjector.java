/*
 * Static setters assign each of the four @Inject fields of WeatherCastViewModel directly. They
 * work only because those fields are package-private and these setters live in the same package.
 */
package net.telvanor.news.weather;

import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;
import app.repository.PropertyRepository;
import app.repository.RemoteConfigRepository;

public final class WeatherCastInjector {
    public static void injectRepository(WeatherCastViewModel viewModel, PropertyRepository repository) {
        viewModel.repository = repository;
    }

    public static void injectSettings(WeatherCastViewModel viewModel, RemoteConfigRepository settings) {
        viewModel.settings = settings;
    }

    /**
     * The SyncTaskFactory argument goes into the field named syncManager, and the SyncTaskManager
     * below goes into syncTracker.
     */
    public static void injectSyncManager(WeatherCastViewModel viewModel, SyncTaskFactory syncManager) {
        viewModel.syncManager = syncManager;
    }

    public static void injectSyncTracker(WeatherCastViewModel viewModel, SyncTaskManager syncTracker) {
        viewModel.syncTracker = syncTracker;
    }
}
