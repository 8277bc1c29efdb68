/*
 * Connects activities and fragments to their dependencies through a tree of nested injector
 * builders and injectors. Each builder must first be seeded with one activity or fragment through
 * seedInstance; only then can build return the injector for it. The debug settings activity's
 * subcomponent registers one builder provider per fragment class and installs a dispatching
 * fragment injector on the activity. That dispatcher later picks a builder by the fragment's
 * class, seeds and builds it, and the resulting injector sets the fragment's view-model factory
 * and view model. The component-level providers, above all viewModelFactoryProvider, are shared
 * state read anew by every fragment injection.
 */
package app.di;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import app.fragments.BaseDialogFragmentFieldSetter;
import app.fragments.BaseViewModelFragmentFieldSetter;
import app.fragments.BaseViewModelPreferenceFragmentFieldSetter;
import app.fragments.MapFragment;
import app.fragments.MapViewModel;
import app.fragments.ViewModelLoaderFragmentFieldSetter;
import java.util.Map;
import javax.inject.Provider;
import net.telvanor.news.activity.InjectableActivityMembersInjector;
import net.telvanor.news.activity.MainActivity;
import net.telvanor.news.authentication.AuthenticationErrorDialog;
import net.telvanor.news.authentication.AuthenticationErrorViewModel;
import net.telvanor.news.authentication.LoginFragment;
import net.telvanor.news.debug.DebugSettingsActivity;
import net.telvanor.news.debug.DebugSettingsFragment;
import net.telvanor.news.debug.FeatureFlagsDebugFragment;
import net.telvanor.news.debug.NewsBriefDebugFragment;
import net.telvanor.news.newsbrief.NewsBriefFragment;
import net.telvanor.news.settings.SettingsFragment;
import net.telvanor.news.splash.FeatureSpotlightDialogFragment;
import net.telvanor.news.splash.FeatureSpotlightViewModel;
import net.telvanor.news.splash.NetworkManagerInjector;
import net.telvanor.news.splash.RemoteConfigDialogFragment;
import net.telvanor.news.splash.SplashFragment;
import net.telvanor.news.startup_policy.StartupPolicyDialogFragment;
import net.telvanor.news.story.StoryDetailsActivity;
import net.telvanor.news.story.StoryDetailsFragment;
import net.telvanor.news.subscriptions.PaywallDialogFragment;
import net.telvanor.news.weather.WeatherFragment;
import app.remoteconfig.RemoteConfigSource;
import watch.WatchFragment2;

/**
 * Root component. Its nested builders and injectors are non-static inner classes, so each one
 * reads these provider fields directly from the enclosing instance at the time it runs, not when
 * it is created.
 */
public final class AppComponent2 implements AppComponent {
  /**
   * Supplies builders for the main activity subcomponent; a builder from it goes through
   * seedInstance and then build.
   */
  private Provider<MainActivityInjectorModule.Factory.Builder> mainActivityBuilderProvider;

  /**
   * Every fragment injector below calls get() on this once per inject call and casts the result to
   * ViewModelProvider.Factory before passing it to a field setter, so all fragments receive
   * whatever factory this provider returns at that moment.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ActivityInjectorModule.Factory.Builder> activityBuilderProvider;

  private Provider<RemoteConfigSource> dataContextProvider;

  private Provider<Application> applicationProvider;

  /**
   * Two-step builder for the debug settings activity subcomponent. seedInstance records the
   * activity, and build refuses to run until one has been recorded.
   */
  private final class DebugSettingsActivitySubcomponentBuilder
      extends DebugSettingsActivityInjectorModule.Factory.Builder {
    private DebugSettingsActivity debugSettingsActivity;

    @Override
    public DebugSettingsActivityInjectorModule.Factory build() {
      // Calling build before seedInstance throws IllegalStateException with the fully qualified
      // class name followed by " must be set", because getCanonicalName returns the
      // package-qualified name.
      if (debugSettingsActivity == null) {
        throw new IllegalStateException(
            DebugSettingsActivity.class.getCanonicalName() + " must be set");
      }
      // Passing the builder runs the subcomponent constructor, which calls initialize, so all
      // sixteen fragment builder providers exist as soon as build returns.
      return new DebugSettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DebugSettingsActivity debugSettingsActivity) {
      // checkNotNull throws NullPointerException on a null argument, so the field is either still
      // null, meaning unseeded, or holds a real activity; a second seedInstance call replaces the
      // first activity.
      this.debugSettingsActivity = Preconditions.checkNotNull(debugSettingsActivity);
    }
  }

