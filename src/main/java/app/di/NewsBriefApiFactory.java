/*
 * Supplies NewsBriefApi for dependency injection. get() forwards to provideInstance, which takes a
 * Retrofit from retrofitProvider at each call and passes it to AppModule.provideNewsBriefApi
 * through proxyProvideNewsBriefApi.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.telvanor.news.api.NewsBriefApi;

import retrofit2.Retrofit;

public final class NewsBriefApiFactory implements Factory<NewsBriefApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NewsBriefApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsBriefApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static NewsBriefApi provideInstance(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideNewsBriefApi(module, retrofitProvider.get());
  }

  public static NewsBriefApiFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NewsBriefApiFactory(module, retrofitProvider);
  }

  public static NewsBriefApi proxyProvideNewsBriefApi(AppModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message, so a null is never handed to a consumer.
    return Preconditions.checkNotNull(instance.provideNewsBriefApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
