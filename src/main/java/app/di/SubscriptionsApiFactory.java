/*
 * Supplies SubscriptionsApi for dependency injection. get() forwards to provideInstance, which
 * takes a Retrofit from retrofitProvider at each call and passes it to
 * AppModule.provideSubscriptionsApi through proxyProvideSubscriptionsApi. Nothing is cached, so
 * every get() creates a new interface proxy.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.telvanor.news.api.SubscriptionsApi;

import retrofit2.Retrofit;

public final class SubscriptionsApiFactory implements Factory<SubscriptionsApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SubscriptionsApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionsApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static SubscriptionsApi provideInstance(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideSubscriptionsApi(module, retrofitProvider.get());
  }

  public static SubscriptionsApiFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SubscriptionsApiFactory(module, retrofitProvider);
  }

  public static SubscriptionsApi proxyProvideSubscriptionsApi(AppModule instance, Retrofit retrofit) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideSubscriptionsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