  /**
   * Same seed-then-build contract as the debug settings builder, for the main activity.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivityInjectorModule.Factory.Builder {
    private MainActivity mainActivity;

    @Override
    public MainActivityInjectorModule.Factory build() {
      // Guards against build without seedInstance; the exception message names MainActivity by its
      // canonical name.
      if (mainActivity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity mainActivity) {
      this.mainActivity = Preconditions.checkNotNull(mainActivity);
    }
  }

  /**
   * Subcomponent for the story details activity; it nests the builder and injector pairs for the
   * watch, splash, spotlight and debug fragments. The constructor accepts the builder and keeps
   * nothing from it.
   */
  private final class StoryDetailsActivitySubcomponentImpl
      implements StoryDetailsActivityInjectorModule.Factory {
    private Provider<WatchInjectorModule.Factory.Builder> fragmentBuilderProvider;

    private Provider<SplashInjectorModule.Factory.Builder> remoteConfigDialogBuilderProvider;

    private Provider<NewsBriefInjectorModule.Factory.Builder> newsBriefFragmentBuilderProvider;

    private StoryDetailsActivitySubcomponentImpl(StoryDetailsActivitySubcomponentBuilder builder) {}

    /**
     * Builder for StoryDetailsFragment; build must follow seedInstance or it throws
     * IllegalStateException.
     */
    private final class StoryFragmentBuilder extends StoryInjectorModule.Factory.Builder {
      private StoryDetailsFragment storyFragment;

      @Override
      public StoryInjectorModule.Factory build() {
        if (storyFragment == null) {
          throw new IllegalStateException(StoryDetailsFragment.class.getCanonicalName() + " must be set");
        }
        return new StoryInjector(this);
      }

      @Override
      public void seedInstance(StoryDetailsFragment storyFragment) {
        this.storyFragment = Preconditions.checkNotNull(storyFragment);
      }
    }

    /**
     * Injector for FeatureSpotlightDialogFragment. The builder argument is not stored, because the
     * injector keeps no per-fragment state and takes everything from the enclosing component at
     * inject time.
     */
    private final class SplashActivityInjector implements SplashActivityInjectorModule.Factory {
      private SplashActivityInjector(SplashDebugFragmentBuilder builder) {}

      @Override
      public void inject(FeatureSpotlightDialogFragment splashDialog) {
        injectSplashDialog(splashDialog);
      }

      /**
       * Fills two fields through the dialog-fragment setter helpers: the shared view-model
       * factory, and a FeatureSpotlightViewModel built with new on every call, so two dialogs
       * injected one after the other each get their own view model instance.
       */
      private FeatureSpotlightDialogFragment injectSplashDialog(FeatureSpotlightDialogFragment instance) {
        BaseDialogFragmentFieldSetter.setViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        BaseDialogFragmentFieldSetter.setViewModel(instance, new FeatureSpotlightViewModel());
        return instance;
      }
    }

    /**
     * Builder matched to SplashActivityInjector. It is seeded with a
     * FeatureSpotlightDialogFragment, despite the class name.
     */
    private final class SplashDebugFragmentBuilder
        extends SplashActivityInjectorModule.Factory.FactoryBuilder {
      private FeatureSpotlightDialogFragment featureSpotlightDialogFragment;

      @Override
      public SplashActivityInjectorModule.Factory build() {
        // Unseeded builds fail here rather than producing an injector with no fragment behind it.
        if (featureSpotlightDialogFragment == null) {
          throw new IllegalStateException(
              FeatureSpotlightDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new SplashActivityInjector(this);
      }

      @Override
      public void seedInstance(FeatureSpotlightDialogFragment featureSpotlightDialogFragment) {
        this.featureSpotlightDialogFragment = Preconditions.checkNotNull(featureSpotlightDialogFragment);
      }
    }

    /**
     * Injector for NewsBriefDebugFragment. It is built by DebugActivitySubcomponentBuilder2, not
     * by DebugActivitySubcomponentBuilder, which pairs with DebugHelperInjector instead.
     */
    private final class DebugActivityInjector implements DebugInjectorModule.Factory {
      private DebugActivityInjector(DebugActivitySubcomponentBuilder2 builder) {}

      @Override
      public void inject(NewsBriefDebugFragment instance) {
        injectNewsBriefDebugFragment(instance);
      }

      /**
       * Uses the dialog-fragment setter helpers; the view model comes from
       * debugPreferencesViewModel(), called anew on each injection.
       */
      private NewsBriefDebugFragment injectNewsBriefDebugFragment(NewsBriefDebugFragment instance) {
        BaseDialogFragmentFieldSetter.setViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        BaseDialogFragmentFieldSetter.setViewModel(instance, debugPreferencesViewModel());
        return instance;
      }
    }

    /**
     * Seeded with a NewsBriefDebugFragment; build hands itself to DebugActivityInjector.
     */
    private final class DebugActivitySubcomponentBuilder2
        extends DebugInjectorModule.Factory.Builder {
      private NewsBriefDebugFragment newsBriefDebugFragment;

      @Override
      public DebugInjectorModule.Factory build() {
        if (newsBriefDebugFragment == null) {
          throw new IllegalStateException(
              NewsBriefDebugFragment.class.getCanonicalName() + " must be set");
        }
        return new DebugActivityInjector(this);
      }

      @Override
      public void seedInstance(NewsBriefDebugFragment newsBriefDebugFragment) {
        this.newsBriefDebugFragment = Preconditions.checkNotNull(newsBriefDebugFragment);
      }
    }

    /**
     * Injector for DebugSettingsFragment. It goes through the preference-fragment setter helpers,
     * because this fragment type is handled as a preference fragment.
     */
    private final class DebugHelperInjector implements DebugActivityInjectorModule.Factory {
      private DebugHelperInjector(DebugActivitySubcomponentBuilder builder) {}

      @Override
      public void inject(DebugSettingsFragment instance) {
        injectDebugSettingsFragment(instance);
      }

      /**
       * Factory first, then the view model from debugViewModel(); both are looked up per call, not
       * cached on the injector.
       */
      private DebugSettingsFragment injectDebugSettingsFragment(DebugSettingsFragment instance) {
        BaseViewModelPreferenceFragmentFieldSetter.setViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        BaseViewModelPreferenceFragmentFieldSetter.setViewModel(instance, debugViewModel());
        return instance;
      }
    }

    /**
     * Seeded with a DebugSettingsFragment and produces DebugHelperInjector; note the pairing
     * crosses over the numbered builder names.
     */
    private final class DebugActivitySubcomponentBuilder
        extends DebugActivityInjectorModule.Factory.FactoryBuilder {
      private DebugSettingsFragment debugSettingsFragment;

      @Override
      public DebugActivityInjectorModule.Factory build() {
        if (debugSettingsFragment == null) {
          throw new IllegalStateException(
              DebugSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new DebugHelperInjector(this);
      }

      @Override
      public void seedInstance(DebugSettingsFragment debugSettingsFragment) {
        this.debugSettingsFragment = Preconditions.checkNotNull(debugSettingsFragment);
      }
    }

    /**
     * Injector for SplashFragment, the only injector here that sets a third dependency besides the
     * view-model factory and view model.
     */
    private final class SplashScreenInjector implements SplashScreenInjectorModule.Factory {
      private SplashScreenInjector(SplashScreenSubcomponentBuilder builder) {}

      @Override
      public void inject(SplashFragment instance) {
        injectSplashFragment(instance);
      }

      /**
       * After the two view-model fields, NetworkManagerInjector stores the object returned by
       * searchProvider.get() on the fragment, resolved again on each injection.
       */
      private SplashFragment injectSplashFragment(SplashFragment instance) {
        BaseViewModelFragmentFieldSetter.setViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        BaseViewModelFragmentFieldSetter.setViewModel(instance, splashViewModel());
        NetworkManagerInjector.setNetworkManager(instance, searchProvider.get());
        return instance;
      }
    }

    private final class SplashScreenSubcomponentBuilder
        extends SplashScreenInjectorModule.Factory.Builder {
      private SplashFragment splashFragment;

      @Override
      public SplashScreenInjectorModule.Factory build() {
        if (splashFragment == null) {
          throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
        }
        return new SplashScreenInjector(this);
      }

      @Override
      public void seedInstance(SplashFragment splashFragment) {
        this.splashFragment = Preconditions.checkNotNull(splashFragment);
      }
    }

    /**
     * Injector for WatchFragment2; its view model comes from weatherRadarInjector().
     */
    private final class MediaFragmentInjector implements WatchInjectorModule.Factory {
      private MediaFragmentInjector(MediaFragmentBuilder builder) {}

      @Override
      public void inject(WatchFragment2 instance) {
        injectWatchFragment2(instance);
      }

      /**
       * Uses the plain view-model fragment setters, the same helper family as SplashFragment and
       * MapFragment.
       */
      private WatchFragment2 injectWatchFragment2(WatchFragment2 instance) {
        BaseViewModelFragmentFieldSetter.setViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        BaseViewModelFragmentFieldSetter.setViewModel(instance, weatherRadarInjector());
        return instance;
      }
    }

    /**
     * Builder for WatchFragment2. The debug settings subcomponent also creates it from
     * fragmentBuilderProvider, where it is keyed under WatchFragment2.class.
     */
    private final class MediaFragmentBuilder extends WatchInjectorModule.Factory.Builder {
      private WatchFragment2 watchFragment;

      @Override
      public WatchInjectorModule.Factory build() {
        if (watchFragment == null) {
          throw new IllegalStateException(WatchFragment2.class.getCanonicalName() + " must be set");
        }
        return new MediaFragmentInjector(this);
      }

      @Override
      public void seedInstance(WatchFragment2 watchFragment) {
        this.watchFragment = Preconditions.checkNotNull(watchFragment);
      }
    }
  }

  /**
   * Builder for the story details activity subcomponent; same seed-then-build contract as the
   * other activity builders.
   */
  private final class StoryDetailsActivitySubcomponentBuilder
      extends StoryDetailsActivityInjectorModule.Factory.Builder {
    private StoryDetailsActivity storyDetailsActivity;

    @Override
    public StoryDetailsActivityInjectorModule.Factory build() {
      if (storyDetailsActivity == null) {
        throw new IllegalStateException(
            StoryDetailsActivity.class.getCanonicalName() + " must be set");
      }
      // The seeded builder goes to StoryDetailsActivitySubcomponentImpl, whose constructor keeps
      // no reference to it.
      return new StoryDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StoryDetailsActivity storyDetailsActivity) {
      this.storyDetailsActivity = Preconditions.checkNotNull(storyDetailsActivity);
    }
  }

  /**
   * Subcomponent for the debug settings activity. It owns sixteen fragment builder providers, one
   * per fragment class it can inject, and exposes them to the activity as a single dispatching
   * injector.
   */
  private final class DebugSettingsActivitySubcomponentImpl
      implements DebugSettingsActivityInjectorModule.Factory {
    /**
     * Creates a builder for WatchFragment2; the field name does not mention the watch fragment, so
     * match it to its key in fragmentInjectorMap.
     */
    private Provider<WatchInjectorModule.Factory.Builder> fragmentBuilderProvider;

    private Provider<SplashScreenInjectorModule.Factory.Builder> splashFragmentBuilderProvider;

    private Provider<DebugActivityInjectorModule.Factory.FactoryBuilder>
        debugSettingsFragmentBuilderProvider;

    private Provider<DebugInjectorModule.Factory.Builder> newsBriefDebugFragmentBuilderProvider;

    private Provider<SplashActivityInjectorModule.Factory.FactoryBuilder>
        featureSpotlightDialogBuilderProvider;

    /**
     * Despite its name, this provider yields SplashFragmentBuilder and is keyed under
     * RemoteConfigDialogFragment in the map.
     */
    private Provider<SplashInjectorModule.Factory.Builder> remoteConfigDialogBuilderProvider;

    private Provider<NewsBriefInjectorModule.Factory.Builder> newsBriefFragmentBuilderProvider;

    private Provider<StoryInjectorModule.Factory.Builder> storyFragmentBuilderProvider;

    /**
     * Keyed under PaywallDialogFragment; it yields SubscriptionsFragmentBuilder.
     */
    private Provider<SubscriptionsInjectorModule.Factory.Builder> subscriptionsFragmentBuilderProvider;

    private Provider<AuthenticationInjectorModule.Factory.Builder> loginFragmentBuilderProvider;

    private Provider<AuthenticationActivityInjectorModule.Factory.FactoryBuilder>
        authenticationErrorDialogBuilderProvider;

    private Provider<WeatherInjectorModule.Factory.Builder> weatherFragmentBuilderProvider;

    private Provider<SettingsInjectorModule.Factory.Builder> settingsFragmentBuilderProvider;

    private Provider<MapInjectorModule.Factory.Builder> mapFragmentBuilderProvider;

    private Provider<StartupPolicyInjectorModule.Factory.Builder> startupPolicyFragmentBuilderProvider;

    private Provider<FeatureFlagsDebugInjectorModule.Factory.Builder>
        featureFlagsDebugFragmentBuilderProvider;

    /**
     * initialize must run before fragmentInjectorMap is used, since the map reads every provider
     * field and would otherwise store null values.
     */
    private DebugSettingsActivitySubcomponentImpl(DebugSettingsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    // Each fragment class that can be injected here, mapped to the provider of its injector builder.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      // Initial capacity 16 matches the sixteen put calls. The raw Provider casts are needed
      // because each field has its own builder type, and Java generics are invariant, so
      // Provider<X.Builder> cannot be passed where Provider<AndroidInjector.Factory<? extends
      // Fragment>> is expected. A new map is built on every call.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(16)
          .put(WatchFragment2.class, (Provider) fragmentBuilderProvider)
          .put(SplashFragment.class, (Provider) splashFragmentBuilderProvider)
          .put(DebugSettingsFragment.class, (Provider) debugSettingsFragmentBuilderProvider)
          .put(NewsBriefDebugFragment.class, (Provider) newsBriefDebugFragmentBuilderProvider)
          .put(FeatureSpotlightDialogFragment.class, (Provider) featureSpotlightDialogBuilderProvider)
          .put(RemoteConfigDialogFragment.class, (Provider) remoteConfigDialogBuilderProvider)
          .put(NewsBriefFragment.class, (Provider) newsBriefFragmentBuilderProvider)
          .put(StoryDetailsFragment.class, (Provider) storyFragmentBuilderProvider)
          .put(PaywallDialogFragment.class, (Provider) subscriptionsFragmentBuilderProvider)
          .put(LoginFragment.class, (Provider) loginFragmentBuilderProvider)
          .put(AuthenticationErrorDialog.class, (Provider) authenticationErrorDialogBuilderProvider)
          .put(WeatherFragment.class, (Provider) weatherFragmentBuilderProvider)
          .put(SettingsFragment.class, (Provider) settingsFragmentBuilderProvider)
          .put(MapFragment.class, (Provider) mapFragmentBuilderProvider)
          .put(StartupPolicyDialogFragment.class, (Provider) startupPolicyFragmentBuilderProvider)
          .put(FeatureFlagsDebugFragment.class, (Provider) featureFlagsDebugFragmentBuilderProvider)
          .build();
    }

    /**
     * Builds a new dispatcher over a newly built map on each call. When a fragment is handed to
     * it, dagger-android looks up the fragment's class, calls get() on the matching provider, then
     * create on the builder, which runs seedInstance and build, and finally inject. A fragment
     * class with no entry makes the dispatcher throw IllegalArgumentException.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjectorFactory() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Each anonymous provider's get returns a new builder, so no seeded fragment is ever shared
     * between two injections. For example, two WeatherFragment instances each get their own
     * WeatherActivitySubcomponentBuilder and their own WeatherActivityInjector.
     */
    private void initialize(DebugSettingsActivitySubcomponentBuilder builder) {
      this.fragmentBuilderProvider =
          new Provider<WatchInjectorModule.Factory.Builder>() {
            @Override
            public WatchInjectorModule.Factory.Builder get() {
              return new MediaFragmentBuilder();
            }
          };
      this.splashFragmentBuilderProvider =
          new Provider<SplashScreenInjectorModule.Factory.Builder>() {
            @Override
            public SplashScreenInjectorModule.Factory.Builder get() {
              return new SplashScreenSubcomponentBuilder();
            }
          };
      this.debugSettingsFragmentBuilderProvider =
          new Provider<DebugActivityInjectorModule.Factory.FactoryBuilder>() {
            @Override
            public DebugActivityInjectorModule.Factory.FactoryBuilder get() {
              return new DebugActivitySubcomponentBuilder();
            }
          };
      this.newsBriefDebugFragmentBuilderProvider =
          new Provider<DebugInjectorModule.Factory.Builder>() {
            @Override
            public DebugInjectorModule.Factory.Builder get() {
              return new DebugActivitySubcomponentBuilder2();
            }
          };
      this.featureSpotlightDialogBuilderProvider =
          new Provider<SplashActivityInjectorModule.Factory.FactoryBuilder>() {
            @Override
            public SplashActivityInjectorModule.Factory.FactoryBuilder get() {
              return new SplashDebugFragmentBuilder();
            }
          };
      this.remoteConfigDialogBuilderProvider =
          new Provider<SplashInjectorModule.Factory.Builder>() {
            @Override
            public SplashInjectorModule.Factory.Builder get() {
              return new SplashFragmentBuilder();
            }
          };
      this.newsBriefFragmentBuilderProvider =
          new Provider<NewsBriefInjectorModule.Factory.Builder>() {
            @Override
            public NewsBriefInjectorModule.Factory.Builder get() {
              return new NewsBriefFragmentBuilder();
            }
          };
      this.storyFragmentBuilderProvider =
          new Provider<StoryInjectorModule.Factory.Builder>() {
            @Override
            public StoryInjectorModule.Factory.Builder get() {
              return new StoryFragmentBuilder();
            }
          };
      this.subscriptionsFragmentBuilderProvider =
          new Provider<SubscriptionsInjectorModule.Factory.Builder>() {
            @Override
            public SubscriptionsInjectorModule.Factory.Builder get() {
              return new SubscriptionsFragmentBuilder();
            }
          };
      // LoginFragment is served by AuthenticationFragmentBuilderImpl, which pairs with
      // AuthenticationInjector2. The similarly named AuthenticationFragmentBuilder serves the
      // error dialog instead, so keep these two pairings straight when editing.
      this.loginFragmentBuilderProvider =
          new Provider<AuthenticationInjectorModule.Factory.Builder>() {
            @Override
            public AuthenticationInjectorModule.Factory.Builder get() {
              return new AuthenticationFragmentBuilderImpl();
            }
          };
      // AuthenticationErrorDialog's builder; its build returns AuthenticationInjector.
      this.authenticationErrorDialogBuilderProvider =
          new Provider<AuthenticationActivityInjectorModule.Factory.FactoryBuilder>() {
            @Override
            public AuthenticationActivityInjectorModule.Factory.FactoryBuilder get() {
              return new AuthenticationFragmentBuilder();
            }
          };
      // The class name says Activity, but this builder is seeded with a WeatherFragment and
      // produces WeatherActivityInjector.
      this.weatherFragmentBuilderProvider =
          new Provider<WeatherInjectorModule.Factory.Builder>() {
            @Override
            public WeatherInjectorModule.Factory.Builder get() {
              return new WeatherActivitySubcomponentBuilder();
            }
          };
      // Seeded with a SettingsFragment, despite the Activity in the class name.
      this.settingsFragmentBuilderProvider =
          new Provider<SettingsInjectorModule.Factory.Builder>() {
            @Override
            public SettingsInjectorModule.Factory.Builder get() {
              return new SettingsActivitySubcomponentBuilder();
            }
          };
      this.mapFragmentBuilderProvider =
          new Provider<MapInjectorModule.Factory.Builder>() {
            @Override
            public MapInjectorModule.Factory.Builder get() {
              return new MapFragmentBuilder();
            }
          };
      this.startupPolicyFragmentBuilderProvider =
          new Provider<StartupPolicyInjectorModule.Factory.Builder>() {
            @Override
            public StartupPolicyInjectorModule.Factory.Builder get() {
              return new StartupPolicySubcomponentBuilder();
            }
          };
      this.featureFlagsDebugFragmentBuilderProvider =
          new Provider<FeatureFlagsDebugInjectorModule.Factory.Builder>() {
            @Override
            public FeatureFlagsDebugInjectorModule.Factory.Builder get() {
              return new DebugFragmentBuilder();
            }
          };
    }

    /**
     * Entry point the activity side calls; it delegates to the private helper so the instance can
     * be returned for chaining.
     */
    @Override
    public void inject(DebugSettingsActivity instance) {
      injectDebugSettingsActivity(instance);
    }

    private DebugSettingsActivity injectDebugSettingsActivity(DebugSettingsActivity instance) {
      // Stores a dispatcher on the activity, which then injects its fragments by class through
      // fragmentInjectorMap; building the dispatcher here means each activity injection gets its
      // own map and dispatcher.
      InjectableActivityMembersInjector.injectAndroidInjector(instance, fragmentInjectorFactory());
      return instance;
    }

    /**
     * Injector for FeatureFlagsDebugFragment, reached through
     * featureFlagsDebugFragmentBuilderProvider.
     */
    private final class DebugFragmentInjector implements FeatureFlagsDebugInjectorModule.Factory {
      private DebugFragmentInjector(DebugFragmentBuilder builder) {}

      @Override
      public void inject(FeatureFlagsDebugFragment instance) {
        injectFeatureFlagsDebugFragment(instance);
      }

      /**
       * Dialog-fragment setters; the view model comes from debugSettingsViewModel(), which is
       * distinct from the debugViewModel() used for DebugSettingsFragment.
       */
      private FeatureFlagsDebugFragment injectFeatureFlagsDebugFragment(
          FeatureFlagsDebugFragment instance) {
        BaseDialogFragmentFieldSetter.setViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        BaseDialogFragmentFieldSetter.setViewModel(instance, debugSettingsViewModel());
        return instance;
      }
    }

    /**
     * Builder for FeatureFlagsDebugFragment; build without a seeded fragment throws
     * IllegalStateException.
     */
    private final class DebugFragmentBuilder extends FeatureFlagsDebugInjectorModule.Factory.Builder {
      private FeatureFlagsDebugFragment featureFlagsDebugFragment;

      @Override
      public FeatureFlagsDebugInjectorModule.Factory build() {
        if (featureFlagsDebugFragment == null) {
          throw new IllegalStateException(
              FeatureFlagsDebugFragment.class.getCanonicalName() + " must be set");
        }
        return new DebugFragmentInjector(this);
      }

      @Override
      public void seedInstance(FeatureFlagsDebugFragment featureFlagsDebugFragment) {
        this.featureFlagsDebugFragment = Preconditions.checkNotNull(featureFlagsDebugFragment);
      }
    }

    /**
     * Injector for StartupPolicyDialogFragment; the builder reference passed in is discarded.
     */
    private final class StartupPolicyInjector implements StartupPolicyInjectorModule.Factory {
      private StartupPolicyInjector(StartupPolicySubcomponentBuilder builder) {}

      @Override
      public void inject(StartupPolicyDialogFragment instance) {
        injectStartupPolicyDialogFragment(instance);
      }

      /**
       * View model from startupPolicyViewModel(), set after the shared factory through the
       * dialog-fragment helpers.
       */
      private StartupPolicyDialogFragment injectStartupPolicyDialogFragment(
          StartupPolicyDialogFragment instance) {
        BaseDialogFragmentFieldSetter.setViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        BaseDialogFragmentFieldSetter.setViewModel(instance, startupPolicyViewModel());
        return instance;
      }
    }

    /**
     * Seeded with the startup policy dialog; build returns StartupPolicyInjector.
     */
    private final class StartupPolicySubcomponentBuilder
        extends StartupPolicyInjectorModule.Factory.Builder {
      private StartupPolicyDialogFragment startupPolicyDialog;

      @Override
      public StartupPolicyInjectorModule.Factory build() {
        if (startupPolicyDialog == null) {
          throw new IllegalStateException(
              StartupPolicyDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new StartupPolicyInjector(this);
      }

      @Override
      public void seedInstance(StartupPolicyDialogFragment startupPolicyDialog) {
        this.startupPolicyDialog = Preconditions.checkNotNull(startupPolicyDialog);
      }
    }

    /**
     * Injector for MapFragment.
     */
    private final class MapFragmentInjector implements MapInjectorModule.Factory {
      private MapFragmentInjector(MapFragmentBuilder builder) {}

      @Override
      public void inject(MapFragment instance) {
        injectMapFragment(instance);
      }

      /**
       * Each injection constructs a new MapViewModel directly rather than obtaining one from a
       * helper method.
       */
      private MapFragment injectMapFragment(MapFragment instance) {
        BaseViewModelFragmentFieldSetter.setViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        BaseViewModelFragmentFieldSetter.setViewModel(instance, new MapViewModel());
        return instance;
      }
    }

    /**
     * Builder for MapFragment; same null guard on build as every other builder here.
     */
    private final class MapFragmentBuilder extends MapInjectorModule.Factory.Builder {
      private MapFragment mapFragment;

      @Override
      public MapInjectorModule.Factory build() {
        if (mapFragment == null) {
          throw new IllegalStateException(MapFragment.class.getCanonicalName() + " must be set");
        }
        return new MapFragmentInjector(this);
      }

      @Override
      public void seedInstance(MapFragment mapFragment) {
        this.mapFragment = Preconditions.checkNotNull(mapFragment);
      }
    }

    /**
     * Injector for SettingsFragment. Like DebugSettingsFragment, it uses the preference-fragment
     * setter helpers.
     */
    private final class SettingsActivityInjector implements SettingsInjectorModule.Factory {
      private SettingsActivityInjector(SettingsActivitySubcomponentBuilder builder) {}

      @Override
      public void inject(SettingsFragment instance) {
        injectSettingsFragment(instance);
      }

      /**
       * View model from settingsViewModel(), fetched on each inject call.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        BaseViewModelPreferenceFragmentFieldSetter.setViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        BaseViewModelPreferenceFragmentFieldSetter.setViewModel(instance, settingsViewModel());
        return instance;
      }
    }

    /**
     * Seeded with a SettingsFragment and builds SettingsActivityInjector.
     */
    private final class SettingsActivitySubcomponentBuilder
        extends SettingsInjectorModule.Factory.Builder {
      private SettingsFragment settingsFragment;

      @Override
      public SettingsInjectorModule.Factory build() {
        if (settingsFragment == null) {
          throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsActivityInjector(this);
      }

      @Override
      public void seedInstance(SettingsFragment settingsFragment) {
        this.settingsFragment = Preconditions.checkNotNull(settingsFragment);
      }
    }

    /**
     * Injector for WeatherFragment. It is the only injector here that uses
     * ViewModelLoaderFragmentFieldSetter, matching that fragment's base type.
     */
    private final class WeatherActivityInjector implements WeatherInjectorModule.Factory {
      private WeatherActivityInjector(WeatherActivitySubcomponentBuilder builder) {}

      @Override
      public void inject(WeatherFragment instance) {
        injectWeatherFragment(instance);
      }

      /**
       * Factory from the shared provider, then the view model from weatherViewModel().
       */
      private WeatherFragment injectWeatherFragment(WeatherFragment instance) {
        ViewModelLoaderFragmentFieldSetter.setViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        ViewModelLoaderFragmentFieldSetter.setViewModel(instance, weatherViewModel());
        return instance;
      }
    }

    /**
     * Builder for WeatherFragment; an unseeded build throws IllegalStateException naming
     * WeatherFragment.
     */
    private final class WeatherActivitySubcomponentBuilder
        extends WeatherInjectorModule.Factory.Builder {
      private WeatherFragment weatherFragment;

      @Override
      public WeatherInjectorModule.Factory build() {
        if (weatherFragment == null) {
          throw new IllegalStateException(WeatherFragment.class.getCanonicalName() + " must be set");
        }
        return new WeatherActivityInjector(this);
      }

      @Override
      public void seedInstance(WeatherFragment weatherFragment) {
        this.weatherFragment = Preconditions.checkNotNull(weatherFragment);
      }
    }

    /**
     * Injector for AuthenticationErrorDialog, created by AuthenticationFragmentBuilder.
     */
    private final class AuthenticationInjector
        implements AuthenticationActivityInjectorModule.Factory {
      private AuthenticationInjector(AuthenticationFragmentBuilder builder) {}

      @Override
      public void inject(AuthenticationErrorDialog dialog) {
        injectAuthErrorDialogFragment(dialog);
      }

      /**
       * Each call creates a new AuthenticationErrorViewModel, so every dialog instance gets its
       * own view model.
       */
      private AuthenticationErrorDialog injectAuthErrorDialogFragment(AuthenticationErrorDialog instance) {
        BaseDialogFragmentFieldSetter.setViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        BaseDialogFragmentFieldSetter.setViewModel(instance, new AuthenticationErrorViewModel());
        return instance;
      }
    }

    /**
     * Seeded with the error dialog, not the login fragment; build returns AuthenticationInjector.
     */
    private final class AuthenticationFragmentBuilder
        extends AuthenticationActivityInjectorModule.Factory.FactoryBuilder {
      private AuthenticationErrorDialog authErrorDialogFragment;

      @Override
      public AuthenticationActivityInjectorModule.Factory build() {
        if (authErrorDialogFragment == null) {
          throw new IllegalStateException(
              AuthenticationErrorDialog.class.getCanonicalName() + " must be set");
        }
        return new AuthenticationInjector(this);
      }

      @Override
      public void seedInstance(AuthenticationErrorDialog authErrorDialogFragment) {
        this.authErrorDialogFragment = Preconditions.checkNotNull(authErrorDialogFragment);
      }
    }

    /**
     * Injector for LoginFragment, created by AuthenticationFragmentBuilderImpl.
     */
    private final class AuthenticationInjector2 implements AuthenticationInjectorModule.Factory {
      private AuthenticationInjector2(AuthenticationFragmentBuilderImpl builder) {}

      @Override
      public void inject(LoginFragment instance) {
        injectLoginFragment(instance);
      }

      /**
       * LoginFragment is filled through the dialog-fragment setter helpers, with its view model
       * from authenticationViewModel() on each injection.
       */
      private LoginFragment injectLoginFragment(LoginFragment instance) {
        BaseDialogFragmentFieldSetter.setViewModelFactory(
            instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        BaseDialogFragmentFieldSetter.setViewModel(instance, authenticationViewModel());
        return instance;
      }
    }
  }
}
