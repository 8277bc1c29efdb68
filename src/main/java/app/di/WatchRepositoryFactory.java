/*
 * Builds a WatchRepository from a SinclairDb, a WatchApi and an AppExecutors, each read from its
 * provider when get() runs. They are passed in that order to
 * RepositoryModule.provideWatchRepository. The constructor and create only record the providers,
 * so dependencies are resolved lazily on each request and no repository is kept between requests.
 * The static methods let the same construction run without an instance of this factory.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import executor.AppExecutors;
import javax.inject.Provider;
import net.telvanor.news.api.WatchApi;
import net.telvanor.news.data.db.SinclairDb;
import app.repository.WatchRepository;

public final class WatchRepositoryFactory implements Factory<WatchRepository> {
  private final RepositoryModule module;

  private final Provider<SinclairDb> databaseProvider;

  private final Provider<WatchApi> watchApiProvider;

  /**
   * Supplies the AppExecutors passed third to the module.
   */
  private final Provider<AppExecutors> settingsProvider;

  public WatchRepositoryFactory(RepositoryModule module, Provider<SinclairDb> databaseProvider,
      Provider<WatchApi> watchApiProvider, Provider<AppExecutors> settingsProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.watchApiProvider = watchApiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public WatchRepository get() {
    return provideInstance(module, databaseProvider, watchApiProvider, settingsProvider);
  }

  public static WatchRepository provideInstance(RepositoryModule module,
      Provider<SinclairDb> databaseProvider, Provider<WatchApi> watchApiProvider,
      Provider<AppExecutors> settingsProvider) {
    // Arguments are read left to right, matching the module's parameter order.
    return provideWatchRepository(module, databaseProvider.get(), watchApiProvider.get(), settingsProvider.get());
  }

  public static WatchRepositoryFactory create(RepositoryModule module,
      Provider<SinclairDb> databaseProvider, Provider<WatchApi> watchApiProvider,
      Provider<AppExecutors> settingsProvider) {
    return new WatchRepositoryFactory(module, databaseProvider, watchApiProvider, settingsProvider);
  }

  public static WatchRepository provideWatchRepository(RepositoryModule instance,
      SinclairDb database, WatchApi watchApi, AppExecutors settings) {
    // A null result throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideWatchRepository(database, watchApi, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
