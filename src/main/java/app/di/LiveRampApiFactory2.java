/*
 * Supplies LiveRampApi for dependency injection. get() forwards to provideInstance, which takes a
 * Retrofit from retrofitProvider at each call and hands it to AppModule.provideLiveRampApi through
 * proxyProvideLiveRampApi.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.telvanor.news.api.LiveRampApi;

import retrofit2.Retrofit;

public final class LiveRampApiFactory2 implements Factory<LiveRampApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LiveRampApiFactory2(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LiveRampApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static LiveRampApi provideInstance(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideLiveRampApi(module, retrofitProvider.get());
  }

  public static LiveRampApiFactory2 create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LiveRampApiFactory2(module, retrofitProvider);
  }

  /**
   * If the module method yields null, checkNotNull throws a NullPointerException with this message
   * instead of returning it.
   */
  public static LiveRampApi proxyProvideLiveRampApi(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideLiveRampApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
