/*
 * Builds a NewsBriefRepository from three dependencies: a NewsBriefApi, a RemoteConfigRepository
 * and a PrefsManager. Each is pulled from its own provider when get() runs and handed to
 * RepositoryModule.provideNewsBriefRepository. The static provideInstance lets the same
 * construction run without a factory object, and create returns a new factory around the given
 * providers. No instance is cached between calls.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.telvanor.news.api.NewsBriefApi;
import app.core.PrefsManager;
import app.repository.NewsBriefRepository;
import app.repository.RemoteConfigRepository;

public final class NewsBriefFactory implements Factory<NewsBriefRepository> {
  private final RepositoryModule module;

  private final Provider<NewsBriefApi> newsBriefApiProvider;

  /**
   * Supplies the RemoteConfigRepository passed as the module's second argument.
   */
  private final Provider<RemoteConfigRepository> modelProvider;

  /**
   * Supplies the PrefsManager passed as the module's third argument.
   */
  private final Provider<PrefsManager> repositoryProvider;

  public NewsBriefFactory(RepositoryModule module, Provider<NewsBriefApi> newsBriefApiProvider,
      Provider<RemoteConfigRepository> modelProvider, Provider<PrefsManager> repositoryProvider) {
    this.module = module;
    this.newsBriefApiProvider = newsBriefApiProvider;
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsBriefRepository get() {
    return provideInstance(module, newsBriefApiProvider, modelProvider, repositoryProvider);
  }

  public static NewsBriefRepository provideInstance(RepositoryModule module,
      Provider<NewsBriefApi> newsBriefApiProvider, Provider<RemoteConfigRepository> modelProvider,
      Provider<PrefsManager> repositoryProvider) {
    // Providers are read left to right, so the API is resolved before the config and the
    // preferences.
    return provideNewsBriefRepository(module, newsBriefApiProvider.get(), modelProvider.get(), repositoryProvider.get());
  }

  public static NewsBriefFactory create(RepositoryModule module,
      Provider<NewsBriefApi> newsBriefApiProvider, Provider<RemoteConfigRepository> modelProvider,
      Provider<PrefsManager> repositoryProvider) {
    return new NewsBriefFactory(module, newsBriefApiProvider, modelProvider, repositoryProvider);
  }

  public static NewsBriefRepository provideNewsBriefRepository(RepositoryModule instance,
      NewsBriefApi newsBriefApi, RemoteConfigRepository model, PrefsManager repository) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideNewsBriefRepository(newsBriefApi, model, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
