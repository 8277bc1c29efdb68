/*
 * Supplies RemoteConfigSource for dependency injection, calling AppModule.provideRemoteConfig on
 * each get() without any provider, so each request builds a new configured manager.
 */
package app.di;

import app.remoteconfig.RemoteConfigSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements Factory<RemoteConfigSource> {
  private final AppModule module;

  public RemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigSource get() {
    return provideInstance(module);
  }

  public static RemoteConfigSource provideInstance(AppModule module) {
    return proxyProvideRemoteConfig(module);
  }

  public static RemoteConfigFactory create(AppModule module) {
    return new RemoteConfigFactory(module);
  }

  public static RemoteConfigSource proxyProvideRemoteConfig(AppModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
