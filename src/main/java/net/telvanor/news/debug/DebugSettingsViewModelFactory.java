/*
 * Builds DebugSettingsViewModel instances for Dagger from five Provider objects, one per
 * constructor dependency. create only wraps the providers. get and provideInstance go through
 * newInstance, which pulls one value from each provider at call time and passes them to the
 * constructor. Nothing is cached, so each get yields a new view model. Whether the repositories
 * inside it are shared depends on the providers.
 */
package net.telvanor.news.debug;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.core.SpotlightProvider;
import app.repository.AuthRepository;
import app.repository.NewsBriefRepository;
import app.repository.PropertyRepository;
import app.repository.RemoteConfigRepository;

public final class DebugSettingsViewModelFactory implements Factory {

    private final Provider<PropertyRepository> propertyRepositoryProvider;
    private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;
    private final Provider<NewsBriefRepository> newsBriefRepositoryProvider;
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<SpotlightProvider> featureSpotlightManagerProvider;

    /**
     * Implements the untyped Factory contract, so callers receive Object and must cast it to
     * DebugSettingsViewModel.
     */
    public Object get() {
        return this.provideInstance();
    }

    public DebugSettingsViewModelFactory(Provider<PropertyRepository> propertyRepositoryProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
                                         Provider<NewsBriefRepository> newsBriefRepositoryProvider, Provider<AuthRepository> authRepositoryProvider, Provider<SpotlightProvider> featureSpotlightManagerProvider) {
        this.propertyRepositoryProvider = propertyRepositoryProvider;
        this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
        this.newsBriefRepositoryProvider = newsBriefRepositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.featureSpotlightManagerProvider = featureSpotlightManagerProvider;
    }

    /**
     * The providers are read again on every call rather than once at construction.
     */
    public DebugSettingsViewModel provideInstance() {
        return newInstance(this.propertyRepositoryProvider, this.remoteConfigRepositoryProvider, this.newsBriefRepositoryProvider, this.authRepositoryProvider, this.featureSpotlightManagerProvider);
    }

    /**
     * Each Provider.get is called once, in constructor-parameter order. If any provider yields
     * null, the view model's parameter checks throw with that parameter's name.
     */
    public static DebugSettingsViewModel newInstance(Provider<PropertyRepository> propertyRepository, Provider<RemoteConfigRepository> remoteConfigRepository,
                                                     Provider<NewsBriefRepository> newsBriefRepository, Provider<AuthRepository> authRepository, Provider<SpotlightProvider> featureSpotlightManager) {
        return new DebugSettingsViewModel(propertyRepository.get(), remoteConfigRepository.get(), newsBriefRepository.get(), authRepository.get(), featureSpotlightManager.get());
    }

    /**
     * Static entry point equivalent to the constructor. The providers are stored unread until get
     * is called.
     */
    public static DebugSettingsViewModelFactory create(Provider<PropertyRepository> PropertyRepositoryProvider,
                                                       Provider<RemoteConfigRepository> RemoteConfigRepositoryProvider, Provider<NewsBriefRepository> NewsBriefRepositoryProvider,
                                                       Provider<AuthRepository> AuthRepositoryProvider, Provider<SpotlightProvider> FeatureSpotlightManagerProvider) {
        return new DebugSettingsViewModelFactory(PropertyRepositoryProvider, RemoteConfigRepositoryProvider, NewsBriefRepositoryProvider, AuthRepositoryProvider, FeatureSpotlightManagerProvider);
    }
}
