/*
 * Builds StoryDetailViewModel instances for dependency injection by holding one javax.inject
 * Provider per constructor dependency and resolving them only when a view model is requested.
 * create wraps the nine providers in a factory; get delegates to provide, which calls the static
 * newInstance. newInstance calls get on every provider and passes the results to the view model
 * constructor. Nothing is cached, so each get call yields a new view model built from whatever
 * each provider returns at that moment.
 */
package net.telvanor.news.story;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.AuthRepository;
import app.repository.FacadeStoryLoader;
import app.repository.RemoteConfigRepository;
import app.repository.SubscriptionChecker;
import app.repository.SubscriptionsConfigRepository;
import app.repository.TaboolaConfigProvider;
import app.repository.UserInfoRepository;

import app.core.AccessState;
import app.core.TagMatcher;

/**
 * Implementing dagger's Factory lets the graph obtain the view model through get without knowing
 * its constructor arguments.
 */
public final class StoryDetailViewModelFactory
    implements Factory<StoryDetailViewModel> {
  /**
   * Providers are stored unresolved; none is called until newInstance runs, so dependencies are
   * fetched per view model rather than when the factory is built.
   */
  private final Provider<FacadeStoryLoader> storyDetailsRepositoryProvider;

  private final Provider<TagMatcher> entitlementManagerProvider;

  private final Provider<SubscriptionsConfigRepository> paywallRepositoryProvider;

  private final Provider<SubscriptionChecker> subscriptionsRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserInfoRepository> userRepositoryProvider;

  /**
   * The resolved AccessState goes to the view model, which passes it to its superclass and also
   * keeps it for the getStatusLive source of its access state.
   */
  private final Provider<AccessState> userManagerProvider;

  private final Provider<TaboolaConfigProvider> taboolaRepositoryProvider;

  public StoryDetailViewModelFactory(
      Provider<FacadeStoryLoader> storyDetailsRepositoryProvider,
      Provider<TagMatcher> entitlementManagerProvider,
      Provider<SubscriptionsConfigRepository> paywallRepositoryProvider,
      Provider<SubscriptionChecker> subscriptionsRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserInfoRepository> userRepositoryProvider,
      Provider<AccessState> userManagerProvider,
      Provider<TaboolaConfigProvider> taboolaRepositoryProvider) {
    this.storyDetailsRepositoryProvider = storyDetailsRepositoryProvider;
    this.entitlementManagerProvider = entitlementManagerProvider;
    this.paywallRepositoryProvider = paywallRepositoryProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.taboolaRepositoryProvider = taboolaRepositoryProvider;
  }

  @Override
  public StoryDetailViewModel get() {
    return provide();
  }

  public StoryDetailViewModel provide() {
    // Hands over the providers themselves, not their values; resolution happens inside
    // newInstance.
    return newInstance(storyDetailsRepositoryProvider, entitlementManagerProvider, paywallRepositoryProvider, subscriptionsRepositoryProvider, remoteConfigRepositoryProvider, authRepositoryProvider, userRepositoryProvider, userManagerProvider, taboolaRepositoryProvider);
  }

  public static StoryDetailViewModel newInstance(
      Provider<FacadeStoryLoader> storyDetailsRepositoryProvider,
      Provider<TagMatcher> entitlementManagerProvider,
      Provider<SubscriptionsConfigRepository> paywallRepositoryProvider,
      Provider<SubscriptionChecker> subscriptionsRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserInfoRepository> userRepositoryProvider,
      Provider<AccessState> userManagerProvider,
      Provider<TaboolaConfigProvider> taboolaRepositoryProvider) {
    // Each provider is resolved once per call, and the results follow the constructor's parameter
    // order, loader first and Taboola provider last. A provider that returns a new object on each
    // get gives each view model its own dependency.
    return new StoryDetailViewModel(storyDetailsRepositoryProvider.get(), entitlementManagerProvider.get(), paywallRepositoryProvider.get(), subscriptionsRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get(), userManagerProvider.get(), taboolaRepositoryProvider.get());
  }

  /**
   * Static entry point that calls no provider, so building the factory never triggers creation of
   * a repository.
   */
  public static StoryDetailViewModelFactory create(
      Provider<FacadeStoryLoader> storyDetailsRepositoryProvider,
      Provider<TagMatcher> entitlementManagerProvider,
      Provider<SubscriptionsConfigRepository> paywallRepositoryProvider,
      Provider<SubscriptionChecker> subscriptionsRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserInfoRepository> userRepositoryProvider,
      Provider<AccessState> userManagerProvider,
      Provider<TaboolaConfigProvider> taboolaRepositoryProvider) {
    return new StoryDetailViewModelFactory(storyDetailsRepositoryProvider, entitlementManagerProvider, paywallRepositoryProvider, subscriptionsRepositoryProvider, remoteConfigRepositoryProvider, authRepositoryProvider, userRepositoryProvider, userManagerProvider, taboolaRepositoryProvider);
  }
}
