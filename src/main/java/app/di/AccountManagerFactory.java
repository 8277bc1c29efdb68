/*
 * Supplies the SpotlightProvider binding for dependency injection. get() hands the stored module
 * and both providers to provideInstance, which takes an Application and a PrefsManager from them
 * and passes both to AppModule.provideAccountManager through proxyProvideAccountManager. Nothing
 * is cached, so every get() repeats the whole path.
 */
package app.di;

import android.app.Application;

import app.core.PrefsManager;
import app.core.SpotlightProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountManagerFactory implements Factory<SpotlightProvider> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PrefsManager> prefsManagerProvider;

  public AccountManagerFactory(AppModule module, Provider<Application> applicationProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public SpotlightProvider get() {
    return provideInstance(module, applicationProvider, prefsManagerProvider);
  }

  /**
   * Static, so a caller can build the value without an instance of this class; the providers are
   * read here, at each call, not when the factory is constructed.
   */
  public static SpotlightProvider provideInstance(AppModule module,
      Provider<Application> applicationProvider, Provider<PrefsManager> prefsManagerProvider) {
    return proxyProvideAccountManager(module, applicationProvider.get(), prefsManagerProvider.get());
  }

  public static AccountManagerFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<PrefsManager> prefsManagerProvider) {
    return new AccountManagerFactory(module, applicationProvider, prefsManagerProvider);
  }

  public static SpotlightProvider proxyProvideAccountManager(AppModule instance, Application app,
      PrefsManager prefsManager) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so a null never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideAccountManager(app, prefsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
