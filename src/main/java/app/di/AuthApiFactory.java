/*
 * Supplies AuthApi for dependency injection. get() goes through provideInstance, which takes a
 * Retrofit from retrofitProvider on every call and passes it to AppModule.provideAuthApi via
 * proxyProvideAuthApi.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.telvanor.news.api.AuthApi;

import retrofit2.Retrofit;

public final class AuthApiFactory implements Factory<AuthApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static AuthApi provideInstance(AppModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideAuthApi(module, retrofitProvider.get());
  }

  public static AuthApiFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthApiFactory(module, retrofitProvider);
  }

  public static AuthApi proxyProvideAuthApi(AppModule instance, Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException carrying this message; it is
    // never injected.
    return Preconditions.checkNotNull(instance.provideAuthApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
