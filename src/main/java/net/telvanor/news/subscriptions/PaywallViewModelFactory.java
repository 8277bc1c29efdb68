/*
 * Dagger factory that builds a PaywallViewModel from providers of its two repositories. get and
 * createViewModel read both providers on each call and construct a new view model each time. The
 * static create and newInstance let generated code build the factory, or the view model, directly.
 */
package net.telvanor.news.subscriptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.SubscriptionChecker;
import app.repository.UserInfoRepository;

public final class PaywallViewModelFactory implements Factory {
    private final Provider<SubscriptionChecker> subscriptionsRepositoryProvider;
    private final Provider<UserInfoRepository> userRepositoryProvider;

    @Override
    public Object get() {
        // Delegates to createViewModel, so every get returns a newly constructed view model.
        return this.createViewModel();
    }

    public PaywallViewModel createViewModel() {
        return newInstance(this.subscriptionsRepositoryProvider, this.userRepositoryProvider);
    }

    public static PaywallViewModel newInstance(Provider<SubscriptionChecker> subscriptionsRepositoryProvider, Provider<UserInfoRepository> userRepositoryProvider) {
        // Reads each provider once and passes the results to the view model constructor.
        return new PaywallViewModel(subscriptionsRepositoryProvider.get(), userRepositoryProvider.get());
    }

    public static PaywallViewModelFactory create(Provider<SubscriptionChecker> subscriptionsRepositoryProvider, Provider<UserInfoRepository> userRepositoryProvider) {
        return new PaywallViewModelFactory(subscriptionsRepositoryProvider, userRepositoryProvider);
    }

    public PaywallViewModelFactory(Provider<SubscriptionChecker> subscriptionsRepositoryProvider, Provider<UserInfoRepository> userRepositoryProvider) {
        super();
        this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }
}
