/*
 * Supplies NetworkManager2 for dependency injection. get() runs provideInstance, which takes the
 * Application from applicationProvider and passes it to AppModule.provideSessionManager through
 * proxyProvideSessionManager. That method constructs a new NetworkManager2 on every call, and
 * nothing is cached here.
 */
package app.di;

import android.app.Application;

import app.core.NetworkManager2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<NetworkManager2> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public SessionManagerFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkManager2 get() {
    return provideInstance(module, applicationProvider);
  }

  public static NetworkManager2 provideInstance(AppModule module,
      Provider<Application> applicationProvider) {
    return proxyProvideSessionManager(module, applicationProvider.get());
  }

  public static SessionManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new SessionManagerFactory(module, applicationProvider);
  }

  public static NetworkManager2 proxyProvideSessionManager(AppModule instance, Application app) {
    // If provideSessionManager returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideSessionManager(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
