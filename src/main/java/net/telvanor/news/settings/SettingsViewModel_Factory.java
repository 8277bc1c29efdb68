/*
 * A Dagger factory for SettingsViewModel that holds one Provider per constructor dependency. Each
 * call to get() builds a new view model by calling get() on every provider in constructor order.
 * Whether the repositories behind those providers are shared between view models depends on how
 * they are bound elsewhere. The static create wraps the providers in a factory, and the static
 * newInstance builds a view model directly from them.
 */
package net.telvanor.news.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.core.AccessState;
import app.repository.AuthRepository;
import app.repository.CcpaRepository;
import app.repository.NewsBriefRepository;
import app.repository.PrivacyInfoRepository;
import app.repository.PushTopicRepository;
import app.repository.UserInfoRepository;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
    private final Provider<PushTopicRepository> pushTopicRepositoryProvider;

    private final Provider<NewsBriefRepository> newsBriefRepositoryProvider;

    private final Provider<AuthRepository> authRepositoryProvider;

    private final Provider<UserInfoRepository> userRepositoryProvider;

    private final Provider<CcpaRepository> ccpaRepositoryProvider;

    private final Provider<PrivacyInfoRepository> privacyInfoRepositoryProvider;

    private final Provider<AccessState> userManagerProvider;

    /**
     * Each call creates a fresh SettingsViewModel instead of caching one.
     */
    @Override
    public SettingsViewModel get() {
        return createInstance();
    }

    public SettingsViewModel_Factory(Provider<PushTopicRepository> pushTopicRepositoryProvider,
            Provider<NewsBriefRepository> newsBriefRepositoryProvider,
            Provider<AuthRepository> authRepositoryProvider,
            Provider<UserInfoRepository> userRepositoryProvider,
            Provider<CcpaRepository> ccpaRepositoryProvider,
            Provider<PrivacyInfoRepository> privacyInfoRepositoryProvider,
            Provider<AccessState> userManagerProvider) {
        this.pushTopicRepositoryProvider = pushTopicRepositoryProvider;
        this.newsBriefRepositoryProvider = newsBriefRepositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.ccpaRepositoryProvider = ccpaRepositoryProvider;
        this.privacyInfoRepositoryProvider = privacyInfoRepositoryProvider;
        this.userManagerProvider = userManagerProvider;
    }

    /**
     * Delegates to the static newInstance with the providers stored by the constructor.
     */
    public SettingsViewModel createInstance() {
        return newInstance(pushTopicRepositoryProvider, newsBriefRepositoryProvider, authRepositoryProvider, userRepositoryProvider, ccpaRepositoryProvider, privacyInfoRepositoryProvider, userManagerProvider);
    }

    /**
     * Resolves each provider once, in the order the SettingsViewModel constructor expects. Keeping
     * that order matters, because a swapped argument of another repository type would not compile,
     * but the parameter list must still match the constructor.
     */
    public static SettingsViewModel newInstance(
        Provider<PushTopicRepository> pushTopicRepositoryProvider,
        Provider<NewsBriefRepository> newsBriefRepositoryProvider,
        Provider<AuthRepository> authRepositoryProvider,
        Provider<UserInfoRepository> userRepositoryProvider,
        Provider<CcpaRepository> ccpaRepositoryProvider,
        Provider<PrivacyInfoRepository> privacyInfoRepositoryProvider,
        Provider<AccessState> userManagerProvider) {
        return new SettingsViewModel(pushTopicRepositoryProvider.get(), newsBriefRepositoryProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get(), ccpaRepositoryProvider.get(), privacyInfoRepositoryProvider.get(), userManagerProvider.get());
    }

    /**
     * The usual entry point for building this factory. It only stores the providers, and nothing
     * is resolved until get() is called.
     */
    public static SettingsViewModel_Factory create(
        Provider<PushTopicRepository> pushTopicRepositoryProvider,
        Provider<NewsBriefRepository> newsBriefRepositoryProvider,
        Provider<AuthRepository> authRepositoryProvider,
        Provider<UserInfoRepository> userRepositoryProvider,
        Provider<CcpaRepository> ccpaRepositoryProvider,
        Provider<PrivacyInfoRepository> privacyInfoRepositoryProvider,
        Provider<AccessState> userManagerProvider) {
        return new SettingsViewModel_Factory(pushTopicRepositoryProvider, newsBriefRepositoryProvider, authRepositoryProvider, userRepositoryProvider, ccpaRepositoryProvider, privacyInfoRepositoryProvider, userManagerProvider);
    }
}
