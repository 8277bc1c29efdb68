/*
 * Assembles a PropertyRepository from four dependencies: a SinclairDb, a PropertyApi, a
 * PrefsManager and an AppExecutors. Each is read from its provider and passed in that order to
 * RepositoryModule.providePropertyRepository. The constructor and create only store the providers.
 * All resolution happens inside provideInstance, which get() calls each time, so no repository is
 * kept between calls. A null from the module is rejected before it is returned.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import executor.AppExecutors;
import javax.inject.Provider;
import net.telvanor.news.api.PropertyApi;
import net.telvanor.news.data.db.SinclairDb;
import app.core.PrefsManager;
import app.repository.PropertyRepository;

public final class PropertyRepositoryFactory implements Factory<PropertyRepository> {
  private final RepositoryModule module;

  private final Provider<SinclairDb> databaseProvider;

  private final Provider<PropertyApi> propertyApiProvider;

  /**
   * Supplies the PrefsManager given as the module's third argument.
   */
  private final Provider<PrefsManager> modelProvider;

  /**
   * Supplies the AppExecutors given as the module's fourth argument.
   */
  private final Provider<AppExecutors> settingsProvider;

  public PropertyRepositoryFactory(RepositoryModule module, Provider<SinclairDb> databaseProvider,
      Provider<PropertyApi> propertyApiProvider, Provider<PrefsManager> modelProvider,
      Provider<AppExecutors> settingsProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.propertyApiProvider = propertyApiProvider;
    this.modelProvider = modelProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PropertyRepository get() {
    return provideInstance(module, databaseProvider, propertyApiProvider, modelProvider, settingsProvider);
  }

  public static PropertyRepository provideInstance(RepositoryModule module,
      Provider<SinclairDb> databaseProvider, Provider<PropertyApi> propertyApiProvider,
      Provider<PrefsManager> modelProvider, Provider<AppExecutors> settingsProvider) {
    // Argument order must match the module method: database, API, preferences, executors; the
    // providers are read in that order.
    return providePropertyRepository(module, databaseProvider.get(), propertyApiProvider.get(), modelProvider.get(), settingsProvider.get());
  }

  public static PropertyRepositoryFactory create(RepositoryModule module,
      Provider<SinclairDb> databaseProvider, Provider<PropertyApi> propertyApiProvider,
      Provider<PrefsManager> modelProvider, Provider<AppExecutors> settingsProvider) {
    return new PropertyRepositoryFactory(module, databaseProvider, propertyApiProvider, modelProvider, settingsProvider);
  }

  public static PropertyRepository providePropertyRepository(RepositoryModule instance,
      SinclairDb database, PropertyApi propertyApi, PrefsManager model,
      AppExecutors settings) {
    // The message states the module method is not @Nullable; a null result throws
    // NullPointerException here.
    return Preconditions.checkNotNull(instance.providePropertyRepository(database, propertyApi, model, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
