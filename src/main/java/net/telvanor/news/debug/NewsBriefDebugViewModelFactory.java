package net.telvanor.news.debug;

import ec.d_2;
import fa.a_2;

import app.core.PrefsManager;
import repository.NewsBriefRepository;

/**
 * Builds NewsBriefDebugViewModel from two injected providers; every get() makes a new instance.
 */
public final class NewsBriefDebugViewModelFactory implements d_2 {

    private final a_2<NewsBriefRepository> newsBriefRepositoryProvider;
    private final a_2<PrefsManager> prefsManagerProvider;

    public Object get() {
        return this.provideInstance();
    }

    public NewsBriefDebugViewModelFactory(a_2<NewsBriefRepository> newsBriefRepositoryProvider, a_2<PrefsManager> prefsManagerProvider) {
        this.newsBriefRepositoryProvider = newsBriefRepositoryProvider;
        this.prefsManagerProvider = prefsManagerProvider;
    }

    public NewsBriefDebugViewModel provideInstance() {
        return newInstance(this.newsBriefRepositoryProvider, this.prefsManagerProvider);
    }

    public static NewsBriefDebugViewModel newInstance(a_2<NewsBriefRepository> newsBriefRepository, a_2<PrefsManager> prefsManager) {
        // Both providers are read at construction time, in the order the view model constructor
        // expects.
        return new NewsBriefDebugViewModel(newsBriefRepository.get(), prefsManager.get());
    }

    public static NewsBriefDebugViewModelFactory create(a_2<NewsBriefRepository> NewsBriefRepositoryProvider, a_2<PrefsManager> PrefsManagerProvider) {
        return new NewsBriefDebugViewModelFactory(NewsBriefRepositoryProvider, PrefsManagerProvider);
    }
}
