/*
 * Dagger factory that holds providers for the policy source and preferences and resolves them only
 * when get or newInstance runs. Each get call asks both providers again and builds a new
 * StartupPolicyViewModel, so whether instances share dependencies depends on how those providers
 * are scoped.
 */
package net.telvanor.news.debug;

import app.core.PrefsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.StartupPolicyProvider;

public final class StartupPolicyViewModelFactory implements Factory {
  private final Provider<StartupPolicyProvider> startupPolicyRepositoryProvider;

  private final Provider<PrefsManager> prefsManagerProvider;

  public StartupPolicyViewModelFactory(
      Provider<StartupPolicyProvider> startupPolicyRepositoryProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    this.startupPolicyRepositoryProvider = startupPolicyRepositoryProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public StartupPolicyViewModel get() {
    return newInstance(startupPolicyRepositoryProvider, prefsManagerProvider);
  }

  /**
   * Static entry point used to build the factory from the two providers.
   */
  public static StartupPolicyViewModelFactory create(
      Provider<StartupPolicyProvider> startupPolicyRepositoryProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    return new StartupPolicyViewModelFactory(startupPolicyRepositoryProvider, prefsManagerProvider);
  }

  public static StartupPolicyViewModel newInstance(
      Provider<StartupPolicyProvider> startupPolicyRepositoryProvider, Provider<PrefsManager> prefsManagerProvider) {
    // Each provider's get is called once for the instance being built.
    return new StartupPolicyViewModel(startupPolicyRepositoryProvider.get(), prefsManagerProvider.get());
  }
}
