package net.telvanor.news.debug;

import ec.d_2;
import fa.a_2;

import core.FeatureSpotlightManager;
import repository.AuthRepository;
import repository.NewsBriefRepository;
import repository.PropertyRepository;
import repository.RemoteConfigRepository;

/**
 * Builds DebugSettingsViewModel from five injected providers.
 */
public final class DebugSettingsViewModelFactory implements d_2 {

    private final a_2<PropertyRepository> propertyRepositoryProvider;
    private final a_2<RemoteConfigRepository> remoteConfigRepositoryProvider;
    private final a_2<NewsBriefRepository> newsBriefRepositoryProvider;
    private final a_2<AuthRepository> authRepositoryProvider;
    private final a_2<FeatureSpotlightManager> featureSpotlightManagerProvider;

    /**
     * Every get() builds a new view model; nothing is cached here.
     */
    public Object get() {
        return this.provideInstance();
    }

    public DebugSettingsViewModelFactory(a_2<PropertyRepository> propertyRepositoryProvider, a_2<RemoteConfigRepository> remoteConfigRepositoryProvider,
                                         a_2<NewsBriefRepository> newsBriefRepositoryProvider, a_2<AuthRepository> authRepositoryProvider, a_2<FeatureSpotlightManager> featureSpotlightManagerProvider) {
        this.propertyRepositoryProvider = propertyRepositoryProvider;
        this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
        this.newsBriefRepositoryProvider = newsBriefRepositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.featureSpotlightManagerProvider = featureSpotlightManagerProvider;
    }

    public DebugSettingsViewModel provideInstance() {
        return newInstance(this.propertyRepositoryProvider, this.remoteConfigRepositoryProvider, this.newsBriefRepositoryProvider, this.authRepositoryProvider, this.featureSpotlightManagerProvider);
    }

    public static DebugSettingsViewModel newInstance(a_2<PropertyRepository> propertyRepository, a_2<RemoteConfigRepository> remoteConfigRepository,
                                                     a_2<NewsBriefRepository> newsBriefRepository, a_2<AuthRepository> authRepository, a_2<FeatureSpotlightManager> featureSpotlightManager) {
        // Each provider's get() is called here, at construction time. The argument order must
        // match the DebugSettingsViewModel constructor.
        return new DebugSettingsViewModel(propertyRepository.get(), remoteConfigRepository.get(), newsBriefRepository.get(), authRepository.get(), featureSpotlightManager.get());
    }

    /**
     * Same result as calling the constructor, with the providers in constructor order.
     */
    public static DebugSettingsViewModelFactory create(a_2<PropertyRepository> PropertyRepositoryProvider,
                                                       a_2<RemoteConfigRepository> RemoteConfigRepositoryProvider, a_2<NewsBriefRepository> NewsBriefRepositoryProvider,
                                                       a_2<AuthRepository> AuthRepositoryProvider, a_2<FeatureSpotlightManager> FeatureSpotlightManagerProvider) {
        return new DebugSettingsViewModelFactory(PropertyRepositoryProvider, RemoteConfigRepositoryProvider, NewsBriefRepositoryProvider, AuthRepositoryProvider, FeatureSpotlightManagerProvider);
    }
}
