/*
 * Dagger factory for NewsBriefViewModel: each get() pulls a PrefsManager and a NewsBriefRepository
 * from its providers and builds a new view model, and the static create and newInstance offer the
 * same construction without an instance.
 */
package net.telvanor.news.newsbrief;

import app.core.PrefsManager;
import app.repository.NewsBriefRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsBriefViewModelFactory implements Factory<NewsBriefViewModel> {
  private final Provider<PrefsManager> prefsManagerProvider;

  private final Provider<NewsBriefRepository> newsBriefRepositoryProvider;

  public NewsBriefViewModelFactory(Provider<PrefsManager> prefsManagerProvider,
      Provider<NewsBriefRepository> newsBriefRepositoryProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.newsBriefRepositoryProvider = newsBriefRepositoryProvider;
  }

  @Override
  public NewsBriefViewModel get() {
    return newInstance(prefsManagerProvider, newsBriefRepositoryProvider);
  }

  public static NewsBriefViewModel newInstance(Provider<PrefsManager> prefsManagerProvider,
      Provider<NewsBriefRepository> newsBriefRepositoryProvider) {
    // Each provider is asked once per view model, so whether instances are shared is decided by
    // the providers.
    return new NewsBriefViewModel(prefsManagerProvider.get(), newsBriefRepositoryProvider.get());
  }

  public static NewsBriefViewModelFactory create(Provider<PrefsManager> prefsManagerProvider,
      Provider<NewsBriefRepository> newsBriefRepositoryProvider) {
    return new NewsBriefViewModelFactory(prefsManagerProvider, newsBriefRepositoryProvider);
  }
}
