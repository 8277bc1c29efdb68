/*
 * Supplies AuthRepository instances to the injection graph. get calls provideInstance, which
 * resolves five dependency providers and hands the results to the module's provideAuthRepository
 * through provideRepository. Nothing is cached here, so a new repository comes back on every get,
 * and any reuse depends on how the graph wraps this factory. create and the constructor only store
 * the module and the providers.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.telvanor.news.api.AuthApi;
import net.telvanor.news.data.db.SinclairDb;
import app.core.PrefsManager;
import app.repository.AuthRepository;
import app.repository.RemoteConfigRepository;
import executor.AppExecutors;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthRepositoryFactory implements Factory<AuthRepository> {
  // The module whose provide method does the actual construction.
  private final RepositoryModule repositoryModule;

  private final Provider<SinclairDb> dbProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public AuthRepositoryFactory(
      RepositoryModule repositoryModule,
      Provider<SinclairDb> dbProvider,
      Provider<AuthApi> authApiProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<PrefsManager> prefsManagerProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.repositoryModule = repositoryModule;
    this.dbProvider = dbProvider;
    this.authApiProvider = authApiProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public AuthRepository get() {
    // Each call performs fresh provider lookups and builds a new repository.
    return provideInstance(repositoryModule, dbProvider, authApiProvider, remoteConfigRepositoryProvider, prefsManagerProvider, appExecutorsProvider);
  }

  public static AuthRepository provideInstance(
      RepositoryModule repositoryModule,
      Provider<SinclairDb> dbProvider,
      Provider<AuthApi> authApiProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<PrefsManager> prefsManagerProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    // Providers are resolved in argument order: database, auth api, remote config, prefs, then
    // executors. A provider that throws stops the call before the module is reached.
    return provideRepository(repositoryModule, dbProvider.get(), authApiProvider.get(), remoteConfigRepositoryProvider.get(), prefsManagerProvider.get(), appExecutorsProvider.get());
  }

  public static AuthRepositoryFactory create(
      RepositoryModule repositoryModule,
      Provider<SinclairDb> dbProvider,
      Provider<AuthApi> authApiProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<PrefsManager> prefsManagerProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new AuthRepositoryFactory(repositoryModule, dbProvider, authApiProvider, remoteConfigRepositoryProvider, prefsManagerProvider, appExecutorsProvider);
  }

  // Takes already-resolved values, so the graph can call it directly when it holds the
  // dependencies itself.
  public static AuthRepository provideRepository(RepositoryModule instance, SinclairDb db,
      AuthApi authApi, RemoteConfigRepository remoteConfigRepository, PrefsManager prefsManager,
      AppExecutors appExecutors) {
    // If any argument is null, the module's own parameter checks throw first. A null return from
    // the module fails here with this message instead of passing null into the graph.
    return Preconditions.checkNotNull(instance.provideAuthRepository(db, authApi, remoteConfigRepository, prefsManager, appExecutors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
