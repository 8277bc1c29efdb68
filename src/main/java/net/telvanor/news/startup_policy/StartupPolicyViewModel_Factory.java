/*
 * Dagger factory that builds a StartupPolicyViewModel from a PrefsManager provider. get and
 * createViewModel both go through the static newInstance. newInstance asks the provider for a
 * PrefsManager on every call, so each get returns a new view model.
 */
package net.telvanor.news.startup_policy;

import dagger.internal.Factory;

import app.core.PrefsManager;

public final class StartupPolicyViewModel_Factory implements Factory {
  private final javax.inject.Provider<PrefsManager> prefsManagerProvider;

    @Override
    public Object get() {
        return createViewModel();
    }

    public StartupPolicyViewModel_Factory(javax.inject.Provider<PrefsManager> prefsManagerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
}

  
  public StartupPolicyViewModel createViewModel() {

	return newInstance(this.prefsManagerProvider);
  }

  public static  StartupPolicyViewModel newInstance(javax.inject.Provider<PrefsManager> prefsManagerProvider) {
    return new StartupPolicyViewModel(prefsManagerProvider.get());
  }

  /**
   * Only wraps the provider. No PrefsManager is requested until get is called.
   */
  public static StartupPolicyViewModel_Factory create(
      javax.inject.Provider<PrefsManager> prefsManagerProvider) {
    return new StartupPolicyViewModel_Factory(prefsManagerProvider);
  }
}
