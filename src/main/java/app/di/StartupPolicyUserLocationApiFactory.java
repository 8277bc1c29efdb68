/*
 * Supplies StartupPolicyUserLocationApi for dependency injection. get() calls provideInstance,
 * which takes a Retrofit from retrofitProvider at each call and passes it to
 * AppModule.provideStartupPolicyUserLocationApi through proxyProvideStartupPolicyUserLocationApi.
 * The API proxy is therefore built against whichever Retrofit the provider returns at that moment.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.telvanor.news.api.StartupPolicyUserLocationApi;

import retrofit2.Retrofit;

public final class StartupPolicyUserLocationApiFactory implements Factory<StartupPolicyUserLocationApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public StartupPolicyUserLocationApiFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StartupPolicyUserLocationApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static StartupPolicyUserLocationApi provideInstance(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideStartupPolicyUserLocationApi(module, retrofitProvider.get());
  }

  public static StartupPolicyUserLocationApiFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new StartupPolicyUserLocationApiFactory(module, retrofitProvider);
  }

  public static StartupPolicyUserLocationApi proxyProvideStartupPolicyUserLocationApi(
      AppModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message, so a null is never handed to a consumer.
    return Preconditions.checkNotNull(instance.provideStartupPolicyUserLocationApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
