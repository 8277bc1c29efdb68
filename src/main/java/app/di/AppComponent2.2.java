/*
 * Builds the per-activity injector for StoryDetailsActivity and, through it, the injectors for
 * sixteen fragment classes. Injecting the activity creates a dispatching fragment injector from a
 * class-keyed map of builder providers, and stores it on the activity together with two sync
 * objects from the outer graph. For a fragment, the dispatcher takes a fresh builder from the
 * provider registered for the fragment's exact class. seedInstance must receive the fragment
 * before build(), which otherwise throws IllegalStateException. The built injectors defined below
 * then set a ViewModelProvider.Factory and a view model on the fragment, reading the outer
 * providers through AppComponent2.this.
 */
package app.di;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.api.HeaderInterceptor;
import app.api.HttpClientFactory;
import app.api.NewsApi;
import app.fragments.BaseDialogFragmentFieldSetter;
import app.fragments.BaseViewModelFragmentFieldSetter;
import app.fragments.BaseViewModelPreferenceFragmentFieldSetter;
import app.fragments.MapFragment;
import app.fragments.MapViewModel;
import app.fragments.ViewModelLoaderFragmentFieldSetter;
import app.repository.ConfigRepository;
import app.repository.StartupOverrideRepository;
import app.service.ConfigService;
import app.service.ConfigServiceInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;
import net.telvanor.news.activity.InjectableActivityMembersInjector;
import net.telvanor.news.authentication.AuthenticationErrorDialog;
import net.telvanor.news.authentication.AuthenticationErrorViewModel;
import net.telvanor.news.authentication.LoginFragment;
import net.telvanor.news.data.db.SinclairDb;
import net.telvanor.news.debug.DebugSettingsFragment;
import net.telvanor.news.debug.FeatureFlagsDebugFragment;
import net.telvanor.news.debug.NewsBriefDebugFragment;
import net.telvanor.news.explore.ExploreView;
import net.telvanor.news.newsbrief.NewsBriefFragment;
import net.telvanor.news.settings.SettingsFragment;
import net.telvanor.news.splash.BlockingViewModel;
import net.telvanor.news.splash.FeatureSpotlightDialogFragment;
import net.telvanor.news.splash.FeatureSpotlightViewModel;
import net.telvanor.news.splash.RemoteConfigDialogFragment;
import net.telvanor.news.splash.SplashFragment;
import net.telvanor.news.startup_policy.StartupPolicyDialogFragment;
import net.telvanor.news.story.StoryDetailsActivity;
import net.telvanor.news.story.StoryDetailsFieldSetter;
import net.telvanor.news.story.StoryDetailsFragment;
import net.telvanor.news.subscriptions.PaywallDialogFragment;
import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;
import net.telvanor.news.weather.WeatherFragment;
import retrofit2.Retrofit;
import watch.WatchFragment2;

// Dagger component: wires the StoryDetailsActivity subcomponent and the fragment injectors it dispatches to.
public final class AppComponent2 implements AppComponent {
    /**
     * Providers held by the outer component. The nested injectors call get() on them at injection
     * time through AppComponent2.this, so each one they use must be assigned before a
     * StoryDetailsActivity or its fragments are injected; otherwise that get() throws
     * NullPointerException.
     */
    private Provider<MainActivityModule.Factory.Builder> mainActivityBuilderProvider;
    /**
     * Source of the factory that each injector below stores on its fragment; the value is cast to
     * ViewModelProvider.Factory at every use site.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    private Provider<SettingsActivityModule.Factory.Builder> settingsActivityBuilderProvider;
    private Provider<WeatherActivityModule.Factory.Builder> weatherActivityBuilderProvider;
    private Provider<VideoActivityModule.Factory.Builder> videoActivityBuilderProvider;
    private Provider<ExploreActivityModule.Factory.Builder> exploreActivityBuilderProvider;
    private Provider<StoryDetailsActivityModule.Factory.Builder> storyDetailsSubcomponentBuilderProvider;
    private Provider<da.c_2> externalServiceProvider;
    private Provider<Application> applicationProvider;
    private Provider<StartupOverrideRepository> preferencesRepositoryProvider;
    private Provider<HttpClientFactory> httpClientFactoryProvider;
    private Provider<HeaderInterceptor> headerInterceptorProvider;
    private Provider<Retrofit> retrofitProvider;
    /**
     * Supplies the SyncTaskManager that injectStoryDetailsActivity passes to
     * StoryDetailsFieldSetter.setSyncTask.
     */
    private Provider<SyncTaskManager> syncWorkerProvider;
    /**
     * Supplies the SyncTaskFactory passed to StoryDetailsFieldSetter.setSyncState; going by the
     * code, this field feeds setSyncState and syncWorkerProvider feeds setSyncTask.
     */
    private Provider<SyncTaskFactory> syncSchedulerProvider;
    private Provider<NewsApi> newsApiProvider;
    private Provider<ConfigRepository> configRepositoryProvider;
    private Provider<SinclairDb> databaseProvider;

