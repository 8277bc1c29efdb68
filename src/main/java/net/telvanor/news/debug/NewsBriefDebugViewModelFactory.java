/*
 * Builds NewsBriefDebugViewModel instances for Dagger from a news brief repository provider and a
 * preferences provider. get and provideInstance pull one value from each provider on every call
 * and construct a new view model. create only wraps the two providers.
 */
package net.telvanor.news.debug;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.core.PrefsManager;
import app.repository.NewsBriefRepository;

public final class NewsBriefDebugViewModelFactory implements Factory {

    private final Provider<NewsBriefRepository> newsBriefRepositoryProvider;
    private final Provider<PrefsManager> prefsManagerProvider;

    public Object get() {
        return this.provideInstance();
    }

    public NewsBriefDebugViewModelFactory(Provider<NewsBriefRepository> newsBriefRepositoryProvider, Provider<PrefsManager> prefsManagerProvider) {
        this.newsBriefRepositoryProvider = newsBriefRepositoryProvider;
        this.prefsManagerProvider = prefsManagerProvider;
    }

    public NewsBriefDebugViewModel provideInstance() {
        return newInstance(this.newsBriefRepositoryProvider, this.prefsManagerProvider);
    }

    /**
     * A null value from either provider fails the view model's parameter checks with an exception
     * naming that parameter.
     */
    public static NewsBriefDebugViewModel newInstance(Provider<NewsBriefRepository> newsBriefRepository, Provider<PrefsManager> prefsManager) {
        return new NewsBriefDebugViewModel(newsBriefRepository.get(), prefsManager.get());
    }

    public static NewsBriefDebugViewModelFactory create(Provider<NewsBriefRepository> NewsBriefRepositoryProvider, Provider<PrefsManager> PrefsManagerProvider) {
        return new NewsBriefDebugViewModelFactory(NewsBriefRepositoryProvider, PrefsManagerProvider);
    }
}
