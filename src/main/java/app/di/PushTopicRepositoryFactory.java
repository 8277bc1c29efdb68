/*
 * Builds a PushTopicRepository from a SinclairDb, a PrefsManager, a PropertyRepository and an
 * AppExecutors. These are read from their providers at each get() and passed to
 * RepositoryModule.provideUserPropertyRepository. Because one input is a PropertyRepository, this
 * binding can only be resolved when a PropertyRepository, with everything it needs, can be
 * obtained as well. The factory keeps no result, so each get() calls the module again, and a null
 * from the module is turned into a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import executor.AppExecutors;
import javax.inject.Provider;
import net.telvanor.news.data.db.SinclairDb;
import app.core.PrefsManager;
import app.repository.PropertyRepository;
import app.repository.PushTopicRepository;

public final class PushTopicRepositoryFactory implements Factory<PushTopicRepository> {
  private final RepositoryModule module;

  private final Provider<SinclairDb> databaseProvider;

  /**
   * Supplies the PrefsManager passed second to the module.
   */
  private final Provider<PrefsManager> modelProvider;

  /**
   * Read at get() time, so a PropertyRepository is requested only when this repository is.
   */
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<AppExecutors> settingsProvider;

  public PushTopicRepositoryFactory(RepositoryModule module, Provider<SinclairDb> databaseProvider,
      Provider<PrefsManager> modelProvider, Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<AppExecutors> settingsProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.modelProvider = modelProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PushTopicRepository get() {
    return provideInstance(module, databaseProvider, modelProvider, propertyRepositoryProvider, settingsProvider);
  }

  public static PushTopicRepository provideInstance(RepositoryModule module,
      Provider<SinclairDb> databaseProvider, Provider<PrefsManager> modelProvider,
      Provider<PropertyRepository> propertyRepositoryProvider, Provider<AppExecutors> settingsProvider) {
    // Each provider is read once per call, in the order the module method expects.
    return provideUserPropertyRepository(module, databaseProvider.get(), modelProvider.get(), propertyRepositoryProvider.get(), settingsProvider.get());
  }

  public static PushTopicRepositoryFactory create(RepositoryModule module,
      Provider<SinclairDb> databaseProvider, Provider<PrefsManager> modelProvider,
      Provider<PropertyRepository> propertyRepositoryProvider, Provider<AppExecutors> settingsProvider) {
    return new PushTopicRepositoryFactory(module, databaseProvider, modelProvider, propertyRepositoryProvider, settingsProvider);
  }

  public static PushTopicRepository provideUserPropertyRepository(RepositoryModule instance,
      SinclairDb database, PrefsManager model, PropertyRepository propertyRepository, AppExecutors settings) {
    return Preconditions.checkNotNull(instance.provideUserPropertyRepository(database, model, propertyRepository, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