    /**
     * Holds the StoryDetailsActivity until a subcomponent is created from it; seedInstance must be
     * called first, because build() refuses to run without a seeded activity.
     */
    private final class StoryDetailsActivitySubcomponentBuilder extends StoryDetailsActivityModule.Factory.Builder {
        private StoryDetailsActivity activity;

        @Override
        public StoryDetailsActivityModule.Factory build() {
            if (activity == null) {
                // Fails fast with the activity's canonical class name when build() is reached
                // unseeded, for example when a builder is obtained and built without any
                // seedInstance call.
                throw new IllegalStateException(StoryDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new StoryDetailsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(StoryDetailsActivity activity) {
            // A null argument is rejected here by Preconditions.checkNotNull with a
            // NullPointerException, so the null check in build() only catches the never-seeded
            // case.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Sets the service's repository from configRepositoryProvider and returns the same service
     * instance, so a caller can inject and use it in one expression. The repository is fetched on
     * each call, so whether two services share one depends on that provider's binding.
     */
    private ConfigService injectConfigService(ConfigService service) {
        ConfigServiceInjector.injectConfigRepository(service, configRepositoryProvider.get());
        return service;
    }

    @Override
    public void inject(ExploreView view) {
        // Nothing to inject.
    }

    /**
     * Per-activity subcomponent: holds one builder provider per fragment class and, on inject,
     * hands the activity a new dispatcher built from them. Its constructor runs initialize before
     * anything else, so every provider field is set before a map is built.
     */
    private final class StoryDetailsActivitySubcomponentImpl implements StoryDetailsActivityModule.Factory {

        /**
         * Builder for the DebugSettingsFragment entry; same seed-then-build contract as the other
         * builders, producing a DebugHelperInjector.
         */
        private final class DebugHelperSubcomponentBuilder extends DebugActivityInjectorModule.Factory.Builder {
            private DebugSettingsFragment fragment;

            @Override
            public DebugActivityInjectorModule.Factory build() {
                // Reached when build() runs before a non-null DebugSettingsFragment was seeded.
                if (fragment == null) {
                    throw new IllegalStateException(DebugSettingsFragment.class.getCanonicalName() + " must be set");
                }
                return new DebugHelperInjector(this);
            }

            @Override
            public void seedInstance(DebugSettingsFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder providers, one per key in fragmentInjectorMap. Several field names do not match
         * the fragment they serve, so to follow an entry, find its key in the map, then the field,
         * then that field's assignment in initialize.
         */
        private Provider<WatchInjectorModule.Factory.Builder> fragmentBuilderProvider;
        private Provider<SplashStepInjectorModule.Factory.Builder> splashStepBuilderProvider;
        private Provider<DebugActivityInjectorModule.Factory.Builder> debugActivityBuilderProvider;
        private Provider<DebugInjectorModule.Factory.Builder> debugBuilderProvider;
        private Provider<SplashActivityInjectorModule.Factory.Builder> splashActivityBuilderProvider;
        private Provider<SplashInjectorModule.Factory.Builder> splashBuilderProvider2;
        private Provider<NewsBriefInjectorModule.Factory.Builder> newsBriefBuilderProvider;
        private Provider<StoryInjectorModule.Factory.Builder> storyBuilderProvider;
        private Provider<SubscriptionsInjectorModule.Factory.Builder> subscriptionsBuilderProvider;
        private Provider<AuthenticationInjectorModule.Factory.Builder> authenticationBuilderProvider;
        private Provider<AuthenticationActivityInjectorModule.Factory.Builder> authenticationActivityBuilderProvider;
        private Provider<WeatherInjectorModule.Factory.Builder> weatherBuilderProvider;
        private Provider<SettingsInjectorModule.Factory.Builder> settingsBuilderProvider;
        private Provider<ContentInjectorModule.Factory.Builder> contentBuilderProvider;
        private Provider<StartupPolicyInjectorModule.Factory.Builder> startupPolicyBuilderProvider;
        private Provider<DebugToolsInjectorModule.Factory.Builder> debugToolsBuilderProvider;

        private StoryDetailsActivitySubcomponentImpl(AppComponent2.StoryDetailsActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The raw Provider casts are needed because Java generics are invariant: a Provider of a
         * specific module builder type is not a Provider<AndroidInjector.Factory<? extends
         * Fragment>>, which is the value type the dispatcher's map requires.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            // Maps each fragment's exact class to the provider of its builder, sized for the 16
            // entries below. Lookup uses the fragment instance's runtime class, so an unlisted
            // fragment, including a subclass of a listed one, has no entry. Example:
            // FeatureSpotlightDialogFragment resolves to splashActivityBuilderProvider, whose
            // get() yields a SplashActivitySubcomponentBuilder.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
                    .put(WatchFragment2.class, (Provider) fragmentBuilderProvider)
                    .put(SplashFragment.class, (Provider) splashStepBuilderProvider)
                    .put(DebugSettingsFragment.class, (Provider) debugActivityBuilderProvider)
                    .put(NewsBriefDebugFragment.class, (Provider) debugBuilderProvider)
                    .put(FeatureSpotlightDialogFragment.class, (Provider) splashActivityBuilderProvider)
                    .put(RemoteConfigDialogFragment.class, (Provider) splashBuilderProvider2)
                    .put(NewsBriefFragment.class, (Provider) newsBriefBuilderProvider)
                    .put(StoryDetailsFragment.class, (Provider) storyBuilderProvider)
                    .put(PaywallDialogFragment.class, (Provider) subscriptionsBuilderProvider)
                    .put(LoginFragment.class, (Provider) authenticationBuilderProvider)
                    .put(AuthenticationErrorDialog.class, (Provider) authenticationActivityBuilderProvider)
                    .put(WeatherFragment.class, (Provider) weatherBuilderProvider)
                    .put(SettingsFragment.class, (Provider) settingsBuilderProvider)
                    .put(MapFragment.class, (Provider) contentBuilderProvider)
                    .put(StartupPolicyDialogFragment.class, (Provider) startupPolicyBuilderProvider)
                    .put(FeatureFlagsDebugFragment.class, (Provider) debugToolsBuilderProvider)
                    .build();
        }

        /**
         * Builds a new map and a new DispatchingAndroidInjector on each call.
         * injectStoryDetailsActivity calls it once per activity injection, so each activity holds
         * its own dispatcher, while the builder providers behind it belong to this subcomponent
         * and are reused.
         */
        private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * Assigns all sixteen builder providers. fragmentInjectorMap reads these fields, so a map
         * built before this method ran would contain null providers; the constructor prevents that
         * by calling initialize first.
         */
        private void initialize(AppComponent2.StoryDetailsActivitySubcomponentBuilder builder) {
            // Each anonymous provider returns a new builder on every get(), so a seeded fragment
            // never carries over from one injection to the next, even for two instances of the
            // same fragment class.
            fragmentBuilderProvider = new Provider<WatchInjectorModule.Factory.Builder>() {
                @Override
                public WatchInjectorModule.Factory.Builder get() {
                    return new WatchSubcomponentBuilder();
                }
            };
            // Registered for SplashFragment in the map.
            splashStepBuilderProvider = new Provider<SplashStepInjectorModule.Factory.Builder>() {
                @Override
                public SplashStepInjectorModule.Factory.Builder get() {
                    return new SplashScreenSubcomponentBuilder();
                }
            };
            debugActivityBuilderProvider = new Provider<DebugActivityInjectorModule.Factory.Builder>() {
                @Override
                public DebugActivityInjectorModule.Factory.Builder get() {
                    return new StoryDetailsActivitySubcomponentImpl.DebugHelperSubcomponentBuilder();
                }
            };
            debugBuilderProvider = new Provider<DebugInjectorModule.Factory.Builder>() {
                @Override
                public DebugInjectorModule.Factory.Builder get() {
                    return new DebugSubcomponentBuilder();
                }
            };
            // Registered for FeatureSpotlightDialogFragment, not for a splash activity.
            splashActivityBuilderProvider = new Provider<SplashActivityInjectorModule.Factory.Builder>() {
                @Override
                public SplashActivityInjectorModule.Factory.Builder get() {
                    return new SplashActivitySubcomponentBuilder();
                }
            };
            // Registered for RemoteConfigDialogFragment; SplashFragment uses
            // splashStepBuilderProvider instead.
            splashBuilderProvider2 = new Provider<SplashInjectorModule.Factory.Builder>() {
                @Override
                public SplashInjectorModule.Factory.Builder get() {
                    return new SplashSubcomponentBuilder();
                }
            };
            newsBriefBuilderProvider = new Provider<NewsBriefInjectorModule.Factory.Builder>() {
                @Override
                public NewsBriefInjectorModule.Factory.Builder get() {
                    return new NewsBriefSubcomponentBuilder();
                }
            };
            storyBuilderProvider = new Provider<StoryInjectorModule.Factory.Builder>() {
                @Override
                public StoryInjectorModule.Factory.Builder get() {
                    return new StoryFragmentSubcomponentBuilder();
                }
            };
            subscriptionsBuilderProvider = new Provider<SubscriptionsInjectorModule.Factory.Builder>() {
                @Override
                public SubscriptionsInjectorModule.Factory.Builder get() {
                    return new SubscriptionsSubcomponentBuilder();
                }
            };
            // Registered for LoginFragment.
            authenticationBuilderProvider = new Provider<AuthenticationInjectorModule.Factory.Builder>() {
                @Override
                public AuthenticationInjectorModule.Factory.Builder get() {
                    return new AuthenticationSessionSubcomponentBuilder();
                }
            };
            // Registered for AuthenticationErrorDialog, while authenticationBuilderProvider serves
            // LoginFragment; the two builder classes are easy to swap when editing.
            authenticationActivityBuilderProvider = new Provider<AuthenticationActivityInjectorModule.Factory.Builder>() {
                @Override
                public AuthenticationActivityInjectorModule.Factory.Builder get() {
                    return new AuthenticationSubcomponentBuilder();
                }
            };
            weatherBuilderProvider = new Provider<WeatherInjectorModule.Factory.Builder>() {
                @Override
                public WeatherInjectorModule.Factory.Builder get() {
                    return new WeatherSubcomponentBuilder();
                }
            };
            settingsBuilderProvider = new Provider<SettingsInjectorModule.Factory.Builder>() {
                @Override
                public SettingsInjectorModule.Factory.Builder get() {
                    return new SettingsSubcomponentBuilder();
                }
            };
            // Registered for MapFragment; ModelHostSubcomponentBuilder leads to ModelHostInjector,
            // which gives the fragment a newly constructed MapViewModel.
            contentBuilderProvider = new Provider<ContentInjectorModule.Factory.Builder>() {
                @Override
                public ContentInjectorModule.Factory.Builder get() {
                    return new ModelHostSubcomponentBuilder();
                }
            };
            startupPolicyBuilderProvider = new Provider<StartupPolicyInjectorModule.Factory.Builder>() {
                @Override
                public StartupPolicyInjectorModule.Factory.Builder get() {
                    return new StartupPolicySubcomponentBuilder();
                }
            };
            // Registered for FeatureFlagsDebugFragment, separate from the DebugSettingsFragment
            // and NewsBriefDebugFragment entries.
            debugToolsBuilderProvider = new Provider<DebugToolsInjectorModule.Factory.Builder>() {
                @Override
                public DebugToolsInjectorModule.Factory.Builder get() {
                    return new DebugFragmentSubcomponentBuilder();
                }
            };
        }

        @Override
        public void inject(StoryDetailsActivity activity) {
            injectStoryDetailsActivity(activity);
        }

        /**
         * Stores a new fragment dispatcher on the activity, then the SyncTaskFactory and
         * SyncTaskManager from the outer providers, and returns the same activity. Both sync
         * objects are fetched at this moment, so each injection gets whatever the outer providers
         * return then.
         */
        private StoryDetailsActivity injectStoryDetailsActivity(StoryDetailsActivity activity) {
            InjectableActivityMembersInjector.injectAndroidInjector(activity, createFragmentInjector());
            StoryDetailsFieldSetter.setSyncState(activity, AppComponent2.this.syncSchedulerProvider.get());
            StoryDetailsFieldSetter.setSyncTask(activity, AppComponent2.this.syncWorkerProvider.get());
            return activity;
        }

        /**
         * Injector for FeatureFlagsDebugFragment. It keeps nothing from its builder; the fragment
         * arrives again as the argument to inject.
         */
        private final class DebugFragmentInjector implements DebugToolsInjectorModule.Factory {
            private DebugFragmentInjector(DebugFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(FeatureFlagsDebugFragment fragment) {
                injectFeatureFlagsDebugFragment(fragment);
            }

            private FeatureFlagsDebugFragment injectFeatureFlagsDebugFragment(FeatureFlagsDebugFragment fragment) {
                // The two-step pattern repeated by every injector below: a factory fetched from
                // the shared outer provider at injection time, then the fragment's view model.
                BaseDialogFragmentFieldSetter.setViewModelFactory(fragment,
                        (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
                // The view model comes from the outer component's debugSettingsViewModel() at
                // injection time.
                BaseDialogFragmentFieldSetter.setViewModel(fragment, AppComponent2.this.debugSettingsViewModel());
                return fragment;
            }
        }

        /**
         * Builder registered for FeatureFlagsDebugFragment. seedInstance stores the fragment and
         * build() checks it is present before creating the injector.
         */
        private final class DebugFragmentSubcomponentBuilder extends DebugToolsInjectorModule.Factory.Builder {
            private FeatureFlagsDebugFragment fragment;

            @Override
            public DebugToolsInjectorModule.Factory build() {
                if (fragment == null) {
                    // The message names the fragment class, which points to the map entry whose
                    // builder was built without being seeded.
                    throw new IllegalStateException(FeatureFlagsDebugFragment.class.getCanonicalName() + " must be set");
                }
                return new DebugFragmentInjector(this);
            }

            @Override
            public void seedInstance(FeatureFlagsDebugFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injector for StartupPolicyDialogFragment. Like the other injectors it holds no state;
         * the builder argument only ties construction to a builder that passed its seeded check.
         */
        private final class StartupPolicyInjector implements StartupPolicyInjectorModule.Factory {
            private StartupPolicyInjector(StartupPolicySubcomponentBuilder builder) {}

            @Override
            public void inject(StartupPolicyDialogFragment fragment) {
                injectStartupPolicyDialogFragment(fragment);
            }

            private StartupPolicyDialogFragment injectStartupPolicyDialogFragment(StartupPolicyDialogFragment fragment) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(fragment,
                        (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
                // View model from the outer startupPolicyViewModel(), fetched on each injection.
                BaseDialogFragmentFieldSetter.setViewModel(fragment, AppComponent2.this.startupPolicyViewModel());
                return fragment;
            }
        }

        /**
         * Builder for StartupPolicyDialogFragment, obtained through startupPolicyBuilderProvider.
         */
        private final class StartupPolicySubcomponentBuilder extends StartupPolicyInjectorModule.Factory.Builder {
            private StartupPolicyDialogFragment fragment;

            @Override
            public StartupPolicyInjectorModule.Factory build() {
                if (fragment == null) {
                    // Reached when build() runs before a non-null StartupPolicyDialogFragment was
                    // seeded.
                    throw new IllegalStateException(StartupPolicyDialogFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new StartupPolicyInjector(this);
            }

            @Override
            public void seedInstance(StartupPolicyDialogFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injector for MapFragment, the entry reached through contentBuilderProvider.
         */
        private final class ModelHostInjector implements ContentInjectorModule.Factory {
            private ModelHostInjector(ModelHostSubcomponentBuilder builder) {}

            @Override
            public void inject(MapFragment fragment) {
                injectMapFragment(fragment);
            }

            private MapFragment injectMapFragment(MapFragment fragment) {
                // MapFragment goes through BaseViewModelFragmentFieldSetter rather than the dialog
                // helper. Helpers differ per fragment, so keep each fragment paired with the
                // helper already used for it.
                BaseViewModelFragmentFieldSetter.setViewModelFactory(fragment,
                        (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
                // A new MapViewModel is constructed on every injection rather than obtained from
                // the outer component, so two MapFragments never share one through this path.
                BaseViewModelFragmentFieldSetter.setViewModel(fragment, new MapViewModel());
                return fragment;
            }
        }

        /**
         * Builder for MapFragment; build() creates a ModelHostInjector only after a fragment was
         * seeded.
         */
        private final class ModelHostSubcomponentBuilder extends ContentInjectorModule.Factory.Builder {
            private MapFragment fragment;

            @Override
            public ContentInjectorModule.Factory build() {
                if (fragment == null) {
                    throw new IllegalStateException(MapFragment.class.getCanonicalName() + " must be set");
                }
                return new ModelHostInjector(this);
            }

            @Override
            public void seedInstance(MapFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injector for SettingsFragment, the only entry set through
         * BaseViewModelPreferenceFragmentFieldSetter.
         */
        private final class SettingsInjector implements SettingsInjectorModule.Factory {
            private SettingsInjector(SettingsSubcomponentBuilder builder) {}

            @Override
            public void inject(SettingsFragment fragment) {
                injectSettingsFragment(fragment);
            }

            private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
                BaseViewModelPreferenceFragmentFieldSetter.setViewModelFactory(fragment,
                        (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
                // View model from the outer settingsViewModel(), fetched on each injection.
                BaseViewModelPreferenceFragmentFieldSetter.setViewModel(fragment, AppComponent2.this.settingsViewModel());
                return fragment;
            }
        }

        /**
         * Builder for SettingsFragment, obtained through settingsBuilderProvider.
         */
        private final class SettingsSubcomponentBuilder extends SettingsInjectorModule.Factory.Builder {
            private SettingsFragment fragment;

            @Override
            public SettingsInjectorModule.Factory build() {
                if (fragment == null) {
                    throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
                }
                return new SettingsInjector(this);
            }

            @Override
            public void seedInstance(SettingsFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injector for WeatherFragment; it and StoryInjector are the two injectors that use
         * ViewModelLoaderFragmentFieldSetter.
         */
        private final class WeatherInjector implements WeatherInjectorModule.Factory {
            private WeatherInjector(WeatherSubcomponentBuilder builder) {}

            @Override
            public void inject(WeatherFragment fragment) {
                injectWeatherFragment(fragment);
            }

            private WeatherFragment injectWeatherFragment(WeatherFragment fragment) {
                ViewModelLoaderFragmentFieldSetter.setViewModelFactory(fragment,
                        (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
                // View model from the outer weatherViewModel(), fetched on each injection.
                ViewModelLoaderFragmentFieldSetter.setViewModel(fragment, AppComponent2.this.weatherViewModel());
                return fragment;
            }
        }

        /**
         * Builder for WeatherFragment; seedInstance rejects null and build() rejects an unseeded
         * builder.
         */
        private final class WeatherSubcomponentBuilder extends WeatherInjectorModule.Factory.Builder {
            private WeatherFragment fragment;

            @Override
            public WeatherInjectorModule.Factory build() {
                if (fragment == null) {
                    throw new IllegalStateException(WeatherFragment.class.getCanonicalName() + " must be set");
                }
                return new WeatherInjector(this);
            }

            @Override
            public void seedInstance(WeatherFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injector for AuthenticationErrorDialog, reached through
         * authenticationActivityBuilderProvider.
         */
        private final class AuthenticationInjector implements AuthenticationActivityInjectorModule.Factory {
            private AuthenticationInjector(AuthenticationSubcomponentBuilder builder) {}

            @Override
            public void inject(AuthenticationErrorDialog fragment) {
                injectAuthenticationErrorDialog(fragment);
            }

            private AuthenticationErrorDialog injectAuthenticationErrorDialog(AuthenticationErrorDialog fragment) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(fragment,
                        (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
                // A new AuthenticationErrorViewModel per injection, constructed here with no outer
                // dependencies.
                BaseDialogFragmentFieldSetter.setViewModel(fragment, new AuthenticationErrorViewModel());
                return fragment;
            }
        }

        /**
         * Builder for AuthenticationErrorDialog; build() creates an AuthenticationInjector only
         * after a fragment was seeded.
         */
        private final class AuthenticationSubcomponentBuilder extends AuthenticationActivityInjectorModule.Factory.Builder {
            private AuthenticationErrorDialog fragment;

            @Override
            public AuthenticationActivityInjectorModule.Factory build() {
                if (fragment == null) {
                    throw new IllegalStateException(AuthenticationErrorDialog.class.getCanonicalName()
                            + " must be set");
                }
                return new AuthenticationInjector(this);
            }

            @Override
            public void seedInstance(AuthenticationErrorDialog fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injector for LoginFragment, reached through authenticationBuilderProvider; LoginFragment
         * is set through the dialog helper, like the dialog fragments.
         */
        private final class AuthenticationSessionInjector implements AuthenticationInjectorModule.Factory {
            private AuthenticationSessionInjector(AuthenticationSessionSubcomponentBuilder builder) {}

            @Override
            public void inject(LoginFragment fragment) {
                injectLoginFragment(fragment);
            }

            private LoginFragment injectLoginFragment(LoginFragment fragment) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(fragment,
                        (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
                // View model from the outer authenticationViewModel(), fetched on each injection.
                BaseDialogFragmentFieldSetter.setViewModel(fragment, AppComponent2.this.authenticationViewModel());
                return fragment;
            }
        }

        /**
         * Builder for LoginFragment; build() creates an AuthenticationSessionInjector only after a
         * fragment was seeded.
         */
        private final class AuthenticationSessionSubcomponentBuilder extends AuthenticationInjectorModule.Factory.Builder {
            private LoginFragment fragment;

            @Override
            public AuthenticationInjectorModule.Factory build() {
                if (fragment == null) {
                    throw new IllegalStateException(LoginFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new AuthenticationSessionInjector(this);
            }

            @Override
            public void seedInstance(LoginFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injector for PaywallDialogFragment, reached through subscriptionsBuilderProvider.
         */
        private final class SubscriptionsInjector implements SubscriptionsInjectorModule.Factory {
            private SubscriptionsInjector(SubscriptionsSubcomponentBuilder builder) {}

            @Override
            public void inject(PaywallDialogFragment fragment) {
                injectPaywallDialogFragment(fragment);
            }

            private PaywallDialogFragment injectPaywallDialogFragment(PaywallDialogFragment fragment) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(fragment,
                        (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
                // View model from the outer subscriptionsViewModel(), fetched on each injection.
                BaseDialogFragmentFieldSetter.setViewModel(fragment, AppComponent2.this.subscriptionsViewModel());
                return fragment;
            }
        }

        /**
         * Builder for PaywallDialogFragment; seedInstance rejects null and build() rejects an
         * unseeded builder.
         */
        private final class SubscriptionsSubcomponentBuilder extends SubscriptionsInjectorModule.Factory.Builder {
            private PaywallDialogFragment fragment;

            @Override
            public SubscriptionsInjectorModule.Factory build() {
                if (fragment == null) {
                    throw new IllegalStateException(PaywallDialogFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new SubscriptionsInjector(this);
            }

            @Override
            public void seedInstance(PaywallDialogFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injector for StoryDetailsFragment, reached through storyBuilderProvider; it serves the
         * fragment, not the activity of the same story-details name.
         */
        private final class StoryInjector implements StoryInjectorModule.Factory {
            private StoryInjector(StoryFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(StoryDetailsFragment fragment) {
                injectStoryFragment(fragment);
            }

            private StoryDetailsFragment injectStoryFragment(StoryDetailsFragment fragment) {
                ViewModelLoaderFragmentFieldSetter.setViewModelFactory(fragment,
                        (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
                // View model from the outer storyViewModel(), fetched on each injection.
                ViewModelLoaderFragmentFieldSetter.setViewModel(fragment, AppComponent2.this.storyViewModel());
                return fragment;
            }
        }

        /**
         * Builder for StoryDetailsFragment; build() creates a StoryInjector only after a fragment
         * was seeded.
         */
        private final class StoryFragmentSubcomponentBuilder extends StoryInjectorModule.Factory.Builder {
            private StoryDetailsFragment fragment;

            @Override
            public StoryInjectorModule.Factory build() {
                if (fragment == null) {
                    throw new IllegalStateException(StoryDetailsFragment.class.getCanonicalName() + " must be set");
                }
                return new StoryInjector(this);
            }

            @Override
            public void seedInstance(StoryDetailsFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injector for NewsBriefFragment, set through the dialog helper like LoginFragment.
         */
        private final class NewsBriefInjector implements NewsBriefInjectorModule.Factory {
            private NewsBriefInjector(NewsBriefSubcomponentBuilder builder) {}

            @Override
            public void inject(NewsBriefFragment fragment) {
                injectNewsBriefFragment(fragment);
            }

            private NewsBriefFragment injectNewsBriefFragment(NewsBriefFragment fragment) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(fragment,
                        (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
                // View model from the outer newsBriefViewModel(), fetched on each injection.
                BaseDialogFragmentFieldSetter.setViewModel(fragment, AppComponent2.this.newsBriefViewModel());
                return fragment;
            }
        }

        /**
         * Builder for NewsBriefFragment, obtained through newsBriefBuilderProvider.
         */
        private final class NewsBriefSubcomponentBuilder extends NewsBriefInjectorModule.Factory.Builder {
            private NewsBriefFragment fragment;

            @Override
            public NewsBriefInjectorModule.Factory build() {
                if (fragment == null) {
                    throw new IllegalStateException(NewsBriefFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new NewsBriefInjector(this);
            }

            @Override
            public void seedInstance(NewsBriefFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injector for RemoteConfigDialogFragment, reached through splashBuilderProvider2.
         */
        private final class SplashInjector implements SplashInjectorModule.Factory {
            private SplashInjector(SplashSubcomponentBuilder builder) {}

            @Override
            public void inject(RemoteConfigDialogFragment fragment) {
                injectRemoteConfigDialogFragment(fragment);
            }

            private RemoteConfigDialogFragment injectRemoteConfigDialogFragment(RemoteConfigDialogFragment fragment) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(fragment,
                        (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
                // A new BlockingViewModel per injection, constructed here rather than taken from
                // the outer component.
                BaseDialogFragmentFieldSetter.setViewModel(fragment, new BlockingViewModel());
                return fragment;
            }
        }

        /**
         * Builder for RemoteConfigDialogFragment; seedInstance rejects null and build() rejects an
         * unseeded builder.
         */
        private final class SplashSubcomponentBuilder extends SplashInjectorModule.Factory.Builder {
            private RemoteConfigDialogFragment fragment;

            @Override
            public SplashInjectorModule.Factory build() {
                if (fragment == null) {
                    throw new IllegalStateException(RemoteConfigDialogFragment.class.getCanonicalName() + " must be set");
                }
                return new SplashInjector(this);
            }

            @Override
            public void seedInstance(RemoteConfigDialogFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injector for FeatureSpotlightDialogFragment, reached through
         * splashActivityBuilderProvider.
         */
        private final class SplashActivityInjector implements SplashActivityInjectorModule.Factory {
            private SplashActivityInjector(SplashActivitySubcomponentBuilder builder) {}

            @Override
            public void inject(FeatureSpotlightDialogFragment fragment) {
                injectFeatureSpotlightDialogFragment(fragment);
            }

            private FeatureSpotlightDialogFragment injectFeatureSpotlightDialogFragment(
                    FeatureSpotlightDialogFragment fragment) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(fragment,
                        (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
                // A new FeatureSpotlightViewModel per injection, so each dialog instance gets its
                // own.
                BaseDialogFragmentFieldSetter.setViewModel(fragment, new FeatureSpotlightViewModel());
                return fragment;
            }
        }

        /**
         * Builder for FeatureSpotlightDialogFragment; build() creates a SplashActivityInjector
         * only after a fragment was seeded.
         */
        private final class SplashActivitySubcomponentBuilder extends SplashActivityInjectorModule.Factory.Builder {
            private FeatureSpotlightDialogFragment fragment;

            @Override
            public SplashActivityInjectorModule.Factory build() {
                if (fragment == null) {
                    throw new IllegalStateException(FeatureSpotlightDialogFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new SplashActivityInjector(this);
            }

            @Override
            public void seedInstance(FeatureSpotlightDialogFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }
    }
}
