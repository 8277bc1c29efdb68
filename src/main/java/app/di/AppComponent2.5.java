/*
 * Builds the member injectors used under the traffic activity: a subcomponent class nested in the
 * application component fills a TrafficActivity and hands out a builder/injector pair for each
 * fragment type. A Provider creates a fresh builder, seedInstance stores the fragment after a
 * non-null check, build confirms a fragment was stored and returns the injector, and inject writes
 * a view model factory and a view model into the fragment through a field-setter helper. Every
 * injector reads the component's viewModelFactoryProvider, and many call view-model methods on the
 * enclosing component instance, so that state is shared by all of them. seedInstance must run
 * before build, or build throws IllegalStateException.
 */
package app.di;

import android.app.Application;
import androidx.lifecycle.ViewModelProvider;
import app.core.PrefsManager;
import app.core.TagMatcher;
import app.fragments.BaseDialogFragmentFieldSetter;
import app.fragments.BaseViewModelFragmentFieldSetter;
import app.fragments.BaseViewModelPreferenceFragmentFieldSetter;
import app.fragments.MapFragment;
import app.fragments.MapViewModel;
import app.fragments.ViewModelLoaderFragmentFieldSetter;
import app.remoteconfig.RemoteConfigSource;
import app.repository.CcpaRepository;
import app.repository.RemoteConfigRepository;
import app.repository.SubscriptionsConfigRepository;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.telvanor.news.activity.InjectableActivityMembersInjector;
import net.telvanor.news.activity.ViewModelActivityMembersInjector;
import net.telvanor.news.authentication.AuthenticationErrorDialog;
import net.telvanor.news.authentication.AuthenticationErrorViewModel;
import net.telvanor.news.authentication.LoginFragment;
import net.telvanor.news.data.db.SinclairDb;
import net.telvanor.news.debug.DebugSettingsFragment;
import net.telvanor.news.debug.FeatureFlagsDebugFragment;
import net.telvanor.news.debug.NewsBriefDebugFragment;
import net.telvanor.news.newsbrief.NewsBriefFragment;
import net.telvanor.news.settings.SettingsFragment;
import net.telvanor.news.splash.BlockingViewModel;
import net.telvanor.news.splash.FeatureSpotlightDialogFragment;
import net.telvanor.news.splash.FeatureSpotlightViewModel;
import net.telvanor.news.splash.RemoteConfigDialogFragment;
import net.telvanor.news.startup_policy.StartupPolicyDialogFragment;
import net.telvanor.news.story.StoryDetailsFragment;
import net.telvanor.news.subscriptions.PaywallDialogFragment;
import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;
import net.telvanor.news.traffic.TrafficActivity;
import net.telvanor.news.weather.WeatherFragment;
import retrofit2.Retrofit;

/**
 * Implements AppComponent and owns the provider fields the nested subcomponent reads.
 * FragmentInjectors is a non-static inner class, so each of its instances is bound to one
 * AppComponent2 and uses that instance's providers and view-model methods.
 */
