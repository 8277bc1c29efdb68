/*
 * Builds AuthenticationViewModel2 instances for Dagger from two stored providers, resolving both
 * providers each time an instance is requested, so every get() call yields a new view model.
 */
package net.telvanor.news.authentication;

import app.core.AccessState;
import app.repository.AuthRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel2> {
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<AccessState> userManagerProvider;

    public AuthenticationViewModel_Factory(Provider<AuthRepository> authRepositoryProvider, Provider<AccessState> userManagerProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public AuthenticationViewModel2 get() {
        return newInstance(authRepositoryProvider, userManagerProvider);
    }

    /**
     * Resolves the repository provider before the access-state provider, then constructs a new
     * view model from the two results.
     */
    public static AuthenticationViewModel2 newInstance(Provider<AuthRepository> authRepositoryProvider, Provider<AccessState> userManagerProvider) {
        return new AuthenticationViewModel2(authRepositoryProvider.get(), userManagerProvider.get());
    }

    /**
     * Only wraps the given providers; nothing is resolved until get() or newInstance runs.
     */
    public static AuthenticationViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider, Provider<AccessState> userManagerProvider) {
        return new AuthenticationViewModel_Factory(authRepositoryProvider, userManagerProvider);
    }
}
