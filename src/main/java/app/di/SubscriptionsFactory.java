/*
 * Builds a SubscriptionChecker from a SubscriptionsApi, a PrefsManager and an AccessState, each
 * taken from its provider when get() runs. They are passed in that order to
 * RepositoryModule.provideSubscriptionsRepository. create and the constructor only store the
 * providers, so none of the three is resolved until a checker is requested, and each request calls
 * the module again. The static provideInstance performs the same steps for callers without a
 * factory instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.telvanor.news.api.SubscriptionsApi;
import app.core.AccessState;
import app.core.PrefsManager;
import app.repository.SubscriptionChecker;

public final class SubscriptionsFactory implements Factory<SubscriptionChecker> {
  private final RepositoryModule module;

  private final Provider<SubscriptionsApi> subscriptionsApiProvider;

  /**
   * Supplies the PrefsManager passed second to the module.
   */
  private final Provider<PrefsManager> settingsProvider;

  /**
   * Supplies the AccessState passed third.
   */
  private final Provider<AccessState> userProvider;

  public SubscriptionsFactory(RepositoryModule module,
      Provider<SubscriptionsApi> subscriptionsApiProvider, Provider<PrefsManager> settingsProvider,
      Provider<AccessState> userProvider) {
    this.module = module;
    this.subscriptionsApiProvider = subscriptionsApiProvider;
    this.settingsProvider = settingsProvider;
    this.userProvider = userProvider;
  }

  @Override
  public SubscriptionChecker get() {
    return provideInstance(module, subscriptionsApiProvider, settingsProvider, userProvider);
  }

  public static SubscriptionChecker provideInstance(RepositoryModule module,
      Provider<SubscriptionsApi> subscriptionsApiProvider, Provider<PrefsManager> settingsProvider,
      Provider<AccessState> userProvider) {
    return provideSubscriptionsRepository(module, subscriptionsApiProvider.get(), settingsProvider.get(), userProvider.get());
  }

  public static SubscriptionsFactory create(RepositoryModule module,
      Provider<SubscriptionsApi> subscriptionsApiProvider, Provider<PrefsManager> settingsProvider,
      Provider<AccessState> userProvider) {
    return new SubscriptionsFactory(module, subscriptionsApiProvider, settingsProvider, userProvider);
  }

  public static SubscriptionChecker provideSubscriptionsRepository(RepositoryModule instance,
      SubscriptionsApi subscriptionsApi, PrefsManager settings, AccessState user) {
    // The module must not return null; if it does, this throws NullPointerException with the
    // message.
    return Preconditions.checkNotNull(instance.provideSubscriptionsRepository(subscriptionsApi, settings, user), "Cannot return null from a non-@Nullable @Provides method");
  }
}
