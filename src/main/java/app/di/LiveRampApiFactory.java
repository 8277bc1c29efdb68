/*
 * Produces a LiveRampRepository on demand: get() delegates to provideInstance, which fetches a
 * LiveRampApi from its provider at that moment and passes it to
 * RepositoryModule.provideLiveRampRepository. Nothing is cached here, so each get() calls the
 * module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.telvanor.news.api.LiveRampApi;
import app.repository.LiveRampRepository;

public final class LiveRampApiFactory implements Factory<LiveRampRepository> {
  private final RepositoryModule module;

  private final Provider<LiveRampApi> provider;

  public LiveRampApiFactory(RepositoryModule module, Provider<LiveRampApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LiveRampRepository get() {
    return provideInstance(module, provider);
  }

  public static LiveRampRepository provideInstance(RepositoryModule module,
      Provider<LiveRampApi> provider) {
    return provideLiveRampRepository(module, provider.get());
  }

  public static LiveRampApiFactory create(RepositoryModule module,
      Provider<LiveRampApi> provider) {
    return new LiveRampApiFactory(module, provider);
  }

  public static LiveRampRepository provideLiveRampRepository(RepositoryModule instance,
      LiveRampApi api) {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message,
    // so callers never receive null.
    return Preconditions.checkNotNull(instance.provideLiveRampRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