public final class AppComponent2 implements AppComponent {
    /**
     * Providers of builders for the per-activity subcomponents, one field per activity; the
     * subcomponent built by trafficActivityInjectorProvider's builder type is the interface
     * FragmentInjectors implements.
     */
    private Provider<MainActivityInjectorModule.MainActivitySubcomponent.Builder> mainActivityInjectorProvider;
    /**
     * Shared by every injector in this file: each inject call asks it for a factory anew, so
     * whether two fragments end up with the same factory object depends on this provider alone. It
     * must be assigned before the first injection, because every inject path dereferences it
     * without a null check.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    private Provider<LaunchActivityInjectorModule.LaunchActivitySubcomponent.Builder> launchActivityInjectorProvider;
    private Provider<TrafficActivityInjectorModule.TrafficActivitySubcomponent.Builder> trafficActivityInjectorProvider;
    private Provider<WebViewActivityInjectorModule.WebViewActivitySubcomponent.Builder> webViewActivityInjectorProvider;
    private Provider<StoryActivityInjectorModule.StoryActivitySubcomponent.Builder> storyActivityInjectorProvider;
    private Provider<SettingsActivityInjectorModule.SettingsActivitySubcomponent.Builder> settingsActivityInjectorProvider;
    private Provider<RemoteConfigSource> remoteConfigSourceProvider;
    private Provider<Application> applicationProvider;
    private Provider<TagMatcher> tagMatcherProvider;
    private Provider<SubscriptionsConfigRepository> subscriptionsConfigRepositoryProvider;
    private Provider<CcpaRepository> ccpaRepositoryProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<SyncTaskManager> syncTaskManagerProvider;
    private Provider<SyncTaskFactory> syncTaskFactoryProvider;
    private Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;
    private Provider<PrefsManager> prefsManagerProvider;
    private Provider<SinclairDb> databaseProvider;

    /**
     * Implements the traffic-activity subcomponent: inject fills a TrafficActivity, and the
     * sixteen provider fields hand out builders through which that activity's fragments are
     * injected. As an inner class it reads viewModelFactoryProvider and calls view-model methods
     * on the enclosing AppComponent2 instance, so all injectors created from one FragmentInjectors
     * share that component's state.
     */
    private final class FragmentInjectors
            implements TrafficActivityInjectorModule.TrafficActivitySubcomponent {
        /**
         * Each field is written once, by initializeProviders, and never reassigned in this class.
         * A field's name does not always match the builder it produces: splashProvider yields
         * SplashDetailFactory for FeatureSpotlightDialogFragment, while splashDetailProvider
         * yields SplashFactory for RemoteConfigDialogFragment.
         */
        private Provider<ProfileInjectorModule.Factory.Builder> profileProvider;
        private Provider<SplashStepInjectorModule.Factory.Builder> splashScreenProvider;
        private Provider<DebugActivityInjectorModule.Factory.FactoryBuilder> debugActivityProvider;
        private Provider<DebugInjectorModule.Factory.Builder> debugProvider;
        private Provider<SplashActivityInjectorModule.Factory.FactoryBuilder> splashProvider;
        private Provider<SplashInjectorModule.Factory.Builder> splashDetailProvider;
        private Provider<NewsBriefInjectorModule.Factory.Builder> newsBriefProvider;
        private Provider<StoryInjectorModule.Factory.Builder> storyProvider;
        private Provider<SubscriptionsInjectorModule.Factory.Builder> subscriptionsProvider;
        private Provider<AuthenticationInjectorModule.Factory.Builder> authenticationProvider;
        private Provider<AuthenticationActivityInjectorModule.Factory.FactoryBuilder> authenticationActivityProvider;
        private Provider<WeatherInjectorModule.Factory.Builder> weatherProvider;
        private Provider<SettingsInjectorModule.Factory.Builder> settingsProvider;
        private Provider<ContentInjectorModule.Factory.Builder> mapProvider;
        private Provider<StartupPolicyInjectorModule.Factory.Builder> startupPolicyProvider;
        private Provider<DebugToolsInjectorModule.Factory.Builder> debugToolsProvider;

        /**
         * All sixteen providers are assigned here during construction, so none of them is null
         * once the instance exists; the builder argument is handed straight to
         * initializeProviders.
         */
        private FragmentInjectors(TrafficActivitySubcomponentBuilder builder) {
            initializeProviders(builder);
        }

        // Each provider hands out a fresh builder for its fragment's injector.
        private void initializeProviders(
                TrafficActivitySubcomponentBuilder builder) {
            // get() forwards to a helper method named like the builder class. Java resolves
            // ProfileBuilder() as that method call and new ProfileBuilder() as a constructor, so
            // the helper returns a new builder and every get() yields a separate one with no
            // fragment seeded yet. Every provider below follows this same two-step shape.
            this.profileProvider = new Provider<ProfileInjectorModule.Factory.Builder>() {
                @Override
                public ProfileInjectorModule.Factory.Builder get() {
                    return ProfileBuilder();
                }

                public ProfileInjectorModule.Factory.Builder ProfileBuilder() {
                    return new ProfileBuilder();
                }
            };
            // Same shape as profileProvider: each get() produces a new SplashScreenBuilder.
            this.splashScreenProvider =
                    new Provider<SplashStepInjectorModule.Factory.Builder>() {
                        @Override
                        public SplashStepInjectorModule.Factory.Builder get() {
                            return SplashScreenBuilder();
                        }

                        public SplashStepInjectorModule.Factory.Builder SplashScreenBuilder() {
                            return new SplashScreenBuilder();
                        }
                    };
            // Yields DebugBuilder, the builder that accepts a DebugSettingsFragment; its type is
            // the module's FactoryBuilder rather than a Builder, matching the nested type
            // DebugActivityInjectorModule declares.
            this.debugActivityProvider =
                    new Provider<DebugActivityInjectorModule.Factory.FactoryBuilder>() {
                        @Override
                        public DebugActivityInjectorModule.Factory.FactoryBuilder get() {
                            return DebugBuilder();
                        }

                        public DebugActivityInjectorModule.Factory.FactoryBuilder DebugBuilder() {
                            return new DebugBuilder();
                        }
                    };
            // Yields DebugDetailFactory, whose injector fills a NewsBriefDebugFragment with the
            // view model from debugPreferencesViewModel().
            this.debugProvider = new Provider<DebugInjectorModule.Factory.Builder>() {
                @Override
                public DebugInjectorModule.Factory.Builder get() {
                    return DebugDetailFactory();
                }

                public DebugInjectorModule.Factory.Builder DebugDetailFactory() {
                    return new DebugDetailFactory();
                }
            };
            // Yields SplashDetailFactory, which accepts a FeatureSpotlightDialogFragment; its
            // injector gives that fragment a newly constructed FeatureSpotlightViewModel.
            this.splashProvider = new Provider<SplashActivityInjectorModule.Factory.FactoryBuilder>() {
                @Override
                public SplashActivityInjectorModule.Factory.FactoryBuilder get() {
                    return SplashDetailFactory();
                }

                public SplashActivityInjectorModule.Factory.FactoryBuilder SplashDetailFactory() {
                    return new SplashDetailFactory();
                }
            };
            // Yields SplashFactory, which accepts a RemoteConfigDialogFragment; its injector gives
            // that fragment a newly constructed BlockingViewModel.
            this.splashDetailProvider =
                    new Provider<SplashInjectorModule.Factory.Builder>() {
                        @Override
                        public SplashInjectorModule.Factory.Builder get() {
                            return SplashFactory();
                        }

                        public SplashInjectorModule.Factory.Builder SplashFactory() {
                            return new SplashFactory();
                        }
                    };
            // Yields NewsBriefBuilder, which accepts a NewsBriefFragment and fills it through the
            // dialog-fragment setters.
            this.newsBriefProvider =
                    new Provider<NewsBriefInjectorModule.Factory.Builder>() {
                        @Override
                        public NewsBriefInjectorModule.Factory.Builder get() {
                            return NewsBriefBuilder();
                        }

                        public NewsBriefInjectorModule.Factory.Builder NewsBriefBuilder() {
                            return new NewsBriefBuilder();
                        }
                    };
            // Yields StoryFactory, which accepts a StoryDetailsFragment.
            this.storyProvider = new Provider<StoryInjectorModule.Factory.Builder>() {
                @Override
                public StoryInjectorModule.Factory.Builder get() {
                    return StoryFactory();
                }

                public StoryInjectorModule.Factory.Builder StoryFactory() {
                    return new StoryFactory();
                }
            };
            // Yields SubscriptionsFactory, which accepts a PaywallDialogFragment.
            this.subscriptionsProvider =
                    new Provider<SubscriptionsInjectorModule.Factory.Builder>() {
                        @Override
                        public SubscriptionsInjectorModule.Factory.Builder get() {
                            return SubscriptionsFactory();
                        }

                        public SubscriptionsInjectorModule.Factory.Builder SubscriptionsFactory() {
                            return new SubscriptionsFactory();
                        }
                    };
            // Yields AuthenticationDetailFactory, which accepts a LoginFragment; the next field,
            // authenticationActivityProvider, yields AuthenticationFactory for
            // AuthenticationErrorDialog instead.
            this.authenticationProvider =
                    new Provider<AuthenticationInjectorModule.Factory.Builder>() {
                        @Override
                        public AuthenticationInjectorModule.Factory.Builder get() {
                            return AuthenticationDetailFactory();
                        }

                        public AuthenticationInjectorModule.Factory.Builder AuthenticationDetailFactory() {
                            return new AuthenticationDetailFactory();
                        }
                    };
            this.authenticationActivityProvider =
                    new Provider<AuthenticationActivityInjectorModule.Factory.FactoryBuilder>() {
                        @Override
                        public AuthenticationActivityInjectorModule.Factory.FactoryBuilder get() {
                            return AuthenticationFactory();
                        }

                        public AuthenticationActivityInjectorModule.Factory.FactoryBuilder AuthenticationFactory() {
                            return new AuthenticationFactory();
                        }
                    };
            // Yields WeatherFactory, which accepts a WeatherFragment.
            this.weatherProvider = new Provider<WeatherInjectorModule.Factory.Builder>() {
                @Override
                public WeatherInjectorModule.Factory.Builder get() {
                    return WeatherFactory();
                }

                public WeatherInjectorModule.Factory.Builder WeatherFactory() {
                    return new WeatherFactory();
                }
            };
            // Yields SettingsFactory, which accepts a SettingsFragment.
            this.settingsProvider = new Provider<SettingsInjectorModule.Factory.Builder>() {
                @Override
                public SettingsInjectorModule.Factory.Builder get() {
                    return SettingsFactory();
                }

                public SettingsInjectorModule.Factory.Builder SettingsFactory() {
                    return new SettingsFactory();
                }
            };
            // Named mapProvider but typed by ContentInjectorModule; it yields MapFragmentFactory,
            // which accepts a MapFragment.
            this.mapProvider =
                    new Provider<ContentInjectorModule.Factory.Builder>() {
                        @Override
                        public ContentInjectorModule.Factory.Builder get() {
                            return MapFragmentFactory();
                        }

                        public ContentInjectorModule.Factory.Builder MapFragmentFactory() {
                            return new MapFragmentFactory();
                        }
                    };
            // Yields StartupPolicyFactory, which accepts a StartupPolicyDialogFragment.
            this.startupPolicyProvider =
                    new Provider<StartupPolicyInjectorModule.Factory.Builder>() {
                        @Override
                        public StartupPolicyInjectorModule.Factory.Builder get() {
                            return StartupPolicyFactory();
                        }

                        public StartupPolicyInjectorModule.Factory.Builder StartupPolicyFactory() {
                            return new StartupPolicyFactory();
                        }
                    };
            // Named debugToolsProvider; it yields DebugScreenFactory, which accepts a
            // FeatureFlagsDebugFragment.
            this.debugToolsProvider =
                    new Provider<DebugToolsInjectorModule.Factory.Builder>() {
                        @Override
                        public DebugToolsInjectorModule.Factory.Builder get() {
                            return DebugScreenFactory();
                        }

                        public DebugToolsInjectorModule.Factory.Builder DebugScreenFactory() {
                            return new DebugScreenFactory();
                        }
                    };
        }

        /**
         * Entry point for the traffic activity; the instance the helper returns is dropped because
         * the caller already holds it.
         */
        @Override
        public void inject(TrafficActivity instance) {
            injectTrafficActivity(instance);
        }


        /**
         * Writes three members into the activity in turn: the fragment injector built from
         * fragmentInjectorMap(), a factory fetched from viewModelFactoryProvider, and the view
         * model returned by the component's trafficViewModel(). Nothing here checks instance for
         * null; each member-injector helper receives it as given.
         */
        private TrafficActivity injectTrafficActivity(TrafficActivity instance) {
            InjectableActivityMembersInjector.injectAndroidInjector(
                    instance, fragmentInjectorMap());
            ViewModelActivityMembersInjector.injectViewModelFactory(
                    instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
            // Qualified with AppComponent2.this, so the view model comes from the enclosing
            // component instance this subcomponent is bound to.
            ViewModelActivityMembersInjector.injectViewModel(
                    instance, AppComponent2.this.trafficViewModel());
            return instance;
        }

        /**
         * Builder half of the FeatureFlagsDebugFragment pair. Its only state is the seeded
         * fragment, and a non-null check on that fragment gates build(); every builder class below
         * repeats this contract for its own fragment type.
         */
        private final class DebugScreenFactory
                extends DebugToolsInjectorModule.Factory.Builder {
            /**
             * Null until seedInstance runs; createInjector refuses to build while it stays null.
             */
            private FeatureFlagsDebugFragment featureFlagsDebugFragment;

            @Override
            public AndroidInjector<FeatureFlagsDebugFragment>
            build() {
                return createInjector();
            }

            /**
             * Delegates to setFragment, so a null argument fails here at seeding time rather than
             * later in build().
             */
            @Override
            public void seedInstance(FeatureFlagsDebugFragment instance) {
                setFragment(instance);
            }

            /**
             * Example: calling build() on a fresh DebugScreenFactory finds the field null and
             * throws IllegalStateException with the message
             * "net.telvanor.news.debug.FeatureFlagsDebugFragment must be set". After seedInstance,
             * build() returns a new DebugScreenInjector, so each further build() call makes
             * another injector.
             */
            public DebugToolsInjectorModule.Factory createInjector() {
                if (featureFlagsDebugFragment == null) {
                    throw new IllegalStateException(
                            FeatureFlagsDebugFragment.class.getCanonicalName() + " must be set");
                }
                return new DebugScreenInjector(this);
            }

            /**
             * Preconditions.checkNotNull throws NullPointerException on null and otherwise returns
             * its argument, so the field never goes back to null once set; a second call replaces
             * the stored fragment.
             */
            public void setFragment(FeatureFlagsDebugFragment arg) {
                this.featureFlagsDebugFragment = Preconditions.checkNotNull(arg);
            }
        }


        /**
         * Injector half of the pair; inject acts on whichever FeatureFlagsDebugFragment it is
         * given.
         */
        private final class DebugScreenInjector
                implements DebugToolsInjectorModule.Factory {
            private DebugScreenInjector(DebugScreenFactory builder) {
            }

            @Override
            public void inject(FeatureFlagsDebugFragment instance) {
                injectFeatureFlagsDebugFragment(instance);
            }

            /**
             * Sets the view model factory first and then the view model from the component's
             * debugSettingsViewModel(), both through the dialog-fragment setters; the returned
             * fragment goes only to the private caller, which ignores it.
             */
            private FeatureFlagsDebugFragment
            injectFeatureFlagsDebugFragment(
                    FeatureFlagsDebugFragment instance) {
                // viewModelFactoryProvider is a Provider of ViewModelFactory, so get() returns
                // that type; the cast hands the setter the androidx ViewModelProvider.Factory type
                // it takes, and the same cast appears in every injector below.
                BaseDialogFragmentFieldSetter.setViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                BaseDialogFragmentFieldSetter.setViewModel(
                        instance, AppComponent2.this.debugSettingsViewModel());
                return instance;
            }
        }

        /**
         * Builder for StartupPolicyDialogFragment with the same seed-then-build contract; build()
         * before seedInstance throws IllegalStateException naming
         * "net.telvanor.news.startup_policy.StartupPolicyDialogFragment must be set".
         */
        private final class StartupPolicyFactory
                extends StartupPolicyInjectorModule.Factory.Builder {
            private StartupPolicyDialogFragment startupPolicyDialogFragment;

            @Override
            public AndroidInjector<StartupPolicyDialogFragment> build() {
                return createInjector();
            }

            @Override
            public void seedInstance(StartupPolicyDialogFragment instance) {
                setFragment(instance);
            }

            public StartupPolicyInjectorModule.Factory createInjector() {
                if (startupPolicyDialogFragment == null) {
                    throw new IllegalStateException(
                            StartupPolicyDialogFragment.class.getCanonicalName() + " must be set");
                }
                return new StartupPolicyInjector(this);
            }

            public void setFragment(StartupPolicyDialogFragment arg) {
                this.startupPolicyDialogFragment = Preconditions.checkNotNull(arg);
            }
        }


        /**
         * Injector for StartupPolicyDialogFragment; a new one is created by each successful
         * build().
         */
        private final class StartupPolicyInjector
                implements StartupPolicyInjectorModule.Factory {
            private StartupPolicyInjector(StartupPolicyFactory builder) {
            }

            @Override
            public void inject(StartupPolicyDialogFragment instance) {
                injectStartupPolicyDialogFragment(instance);
            }

            /**
             * Fills the fragment through the dialog-fragment setters, with its view model taken
             * from the component's startupPolicyViewModel().
             */
            private StartupPolicyDialogFragment
            injectStartupPolicyDialogFragment(StartupPolicyDialogFragment instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                BaseDialogFragmentFieldSetter.setViewModel(
                        instance, AppComponent2.this.startupPolicyViewModel());
                return instance;
            }
        }

        /**
         * Builder for MapFragment. A missing fragment yields the message
         * "app.fragments.MapFragment must be set", because MapFragment's canonical name is in the
         * app.fragments package rather than under net.telvanor.news.
         */
        private final class MapFragmentFactory
                extends ContentInjectorModule.Factory.Builder {
            private MapFragment mapFragment;

            @Override
            public AndroidInjector<MapFragment> build() {
                return createInjector();
            }

            @Override
            public void seedInstance(MapFragment instance) {
                setFragment(instance);
            }

            public ContentInjectorModule.Factory createInjector() {
                if (mapFragment == null) {
                    throw new IllegalStateException(MapFragment.class.getCanonicalName() + " must be set");
                }
                return new MapFragmentInjector(this);
            }

            public void setFragment(MapFragment arg) {
                this.mapFragment = Preconditions.checkNotNull(arg);
            }
        }


        /**
         * Injector for MapFragment; it is the only injector here that uses
         * BaseViewModelFragmentFieldSetter.
         */
        private final class MapFragmentInjector
                implements ContentInjectorModule.Factory {
            private MapFragmentInjector(MapFragmentFactory builder) {
            }

            @Override
            public void inject(MapFragment instance) {
                injectMapFragment(instance);
            }

            private MapFragment injectMapFragment(MapFragment instance) {
                BaseViewModelFragmentFieldSetter.setViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                // A new MapViewModel is constructed on every inject, so two MapFragment injections
                // never share a view model object through this path.
                BaseViewModelFragmentFieldSetter.setViewModel(
                        instance, new MapViewModel());
                return instance;
            }
        }

        /**
         * Builder for SettingsFragment; build() before seedInstance throws IllegalStateException
         * naming "net.telvanor.news.settings.SettingsFragment must be set".
         */
        private final class SettingsFactory
                extends SettingsInjectorModule.Factory.Builder {
            private SettingsFragment settingsFragment;

            @Override
            public AndroidInjector<SettingsFragment> build() {
                return createInjector();
            }

            @Override
            public void seedInstance(SettingsFragment instance) {
                setFragment(instance);
            }

            public SettingsInjectorModule.Factory createInjector() {
                if (settingsFragment == null) {
                    throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
                }
                return new SettingsInjector(this);
            }

            public void setFragment(SettingsFragment arg) {
                this.settingsFragment = Preconditions.checkNotNull(arg);
            }
        }


        /**
         * Injector for SettingsFragment, created anew by each successful build().
         */
        private final class SettingsInjector
                implements SettingsInjectorModule.Factory {
            private SettingsInjector(SettingsFactory builder) {
            }

            @Override
            public void inject(SettingsFragment instance) {
                injectSettingsFragment(instance);
            }

            /**
             * Uses the preference-fragment setter pair, as DebugInjector does for
             * DebugSettingsFragment, with the view model from the component's settingsViewModel().
             */
            private SettingsFragment injectSettingsFragment(
                    SettingsFragment instance) {
                BaseViewModelPreferenceFragmentFieldSetter.setViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                BaseViewModelPreferenceFragmentFieldSetter.setViewModel(
                        instance, AppComponent2.this.settingsViewModel());
                return instance;
            }
        }

        /**
         * Builder for WeatherFragment; the seeded fragment must be non-null, and build() throws
         * until one is set.
         */
        private final class WeatherFactory
                extends WeatherInjectorModule.Factory.Builder {
            private WeatherFragment weatherFragment;

            @Override
            public AndroidInjector<WeatherFragment> build() {
                return createInjector();
            }

            @Override
            public void seedInstance(WeatherFragment instance) {
                setFragment(instance);
            }

            public WeatherInjectorModule.Factory createInjector() {
                if (weatherFragment == null) {
                    throw new IllegalStateException(WeatherFragment.class.getCanonicalName() + " must be set");
                }
                return new WeatherInjector(this);
            }

            public void setFragment(WeatherFragment arg) {
                this.weatherFragment = Preconditions.checkNotNull(arg);
            }
        }


        /**
         * Injector for WeatherFragment, created anew by each successful build().
         */
        private final class WeatherInjector
                implements WeatherInjectorModule.Factory {
            private WeatherInjector(WeatherFactory builder) {
            }

            @Override
            public void inject(WeatherFragment instance) {
                injectWeatherFragment(instance);
            }

            /**
             * One of two injectors, with StoryInjector, that use
             * ViewModelLoaderFragmentFieldSetter; the view model comes from the component's
             * weatherViewModel().
             */
            private WeatherFragment injectWeatherFragment(
                    WeatherFragment instance) {
                ViewModelLoaderFragmentFieldSetter.setViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                ViewModelLoaderFragmentFieldSetter.setViewModel(
                        instance, AppComponent2.this.weatherViewModel());
                return instance;
            }
        }

        /**
         * Accepts an AuthenticationErrorDialog and extends the FactoryBuilder nested in
         * AuthenticationActivityInjectorModule, which is why authenticationActivityProvider, not
         * authenticationProvider, hands it out.
         */
        private final class AuthenticationFactory
                extends AuthenticationActivityInjectorModule.Factory.FactoryBuilder {
            private AuthenticationErrorDialog authenticationErrorDialog;

            @Override
            public AndroidInjector<AuthenticationErrorDialog> build() {
                return createInjector();
            }

            @Override
            public void seedInstance(AuthenticationErrorDialog instance) {
                setFragment(instance);
            }

            public AuthenticationActivityInjectorModule.Factory createInjector() {
                if (authenticationErrorDialog == null) {
                    throw new IllegalStateException(
                            AuthenticationErrorDialog.class.getCanonicalName() + " must be set");
                }
                return new AuthenticationInjector(this);
            }

            public void setFragment(AuthenticationErrorDialog arg) {
                this.authenticationErrorDialog = Preconditions.checkNotNull(arg);
            }
        }


        /**
         * Injector for AuthenticationErrorDialog, implementing the
         * AuthenticationActivityInjectorModule factory that AuthenticationFactory.createInjector
         * returns.
         */
        private final class AuthenticationInjector
                implements AuthenticationActivityInjectorModule.Factory {
            private AuthenticationInjector(AuthenticationFactory builder) {
            }

            @Override
            public void inject(AuthenticationErrorDialog instance) {
                injectAuthenticationErrorDialog(instance);
            }

            private AuthenticationErrorDialog injectAuthenticationErrorDialog(
                    AuthenticationErrorDialog instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                // AuthenticationErrorViewModel is built with no arguments on each inject instead
                // of coming from a component method, so each dialog gets its own instance.
                BaseDialogFragmentFieldSetter.setViewModel(
                        instance, new AuthenticationErrorViewModel());
                return instance;
            }
        }

        /**
         * Accepts a LoginFragment and extends AuthenticationInjectorModule's Builder; build()
         * before seedInstance throws IllegalStateException naming LoginFragment's canonical name.
         */
        private final class AuthenticationDetailFactory
                extends AuthenticationInjectorModule.Factory.Builder {
            private LoginFragment loginFragment;

            @Override
            public AndroidInjector<LoginFragment> build() {
                return createInjector();
            }

            @Override
            public void seedInstance(LoginFragment instance) {
                setFragment(instance);
            }

            public AuthenticationInjectorModule.Factory createInjector() {
                if (loginFragment == null) {
                    throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
                }
                return new AuthenticationDetailInjector(this);
            }

            public void setFragment(LoginFragment arg) {
                this.loginFragment = Preconditions.checkNotNull(arg);
            }
        }


        /**
         * Injector for LoginFragment, created anew by each successful build().
         */
        private final class AuthenticationDetailInjector
                implements AuthenticationInjectorModule.Factory {
            private AuthenticationDetailInjector(AuthenticationDetailFactory builder) {
            }

            @Override
            public void inject(LoginFragment instance) {
                injectLoginFragment(instance);
            }

            /**
             * LoginFragment is filled through the dialog-fragment setters, with its view model
             * from the component's authenticationViewModel().
             */
            private LoginFragment injectLoginFragment(LoginFragment instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                BaseDialogFragmentFieldSetter.setViewModel(
                        instance, AppComponent2.this.authenticationViewModel());
                return instance;
            }
        }

        /**
         * Builder for PaywallDialogFragment; setFragment rejects null, and build() throws until a
         * fragment is stored.
         */
        private final class SubscriptionsFactory
                extends SubscriptionsInjectorModule.Factory.Builder {
            private PaywallDialogFragment paywallDialogFragment;

            @Override
            public AndroidInjector<PaywallDialogFragment> build() {
                return createInjector();
            }

            @Override
            public void seedInstance(PaywallDialogFragment instance) {
                setFragment(instance);
            }

            public SubscriptionsInjectorModule.Factory createInjector() {
                if (paywallDialogFragment == null) {
                    throw new IllegalStateException(
                            PaywallDialogFragment.class.getCanonicalName() + " must be set");
                }
                return new SubscriptionsInjector(this);
            }

            public void setFragment(PaywallDialogFragment arg) {
                this.paywallDialogFragment = Preconditions.checkNotNull(arg);
            }
        }


        /**
         * Injector for PaywallDialogFragment, created anew by each successful build().
         */
        private final class SubscriptionsInjector
                implements SubscriptionsInjectorModule.Factory {
            private SubscriptionsInjector(SubscriptionsFactory builder) {
            }

            @Override
            public void inject(PaywallDialogFragment instance) {
                injectPaywallDialogFragment(instance);
            }

            /**
             * Fills the paywall dialog through the dialog-fragment setters, with its view model
             * from the component's subscriptionsViewModel().
             */
            private PaywallDialogFragment injectPaywallDialogFragment(
                    PaywallDialogFragment instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                BaseDialogFragmentFieldSetter.setViewModel(
                        instance, AppComponent2.this.subscriptionsViewModel());
                return instance;
            }
        }

        /**
         * Builder for StoryDetailsFragment, with the same seed-then-build contract as the other
         * builders.
         */
        private final class StoryFactory
                extends StoryInjectorModule.Factory.Builder {
            private StoryDetailsFragment storyDetailsFragment;

            @Override
            public AndroidInjector<StoryDetailsFragment> build() {
                return createInjector();
            }

            @Override
            public void seedInstance(StoryDetailsFragment instance) {
                setFragment(instance);
            }

            public StoryInjectorModule.Factory createInjector() {
                if (storyDetailsFragment == null) {
                    throw new IllegalStateException(StoryDetailsFragment.class.getCanonicalName() + " must be set");
                }
                return new StoryInjector(this);
            }

            public void setFragment(StoryDetailsFragment arg) {
                this.storyDetailsFragment = Preconditions.checkNotNull(arg);
            }
        }

        /**
         * Injector for StoryDetailsFragment, created anew by each successful build().
         */
        private final class StoryInjector
                implements StoryInjectorModule.Factory {
            private StoryInjector(StoryFactory builder) {
            }

            @Override
            public void inject(StoryDetailsFragment instance) {
                injectStoryDetailsFragment(instance);
            }

            /**
             * Uses the loader-fragment setters, like WeatherInjector, with the view model from the
             * component's storyViewModel().
             */
            private StoryDetailsFragment injectStoryDetailsFragment(
                    StoryDetailsFragment instance) {
                ViewModelLoaderFragmentFieldSetter.setViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                ViewModelLoaderFragmentFieldSetter.setViewModel(
                        instance, AppComponent2.this.storyViewModel());
                return instance;
            }
        }

        /**
         * Builder for NewsBriefFragment; build() before seedInstance throws IllegalStateException
         * naming "net.telvanor.news.newsbrief.NewsBriefFragment must be set".
         */
        private final class NewsBriefBuilder
                extends NewsBriefInjectorModule.Factory.Builder {
            private NewsBriefFragment newsBriefFragment;

            @Override
            public AndroidInjector<NewsBriefFragment> build() {
                return createInjector();
            }

            @Override
            public void seedInstance(NewsBriefFragment instance) {
                setFragment(instance);
            }

            public NewsBriefInjectorModule.Factory createInjector() {
                if (newsBriefFragment == null) {
                    throw new IllegalStateException(NewsBriefFragment.class.getCanonicalName() + " must be set");
                }
                return new NewsBriefInjector(this);
            }

            public void setFragment(NewsBriefFragment arg) {
                this.newsBriefFragment = Preconditions.checkNotNull(arg);
            }
        }

        /**
         * Injector for NewsBriefFragment, created anew by each successful build().
         */
        private final class NewsBriefInjector
                implements NewsBriefInjectorModule.Factory {
            private NewsBriefInjector(NewsBriefBuilder builder) {
            }

            @Override
            public void inject(NewsBriefFragment instance) {
                injectNewsBriefFragment(instance);
            }

            /**
             * Fills the fragment through the dialog-fragment setters, with its view model from the
             * component's newsBriefViewModel().
             */
            private NewsBriefFragment injectNewsBriefFragment(
                    NewsBriefFragment instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                BaseDialogFragmentFieldSetter.setViewModel(
                        instance, AppComponent2.this.newsBriefViewModel());
                return instance;
            }
        }

        /**
         * Builder for FeatureSpotlightDialogFragment, extending the FactoryBuilder of
         * SplashActivityInjectorModule; splashProvider hands it out.
         */
        private final class SplashDetailFactory
                extends SplashActivityInjectorModule.Factory.FactoryBuilder {
            private FeatureSpotlightDialogFragment featureSpotlightDialogFragment;

            @Override
            public AndroidInjector<FeatureSpotlightDialogFragment> build() {
                return createInjector();
            }

            @Override
            public void seedInstance(FeatureSpotlightDialogFragment instance) {
                setFragment(instance);
            }

            public SplashActivityInjectorModule.Factory createInjector() {
                if (featureSpotlightDialogFragment == null) {
                    throw new IllegalStateException(
                            FeatureSpotlightDialogFragment.class.getCanonicalName() + " must be set");
                }
                return new SplashDetailInjector(this);
            }

            public void setFragment(FeatureSpotlightDialogFragment arg) {
                this.featureSpotlightDialogFragment = Preconditions.checkNotNull(arg);
            }
        }


        /**
         * Injector for FeatureSpotlightDialogFragment, created anew by each successful build().
         */
        private final class SplashDetailInjector
                implements SplashActivityInjectorModule.Factory {
            private SplashDetailInjector(SplashDetailFactory builder) {
            }

            @Override
            public void inject(FeatureSpotlightDialogFragment instance) {
                injectFeatureSpotlightDialogFragment(instance);
            }

            private FeatureSpotlightDialogFragment
            injectFeatureSpotlightDialogFragment(
                    FeatureSpotlightDialogFragment instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                // A new FeatureSpotlightViewModel is constructed per inject rather than taken from
                // the component, so each dialog instance gets its own.
                BaseDialogFragmentFieldSetter.setViewModel(
                        instance, new FeatureSpotlightViewModel());
                return instance;
            }
        }

        /**
         * Builder for RemoteConfigDialogFragment, extending SplashInjectorModule's Builder;
         * splashDetailProvider hands it out.
         */
        private final class SplashFactory
                extends SplashInjectorModule.Factory.Builder {
            private RemoteConfigDialogFragment remoteConfigDialogFragment;

            @Override
            public AndroidInjector<RemoteConfigDialogFragment> build() {
                return createInjector();
            }

            @Override
            public void seedInstance(RemoteConfigDialogFragment instance) {
                setFragment(instance);
            }

            public SplashInjectorModule.Factory createInjector() {
                if (remoteConfigDialogFragment == null) {
                    throw new IllegalStateException(
                            RemoteConfigDialogFragment.class.getCanonicalName() + " must be set");
                }
                return new SplashInjector(this);
            }

            public void setFragment(RemoteConfigDialogFragment arg) {
                this.remoteConfigDialogFragment = Preconditions.checkNotNull(arg);
            }
        }

        /**
         * Injector for RemoteConfigDialogFragment, created anew by each successful build().
         */
        private final class SplashInjector
                implements SplashInjectorModule.Factory {
            private SplashInjector(SplashFactory builder) {
            }

            @Override
            public void inject(RemoteConfigDialogFragment instance) {
                injectRemoteConfigDialogFragment(instance);
            }

            private RemoteConfigDialogFragment injectRemoteConfigDialogFragment(
                    RemoteConfigDialogFragment instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                // A new BlockingViewModel is constructed on each inject, so it carries no state
                // over from earlier injections.
                BaseDialogFragmentFieldSetter.setViewModel(
                        instance, new BlockingViewModel());
                return instance;
            }
        }

        /**
         * Builder for NewsBriefDebugFragment; build() before seedInstance throws
         * IllegalStateException naming "net.telvanor.news.debug.NewsBriefDebugFragment must be
         * set".
         */
        private final class DebugDetailFactory
                extends DebugInjectorModule.Factory.Builder {
            private NewsBriefDebugFragment newsBriefDebugFragment;

            @Override
            public AndroidInjector<NewsBriefDebugFragment> build() {
                return createInjector();
            }

            @Override
            public void seedInstance(NewsBriefDebugFragment instance) {
                setFragment(instance);
            }

            public DebugInjectorModule.Factory createInjector() {
                if (newsBriefDebugFragment == null) {
                    throw new IllegalStateException(NewsBriefDebugFragment.class.getCanonicalName() + " must be set");
                }
                return new DebugDetailInjector(this);
            }

            public void setFragment(NewsBriefDebugFragment arg) {
                this.newsBriefDebugFragment = Preconditions.checkNotNull(arg);
            }
        }


        /**
         * Injector for NewsBriefDebugFragment, created anew by each successful build().
         */
        private final class DebugDetailInjector
                implements DebugInjectorModule.Factory {
            private DebugDetailInjector(DebugDetailFactory builder) {
            }

            @Override
            public void inject(NewsBriefDebugFragment instance) {
                injectNewsBriefDebugFragment(instance);
            }

            /**
             * Fills the fragment through the dialog-fragment setters, with its view model from the
             * component's debugPreferencesViewModel().
             */
            private NewsBriefDebugFragment injectNewsBriefDebugFragment(
                    NewsBriefDebugFragment instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                BaseDialogFragmentFieldSetter.setViewModel(
                        instance, AppComponent2.this.debugPreferencesViewModel());
                return instance;
            }
        }

        /**
         * Builder for DebugSettingsFragment, extending DebugActivityInjectorModule's
         * FactoryBuilder; debugActivityProvider hands it out.
         */
        private final class DebugBuilder
                extends DebugActivityInjectorModule.Factory.FactoryBuilder {
            private DebugSettingsFragment debugSettingsFragment;

            @Override
            public AndroidInjector<DebugSettingsFragment> build() {
                return createInjector();
            }

            @Override
            public void seedInstance(DebugSettingsFragment instance) {
                setFragment(instance);
            }

            public DebugActivityInjectorModule.Factory createInjector() {
                if (debugSettingsFragment == null) {
                    throw new IllegalStateException(
                            DebugSettingsFragment.class.getCanonicalName() + " must be set");
                }
                return new DebugInjector(this);
            }

            public void setFragment(DebugSettingsFragment arg) {
                this.debugSettingsFragment = Preconditions.checkNotNull(arg);
            }
        }


        /**
         * Injector for DebugSettingsFragment, created anew by each successful build().
         */
        private final class DebugInjector
                implements DebugActivityInjectorModule.Factory {
            private DebugInjector(DebugBuilder builder) {
            }

            @Override
            public void inject(DebugSettingsFragment instance) {
                injectDebugSettingsFragment(instance);
            }

            /**
             * Uses the preference-fragment setter pair, as SettingsInjector does, with the view
             * model from the component's debugViewModel().
             */
            private DebugSettingsFragment injectDebugSettingsFragment(
                    DebugSettingsFragment instance) {
                BaseViewModelPreferenceFragmentFieldSetter.setViewModelFactory(
                        instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                BaseViewModelPreferenceFragmentFieldSetter.setViewModel(
                        instance, AppComponent2.this.debugViewModel());
                return instance;
            }
        }
    }

}
