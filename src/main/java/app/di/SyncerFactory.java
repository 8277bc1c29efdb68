/*
 * Supplies SyncTaskFactory for dependency injection. Each get() calls AppModule.provideSyncer,
 * which takes no dependencies and constructs a new SyncTaskFactory on every call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.telvanor.news.sync.SyncTaskFactory;

public final class SyncerFactory implements Factory<SyncTaskFactory> {
  private final AppModule module;

  public SyncerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SyncTaskFactory get() {
    return provideInstance(module);
  }

  public static SyncTaskFactory provideInstance(AppModule module) {
    return proxyProvideSyncer(module);
  }

  public static SyncerFactory create(AppModule module) {
    return new SyncerFactory(module);
  }

  public static SyncTaskFactory proxyProvideSyncer(AppModule instance) {
    // If provideSyncer returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSyncer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
