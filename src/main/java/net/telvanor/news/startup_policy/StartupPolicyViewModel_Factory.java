package net.telvanor.news.startup_policy;

import ec.d_2;

import app.core.PrefsManager;

/**
 * Each get builds a new StartupPolicyViewModel.
 */
public final class StartupPolicyViewModel_Factory implements d_2 {
  private final fa.a_2<PrefsManager> prefsManagerProvider;

    @Override
    public Object get() {
        return createViewModel();
    }

    public StartupPolicyViewModel_Factory(fa.a_2<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
}

  
  public StartupPolicyViewModel createViewModel() {

	return newInstance(this.prefsManagerProvider);
  }

  /**
   * Asks the provider for a PrefsManager on every call, and the view model keeps that instance.
   */
  public static  StartupPolicyViewModel newInstance(fa.a_2<PrefsManager> prefsManagerProvider) {
    return new StartupPolicyViewModel(prefsManagerProvider.get());
  }

  public static StartupPolicyViewModel_Factory create(
      fa.a_2<PrefsManager> prefsManagerProvider) {
    return new StartupPolicyViewModel_Factory(prefsManagerProvider);
  }
}
