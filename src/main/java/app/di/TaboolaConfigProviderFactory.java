/*
 * Supplies a TaboolaConfigProvider by fetching a RemoteConfigRepository and a PrefsManager from
 * their providers. It passes them to RepositoryModule.provideStartupPolicyRepository and returns
 * that method's non-null result. Dependencies are read at each get(), not when the factory is
 * made, and the factory keeps nothing between calls.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.core.PrefsManager;
import app.repository.RemoteConfigRepository;
import app.repository.TaboolaConfigProvider;

public final class TaboolaConfigProviderFactory implements Factory<TaboolaConfigProvider> {
  private final RepositoryModule module;

  /**
   * Supplies the RemoteConfigRepository passed first to the module.
   */
  private final Provider<RemoteConfigRepository> modelProvider;

  /**
   * Supplies the PrefsManager passed second.
   */
  private final Provider<PrefsManager> settingsProvider;

  public TaboolaConfigProviderFactory(RepositoryModule module, Provider<RemoteConfigRepository> modelProvider,
      Provider<PrefsManager> settingsProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TaboolaConfigProvider get() {
    return provideInstance(module, modelProvider, settingsProvider);
  }

  public static TaboolaConfigProvider provideInstance(RepositoryModule module,
      Provider<RemoteConfigRepository> modelProvider, Provider<PrefsManager> settingsProvider) {
    return provideStartupPolicyRepository(module, modelProvider.get(), settingsProvider.get());
  }

  public static TaboolaConfigProviderFactory create(RepositoryModule module,
      Provider<RemoteConfigRepository> modelProvider, Provider<PrefsManager> settingsProvider) {
    return new TaboolaConfigProviderFactory(module, modelProvider, settingsProvider);
  }

  public static TaboolaConfigProvider provideStartupPolicyRepository(RepositoryModule instance,
      RemoteConfigRepository model, PrefsManager settings) {
    // A null from the module throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideStartupPolicyRepository(model, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
