/*
 * Supplies a UserInfoRepository by reading a SinclairDb from its provider at each get() and
 * passing it to RepositoryModule.provideCacheRepository. The factory stores just the module and
 * the provider, so the database is not requested until a repository is.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.telvanor.news.data.db.SinclairDb;
import app.repository.UserInfoRepository;

public final class UserInfoRepositoryFactory implements Factory<UserInfoRepository> {
  private final RepositoryModule module;

  private final Provider<SinclairDb> provider;

  public UserInfoRepositoryFactory(RepositoryModule module, Provider<SinclairDb> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserInfoRepository get() {
    return provideInstance(module, provider);
  }

  public static UserInfoRepository provideInstance(RepositoryModule module,
      Provider<SinclairDb> provider) {
    return provideCacheRepository(module, provider.get());
  }

  public static UserInfoRepositoryFactory create(RepositoryModule module, Provider<SinclairDb> provider) {
    return new UserInfoRepositoryFactory(module, provider);
  }

  public static UserInfoRepository provideCacheRepository(RepositoryModule instance,
      SinclairDb database) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(instance.provideCacheRepository(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
