/*
 * Supplies PrefsManager for dependency injection. get() runs provideInstance, which takes the
 * Application from applicationProvider and passes it to AppModule.providePrefsManager through
 * proxyProvidePrefsManager. That module method constructs a new PrefsManager, so each get() yields
 * a separate object.
 */
package app.di;

import android.app.Application;

import app.core.PrefsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsManagerFactory implements Factory<PrefsManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public PrefsManagerFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PrefsManager get() {
    return provideInstance(module, applicationProvider);
  }

  public static PrefsManager provideInstance(AppModule module,
      Provider<Application> applicationProvider) {
    return proxyProvidePrefsManager(module, applicationProvider.get());
  }

  public static PrefsManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new PrefsManagerFactory(module, applicationProvider);
  }

  public static PrefsManager proxyProvidePrefsManager(AppModule instance, Application app) {
    // A null result from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePrefsManager(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
