/*
 * Supplies SyncTaskManager for dependency injection. get() runs provideInstance, which takes a
 * Retrofit from retrofitProvider and passes it to AppModule.provideSyncClient through
 * proxyProvideSyncClient, and that method constructs a new SyncTaskManager on each call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.telvanor.news.sync.SyncTaskManager;

import retrofit2.Retrofit;

public final class SyncClientFactory implements Factory<SyncTaskManager> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SyncClientFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SyncTaskManager get() {
    return provideInstance(module, retrofitProvider);
  }

  public static SyncTaskManager provideInstance(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideSyncClient(module, retrofitProvider.get());
  }

  public static SyncClientFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SyncClientFactory(module, retrofitProvider);
  }

  public static SyncTaskManager proxyProvideSyncClient(AppModule instance, Retrofit retrofit) {
    // checkNotNull turns a null result from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideSyncClient(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
