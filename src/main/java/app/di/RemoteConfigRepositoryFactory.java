/*
 * Supplies a RemoteConfigRepository by reading a RemoteConfigSource and a PrefsManager from their
 * providers at each get(). It passes them to RepositoryModule.provideRemoteConfigRepository.
 * Several other factories in this package take a RemoteConfigRepository as input, among them the
 * CCPA, news brief, privacy info, startup policy and Taboola config factories. No result is cached
 * by this class.
 */
package app.di;

import app.remoteconfig.RemoteConfigSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.core.PrefsManager;
import app.repository.RemoteConfigRepository;

public final class RemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
  private final RepositoryModule module;

  private final Provider<RemoteConfigSource> provider;

  /**
   * Supplies the PrefsManager given as the module's second argument.
   */
  private final Provider<PrefsManager> settingsProvider;

  public RemoteConfigRepositoryFactory(RepositoryModule module, Provider<RemoteConfigSource> provider,
      Provider<PrefsManager> settingsProvider) {
    this.module = module;
    this.provider = provider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    return provideInstance(module, provider, settingsProvider);
  }

  public static RemoteConfigRepository provideInstance(RepositoryModule module,
      Provider<RemoteConfigSource> provider, Provider<PrefsManager> settingsProvider) {
    return provideRemoteConfigRepository(module, provider.get(), settingsProvider.get());
  }

  public static RemoteConfigRepositoryFactory create(RepositoryModule module,
      Provider<RemoteConfigSource> provider, Provider<PrefsManager> settingsProvider) {
    return new RemoteConfigRepositoryFactory(module, provider, settingsProvider);
  }

  public static RemoteConfigRepository provideRemoteConfigRepository(RepositoryModule instance,
      RemoteConfigSource remoteConfigSource, PrefsManager settings) {
    // A null from the module throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(instance.provideRemoteConfigRepository(remoteConfigSource, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
