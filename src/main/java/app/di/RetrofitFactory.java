/*
 * Supplies Retrofit for dependency injection. Each get() calls AppModule.provideRetrofit, which
 * assembles a new Moshi, a new HTTP client and a new Retrofit.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  public RetrofitFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module);
  }

  public static Retrofit provideInstance(AppModule module) {
    return proxyProvideRetrofit(module);
  }

  public static RetrofitFactory create(AppModule module) {
    return new RetrofitFactory(module);
  }

  public static Retrofit proxyProvideRetrofit(AppModule instance) {
    // checkNotNull rejects a null Retrofit with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
