/*
 * Produces a StartupPolicyProvider from a RemoteConfigRepository and a PrefsManager, each fetched
 * from its provider when get() runs and passed to RepositoryModule.provideStartupPolicy. The
 * factory keeps only the module and the two providers. Every get() therefore resolves its
 * dependencies afresh and calls the module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.core.PrefsManager;
import app.repository.RemoteConfigRepository;
import app.repository.StartupPolicyProvider;

public final class StartupPolicyProviderFactory implements Factory<StartupPolicyProvider> {
  private final RepositoryModule module;

  /**
   * Supplies the RemoteConfigRepository passed first to the module.
   */
  private final Provider<RemoteConfigRepository> modelProvider;

  /**
   * Supplies the PrefsManager passed second.
   */
  private final Provider<PrefsManager> settingsProvider;

  public StartupPolicyProviderFactory(RepositoryModule module, Provider<RemoteConfigRepository> modelProvider,
      Provider<PrefsManager> settingsProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public StartupPolicyProvider get() {
    return provideInstance(module, modelProvider, settingsProvider);
  }

  public static StartupPolicyProvider provideInstance(RepositoryModule module,
      Provider<RemoteConfigRepository> modelProvider, Provider<PrefsManager> settingsProvider) {
    return provideStartupPolicy(module, modelProvider.get(), settingsProvider.get());
  }

  public static StartupPolicyProviderFactory create(RepositoryModule module,
      Provider<RemoteConfigRepository> modelProvider, Provider<PrefsManager> settingsProvider) {
    return new StartupPolicyProviderFactory(module, modelProvider, settingsProvider);
  }

  public static StartupPolicyProvider provideStartupPolicy(RepositoryModule instance,
      RemoteConfigRepository model, PrefsManager settings) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideStartupPolicy(model, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
