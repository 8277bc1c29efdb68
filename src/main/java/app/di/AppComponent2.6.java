/*
 * Wires dependencies into activities and fragments through a tree of dagger.android subcomponents
 * nested inside AppComponent2. Each subcomponent has a builder that must be seeded with its
 * activity or fragment before build(), and an implementation whose inject method writes fields
 * into that instance through static setter classes. The splash activity subcomponent maps sixteen
 * fragment classes to providers that each return a fresh builder. It hands a
 * DispatchingAndroidInjector over that map to the activity, so fragment injection requests routed
 * through the activity reach the matching builder. Fragment injectors read the view model factory
 * and network manager providers of the outermost component and call its view model methods, so
 * those fields and methods serve every nesting level.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import app.core.NetworkManager2;
import app.fragments.BaseDialogFragmentFieldSetter;
import app.fragments.BaseViewModelFragmentFieldSetter;
import app.fragments.BaseViewModelPreferenceFragmentFieldSetter;
import app.fragments.MapFragment;
import app.fragments.MapViewModel;
import app.fragments.ViewModelLoaderFragmentFieldSetter;
import app.remoteconfig.RemoteConfigSource;
import java.util.Map;
import javax.inject.Provider;
import net.telvanor.news.activity.InjectableActivityMembersInjector;
import net.telvanor.news.authentication.AuthenticationErrorDialog;
import net.telvanor.news.authentication.AuthenticationErrorViewModel;
import net.telvanor.news.authentication.LoginFragment;
import net.telvanor.news.debug.DebugSettingsFragment;
import net.telvanor.news.debug.FeatureFlagsDebugFragment;
import net.telvanor.news.debug.NewsBriefDebugFragment;
import net.telvanor.news.newsbrief.NewsBriefFragment;
import net.telvanor.news.settings.SettingsFragment;
import net.telvanor.news.splash.FeatureSpotlightDialogFragment;
import net.telvanor.news.splash.FeatureSpotlightViewModel;
import net.telvanor.news.splash.NetworkManagerInjector;
import net.telvanor.news.splash.RemoteConfigDialogFragment;
import net.telvanor.news.splash.SplashActivity;
import net.telvanor.news.splash.SplashFragment;
import net.telvanor.news.startup_policy.StartupPolicyDialogFragment;
import net.telvanor.news.story.StoryDetailsFragment;
import net.telvanor.news.subscriptions.PaywallDialogFragment;
import net.telvanor.news.traffic.TrafficActivity;
import net.telvanor.news.weather.WeatherFragment;
import net.telvanor.news.weather.WeatherRadarActivity;
import watch.WatchFragment2;

/**
 * Outermost component; nested classes reach its provider fields directly and its view model
 * methods through AppComponent2.this, so state held here is shared by every subcomponent created
 * under it.
 */
public final class AppComponent2 implements AppComponent {
  private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainActivityBuilderProvider;

  /**
   * Read by every fragment injector in this class; each injection calls get() again, so whether
   * fragments share one factory depends on this provider, not on the injectors.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Read only by the splash fragment injector, which passes its value on through
   * NetworkManagerInjector.
   */
  private Provider<NetworkManager2> networkManagerProvider;

  private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder>
      splashActivityBuilderProvider;

  private Provider<StoryDetailsActivityModule.StoryDetailsActivitySubcomponent.Builder>
      storyDetailsActivityBuilderProvider;

  private Provider<RemoteConfigSource> remoteConfigSourceProvider;

