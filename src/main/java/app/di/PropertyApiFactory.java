/*
 * Supplies PropertyApi for dependency injection. get() forwards to provideInstance, which takes a
 * Retrofit from retrofitProvider at each call and passes it to AppModule.providePropertyApi
 * through proxyProvidePropertyApi.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.telvanor.news.api.PropertyApi;

import retrofit2.Retrofit;

public final class PropertyApiFactory implements Factory<PropertyApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PropertyApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PropertyApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static PropertyApi provideInstance(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvidePropertyApi(module, retrofitProvider.get());
  }

  public static PropertyApiFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PropertyApiFactory(module, retrofitProvider);
  }

  public static PropertyApi proxyProvidePropertyApi(AppModule instance, Retrofit retrofit) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providePropertyApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
