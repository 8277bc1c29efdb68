/*
 * Supplies a SubscriptionsConfigRepository by reading a RemoteConfigSource from its provider at
 * each get(). It passes the source to RepositoryModule.provideRemoteConfigSource and returns that
 * method's result as the repository. Only the module and provider are stored, so nothing carries
 * over between calls.
 */
package app.di;

import app.remoteconfig.RemoteConfigSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.repository.SubscriptionsConfigRepository;

public final class SubscriptionsConfigRepositoryFactory implements Factory<SubscriptionsConfigRepository> {
  private final RepositoryModule module;

  private final Provider<RemoteConfigSource> provider;

  public SubscriptionsConfigRepositoryFactory(RepositoryModule module,
      Provider<RemoteConfigSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SubscriptionsConfigRepository get() {
    return provideInstance(module, provider);
  }

  public static SubscriptionsConfigRepository provideInstance(RepositoryModule module,
      Provider<RemoteConfigSource> provider) {
    // The source is requested from the provider on each call, not at construction.
    return provideRemoteConfigSource(module, provider.get());
  }

  public static SubscriptionsConfigRepositoryFactory create(RepositoryModule module,
      Provider<RemoteConfigSource> provider) {
    return new SubscriptionsConfigRepositoryFactory(module, provider);
  }

  public static SubscriptionsConfigRepository provideRemoteConfigSource(RepositoryModule instance,
      RemoteConfigSource remoteConfigSource) {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRemoteConfigSource(remoteConfigSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
