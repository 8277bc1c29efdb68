/*
 * Fills the fields of Android activities and fragments through one small subcomponent per screen
 * type. For each type, a builder takes the instance in seedInstance, and build refuses to go on
 * until one has been given. build then creates a subcomponent whose inject method hands values to
 * static members injectors. Every inject method shown takes its view model factory from the
 * enclosing component's shared viewModelFactoryProvider, and most also ask that component for a
 * view model. The weather radar activity subcomponent also maps sixteen fragment classes to
 * builder providers, so the fragments that activity hosts are injected through the same seed,
 * build and inject path.
 */
package app.di;

import android.app.Application;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.core.NetworkManager2;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;
import net.telvanor.news.activity.InjectableActivityMembersInjector;
import net.telvanor.news.activity.ViewModelActivityMembersInjector;
import net.telvanor.news.authentication.AuthenticationErrorDialog;
import net.telvanor.news.authentication.LoginFragment;
import net.telvanor.news.debug.DebugSettingsActivity;
import net.telvanor.news.debug.DebugSettingsFragment;
import net.telvanor.news.debug.FeatureFlagsDebugFragment;
import net.telvanor.news.debug.NewsBriefDebugFragment;
import net.telvanor.news.newsbrief.NewsBriefFragment;
import net.telvanor.news.settings.SettingsFragment;
import net.telvanor.news.splash.BlockingViewModel;
import net.telvanor.news.splash.FeatureSpotlightDialogFragment;
import net.telvanor.news.splash.FeatureSpotlightViewModel;
import net.telvanor.news.splash.RemoteConfigDialogFragment;
import net.telvanor.news.splash.SplashFragment;
import net.telvanor.news.splash.SplashFragmentMembersInjector;
import net.telvanor.news.startup_policy.StartupPolicyDialogFragment;
import net.telvanor.news.story.StoryDetailsActivity;
import net.telvanor.news.story.StoryDetailsFragment;
import net.telvanor.news.subscriptions.PaywallDialogFragment;
import net.telvanor.news.weather.WeatherFragment;
import net.telvanor.news.weather.WeatherRadarActivity;
import app.repository.CcpaRepository;
import screen.ScreenFragment;
import ui.BaseDialogFragmentMembersInjector;
import ui.BaseViewModelFragmentMembersInjector;
import ui.BaseViewModelFragmentMembersInjector2;
import ui.BaseViewModelPreferenceFragmentMembersInjector;
import ui.ContentFragment;

/**
 * Root component. Its nested builders and subcomponents reach its providers and view-model methods
 * through AppComponent2.this, so a subcomponent never outlives the component instance that created
 * it.
 */
public final class AppComponent2 implements AppComponent {
  private Provider<Application> applicationProvider;

  private Provider<CcpaRepository> cacheProvider;

  /**
   * Every inject method in this document calls get() on this one provider and casts the result to
   * the ViewModelProvider.Factory type that the members injectors accept. Whether repeated calls
   * return the same object depends on how the provider is built.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<MainActivityInjectorModule.Factory.Builder> mainActivityBuilderProvider;

  private Provider<SplashActivityInjectorModule.Factory.Builder> splashBuilderProvider;

  /**
   * Collects the story details activity before a subcomponent is built. seedInstance has to run
   * before build. Calling build first throws IllegalStateException with the message
   * "net.telvanor.news.story.StoryDetailsActivity must be set".
   */
  private final class StoryDetailsActivitySubcomponentBuilder extends StoryDetailsActivityInjectorModule.Factory.Builder {
    private StoryDetailsActivity activity;

