/*
 * Produces a FacadeStoryLoader from a SyncTaskFactory, a SyncTaskManager and a PrefsManager,
 * reading each from its provider at get() time. It hands them to
 * RepositoryModule.provideSyncRepository. The static provideInstance holds the construction logic,
 * and get() just forwards to it with the stored providers. No loader is cached, so each get()
 * calls the module again, and checkNotNull rejects a null from the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;
import app.core.PrefsManager;
import app.repository.FacadeStoryLoader;

public final class SyncFactory implements Factory<FacadeStoryLoader> {
  private final RepositoryModule module;

  /**
   * Supplies the SyncTaskFactory passed first to the module.
   */
  private final Provider<SyncTaskFactory> firstSyncProvider;

  /**
   * Supplies the SyncTaskManager passed second.
   */
  private final Provider<SyncTaskManager> secondSyncProvider;

  private final Provider<PrefsManager> settingsProvider;

  public SyncFactory(RepositoryModule module, Provider<SyncTaskFactory> firstSyncProvider,
      Provider<SyncTaskManager> secondSyncProvider, Provider<PrefsManager> settingsProvider) {
    this.module = module;
    this.firstSyncProvider = firstSyncProvider;
    this.secondSyncProvider = secondSyncProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FacadeStoryLoader get() {
    return provideInstance(module, firstSyncProvider, secondSyncProvider, settingsProvider);
  }

  public static FacadeStoryLoader provideInstance(RepositoryModule module,
      Provider<SyncTaskFactory> firstSyncProvider, Provider<SyncTaskManager> secondSyncProvider,
      Provider<PrefsManager> settingsProvider) {
    // Providers are read left to right, in the module's parameter order.
    return provideSyncRepository(module, firstSyncProvider.get(), secondSyncProvider.get(), settingsProvider.get());
  }

  public static SyncFactory create(RepositoryModule module,
      Provider<SyncTaskFactory> firstSyncProvider, Provider<SyncTaskManager> secondSyncProvider,
      Provider<PrefsManager> settingsProvider) {
    return new SyncFactory(module, firstSyncProvider, secondSyncProvider, settingsProvider);
  }

  public static FacadeStoryLoader provideSyncRepository(RepositoryModule instance,
      SyncTaskFactory firstSync, SyncTaskManager secondSync, PrefsManager settings) {
    return Preconditions.checkNotNull(instance.provideSyncRepository(firstSync, secondSync, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
