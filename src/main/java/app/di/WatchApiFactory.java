/*
 * Supplies WatchApi for dependency injection. get() forwards to provideInstance, which takes a
 * Retrofit from retrofitProvider at each call and passes it to AppModule.provideWatchApi through
 * proxyProvideWatchApi.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.telvanor.news.api.WatchApi;

import retrofit2.Retrofit;

public final class WatchApiFactory implements Factory<WatchApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WatchApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WatchApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static WatchApi provideInstance(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideWatchApi(module, retrofitProvider.get());
  }

  public static WatchApiFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WatchApiFactory(module, retrofitProvider);
  }

  public static WatchApi proxyProvideWatchApi(AppModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(instance.provideWatchApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
