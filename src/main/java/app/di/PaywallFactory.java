/*
 * Supplies the TagMatcher binding for dependency injection. get() calls provideInstance, which
 * reads a SubscriptionsConfigRepository and a PrefsManager from the two providers and passes both
 * to AppModule.providePaywall through proxyProvidePaywall. Nothing is stored between calls, so
 * each get() asks both providers again.
 */
package app.di;

import app.core.PrefsManager;
import app.core.TagMatcher;
import app.repository.SubscriptionsConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaywallFactory implements Factory<TagMatcher> {
  private final AppModule module;

  private final Provider<SubscriptionsConfigRepository> paywallRepositoryProvider;

  private final Provider<PrefsManager> prefsManagerProvider;

  public PaywallFactory(AppModule module,
      Provider<SubscriptionsConfigRepository> paywallRepositoryProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    this.module = module;
    this.paywallRepositoryProvider = paywallRepositoryProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public TagMatcher get() {
    return provideInstance(module, paywallRepositoryProvider, prefsManagerProvider);
  }

  public static TagMatcher provideInstance(AppModule module,
      Provider<SubscriptionsConfigRepository> paywallRepositoryProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    // Both providers are read here, the repository first and then the prefs manager, every time a
    // value is requested.
    return proxyProvidePaywall(module, paywallRepositoryProvider.get(), prefsManagerProvider.get());
  }

  public static PaywallFactory create(AppModule module,
      Provider<SubscriptionsConfigRepository> paywallRepositoryProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    return new PaywallFactory(module, paywallRepositoryProvider, prefsManagerProvider);
  }

  public static TagMatcher proxyProvidePaywall(AppModule instance,
      SubscriptionsConfigRepository paywallRepository, PrefsManager prefsManager) {
    // checkNotNull throws a NullPointerException with this message if providePaywall returns null.
    return Preconditions.checkNotNull(instance.providePaywall(paywallRepository, prefsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
