/*
 * Supplies a PrivacyInfoRepository: get() reads a RemoteConfigRepository from its provider and
 * passes it to RepositoryModule.provideFeatureFlagsRepository. That method's result is checked for
 * null before it is returned. Each get() repeats the whole chain, because the factory stores only
 * the module and the provider.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.repository.PrivacyInfoRepository;
import app.repository.RemoteConfigRepository;

public final class PrivacyInfoRepositoryFactory implements Factory<PrivacyInfoRepository> {
  private final RepositoryModule module;

  private final Provider<RemoteConfigRepository> provider;

  public PrivacyInfoRepositoryFactory(RepositoryModule module, Provider<RemoteConfigRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PrivacyInfoRepository get() {
    return provideInstance(module, provider);
  }

  public static PrivacyInfoRepository provideInstance(RepositoryModule module,
      Provider<RemoteConfigRepository> provider) {
    // The provider is read here, at request time, so the RemoteConfigRepository need not exist
    // when the factory is created.
    return provideFeatureFlagsRepository(module, provider.get());
  }

  public static PrivacyInfoRepositoryFactory create(RepositoryModule module,
      Provider<RemoteConfigRepository> provider) {
    return new PrivacyInfoRepositoryFactory(module, provider);
  }

  public static PrivacyInfoRepository provideFeatureFlagsRepository(RepositoryModule instance,
      RemoteConfigRepository repository) {
    return Preconditions.checkNotNull(instance.provideFeatureFlagsRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