    @Override
    public StoryDetailsActivityInjectorModule.Factory build() {
      // Guards the seed-then-build order: with no seeded activity, no subcomponent is created.
      if(activity == null) {
        throw new IllegalStateException(StoryDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new StoryDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StoryDetailsActivity activity) {
      // checkNotNull throws NullPointerException on a null activity, so a successful seed always
      // leaves a non-null value for build to check.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for the debug settings activity. Its nested builder and subcomponent pairs serve
   * the fragments and dialogs it hosts, and each of their inject methods draws on the enclosing
   * AppComponent2.
   */
  private final class DebugSettingsActivitySubcomponentImpl implements DebugSettingsInjectorModule.Factory {
    private Provider<ScreenFragmentInjectorModule.Factory.Builder> screenFragmentBuilderProvider;

    /**
     * Same seed-then-build contract as the activity builders, here for the feature flags debug
     * fragment. A null seed throws NullPointerException, and build without a seed throws
     * IllegalStateException.
     */
    private final class FeatureFlagsDebugFragmentSubcomponentBuilder extends FeatureFlagsDebugFragmentInjectorModule.Factory.Builder {
      private FeatureFlagsDebugFragment fragment;

      @Override
      public FeatureFlagsDebugFragmentInjectorModule.Factory build() {
        if(fragment == null) {
          throw new IllegalStateException(FeatureFlagsDebugFragment.class.getCanonicalName() + " must be set");
        }
        return new FeatureFlagsDebugFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FeatureFlagsDebugFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    private final class FeatureFlagsDebugFragmentSubcomponentImpl implements FeatureFlagsDebugFragmentInjectorModule.Factory {
      /**
       * Nothing is read from the builder. The fragment to fill arrives again as the argument to
       * inject.
       */
      private FeatureFlagsDebugFragmentSubcomponentImpl(FeatureFlagsDebugFragmentSubcomponentBuilder builder) {
      }

      /**
       * Delegates to the private helper that returns the same instance it was given.
       */
      @Override
      public void inject(FeatureFlagsDebugFragment fragment) {
        injectFeatureFlagsDebugFragment(fragment);
      }

      private FeatureFlagsDebugFragment injectFeatureFlagsDebugFragment(
          FeatureFlagsDebugFragment instance) {
        // The factory is injected first and the view model second, the order every dialog-style
        // injection in this document follows.
        BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
        // The view model comes from a method of the enclosing component, so this fragment and the
        // identical one under the weather radar subcomponent both get theirs from the same source.
        BaseDialogFragmentMembersInjector.injectViewModel(instance, AppComponent2.this.featureFlagsViewModel());
        return instance;
      }
    }

    /**
     * Builder for the content fragment. It enforces the same rules: non-null seed, and a seed
     * before build.
     */
    private final class ContentFragmentSubcomponentBuilder extends ContentFragmentInjectorModule.Factory.Builder {
      private ContentFragment fragment;

      @Override
      public ContentFragmentInjectorModule.Factory build() {
        if(fragment == null) {
          throw new IllegalStateException(ContentFragment.class.getCanonicalName() + " must be set");
        }
        return new ContentFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ContentFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Builder for the authentication error dialog. A missing seed produces the dialog's canonical
     * class name followed by " must be set".
     */
    private final class AuthenticationErrorDialogSubcomponentBuilder extends AuthenticationErrorDialogInjectorModule.Factory.Builder {
      private AuthenticationErrorDialog fragment;

      @Override
      public AuthenticationErrorDialogInjectorModule.Factory build() {
        if(fragment == null) {
          throw new IllegalStateException(AuthenticationErrorDialog.class.getCanonicalName()
              + " must be set");
        }
        return new AuthenticationErrorDialogSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AuthenticationErrorDialog fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects the login fragment through the dialog-fragment members injector, with a view model
     * taken from the enclosing component's authenticationViewModel.
     */
    private final class LoginFragmentSubcomponentImpl implements LoginFragmentInjectorModule.Factory {
      private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(LoginFragment fragment) {
        injectLoginFragment(fragment);
      }

      /**
       * Returns the instance it received, so a caller could chain on it, though inject ignores the
       * return value.
       */
      private LoginFragment injectLoginFragment(LoginFragment instance) {
        BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
        BaseDialogFragmentMembersInjector.injectViewModel(instance, AppComponent2.this.authenticationViewModel());
        return instance;
      }
    }

    /**
     * Builder for the login fragment. build passes this builder to the subcomponent's constructor,
     * which keeps nothing from it.
     */
    private final class LoginFragmentSubcomponentBuilder extends LoginFragmentInjectorModule.Factory.Builder {
      private LoginFragment fragment;

      @Override
      public LoginFragmentInjectorModule.Factory build() {
        if(fragment == null) {
          throw new IllegalStateException(LoginFragment.class.getCanonicalName()
              + " must be set");
        }
        return new LoginFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoginFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Paywall dialog subcomponent. It fills the same two members as the other dialogs, with the
     * view model from paywallViewModel.
     */
    private final class PaywallDialogSubcomponentImpl implements PaywallDialogInjectorModule.Factory {
      private PaywallDialogSubcomponentImpl(PaywallDialogSubcomponentBuilder builder) {
      }

      @Override
      public void inject(PaywallDialogFragment fragment) {
        injectPaywallDialogFragment(fragment);
      }

      private PaywallDialogFragment injectPaywallDialogFragment(PaywallDialogFragment instance) {
        BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
        BaseDialogFragmentMembersInjector.injectViewModel(instance, AppComponent2.this.paywallViewModel());
        return instance;
      }
    }

    /**
     * A seeded paywall dialog only serves the null check in build. The subcomponent it builds
     * works on whatever instance is passed to inject.
     */
    private final class PaywallDialogSubcomponentBuilder extends PaywallDialogInjectorModule.Factory.Builder {
      private PaywallDialogFragment fragment;

      @Override
      public PaywallDialogInjectorModule.Factory build() {
        if(fragment == null) {
          throw new IllegalStateException(PaywallDialogFragment.class.getCanonicalName()
              + " must be set");
        }
        return new PaywallDialogSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PaywallDialogFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Story details fragment subcomponent. Unlike the dialogs, it writes through
     * BaseViewModelFragmentMembersInjector2, so the fields it sets belong to whatever base type
     * that injector targets.
     */
    private final class StoryDetailsFragmentSubcomponentImpl implements StoryDetailsFragmentInjectorModule.Factory {
      private StoryDetailsFragmentSubcomponentImpl(StoryDetailsFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(StoryDetailsFragment fragment) {
        injectStoryDetailsFragment(fragment);
      }

      private StoryDetailsFragment injectStoryDetailsFragment(StoryDetailsFragment instance) {
        // Same factory provider as everywhere else, handed to the second fragment members
        // injector.
        BaseViewModelFragmentMembersInjector2.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
        BaseViewModelFragmentMembersInjector2.injectViewModel(instance, AppComponent2.this.storyDetailViewModel());
        return instance;
      }
    }

    /**
     * Builder for the story details fragment. seedInstance replaces any fragment seeded earlier,
     * and only the latest non-null value counts for build.
     */
    private final class StoryDetailsFragmentSubcomponentBuilder extends StoryDetailsFragmentInjectorModule.Factory.Builder {
      private StoryDetailsFragment fragment;

      @Override
      public StoryDetailsFragmentInjectorModule.Factory build() {
        if(fragment == null) {
          throw new IllegalStateException(StoryDetailsFragment.class.getCanonicalName() + " must be set");
        }
        return new StoryDetailsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(StoryDetailsFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * News brief fragment subcomponent, with its view model from newsBriefViewModel on the
     * enclosing component.
     */
    private final class NewsBriefFragmentSubcomponentImpl implements NewsBriefFragmentInjectorModule.Factory {
      private NewsBriefFragmentSubcomponentImpl(NewsBriefFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(NewsBriefFragment fragment) {
        injectNewsBriefFragment(fragment);
      }

      private NewsBriefFragment injectNewsBriefFragment(NewsBriefFragment instance) {
        BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
        BaseDialogFragmentMembersInjector.injectViewModel(instance, AppComponent2.this.newsBriefViewModel());
        return instance;
      }
    }

    /**
     * Builder for the news brief fragment. It throws IllegalStateException from build when
     * seedInstance was never called.
     */
    private final class NewsBriefFragmentSubcomponentBuilder extends NewsBriefFragmentInjectorModule.Factory.Builder {
      private NewsBriefFragment fragment;

      @Override
      public NewsBriefFragmentInjectorModule.Factory build() {
        if(fragment == null) {
          throw new IllegalStateException(NewsBriefFragment.class.getCanonicalName()
              + " must be set");
        }
        return new NewsBriefFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NewsBriefFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Feature spotlight dialog subcomponent. It is one of only two injections here whose view
     * model is created on the spot instead of asked for from the component.
     */
    private final class FeatureSpotlightDialogSubcomponentImpl implements FeatureSpotlightDialogInjectorModule.Factory {
      private FeatureSpotlightDialogSubcomponentImpl(FeatureSpotlightDialogSubcomponentBuilder builder) {
      }

      @Override
      public void inject(FeatureSpotlightDialogFragment fragment) {
        injectFeatureSpotlightDialogFragment(fragment);
      }

      private FeatureSpotlightDialogFragment injectFeatureSpotlightDialogFragment(
          FeatureSpotlightDialogFragment instance) {
        BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
        // A new FeatureSpotlightViewModel is built on each inject call, so two dialogs injected
        // one after the other never share a view model through this path.
        BaseDialogFragmentMembersInjector.injectViewModel(instance, new FeatureSpotlightViewModel());
        return instance;
      }
    }

    /**
     * Builder for the feature spotlight dialog. Same rules: non-null seed, then build.
     */
    private final class FeatureSpotlightDialogSubcomponentBuilder extends FeatureSpotlightDialogInjectorModule.Factory.Builder {
      private FeatureSpotlightDialogFragment fragment;

      @Override
      public FeatureSpotlightDialogInjectorModule.Factory build() {
        if(fragment == null) {
          throw new IllegalStateException(FeatureSpotlightDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new FeatureSpotlightDialogSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FeatureSpotlightDialogFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Remote config dialog subcomponent. Like the spotlight dialog, it constructs its view model
     * directly.
     */
    private final class RemoteConfigDialogSubcomponentImpl implements RemoteConfigDialogInjectorModule.Factory {
      private RemoteConfigDialogSubcomponentImpl(RemoteConfigDialogSubcomponentBuilder builder) {
      }

      @Override
      public void inject(RemoteConfigDialogFragment fragment) {
        injectRemoteConfigDialogFragment(fragment);
      }

      private RemoteConfigDialogFragment injectRemoteConfigDialogFragment(
          RemoteConfigDialogFragment instance) {
        BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
        // Each injection gets a fresh BlockingViewModel built with no arguments. No state from the
        // component reaches it through this line.
        BaseDialogFragmentMembersInjector.injectViewModel(instance, new BlockingViewModel());
        return instance;
      }
    }

    /**
     * Builder for the remote config dialog. A missing seed yields the dialog's canonical name
     * followed by " must be set".
     */
    private final class RemoteConfigDialogSubcomponentBuilder extends RemoteConfigDialogInjectorModule.Factory.Builder {
      private RemoteConfigDialogFragment fragment;

      @Override
      public RemoteConfigDialogInjectorModule.Factory build() {
        if(fragment == null) {
          throw new IllegalStateException(RemoteConfigDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new RemoteConfigDialogSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RemoteConfigDialogFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * News brief debug fragment subcomponent, with its view model from newsBriefDebugViewModel.
     */
    private final class NewsBriefDebugFragmentSubcomponentImpl implements NewsBriefDebugFragmentInjectorModule.Factory {
      private NewsBriefDebugFragmentSubcomponentImpl(NewsBriefDebugFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(NewsBriefDebugFragment fragment) {
        injectNewsBriefDebugFragment(fragment);
      }

      private NewsBriefDebugFragment injectNewsBriefDebugFragment(NewsBriefDebugFragment instance) {
        BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
        BaseDialogFragmentMembersInjector.injectViewModel(instance, AppComponent2.this.newsBriefDebugViewModel());
        return instance;
      }
    }

    /**
     * Builder for the news brief debug fragment. It enforces the same seed-before-build order.
     */
    private final class NewsBriefDebugFragmentSubcomponentBuilder extends NewsBriefDebugFragmentInjectorModule.Factory.Builder {
      private NewsBriefDebugFragment fragment;

      @Override
      public NewsBriefDebugFragmentInjectorModule.Factory build() {
        if(fragment == null) {
          throw new IllegalStateException(NewsBriefDebugFragment.class.getCanonicalName() + " must be set");
        }
        return new NewsBriefDebugFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NewsBriefDebugFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Debug settings fragment subcomponent. It is the only one here that writes through the
     * preference-fragment members injector.
     */
    private final class DebugSettingsFragmentSubcomponentImpl implements DebugSettingsFragmentInjectorModule.Factory {
      private DebugSettingsFragmentSubcomponentImpl(DebugSettingsFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DebugSettingsFragment fragment) {
        injectDebugSettingsFragment(fragment);
      }

      private DebugSettingsFragment injectDebugSettingsFragment(DebugSettingsFragment instance) {
        // BaseViewModelPreferenceFragmentMembersInjector takes the same factory as the other
        // injectors, but sets it on a preference-based fragment.
        BaseViewModelPreferenceFragmentMembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
        BaseViewModelPreferenceFragmentMembersInjector.injectViewModel(instance, AppComponent2.this.debugSettingsViewModel());
        return instance;
      }
    }

    /**
     * Builder for the debug settings fragment. A null seed fails at once with
     * NullPointerException, not later in build.
     */
    private final class DebugSettingsFragmentSubcomponentBuilder extends DebugSettingsFragmentInjectorModule.Factory.Builder {
      private DebugSettingsFragment fragment;

      @Override
      public DebugSettingsFragmentInjectorModule.Factory build() {
        if(fragment == null) {
          throw new IllegalStateException(DebugSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new DebugSettingsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DebugSettingsFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Splash fragment subcomponent. It sets three members: factory, view model, and a network
     * manager.
     */
    private final class SplashFragmentSubcomponentImpl implements SplashFragmentInjectorModule.Factory {
      private SplashFragmentSubcomponentImpl(SplashFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(SplashFragment fragment) {
        injectSplashFragment(fragment);
      }

      /**
       * The steps run in a fixed order: factory, then the splashViewModel result, then the network
       * manager from the enclosing component.
       */
      private SplashFragment injectSplashFragment(SplashFragment instance) {
        BaseViewModelFragmentMembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
        BaseViewModelFragmentMembersInjector.injectViewModel(instance, AppComponent2.this.splashViewModel());
        // The provider's value is cast to NetworkManager2 before SplashFragmentMembersInjector
        // stores it on the fragment.
        SplashFragmentMembersInjector.injectNetworkManager(instance, (NetworkManager2) AppComponent2.this.networkManagerProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the splash fragment, with the same null and ordering checks as the others.
     */
    private final class SplashFragmentSubcomponentBuilder extends SplashFragmentInjectorModule.Factory.Builder {
      private SplashFragment fragment;

      @Override
      public SplashFragmentInjectorModule.Factory build() {
        if(fragment == null) {
          throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
        }
        return new SplashFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SplashFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Screen fragment subcomponent. It fills the factory and a view model from screenViewModel
     * through the base view-model fragment injector.
     */
    private final class ScreenFragmentSubcomponentImpl implements ScreenFragmentInjectorModule.Factory {
      private ScreenFragmentSubcomponentImpl(ScreenFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(ScreenFragment fragment) {
        injectScreenFragment(fragment);
      }

      private ScreenFragment injectScreenFragment(ScreenFragment instance) {
        BaseViewModelFragmentMembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
        BaseViewModelFragmentMembersInjector.injectViewModel(instance, AppComponent2.this.screenViewModel());
        return instance;
      }
    }

    /**
     * Builder for the screen fragment. build without seedInstance throws IllegalStateException
     * naming ScreenFragment.
     */
    private final class ScreenFragmentSubcomponentBuilder extends ScreenFragmentInjectorModule.Factory.Builder {
      private ScreenFragment fragment;

      @Override
      public ScreenFragmentInjectorModule.Factory build() {
        if(fragment == null) {
          throw new IllegalStateException(ScreenFragment.class.getCanonicalName() + " must be set");
        }
        return new ScreenFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ScreenFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Builder for the debug settings activity. The activity must be seeded, and be non-null, before
   * build creates its subcomponent.
   */
  private final class DebugSettingsActivitySubcomponentBuilder extends DebugSettingsInjectorModule.Factory.Builder {
    private DebugSettingsActivity activity;

    @Override
    public DebugSettingsInjectorModule.Factory build() {
      if(activity == null) {
        throw new IllegalStateException(DebugSettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new DebugSettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DebugSettingsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for the weather radar activity. Its build passes itself to the subcomponent
   * constructor, which runs initialize with it.
   */
  private final class WeatherRadarActivitySubcomponentBuilder extends WeatherRadarActivityInjectorModule.Factory.Builder {
    private WeatherRadarActivity activity;

    @Override
    public WeatherRadarActivityInjectorModule.Factory build() {
      if(activity == null) {
        throw new IllegalStateException(WeatherRadarActivity.class.getCanonicalName() + " must be set");
      }
      return new WeatherRadarActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WeatherRadarActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for the weather radar activity. The constructor sets sixteen builder providers
   * once. Each injection of the activity then wraps them in a dispatching fragment injector and
   * hands that to the activity along with its factory and view model.
   */
  private final class WeatherRadarActivitySubcomponentImpl implements WeatherRadarActivityInjectorModule.Factory {
    /**
     * The sixteen provider fields stay null until initialize runs in the constructor. Nothing else
     * assigns them, so the map built later always sees the values set there.
     */
    private Provider<ScreenFragmentInjectorModule.Factory.Builder> screenFragmentBuilderProvider;

    private Provider<SplashFragmentInjectorModule.Factory.Builder> splashFragmentBuilderProvider;

    private Provider<DebugSettingsFragmentInjectorModule.Factory.Builder> debugSettingsFragmentBuilderProvider;

    private Provider<NewsBriefDebugFragmentInjectorModule.Factory.Builder> newsBriefDebugFragmentBuilderProvider;

    private Provider<RemoteConfigDialogInjectorModule.Factory.Builder> remoteConfigDialogBuilderProvider;

    private Provider<FeatureSpotlightDialogInjectorModule.Factory.Builder> featureSpotlightDialogBuilderProvider;

    private Provider<NewsBriefFragmentInjectorModule.Factory.Builder> newsBriefFragmentBuilderProvider;

    private Provider<StoryDetailsFragmentInjectorModule.Factory.Builder> storyDetailsFragmentBuilderProvider;

    private Provider<PaywallDialogInjectorModule.Factory.Builder> paywallDialogBuilderProvider;

    private Provider<LoginFragmentInjectorModule.Factory.Builder> loginFragmentBuilderProvider;

    private Provider<AuthenticationErrorDialogInjectorModule.Factory.Builder> authenticationErrorDialogBuilderProvider;

    private Provider<WeatherFragmentInjectorModule.Factory.Builder> weatherFragmentBuilderProvider;

    private Provider<SettingsFragmentInjectorModule.Factory.Builder> settingsFragmentBuilderProvider;

    private Provider<ContentFragmentInjectorModule.Factory.Builder> contentFragmentBuilderProvider;

    private Provider<StartupPolicyDialogInjectorModule.Factory.Builder> startupPolicyDialogBuilderProvider;

    private Provider<FeatureFlagsDebugFragmentInjectorModule.Factory.Builder> featureFlagsDebugFragmentBuilderProvider;

    private WeatherRadarActivitySubcomponentImpl(
        WeatherRadarActivitySubcomponentBuilder builder) {
      // initialize has to run before any call to fragmentInjectorFactories; otherwise the map
      // would be built from null providers.
      initialize(builder);
    }

    /**
     * Builds a map from each fragment class to the provider of its subcomponent builder. Sixteen
     * entries are added, matching the capacity of 16 passed to newMapBuilder.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories(
        ) {
      // The raw Provider casts let each specifically typed builder provider fit the map's wildcard
      // value type. Adding a fragment type means one more put here and one more field set in
      // initialize.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16).put(ScreenFragment.class, (Provider) screenFragmentBuilderProvider).put(SplashFragment.class, (Provider) splashFragmentBuilderProvider)
          .put(DebugSettingsFragment.class, (Provider) debugSettingsFragmentBuilderProvider).put(NewsBriefDebugFragment.class, (Provider) newsBriefDebugFragmentBuilderProvider)
          .put(RemoteConfigDialogFragment.class, (Provider) remoteConfigDialogBuilderProvider).put(FeatureSpotlightDialogFragment.class, (Provider) featureSpotlightDialogBuilderProvider)
          .put(NewsBriefFragment.class, (Provider) newsBriefFragmentBuilderProvider).put(StoryDetailsFragment.class, (Provider) storyDetailsFragmentBuilderProvider)
          .put(PaywallDialogFragment.class, (Provider) paywallDialogBuilderProvider).put(LoginFragment.class, (Provider) loginFragmentBuilderProvider)
          .put(AuthenticationErrorDialog.class, (Provider) authenticationErrorDialogBuilderProvider).put(WeatherFragment.class, (Provider) weatherFragmentBuilderProvider)
          .put(SettingsFragment.class, (Provider) settingsFragmentBuilderProvider).put(ContentFragment.class, (Provider) contentFragmentBuilderProvider)
          .put(StartupPolicyDialogFragment.class, (Provider) startupPolicyDialogBuilderProvider).put(FeatureFlagsDebugFragment.class, (Provider) featureFlagsDebugFragmentBuilderProvider).build();
    }

    /**
     * Builds a new dispatching injector, and a new map, on every call. It chooses a builder by the
     * runtime class of the fragment it is asked to inject, and Dagger's dispatching injector
     * throws IllegalArgumentException for a class with no entry.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    // Each provider hands out a fresh subcomponent builder for its fragment type.
    private void initialize(final WeatherRadarActivitySubcomponentBuilder builder) {
      // Each anonymous provider's get() returns a new builder, so the instance seeded for one
      // fragment never carries over to the next fragment of the same type.
      this.screenFragmentBuilderProvider = new Provider<ScreenFragmentInjectorModule.Factory.Builder>() {
        @Override
        public ScreenFragmentInjectorModule.Factory.Builder get() {
          return new ScreenFragmentSubcomponentBuilder();
        }
      };
      this.splashFragmentBuilderProvider = new Provider<SplashFragmentInjectorModule.Factory.Builder>() {
        @Override
        public SplashFragmentInjectorModule.Factory.Builder get() {
          return new SplashFragmentSubcomponentBuilder();
        }
      };
      this.debugSettingsFragmentBuilderProvider = new Provider<DebugSettingsFragmentInjectorModule.Factory.Builder>() {
        @Override
        public DebugSettingsFragmentInjectorModule.Factory.Builder get() {
          return new DebugSettingsFragmentSubcomponentBuilder();
        }
      };
      this.newsBriefDebugFragmentBuilderProvider = new Provider<NewsBriefDebugFragmentInjectorModule.Factory.Builder>() {
        @Override
        public NewsBriefDebugFragmentInjectorModule.Factory.Builder get() {
          return new NewsBriefDebugFragmentSubcomponentBuilder();
        }
      };
      this.remoteConfigDialogBuilderProvider = new Provider<RemoteConfigDialogInjectorModule.Factory.Builder>() {
        @Override
        public RemoteConfigDialogInjectorModule.Factory.Builder get() {
          return new RemoteConfigDialogSubcomponentBuilder();
        }
      };
      this.featureSpotlightDialogBuilderProvider = new Provider<FeatureSpotlightDialogInjectorModule.Factory.Builder>() {
        @Override
        public FeatureSpotlightDialogInjectorModule.Factory.Builder get() {
          return new FeatureSpotlightDialogSubcomponentBuilder();
        }
      };
      this.newsBriefFragmentBuilderProvider = new Provider<NewsBriefFragmentInjectorModule.Factory.Builder>() {
        @Override
        public NewsBriefFragmentInjectorModule.Factory.Builder get() {
          return new NewsBriefFragmentSubcomponentBuilder();
        }
      };
      this.storyDetailsFragmentBuilderProvider = new Provider<StoryDetailsFragmentInjectorModule.Factory.Builder>() {
        @Override
        public StoryDetailsFragmentInjectorModule.Factory.Builder get() {
          return new StoryDetailsFragmentSubcomponentBuilder();
        }
      };
      this.paywallDialogBuilderProvider = new Provider<PaywallDialogInjectorModule.Factory.Builder>() {
        @Override
        public PaywallDialogInjectorModule.Factory.Builder get() {
          return new PaywallDialogSubcomponentBuilder();
        }
      };
      this.loginFragmentBuilderProvider = new Provider<LoginFragmentInjectorModule.Factory.Builder>() {
        @Override
        public LoginFragmentInjectorModule.Factory.Builder get() {
          return new LoginFragmentSubcomponentBuilder();
        }
      };
      this.authenticationErrorDialogBuilderProvider = new Provider<AuthenticationErrorDialogInjectorModule.Factory.Builder>() {
        @Override
        public AuthenticationErrorDialogInjectorModule.Factory.Builder get() {
          return new AuthenticationErrorDialogSubcomponentBuilder();
        }
      };
      this.weatherFragmentBuilderProvider = new Provider<WeatherFragmentInjectorModule.Factory.Builder>() {
        @Override
        public WeatherFragmentInjectorModule.Factory.Builder get() {
          return new WeatherFragmentSubcomponentBuilder();
        }
      };
      this.settingsFragmentBuilderProvider = new Provider<SettingsFragmentInjectorModule.Factory.Builder>() {
        @Override
        public SettingsFragmentInjectorModule.Factory.Builder get() {
          return new SettingsFragmentSubcomponentBuilder();
        }
      };
      this.contentFragmentBuilderProvider = new Provider<ContentFragmentInjectorModule.Factory.Builder>() {
        @Override
        public ContentFragmentInjectorModule.Factory.Builder get() {
          return new ContentFragmentSubcomponentBuilder();
        }
      };
      this.startupPolicyDialogBuilderProvider = new Provider<StartupPolicyDialogInjectorModule.Factory.Builder>() {
        @Override
        public StartupPolicyDialogInjectorModule.Factory.Builder get() {
          return new StartupPolicyDialogSubcomponentBuilder();
        }
      };
      // Sixteenth provider. Its builder is the FeatureFlagsDebugFragmentSubcomponentBuilder nested
      // in this subcomponent.
      this.featureFlagsDebugFragmentBuilderProvider = new Provider<FeatureFlagsDebugFragmentInjectorModule.Factory.Builder>() {
        @Override
        public FeatureFlagsDebugFragmentInjectorModule.Factory.Builder get() {
          return new FeatureFlagsDebugFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Entry point used when the weather radar activity asks to be injected. All the work happens
     * in the private helper.
     */
    @Override
    public void inject(WeatherRadarActivity activity) {
      injectWeatherRadarActivity(activity);
    }

    /**
     * Fills three members in order: the fragment-dispatching injector, the view model factory, and
     * the view model from weatherRadarActivityViewModel.
     */
    private WeatherRadarActivity injectWeatherRadarActivity(WeatherRadarActivity instance) {
      // The activity receives the dispatching injector built from the sixteen-entry map. Fragments
      // it later hands to that injector are routed by class to the matching builder.
      InjectableActivityMembersInjector.injectAndroidInjector(instance, dispatchingFragmentInjector());
      // The same shared factory provider used by the fragment subcomponents, written through the
      // view-model activity injector.
      ViewModelActivityMembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
      ViewModelActivityMembersInjector.injectViewModel(instance, AppComponent2.this.weatherRadarActivityViewModel());
      return instance;
    }

    /**
     * Feature flags debug fragment subcomponent under the weather radar activity. It fills the
     * same factory and featureFlagsViewModel result as the copy under the debug settings activity.
     */
    private final class FeatureFlagsDebugFragmentSubcomponentImpl implements FeatureFlagsDebugFragmentInjectorModule.Factory {
      private FeatureFlagsDebugFragmentSubcomponentImpl(FeatureFlagsDebugFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(FeatureFlagsDebugFragment fragment) {
        injectFeatureFlagsDebugFragment(fragment);
      }

      private FeatureFlagsDebugFragment injectFeatureFlagsDebugFragment(
          FeatureFlagsDebugFragment instance) {
        // Factory first, then view model, as in the other dialog-fragment injections.
        BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
        BaseDialogFragmentMembersInjector.injectViewModel(instance, AppComponent2.this.featureFlagsViewModel());
        return instance;
      }
    }

    /**
     * Builder returned by featureFlagsDebugFragmentBuilderProvider. It needs a non-null seed
     * before build, or build throws IllegalStateException naming FeatureFlagsDebugFragment.
     */
    private final class FeatureFlagsDebugFragmentSubcomponentBuilder extends FeatureFlagsDebugFragmentInjectorModule.Factory.Builder {
      private FeatureFlagsDebugFragment fragment;

      @Override
      public FeatureFlagsDebugFragmentInjectorModule.Factory build() {
        if(fragment == null) {
          throw new IllegalStateException(FeatureFlagsDebugFragment.class.getCanonicalName() + " must be set");
        }
        return new FeatureFlagsDebugFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FeatureFlagsDebugFragment fragment) {
        // Stores the fragment only after the null check, so build's own check only has to catch a
        // missing seed.
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }
}
