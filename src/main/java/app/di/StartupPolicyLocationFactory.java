/*
 * Supplies a UserLocationRepository by reading a StartupPolicyUserLocationApi from its provider
 * and passing it to RepositoryModule.provideUserLocationRepository. get() and the static
 * provideInstance do the same work. Callers holding only a module and a provider can therefore
 * build the repository without instantiating this factory.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.telvanor.news.api.StartupPolicyUserLocationApi;
import app.repository.UserLocationRepository;

public final class StartupPolicyLocationFactory implements Factory<UserLocationRepository> {
  private final RepositoryModule module;

  private final Provider<StartupPolicyUserLocationApi> api;

  public StartupPolicyLocationFactory(RepositoryModule module,
      Provider<StartupPolicyUserLocationApi> api) {
    this.module = module;
    this.api = api;
  }

  @Override
  public UserLocationRepository get() {
    return provideInstance(module, api);
  }

  public static UserLocationRepository provideInstance(RepositoryModule module,
      Provider<StartupPolicyUserLocationApi> api) {
    // The API is fetched here on every request; nothing is stored from earlier calls.
    return provideUserLocationRepository(module, api.get());
  }

  public static StartupPolicyLocationFactory create(RepositoryModule module,
      Provider<StartupPolicyUserLocationApi> api) {
    return new StartupPolicyLocationFactory(module, api);
  }

  public static UserLocationRepository provideUserLocationRepository(RepositoryModule instance,
      StartupPolicyUserLocationApi api) {
    // A null from the module throws instead of being returned.
    return Preconditions.checkNotNull(instance.provideUserLocationRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
