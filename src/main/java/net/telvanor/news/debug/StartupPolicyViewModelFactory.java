package net.telvanor.news.debug;

import app.core.PrefsManager;

import ec.d_2;

import fa.a_2;

import app.repository.StartupPolicyProvider;

/**
 * Each get() builds a new view model and resolves both dependencies at that moment, not when the
 * factory is built.
 */
public final class StartupPolicyViewModelFactory implements d_2 {
  private final a_2<StartupPolicyProvider> startupPolicyRepositoryProvider;

  private final a_2<PrefsManager> prefsManagerProvider;

  public StartupPolicyViewModelFactory(
      a_2<StartupPolicyProvider> startupPolicyRepositoryProvider,
      a_2<PrefsManager> prefsManagerProvider) {
    this.startupPolicyRepositoryProvider = startupPolicyRepositoryProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public StartupPolicyViewModel get() {
    return newInstance(startupPolicyRepositoryProvider, prefsManagerProvider);
  }

  public static StartupPolicyViewModelFactory create(
      a_2<StartupPolicyProvider> startupPolicyRepositoryProvider,
      a_2<PrefsManager> prefsManagerProvider) {
    return new StartupPolicyViewModelFactory(startupPolicyRepositoryProvider, prefsManagerProvider);
  }

  public static StartupPolicyViewModel newInstance(
      a_2<StartupPolicyProvider> startupPolicyRepositoryProvider, a_2<PrefsManager> prefsManagerProvider) {
    return new StartupPolicyViewModel(startupPolicyRepositoryProvider.get(), prefsManagerProvider.get());
  }
}
