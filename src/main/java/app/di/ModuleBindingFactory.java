/*
 * Supplies a CcpaRepository by fetching a RemoteConfigRepository from its provider and passing it
 * to RepositoryModule.provideAdConfigRepository. create and the constructor only store the module
 * and provider. The dependency is resolved at each get(), not at construction, and no result is
 * kept.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.repository.CcpaRepository;
import app.repository.RemoteConfigRepository;

public final class ModuleBindingFactory implements Factory<CcpaRepository> {
  private final RepositoryModule module;

  private final Provider<RemoteConfigRepository> provider;

  public ModuleBindingFactory(RepositoryModule module,
      Provider<RemoteConfigRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CcpaRepository get() {
    return provideInstance(module, provider);
  }

  public static CcpaRepository provideInstance(RepositoryModule module,
      Provider<RemoteConfigRepository> provider) {
    return provideAdConfigRepository(module, provider.get());
  }

  public static ModuleBindingFactory create(RepositoryModule module,
      Provider<RemoteConfigRepository> provider) {
    return new ModuleBindingFactory(module, provider);
  }

  public static CcpaRepository provideAdConfigRepository(RepositoryModule instance,
      RemoteConfigRepository repository) {
    // A null result fails here with a NullPointerException rather than reaching code that asked
    // for a CcpaRepository.
    return Preconditions.checkNotNull(instance.provideAdConfigRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