  /**
   * Builder for the weather radar activity subcomponent: seedInstance records the activity, and
   * build() refuses to proceed until that has happened.
   */
  private final class WeatherRadarActivitySubcomponentBuilder
      extends WeatherRadarActivityModule.WeatherRadarActivitySubcomponent.Builder {
    private WeatherRadarActivity activity;

    @Override
    public WeatherRadarActivityModule.WeatherRadarActivitySubcomponent build() {
      // Calling build() before seedInstance ends here; the message joins the canonical class name
      // with " must be set", giving net.telvanor.news.weather.WeatherRadarActivity must be set.
      if (activity == null) {
        throw new IllegalStateException(WeatherRadarActivity.class.getCanonicalName() + " must be set");
      }
      return new WeatherRadarActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WeatherRadarActivity activity) {
      // Null is rejected here by Preconditions.checkNotNull, so the null check in build() catches
      // only a missing seedInstance call, never a null argument.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for the traffic activity; the fragment builders and injectors nested in it are
   * inner classes, so they reach the outer component's providers and view model methods through
   * the enclosing instances.
   */
  private final class TrafficActivitySubcomponentImpl
      implements TrafficActivityModule.TrafficActivitySubcomponent {
    private Provider<WatchFragment2Module.WatchFragment2Subcomponent.Builder>
        watchFragment2BuilderProvider;

    private Provider<
            FeatureSpotlightDialogFragmentModule.FeatureSpotlightDialogFragmentSubcomponent.Builder>
        featureSpotlightDialogFragmentBuilderProvider;

    private TrafficActivitySubcomponentImpl(TrafficActivitySubcomponentBuilder builder) {}

    /**
     * Injects NewsBriefFragment through the dialog-fragment setter pair: first the view model
     * factory, then the view model.
     */
    private final class NewsBriefFragmentSubcomponentImpl
        implements NewsBriefFragmentModule.NewsBriefFragmentSubcomponent {
      private NewsBriefFragmentSubcomponentImpl(NewsBriefFragmentSubcomponentBuilder builder) {}

      /**
       * inject delegates to the private helper, which returns the same instance it was given; that
       * return value is discarded here.
       */
      @Override
      public void inject(NewsBriefFragment fragment) {
        injectNewsBriefFragment(fragment);
      }

      private NewsBriefFragment injectNewsBriefFragment(NewsBriefFragment instance) {
        // The factory is fetched from the outer provider on every injection rather than being
        // cached in this subcomponent.
        BaseDialogFragmentFieldSetter.setViewModelFactory(
            instance, viewModelFactoryProvider.get());
        // The view model comes from the outer component's newsBriefViewModel(), which is called
        // once for each injection.
        BaseDialogFragmentFieldSetter.setViewModel(instance, AppComponent2.this.newsBriefViewModel());
        return instance;
      }
    }

    /**
     * Builder for the news brief subcomponent; a fragment must be seeded before build() can
     * succeed.
     */
    private final class NewsBriefFragmentSubcomponentBuilder
        extends NewsBriefFragmentModule.NewsBriefFragmentSubcomponent.Builder {
      private NewsBriefFragment fragment;

      @Override
      public NewsBriefFragmentModule.NewsBriefFragmentSubcomponent build() {
        // Guards against build() without a prior seedInstance, failing with IllegalStateException
        // naming NewsBriefFragment.
        if (fragment == null) {
          throw new IllegalStateException(NewsBriefFragment.class.getCanonicalName() + " must be set");
        }
        return new NewsBriefFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NewsBriefFragment fragment) {
        // Stores the fragment after a non-null check; a null argument fails here rather than in
        // build().
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects the feature spotlight dialog with the shared factory and a view model created on the
     * spot.
     */
    private final class FeatureSpotlightDialogFragmentSubcomponentImpl
        implements FeatureSpotlightDialogFragmentModule.FeatureSpotlightDialogFragmentSubcomponent {
      private FeatureSpotlightDialogFragmentSubcomponentImpl(
          FeatureSpotlightDialogFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(FeatureSpotlightDialogFragment fragment) {
        injectFeatureSpotlightDialogFragment(fragment);
      }

      private FeatureSpotlightDialogFragment injectFeatureSpotlightDialogFragment(FeatureSpotlightDialogFragment instance) {
        BaseDialogFragmentFieldSetter.setViewModelFactory(
            instance, viewModelFactoryProvider.get());
        // A new FeatureSpotlightViewModel is constructed on each injection, so two fragments
        // injected through this path never receive the same instance.
        BaseDialogFragmentFieldSetter.setViewModel(instance, new FeatureSpotlightViewModel());
        return instance;
      }
    }

    /**
     * Injects the news brief debug fragment through the same dialog setter pair as the news brief
     * fragment, but with its own view model source.
     */
    private final class NewsBriefDebugFragmentSubcomponentImpl
        implements NewsBriefDebugFragmentModule.NewsBriefDebugFragmentSubcomponent {
      private NewsBriefDebugFragmentSubcomponentImpl(NewsBriefDebugFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(NewsBriefDebugFragment fragment) {
        injectNewsBriefDebugFragment(fragment);
      }

      private NewsBriefDebugFragment injectNewsBriefDebugFragment(NewsBriefDebugFragment instance) {
        BaseDialogFragmentFieldSetter.setViewModelFactory(
            instance, viewModelFactoryProvider.get());
        // The view model is obtained from newsBriefDebugViewModel() on the outer component, once
        // for each call to inject.
        BaseDialogFragmentFieldSetter.setViewModel(instance, AppComponent2.this.newsBriefDebugViewModel());
        return instance;
      }
    }

    /**
     * Builder for the debug settings subcomponent; seedInstance must come before build().
     */
    private final class DebugSettingsFragmentSubcomponentBuilder
        extends DebugSettingsFragmentModule.DebugSettingsFragmentSubcomponent.Builder {
      private DebugSettingsFragment fragment;

      @Override
      public DebugSettingsFragmentModule.DebugSettingsFragmentSubcomponent build() {
        // Missing seed fails with IllegalStateException whose message starts with the canonical
        // name of DebugSettingsFragment.
        if (fragment == null) {
          throw new IllegalStateException(
              DebugSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new DebugSettingsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DebugSettingsFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects the splash fragment; it is the one fragment injector here that writes three fields
     * instead of two.
     */
    private final class SplashFragmentSubcomponentImpl
        implements SplashFragmentModule.SplashFragmentSubcomponent {
      private SplashFragmentSubcomponentImpl(SplashFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SplashFragment fragment) {
        injectSplashFragment(fragment);
      }

      private SplashFragment injectSplashFragment(SplashFragment instance) {
        // Uses the plain view model fragment setter pair, not the dialog one, for the factory and
        // view model.
        BaseViewModelFragmentFieldSetter.setViewModelFactory(
            instance, viewModelFactoryProvider.get());
        BaseViewModelFragmentFieldSetter.setViewModel(instance, AppComponent2.this.splashViewModel());
        // Unlike every other fragment injector, this one also sets the network manager, taken from
        // the outer provider; this is the only read of that provider.
        NetworkManagerInjector.setNetworkManager(instance, networkManagerProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the splash fragment subcomponent, following the same seed-then-build order as
     * the other builders.
     */
    private final class SplashFragmentSubcomponentBuilder
        extends SplashFragmentModule.SplashFragmentSubcomponent.Builder {
      private SplashFragment fragment;

      @Override
      public SplashFragmentModule.SplashFragmentSubcomponent build() {
        // Reached only when seedInstance was never called, because seedInstance itself rejects
        // null.
        if (fragment == null) {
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
     * Injects WatchFragment2 through the plain view model fragment setters.
     */
    private final class WatchFragment2SubcomponentImpl
        implements WatchFragment2Module.WatchFragment2Subcomponent {
      private WatchFragment2SubcomponentImpl(WatchFragment2SubcomponentBuilder builder) {}

      @Override
      public void inject(WatchFragment2 fragment) {
        injectWatchFragment2(fragment);
      }

      private WatchFragment2 injectWatchFragment2(WatchFragment2 instance) {
        BaseViewModelFragmentFieldSetter.setViewModelFactory(
            instance, viewModelFactoryProvider.get());
        // The view model comes from watchViewModel() on the outer component, called once for each
        // injection.
        BaseViewModelFragmentFieldSetter.setViewModel(instance, AppComponent2.this.watchViewModel());
        return instance;
      }
    }

    /**
     * Builder for the watch fragment subcomponent; build() needs a seeded fragment.
     */
    private final class WatchFragment2SubcomponentBuilder
        extends WatchFragment2Module.WatchFragment2Subcomponent.Builder {
      private WatchFragment2 fragment;

      @Override
      public WatchFragment2Module.WatchFragment2Subcomponent build() {
        // For example, build() on a fresh builder throws with the message watch.WatchFragment2
        // must be set.
        if (fragment == null) {
          throw new IllegalStateException(WatchFragment2.class.getCanonicalName() + " must be set");
        }
        return new WatchFragment2SubcomponentImpl(this);
      }

      @Override
      public void seedInstance(WatchFragment2 fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Builder for the traffic activity subcomponent; build() hands itself to the
   * TrafficActivitySubcomponentImpl constructor once an activity is seeded.
   */
  private final class TrafficActivitySubcomponentBuilder
      extends TrafficActivityModule.TrafficActivitySubcomponent.Builder {
    private TrafficActivity activity;

    @Override
    public TrafficActivityModule.TrafficActivitySubcomponent build() {
      // Fails with IllegalStateException naming TrafficActivity when seedInstance was never
      // called.
      if (activity == null) {
        throw new IllegalStateException(TrafficActivity.class.getCanonicalName() + " must be set");
      }
      return new TrafficActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TrafficActivity activity) {
      // Stores the activity after Preconditions.checkNotNull, so a null activity is rejected at
      // seeding time.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for the splash activity subcomponent; it is the entry into the fragment map built
   * below.
   */
  private final class SplashActivitySubcomponentBuilder
      extends SplashActivityModule.SplashActivitySubcomponent.Builder {
    private SplashActivity activity;

    @Override
    public SplashActivityModule.SplashActivitySubcomponent build() {
      // Missing seed fails here with the canonical name of SplashActivity followed by " must be
      // set".
      if (activity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity activity) {
      // Rejects null at seeding time, so the check in build() only detects a skipped seedInstance.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Splash activity subcomponent: holds one builder provider per fragment type it can inject,
   * assigns them all in initialize during construction, and turns them into the activity's
   * fragment injector on inject.
   */
  private final class SplashActivitySubcomponentImpl
      implements SplashActivityModule.SplashActivitySubcomponent {
    /**
     * The sixteen provider fields starting here become the values of the map in
     * fragmentProviders(); initialize assigns each of them once and nothing reassigns them.
     */
    private Provider<WatchFragment2Module.WatchFragment2Subcomponent.Builder>
        watchFragment2BuilderProvider;

    private Provider<SplashFragmentModule.SplashFragmentSubcomponent.Builder>
        splashFragmentBuilderProvider;

    private Provider<DebugSettingsFragmentModule.DebugSettingsFragmentSubcomponent.Builder>
        debugSettingsFragmentBuilderProvider;

    private Provider<NewsBriefDebugFragmentModule.NewsBriefDebugFragmentSubcomponent.Builder>
        newsBriefDebugFragmentBuilderProvider;

    private Provider<
            FeatureSpotlightDialogFragmentModule.FeatureSpotlightDialogFragmentSubcomponent.Builder>
        featureSpotlightDialogFragmentBuilderProvider;

    private Provider<RemoteConfigDialogFragmentModule.RemoteConfigDialogFragmentSubcomponent.Builder>
        remoteConfigDialogFragmentBuilderProvider;

    private Provider<NewsBriefFragmentModule.NewsBriefFragmentSubcomponent.Builder>
        newsBriefFragmentBuilderProvider;

    private Provider<StoryDetailsFragmentModule.StoryDetailsFragmentSubcomponent.Builder>
        storyDetailsFragmentBuilderProvider;

    private Provider<PaywallDialogFragmentModule.PaywallDialogFragmentSubcomponent.Builder>
        paywallDialogFragmentBuilderProvider;

    private Provider<LoginFragmentModule.LoginFragmentSubcomponent.Builder>
        loginFragmentBuilderProvider;

    private Provider<AuthenticationErrorDialogModule.AuthenticationErrorDialogSubcomponent.Builder>
        authenticationErrorDialogBuilderProvider;

    private Provider<WeatherFragmentModule.WeatherFragmentSubcomponent.Builder>
        weatherFragmentBuilderProvider;

    private Provider<SettingsFragmentModule.SettingsFragmentSubcomponent.Builder>
        settingsFragmentBuilderProvider;

    private Provider<MapFragmentModule.MapFragmentSubcomponent.Builder> mapFragmentBuilderProvider;

    private Provider<StartupPolicyDialogFragmentModule.StartupPolicyDialogFragmentSubcomponent.Builder>
        startupPolicyDialogFragmentBuilderProvider;

    private Provider<FeatureFlagsDebugFragmentModule.FeatureFlagsDebugFragmentSubcomponent.Builder>
        featureFlagsDebugFragmentBuilderProvider;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      // initialize must run in the constructor, before any inject call, because
      // fragmentProviders() reads every provider field and would otherwise put unassigned fields
      // into the map.
      initialize(builder);
    }

    // Binds each fragment class to the provider of its subcomponent builder.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentProviders() {
      // The expected size 16 matches the sixteen put calls, and the raw (Provider) casts let each
      // typed builder provider fill the wildcard factory type that the map declares. Adding a
      // fragment here takes a field, an initialize entry and a put; without a put, the dispatcher
      // finds no factory for that class.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
          newMapBuilder(16)
              .put(WatchFragment2.class, (Provider) watchFragment2BuilderProvider)
              .put(SplashFragment.class, (Provider) splashFragmentBuilderProvider)
              .put(DebugSettingsFragment.class, (Provider) debugSettingsFragmentBuilderProvider)
              .put(NewsBriefDebugFragment.class, (Provider) newsBriefDebugFragmentBuilderProvider)
              .put(FeatureSpotlightDialogFragment.class, (Provider) featureSpotlightDialogFragmentBuilderProvider)
              .put(RemoteConfigDialogFragment.class, (Provider) remoteConfigDialogFragmentBuilderProvider)
              .put(NewsBriefFragment.class, (Provider) newsBriefFragmentBuilderProvider)
              .put(StoryDetailsFragment.class, (Provider) storyDetailsFragmentBuilderProvider)
              .put(PaywallDialogFragment.class, (Provider) paywallDialogFragmentBuilderProvider)
              .put(LoginFragment.class, (Provider) loginFragmentBuilderProvider)
              .put(AuthenticationErrorDialog.class, (Provider) authenticationErrorDialogBuilderProvider)
              .put(WeatherFragment.class, (Provider) weatherFragmentBuilderProvider)
              .put(SettingsFragment.class, (Provider) settingsFragmentBuilderProvider)
              .put(MapFragment.class, (Provider) mapFragmentBuilderProvider)
              .put(StartupPolicyDialogFragment.class, (Provider) startupPolicyDialogFragmentBuilderProvider)
              .put(FeatureFlagsDebugFragment.class, (Provider) featureFlagsDebugFragmentBuilderProvider)
              .build();
    }

    /**
     * Builds a new dispatcher over a freshly built map on each call. dagger.android's dispatcher
     * looks up an injected fragment's class in the map, calls that provider's get() for a new
     * builder, seeds it with the fragment, builds it and calls inject.
     */
    private DispatchingAndroidInjector<Fragment> fragmentFactory() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentProviders());
    }

    /**
     * Each anonymous provider returns a new builder on every get(), and none caches, so a builder
     * and its seeded fragment serve a single injection and nothing carries over between fragments.
     */
    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      this.watchFragment2BuilderProvider =
          new Provider<WatchFragment2Module.WatchFragment2Subcomponent.Builder>() {
            @Override
            public WatchFragment2Module.WatchFragment2Subcomponent.Builder get() {
              return new WatchFragment2SubcomponentBuilder();
            }
          };
      this.splashFragmentBuilderProvider =
          new Provider<SplashFragmentModule.SplashFragmentSubcomponent.Builder>() {
            @Override
            public SplashFragmentModule.SplashFragmentSubcomponent.Builder get() {
              return new SplashFragmentSubcomponentBuilder();
            }
          };
      this.debugSettingsFragmentBuilderProvider =
          new Provider<DebugSettingsFragmentModule.DebugSettingsFragmentSubcomponent.Builder>() {
            @Override
            public DebugSettingsFragmentModule.DebugSettingsFragmentSubcomponent.Builder get() {
              return new DebugSettingsFragmentSubcomponentBuilder();
            }
          };
      this.newsBriefDebugFragmentBuilderProvider =
          new Provider<NewsBriefDebugFragmentModule.NewsBriefDebugFragmentSubcomponent.Builder>() {
            @Override
            public NewsBriefDebugFragmentModule.NewsBriefDebugFragmentSubcomponent.Builder get() {
              return new NewsBriefDebugFragmentSubcomponentBuilder();
            }
          };
      this.featureSpotlightDialogFragmentBuilderProvider =
          new Provider<
              FeatureSpotlightDialogFragmentModule.FeatureSpotlightDialogFragmentSubcomponent.Builder>() {
            @Override
            public FeatureSpotlightDialogFragmentModule.FeatureSpotlightDialogFragmentSubcomponent.Builder
                get() {
              return new FeatureSpotlightDialogFragmentSubcomponentBuilder();
            }
          };
      this.remoteConfigDialogFragmentBuilderProvider =
          new Provider<RemoteConfigDialogFragmentModule.RemoteConfigDialogFragmentSubcomponent.Builder>() {
            @Override
            public RemoteConfigDialogFragmentModule.RemoteConfigDialogFragmentSubcomponent.Builder get() {
              return new RemoteConfigDialogFragmentSubcomponentBuilder();
            }
          };
      this.newsBriefFragmentBuilderProvider =
          new Provider<NewsBriefFragmentModule.NewsBriefFragmentSubcomponent.Builder>() {
            @Override
            public NewsBriefFragmentModule.NewsBriefFragmentSubcomponent.Builder get() {
              return new NewsBriefFragmentSubcomponentBuilder();
            }
          };
      this.storyDetailsFragmentBuilderProvider =
          new Provider<StoryDetailsFragmentModule.StoryDetailsFragmentSubcomponent.Builder>() {
            @Override
            public StoryDetailsFragmentModule.StoryDetailsFragmentSubcomponent.Builder get() {
              return new StoryDetailsFragmentSubcomponentBuilder();
            }
          };
      this.paywallDialogFragmentBuilderProvider =
          new Provider<PaywallDialogFragmentModule.PaywallDialogFragmentSubcomponent.Builder>() {
            @Override
            public PaywallDialogFragmentModule.PaywallDialogFragmentSubcomponent.Builder get() {
              return new PaywallDialogFragmentSubcomponentBuilder();
            }
          };
      this.loginFragmentBuilderProvider =
          new Provider<LoginFragmentModule.LoginFragmentSubcomponent.Builder>() {
            @Override
            public LoginFragmentModule.LoginFragmentSubcomponent.Builder get() {
              return new LoginFragmentSubcomponentBuilder();
            }
          };
      this.authenticationErrorDialogBuilderProvider =
          new Provider<AuthenticationErrorDialogModule.AuthenticationErrorDialogSubcomponent.Builder>() {
            @Override
            public AuthenticationErrorDialogModule.AuthenticationErrorDialogSubcomponent.Builder get() {
              return new AuthenticationErrorDialogSubcomponentBuilder();
            }
          };
      this.weatherFragmentBuilderProvider =
          new Provider<WeatherFragmentModule.WeatherFragmentSubcomponent.Builder>() {
            @Override
            public WeatherFragmentModule.WeatherFragmentSubcomponent.Builder get() {
              return new WeatherFragmentSubcomponentBuilder();
            }
          };
      this.settingsFragmentBuilderProvider =
          new Provider<SettingsFragmentModule.SettingsFragmentSubcomponent.Builder>() {
            @Override
            public SettingsFragmentModule.SettingsFragmentSubcomponent.Builder get() {
              return new SettingsFragmentSubcomponentBuilder();
            }
          };
      this.mapFragmentBuilderProvider =
          new Provider<MapFragmentModule.MapFragmentSubcomponent.Builder>() {
            @Override
            public MapFragmentModule.MapFragmentSubcomponent.Builder get() {
              return new MapFragmentSubcomponentBuilder();
            }
          };
      this.startupPolicyDialogFragmentBuilderProvider =
          new Provider<StartupPolicyDialogFragmentModule.StartupPolicyDialogFragmentSubcomponent.Builder>() {
            @Override
            public StartupPolicyDialogFragmentModule.StartupPolicyDialogFragmentSubcomponent.Builder get() {
              return new StartupPolicyDialogFragmentSubcomponentBuilder();
            }
          };
      this.featureFlagsDebugFragmentBuilderProvider =
          new Provider<FeatureFlagsDebugFragmentModule.FeatureFlagsDebugFragmentSubcomponent.Builder>() {
            @Override
            public FeatureFlagsDebugFragmentModule.FeatureFlagsDebugFragmentSubcomponent.Builder get() {
              return new FeatureFlagsDebugFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(SplashActivity activity) {
      injectActivity(activity);
    }

    private SplashActivity injectActivity(SplashActivity activity) {
      // The injector is built at this moment, so each injected SplashActivity gets its own
      // dispatcher and map rather than sharing one.
      InjectableActivityMembersInjector.injectAndroidInjector(activity, fragmentFactory());
      return activity;
    }

    /**
     * Injects the feature flags debug fragment through the dialog setter pair.
     */
    private final class FeatureFlagsDebugFragmentSubcomponentImpl
        implements FeatureFlagsDebugFragmentModule.FeatureFlagsDebugFragmentSubcomponent {
      private FeatureFlagsDebugFragmentSubcomponentImpl(
          FeatureFlagsDebugFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(FeatureFlagsDebugFragment fragment) {
        injectFeatureFlagsDebugFragment(fragment);
      }

      private FeatureFlagsDebugFragment injectFeatureFlagsDebugFragment(FeatureFlagsDebugFragment instance) {
        BaseDialogFragmentFieldSetter.setViewModelFactory(
            instance, viewModelFactoryProvider.get());
        // The view model comes from featureFlagsDebugViewModel() on the outer component, called
        // once for each injection.
        BaseDialogFragmentFieldSetter.setViewModel(instance, AppComponent2.this.featureFlagsDebugViewModel());
        return instance;
      }
    }

    /**
     * Builder for the feature flags debug subcomponent; seedInstance must precede build().
     */
    private final class FeatureFlagsDebugFragmentSubcomponentBuilder
        extends FeatureFlagsDebugFragmentModule.FeatureFlagsDebugFragmentSubcomponent.Builder {
      private FeatureFlagsDebugFragment fragment;

      @Override
      public FeatureFlagsDebugFragmentModule.FeatureFlagsDebugFragmentSubcomponent build() {
        // Fails with IllegalStateException naming FeatureFlagsDebugFragment when no fragment was
        // seeded.
        if (fragment == null) {
          throw new IllegalStateException(
              FeatureFlagsDebugFragment.class.getCanonicalName() + " must be set");
        }
        return new FeatureFlagsDebugFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FeatureFlagsDebugFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects the startup policy dialog; the factory comes from the shared provider and the view
     * model from startupPolicyViewModel().
     */
    private final class StartupPolicyDialogFragmentSubcomponentImpl
        implements StartupPolicyDialogFragmentModule.StartupPolicyDialogFragmentSubcomponent {
      private StartupPolicyDialogFragmentSubcomponentImpl(
          StartupPolicyDialogFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(StartupPolicyDialogFragment fragment) {
        // Delegates to injectStartupPolicy, which writes the factory first and the view model
        // second.
        injectStartupPolicy(fragment);
      }

      private StartupPolicyDialogFragment injectStartupPolicy(StartupPolicyDialogFragment instance) {
        BaseDialogFragmentFieldSetter.setViewModelFactory(
            instance, viewModelFactoryProvider.get());
        BaseDialogFragmentFieldSetter.setViewModel(instance, AppComponent2.this.startupPolicyViewModel());
        return instance;
      }
    }

    /**
     * Builder for the startup policy subcomponent, with the same seed-then-build rule as the
     * others.
     */
    private final class StartupPolicyDialogFragmentSubcomponentBuilder
        extends StartupPolicyDialogFragmentModule.StartupPolicyDialogFragmentSubcomponent.Builder {
      private StartupPolicyDialogFragment fragment;

      @Override
      public StartupPolicyDialogFragmentModule.StartupPolicyDialogFragmentSubcomponent build() {
        // Reached only if seedInstance was skipped, since seedInstance rejects null.
        if (fragment == null) {
          throw new IllegalStateException(
              StartupPolicyDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new StartupPolicyDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(StartupPolicyDialogFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects MapFragment through the plain view model fragment setters.
     */
    private final class MapFragmentSubcomponentImpl
        implements MapFragmentModule.MapFragmentSubcomponent {
      private MapFragmentSubcomponentImpl(MapFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(MapFragment fragment) {
        injectMapFragment(fragment);
      }

      private MapFragment injectMapFragment(MapFragment instance) {
        BaseViewModelFragmentFieldSetter.setViewModelFactory(
            instance, viewModelFactoryProvider.get());
        // A new MapViewModel is built directly for each injection instead of coming from an outer
        // method.
        BaseViewModelFragmentFieldSetter.setViewModel(instance, new MapViewModel());
        return instance;
      }
    }

    /**
     * Builder for the map fragment subcomponent; build() requires a seeded fragment.
     */
    private final class MapFragmentSubcomponentBuilder
        extends MapFragmentModule.MapFragmentSubcomponent.Builder {
      private MapFragment fragment;

      @Override
      public MapFragmentModule.MapFragmentSubcomponent build() {
        // For example, an unseeded build() throws with the message app.fragments.MapFragment must
        // be set.
        if (fragment == null) {
          throw new IllegalStateException(
              MapFragment.class.getCanonicalName() + " must be set");
        }
        return new MapFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MapFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects SettingsFragment through the preference-fragment setter pair, which differs from the
     * setter classes used by the dialog and plain view model fragments.
     */
    private final class SettingsFragmentSubcomponentImpl
        implements SettingsFragmentModule.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        BaseViewModelPreferenceFragmentFieldSetter.setViewModelFactory(
            instance, viewModelFactoryProvider.get());
        // The view model comes from settingsViewModel() on the outer component, called once for
        // each injection.
        BaseViewModelPreferenceFragmentFieldSetter.setViewModel(
            instance, AppComponent2.this.settingsViewModel());
        return instance;
      }
    }

    /**
     * Builder for the settings subcomponent; seedInstance must come first.
     */
    private final class SettingsFragmentSubcomponentBuilder
        extends SettingsFragmentModule.SettingsFragmentSubcomponent.Builder {
      private SettingsFragment fragment;

      @Override
      public SettingsFragmentModule.SettingsFragmentSubcomponent build() {
        // Fails with IllegalStateException naming SettingsFragment when build() runs unseeded.
        if (fragment == null) {
          throw new IllegalStateException(
              SettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SettingsFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects WeatherFragment; it is the only fragment here written through
     * ViewModelLoaderFragmentFieldSetter.
     */
    private final class WeatherFragmentSubcomponentImpl
        implements WeatherFragmentModule.WeatherFragmentSubcomponent {
      private WeatherFragmentSubcomponentImpl(WeatherFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(WeatherFragment fragment) {
        injectWeatherFragment(fragment);
      }

      private WeatherFragment injectWeatherFragment(WeatherFragment instance) {
        ViewModelLoaderFragmentFieldSetter.setViewModelFactory(
            instance, viewModelFactoryProvider.get());
        // The view model comes from weatherViewModel() on the outer component, fetched once for
        // each injection.
        ViewModelLoaderFragmentFieldSetter.setViewModel(instance, AppComponent2.this.weatherViewModel());
        return instance;
      }
    }

    /**
     * Builder for the weather fragment subcomponent; build() checks that a fragment was seeded.
     */
    private final class WeatherFragmentSubcomponentBuilder
        extends WeatherFragmentModule.WeatherFragmentSubcomponent.Builder {
      private WeatherFragment fragment;

      @Override
      public WeatherFragmentModule.WeatherFragmentSubcomponent build() {
        // Fails with IllegalStateException naming WeatherFragment when no fragment was seeded.
        if (fragment == null) {
          throw new IllegalStateException(
              WeatherFragment.class.getCanonicalName() + " must be set");
        }
        return new WeatherFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(WeatherFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects the authentication error dialog with the shared factory and a view model created on
     * the spot.
     */
    private final class AuthenticationErrorDialogSubcomponentImpl
        implements AuthenticationErrorDialogModule.AuthenticationErrorDialogSubcomponent {
      private AuthenticationErrorDialogSubcomponentImpl(
          AuthenticationErrorDialogSubcomponentBuilder builder) {}

      @Override
      public void inject(AuthenticationErrorDialog fragment) {
        injectAuthenticationErrorDialog(fragment);
      }

      private AuthenticationErrorDialog injectAuthenticationErrorDialog(AuthenticationErrorDialog instance) {
        BaseDialogFragmentFieldSetter.setViewModelFactory(
            instance, viewModelFactoryProvider.get());
        // A new AuthenticationErrorViewModel is constructed on every injection, so dialogs
        // injected here never share one.
        BaseDialogFragmentFieldSetter.setViewModel(instance, new AuthenticationErrorViewModel());
        return instance;
      }
    }

    /**
     * Builder for the authentication error subcomponent; seedInstance must precede build().
     */
    private final class AuthenticationErrorDialogSubcomponentBuilder
        extends AuthenticationErrorDialogModule.AuthenticationErrorDialogSubcomponent.Builder {
      private AuthenticationErrorDialog fragment;

      @Override
      public AuthenticationErrorDialogModule.AuthenticationErrorDialogSubcomponent build() {
        // Reached only when seedInstance was skipped, because a null argument is already refused
        // there.
        if (fragment == null) {
          throw new IllegalStateException(
              AuthenticationErrorDialog.class.getCanonicalName() + " must be set");
        }
        return new AuthenticationErrorDialogSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AuthenticationErrorDialog fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects LoginFragment through the dialog setter pair.
     */
    private final class LoginFragmentSubcomponentImpl
        implements LoginFragmentModule.LoginFragmentSubcomponent {
      private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(LoginFragment fragment) {
        injectLoginFragment(fragment);
      }

      private LoginFragment injectLoginFragment(LoginFragment instance) {
        BaseDialogFragmentFieldSetter.setViewModelFactory(
            instance, viewModelFactoryProvider.get());
        // The view model comes from authenticationViewModel() on the outer component, not from a
        // login-specific method.
        BaseDialogFragmentFieldSetter.setViewModel(instance, AppComponent2.this.authenticationViewModel());
        return instance;
      }
    }

    /**
     * Builder for the login subcomponent; build() needs a seeded fragment.
     */
    private final class LoginFragmentSubcomponentBuilder
        extends LoginFragmentModule.LoginFragmentSubcomponent.Builder {
      private LoginFragment fragment;

      @Override
      public LoginFragmentModule.LoginFragmentSubcomponent build() {
        // Fails with IllegalStateException naming LoginFragment when build() runs unseeded.
        if (fragment == null) {
          throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoginFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects the paywall dialog through the dialog setter pair.
     */
    private final class PaywallDialogFragmentSubcomponentImpl
        implements PaywallDialogFragmentModule.PaywallDialogFragmentSubcomponent {
      private PaywallDialogFragmentSubcomponentImpl(PaywallDialogFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PaywallDialogFragment fragment) {
        injectPaywallDialogFragment(fragment);
      }

      private PaywallDialogFragment injectPaywallDialogFragment(PaywallDialogFragment instance) {
        BaseDialogFragmentFieldSetter.setViewModelFactory(
            instance, viewModelFactoryProvider.get());
        // The view model comes from subscriptionsViewModel() on the outer component, called once
        // for each injection.
        BaseDialogFragmentFieldSetter.setViewModel(instance, AppComponent2.this.subscriptionsViewModel());
        return instance;
      }
    }

    /**
     * Builder for the paywall subcomponent, the last of the sixteen registered in
     * fragmentProviders().
     */
    private final class PaywallDialogFragmentSubcomponentBuilder
        extends PaywallDialogFragmentModule.PaywallDialogFragmentSubcomponent.Builder {
      private PaywallDialogFragment fragment;

      @Override
      public PaywallDialogFragmentModule.PaywallDialogFragmentSubcomponent build() {
        // Fails with IllegalStateException naming PaywallDialogFragment when no fragment was
        // seeded.
        if (fragment == null) {
          throw new IllegalStateException(
              PaywallDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new PaywallDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PaywallDialogFragment fragment) {
        // Non-null check at seeding time; together with the check in build() this enforces
        // seedInstance, then build, then inject.
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }
}
