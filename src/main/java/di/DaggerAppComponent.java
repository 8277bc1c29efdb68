/*
 * Wires the app's screens to their dependencies in the dagger.android style. For each activity or
 * fragment type, a builder receives the instance through seedInstance, and build checks that it
 * was seeded and returns an injector. The injector's inject then writes a view model factory and a
 * view model into the instance through static field setters. All nested classes are inner
 * (non-static), so every fragment injector here reads the same viewModelFactoryProvider from the
 * enclosing DaggerAppComponent. TrafficActivitySubcomponentImpl collects sixteen fragment builder
 * providers into a map keyed by fragment class and wraps it in a DispatchingAndroidInjector. That
 * dispatcher picks the right injector when a fragment is injected at runtime.
 */
package di;

import androidx.fragment.app.Fragment;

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
import net.telvanor.news.authentication.AuthenticationErrorDialog;
import net.telvanor.news.authentication.AuthenticationErrorViewModel;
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
import net.telvanor.news.splash.NetworkManagerInjector;
import net.telvanor.news.splash.RemoteConfigDialogFragment;
import net.telvanor.news.splash.SplashFragment;
import net.telvanor.news.startup_policy.StartupPolicyDialogFragment;
import net.telvanor.news.story.StoryDetailsFragment;
import net.telvanor.news.subscriptions.PaywallDialogFragment;
import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.weather.WeatherFragment;
import net.telvanor.news.weather.WeatherRadarActivity;
import app.repository.SubscriptionsConfigRepository;
import retrofit2.Retrofit;
import watch.WatchFragment;

/**
 * The provider fields below belong to the component instance and are reached by the inner
 * subcomponent and injector classes through the implicit outer reference, so one component
 * instance backs every injector it creates.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Holds the provider of component-injector builders; like the other provider fields it is
     * shared by everything nested in this component.
     */
    private Provider<ComponentInjectorModule.Factory.Builder> componentInjectorBuilderProvider;
    /**
     * Source of the view model factory that every fragment injector in this file writes into its
     * target; get() is called once per injection, so whether fragments share one factory object
     * depends on how this provider is bound.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    private Provider<ActivityInjectorModule.Factory.Builder> activityInjectorBuilderProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<SyncTaskFactory> syncTaskFactoryProvider;
    private Provider<SubscriptionsConfigRepository> subscriptionsConfigRepositoryProvider;

    /**
     * Builder for the debug settings activity's subcomponent; callers must call seedInstance
     * before build, otherwise build throws.
     */
    private final class DebugSettingsActivitySubcomponentBuilder extends DebugSettingsInjectorModule.Factory.FactoryBuilder {
        private DebugSettingsActivity activity;

        @Override
        public DebugSettingsInjectorModule.Factory build() {
            // Only an unseeded builder reaches this branch, because seedInstance refuses null; the
            // message uses the canonical name, so it reads
            // "net.telvanor.news.debug.DebugSettingsActivity must be set".
            if (activity == null) {
                throw new IllegalStateException(DebugSettingsActivity.class.getCanonicalName() + " must be set");
            }
            // Each build call returns a new subcomponent object, so building twice from one seeded
            // builder gives two independent subcomponents.
            return new DebugSettingsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DebugSettingsActivity activity) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null activity
            // fails here at seeding time rather than later in build.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for the weather radar activity; it nests one injector and one builder per
     * fragment type, and each injector fills its fragment from the outer component's providers
     * rather than from state held here.
     */
    private final class WeatherRadarActivitySubcomponentImpl implements WeatherRadarActivityModule.WeatherRadarActivitySubcomponent {
        /**
         * Provider fields for the watch and map fragment builders, held per subcomponent instance.
         */
        private Provider<WatchInjectorModule.Factory.Builder> watchFragmentBuilderProvider;
        private Provider<ContentInjectorModule.Factory.Builder> mapFragmentBuilderProvider;

        /**
         * The builder is accepted but nothing is read from it, so the seeded activity does not
         * carry into this subcomponent; seeding only serves to pass the builder's null check.
         */
        private WeatherRadarActivitySubcomponentImpl(WeatherRadarSubcomponentBuilder builder) {}

        /**
         * Injector for the startup policy dialog: it writes the shared factory and the view model
         * from startupPolicyViewModel() through the dialog-fragment field setters.
         */
        private final class StartupPolicyDialogFragmentInjector implements StartupPolicyInjectorModule.Factory {
            private StartupPolicyDialogFragmentInjector(StartupPolicyDialogFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(StartupPolicyDialogFragment startupPolicyDialogFragment) {
                // Delegates to the private helper, which returns the same instance it was given;
                // the return value is discarded here.
                injectStartupPolicyDialogFragment(startupPolicyDialogFragment);
            }

            /**
             * Runs on every inject call, so injecting the same dialog again overwrites both fields
             * with newly fetched values.
             */
            private StartupPolicyDialogFragment injectStartupPolicyDialogFragment(StartupPolicyDialogFragment instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
                BaseDialogFragmentFieldSetter.setViewModel(instance, startupPolicyViewModel());
                return instance;
            }
        }

        /**
         * Builder paired with the injector above; the seeded dialog is only null-checked and is
         * not handed to the injector.
         */
        private final class StartupPolicyDialogFragmentSubcomponentBuilder extends StartupPolicyInjectorModule.Factory.Builder {
            private StartupPolicyDialogFragment startupPolicyDialogFragment;

            @Override
            public StartupPolicyInjectorModule.Factory build() {
                // Null only when seedInstance was never called, since seedInstance itself rejects
                // null.
                if (startupPolicyDialogFragment == null) {
                    throw new IllegalStateException(StartupPolicyDialogFragment.class.getCanonicalName()
                            + " must be set");
                }
                // The injector ignores the builder argument; the dialog to fill arrives later as
                // the argument to inject.
                return new StartupPolicyDialogFragmentInjector(this);
            }

            @Override
            public void seedInstance(StartupPolicyDialogFragment startupPolicyDialogFragment) {
                this.startupPolicyDialogFragment = Preconditions.checkNotNull(startupPolicyDialogFragment);
            }
        }

        /**
         * Map fragment injector, using the plain view-model-fragment setters rather than the
         * dialog or preference variants.
         */
        private final class MapFragmentInjector implements ContentInjectorModule.Factory {
            private MapFragmentInjector(MapFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(MapFragment mapFragment) {
                injectMapFragment(mapFragment);
            }

            private MapFragment injectMapFragment(MapFragment instance) {
                BaseViewModelFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
                // A new MapViewModel is constructed on each injection, so two map fragments, or
                // one map fragment injected twice, never receive the same view model object from
                // this line.
                BaseViewModelFragmentFieldSetter.setViewModel(instance, new MapViewModel());
                return instance;
            }
        }

        /**
         * Builder for the map fragment injector; same seed-then-build contract as the other
         * builders.
         */
        private final class MapFragmentSubcomponentBuilder extends ContentInjectorModule.Factory.Builder {
            private MapFragment mapFragment;

            @Override
            public ContentInjectorModule.Factory build() {
                if (mapFragment == null) {
                    throw new IllegalStateException(MapFragment.class.getCanonicalName() + " must be set");
                }
                // Returns a new injector per build call, and the builder reference passed in is
                // not stored.
                return new MapFragmentInjector(this);
            }

            @Override
            public void seedInstance(MapFragment mapFragment) {
                this.mapFragment = Preconditions.checkNotNull(mapFragment);
            }
        }

        /**
         * Settings fragment injector; it uses the preference-fragment setters, so the target must
         * be the preference-based fragment type those setters accept.
         */
        private final class SettingsFragmentInjector implements SettingsInjectorModule.Factory {
            private SettingsFragmentInjector(SettingsFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(SettingsFragment settingsFragment) {
                injectSettingsFragment(settingsFragment);
            }

            private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
                BaseViewModelPreferenceFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
                // The view model comes from settingsViewModel() on each injection instead of being
                // constructed inline.
                BaseViewModelPreferenceFragmentFieldSetter.setViewModel(instance, settingsViewModel());
                return instance;
            }
        }

        /**
         * Builder for the settings injector; build fails with IllegalStateException until a
         * non-null fragment has been seeded.
         */
        private final class SettingsFragmentSubcomponentBuilder extends SettingsInjectorModule.Factory.Builder {
            private SettingsFragment settingsFragment;

            @Override
            public SettingsInjectorModule.Factory build() {
                if (settingsFragment == null) {
                    throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
                }
                return new SettingsFragmentInjector(this);
            }

            @Override
            public void seedInstance(SettingsFragment settingsFragment) {
                this.settingsFragment = Preconditions.checkNotNull(settingsFragment);
            }
        }

        /**
         * Weather fragment injector, going through the loader-fragment setters with the view model
         * from weatherViewModel().
         */
        private final class WeatherFragmentInjector implements WeatherInjectorModule.Factory {
            private WeatherFragmentInjector(WeatherFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(WeatherFragment weatherFragment) {
                injectWeatherFragment(weatherFragment);
            }

            private WeatherFragment injectWeatherFragment(WeatherFragment instance) {
                ViewModelLoaderFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
                ViewModelLoaderFragmentFieldSetter.setViewModel(instance, weatherViewModel());
                return instance;
            }
        }

        /**
         * Builder for the weather injector; seedInstance must come first, because build checks the
         * stored fragment.
         */
        private final class WeatherFragmentSubcomponentBuilder extends WeatherInjectorModule.Factory.Builder {
            private WeatherFragment weatherFragment;

            @Override
            public WeatherInjectorModule.Factory build() {
                if (weatherFragment == null) {
                    throw new IllegalStateException(WeatherFragment.class.getCanonicalName() + " must be set");
                }
                return new WeatherFragmentInjector(this);
            }

            @Override
            public void seedInstance(WeatherFragment weatherFragment) {
                this.weatherFragment = Preconditions.checkNotNull(weatherFragment);
            }
        }

        /**
         * Authentication error dialog injector; like the map injector, it constructs a fresh
         * AuthenticationErrorViewModel per injection instead of calling a helper.
         */
        private final class AuthenticationErrorDialogInjector implements AuthenticationActivityInjectorModule.Factory {
            private AuthenticationErrorDialogInjector(AuthenticationErrorDialogSubcomponentBuilder builder) {}

            @Override
            public void inject(AuthenticationErrorDialog authenticationErrorDialog) {
                injectAuthenticationErrorDialog(authenticationErrorDialog);
            }

            private AuthenticationErrorDialog injectAuthenticationErrorDialog(AuthenticationErrorDialog instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
                BaseDialogFragmentFieldSetter.setViewModel(instance, new AuthenticationErrorViewModel());
                return instance;
            }
        }

        /**
         * Extends the FactoryBuilder variant of its module's builder type, unlike the plain
         * Builder used by most fragment builders here, so its declared supertype differs even
         * though the contract is the same.
         */
        private final class AuthenticationErrorDialogSubcomponentBuilder
                extends AuthenticationActivityInjectorModule.Factory.FactoryBuilder {
            private AuthenticationErrorDialog authenticationErrorDialog;

            @Override
            public AuthenticationActivityInjectorModule.Factory build() {
                // Reached only when the dialog was never seeded; the message names the dialog's
                // canonical class.
                if (authenticationErrorDialog == null) {
                    throw new IllegalStateException(AuthenticationErrorDialog.class.getCanonicalName()
                            + " must be set");
                }
                return new AuthenticationErrorDialogInjector(this);
            }

            @Override
            public void seedInstance(AuthenticationErrorDialog authenticationErrorDialog) {
                this.authenticationErrorDialog = Preconditions.checkNotNull(authenticationErrorDialog);
            }
        }

        /**
         * Login fragment injector; it uses the dialog-fragment setters together with
         * authenticationViewModel().
         */
        private final class LoginFragmentInjector implements AuthenticationInjectorModule.Factory {
            private LoginFragmentInjector(LoginFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(LoginFragment loginFragment) {
                injectLoginFragment(loginFragment);
            }

            private LoginFragment injectLoginFragment(LoginFragment instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
                BaseDialogFragmentFieldSetter.setViewModel(instance, authenticationViewModel());
                return instance;
            }
        }

        /**
         * Builder for the login injector; a null passed to seedInstance throws at once, and an
         * unseeded build throws IllegalStateException.
         */
        private final class LoginFragmentSubcomponentBuilder extends AuthenticationInjectorModule.Factory.Builder {
            private LoginFragment loginFragment;

            @Override
            public AuthenticationInjectorModule.Factory build() {
                if (loginFragment == null) {
                    throw new IllegalStateException(LoginFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new LoginFragmentInjector(this);
            }

            @Override
            public void seedInstance(LoginFragment loginFragment) {
                this.loginFragment = Preconditions.checkNotNull(loginFragment);
            }
        }

        /**
         * Paywall dialog injector, filled with the factory and the view model from
         * subscriptionsViewModel().
         */
        private final class PaywallDialogFragmentInjector implements SubscriptionsInjectorModule.Factory {
            private PaywallDialogFragmentInjector(PaywallDialogFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(PaywallDialogFragment paywallDialogFragment) {
                injectPaywallDialogFragment(paywallDialogFragment);
            }

            private PaywallDialogFragment injectPaywallDialogFragment(PaywallDialogFragment instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
                BaseDialogFragmentFieldSetter.setViewModel(instance, subscriptionsViewModel());
                return instance;
            }
        }

        /**
         * Builder for the paywall injector; the seeded dialog gates build and is not passed on.
         */
        private final class PaywallDialogFragmentSubcomponentBuilder extends SubscriptionsInjectorModule.Factory.Builder {
            private PaywallDialogFragment paywallDialogFragment;

            @Override
            public SubscriptionsInjectorModule.Factory build() {
                if (paywallDialogFragment == null) {
                    throw new IllegalStateException(PaywallDialogFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new PaywallDialogFragmentInjector(this);
            }

            @Override
            public void seedInstance(PaywallDialogFragment paywallDialogFragment) {
                this.paywallDialogFragment = Preconditions.checkNotNull(paywallDialogFragment);
            }
        }

        /**
         * Story details injector; it uses the loader-fragment setters, the same family as the
         * weather injector, with storyViewModel().
         */
        private final class StoryDetailsFragmentInjector implements StoryInjectorModule.Factory {
            private StoryDetailsFragmentInjector(StoryDetailsFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(StoryDetailsFragment storyDetailsFragment) {
                injectStoryDetailsFragment(storyDetailsFragment);
            }

            private StoryDetailsFragment injectStoryDetailsFragment(StoryDetailsFragment instance) {
                ViewModelLoaderFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
                ViewModelLoaderFragmentFieldSetter.setViewModel(instance, storyViewModel());
                return instance;
            }
        }

        /**
         * Builder for the story details injector; same seed-then-build order.
         */
        private final class StoryDetailsFragmentSubcomponentBuilder extends StoryInjectorModule.Factory.Builder {
            private StoryDetailsFragment storyDetailsFragment;

            @Override
            public StoryInjectorModule.Factory build() {
                if (storyDetailsFragment == null) {
                    throw new IllegalStateException(StoryDetailsFragment.class.getCanonicalName() + " must be set");
                }
                return new StoryDetailsFragmentInjector(this);
            }

            @Override
            public void seedInstance(StoryDetailsFragment storyDetailsFragment) {
                this.storyDetailsFragment = Preconditions.checkNotNull(storyDetailsFragment);
            }
        }

        /**
         * News brief injector; it goes through the dialog-fragment setters with
         * newsBriefViewModel().
         */
        private final class NewsBriefFragmentInjector implements NewsBriefInjectorModule.Factory {
            private NewsBriefFragmentInjector(NewsBriefFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(NewsBriefFragment newsBriefFragment) {
                injectNewsBriefFragment(newsBriefFragment);
            }

            private NewsBriefFragment injectNewsBriefFragment(NewsBriefFragment instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
                BaseDialogFragmentFieldSetter.setViewModel(instance, newsBriefViewModel());
                return instance;
            }
        }

        /**
         * Builder for the news brief injector; build returns a new injector each call.
         */
        private final class NewsBriefFragmentSubcomponentBuilder extends NewsBriefInjectorModule.Factory.Builder {
            private NewsBriefFragment newsBriefFragment;

            @Override
            public NewsBriefInjectorModule.Factory build() {
                if (newsBriefFragment == null) {
                    throw new IllegalStateException(NewsBriefFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new NewsBriefFragmentInjector(this);
            }

            @Override
            public void seedInstance(NewsBriefFragment newsBriefFragment) {
                this.newsBriefFragment = Preconditions.checkNotNull(newsBriefFragment);
            }
        }

        /**
         * Remote config dialog injector; it builds a new BlockingViewModel on each injection.
         */
        private final class RemoteConfigDialogFragmentInjector implements SplashInjectorModule.Factory {
            private RemoteConfigDialogFragmentInjector(RemoteConfigDialogFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(RemoteConfigDialogFragment remoteConfigDialogFragment) {
                injectRemoteConfigDialogFragment(remoteConfigDialogFragment);
            }

            private RemoteConfigDialogFragment injectRemoteConfigDialogFragment(RemoteConfigDialogFragment instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
                BaseDialogFragmentFieldSetter.setViewModel(instance, new BlockingViewModel());
                return instance;
            }
        }

        /**
         * Builder for the remote config injector; seedInstance rejects null, so build only throws
         * when seeding was skipped.
         */
        private final class RemoteConfigDialogFragmentSubcomponentBuilder extends SplashInjectorModule.Factory.Builder {
            private RemoteConfigDialogFragment remoteConfigDialogFragment;

            @Override
            public SplashInjectorModule.Factory build() {
                if (remoteConfigDialogFragment == null) {
                    throw new IllegalStateException(RemoteConfigDialogFragment.class.getCanonicalName() + " must be set");
                }
                return new RemoteConfigDialogFragmentInjector(this);
            }

            @Override
            public void seedInstance(RemoteConfigDialogFragment remoteConfigDialogFragment) {
                this.remoteConfigDialogFragment = Preconditions.checkNotNull(remoteConfigDialogFragment);
            }
        }

        /**
         * Feature spotlight dialog injector; it constructs a fresh FeatureSpotlightViewModel per
         * injection.
         */
        private final class FeatureSpotlightDialogFragmentInjector implements SplashActivityInjectorModule.Factory {
            private FeatureSpotlightDialogFragmentInjector(FeatureSpotlightDialogFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(FeatureSpotlightDialogFragment featureSpotlightDialogFragment) {
                injectFeatureSpotlightDialogFragment(featureSpotlightDialogFragment);
            }

            private FeatureSpotlightDialogFragment injectFeatureSpotlightDialogFragment(
                    FeatureSpotlightDialogFragment instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
                BaseDialogFragmentFieldSetter.setViewModel(instance, new FeatureSpotlightViewModel());
                return instance;
            }
        }

        /**
         * Another FactoryBuilder-based builder; build checks the seeded spotlight dialog before
         * creating the injector.
         */
        private final class FeatureSpotlightDialogFragmentSubcomponentBuilder
                extends SplashActivityInjectorModule.Factory.FactoryBuilder {
            private FeatureSpotlightDialogFragment featureSpotlightDialogFragment;

            @Override
            public SplashActivityInjectorModule.Factory build() {
                if (featureSpotlightDialogFragment == null) {
                    throw new IllegalStateException(FeatureSpotlightDialogFragment.class.getCanonicalName() + " must be set");
                }
                return new FeatureSpotlightDialogFragmentInjector(this);
            }

            @Override
            public void seedInstance(FeatureSpotlightDialogFragment featureSpotlightDialogFragment) {
                this.featureSpotlightDialogFragment = Preconditions.checkNotNull(featureSpotlightDialogFragment);
            }
        }

        /**
         * News brief debug injector; it uses the dialog-fragment setters with
         * debugPreferencesViewModel().
         */
        private final class NewsBriefDebugFragmentInjector implements DebugInjectorModule.Factory {
            private NewsBriefDebugFragmentInjector(NewsBriefDebugFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(NewsBriefDebugFragment newsBriefDebugFragment) {
                injectNewsBriefDebugFragment(newsBriefDebugFragment);
            }

            private NewsBriefDebugFragment injectNewsBriefDebugFragment(NewsBriefDebugFragment instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
                BaseDialogFragmentFieldSetter.setViewModel(instance, debugPreferencesViewModel());
                return instance;
            }
        }

        /**
         * Builder for the news brief debug injector; same null-check contract as its siblings.
         */
        private final class NewsBriefDebugFragmentSubcomponentBuilder extends DebugInjectorModule.Factory.Builder {
            private NewsBriefDebugFragment newsBriefDebugFragment;

            @Override
            public DebugInjectorModule.Factory build() {
                if (newsBriefDebugFragment == null) {
                    throw new IllegalStateException(NewsBriefDebugFragment.class.getCanonicalName() + " must be set");
                }
                return new NewsBriefDebugFragmentInjector(this);
            }

            @Override
            public void seedInstance(NewsBriefDebugFragment newsBriefDebugFragment) {
                this.newsBriefDebugFragment = Preconditions.checkNotNull(newsBriefDebugFragment);
            }
        }

        /**
         * Debug settings fragment injector; it uses the preference-fragment setters, like the
         * settings injector, with debugViewModel().
         */
        private final class DebugSettingsFragmentInjector implements DebugActivityInjectorModule.Factory {
            private DebugSettingsFragmentInjector(DebugSettingsFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(DebugSettingsFragment debugSettingsFragment) {
                injectDebugSettingsFragment(debugSettingsFragment);
            }

            private DebugSettingsFragment injectDebugSettingsFragment(DebugSettingsFragment instance) {
                BaseViewModelPreferenceFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
                BaseViewModelPreferenceFragmentFieldSetter.setViewModel(instance, debugViewModel());
                return instance;
            }
        }

        /**
         * Builder for the debug settings fragment injector; it extends the FactoryBuilder variant.
         */
        private final class DebugSettingsFragmentSubcomponentBuilder extends DebugActivityInjectorModule.Factory.FactoryBuilder {
            private DebugSettingsFragment debugSettingsFragment;

            @Override
            public DebugActivityInjectorModule.Factory build() {
                if (debugSettingsFragment == null) {
                    throw new IllegalStateException(DebugSettingsFragment.class.getCanonicalName() + " must be set");
                }
                return new DebugSettingsFragmentInjector(this);
            }

            @Override
            public void seedInstance(DebugSettingsFragment debugSettingsFragment) {
                this.debugSettingsFragment = Preconditions.checkNotNull(debugSettingsFragment);
            }
        }

        /**
         * Splash fragment injector, the only injector in this file that writes a third dependency
         * besides the factory and view model.
         */
        private final class SplashFragmentInjector implements SplashStepInjectorModule.Factory {
            private SplashFragmentInjector(SplashFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(SplashFragment splashFragment) {
                injectSplashFragment(splashFragment);
            }

            private SplashFragment injectSplashFragment(SplashFragment instance) {
                BaseViewModelFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
                BaseViewModelFragmentFieldSetter.setViewModel(instance, splashViewModel());
                // The network manager is fetched from networkManagerProvider on each injection and
                // set after the two view-model fields.
                NetworkManagerInjector.setNetworkManager(instance, networkManagerProvider.get());
                return instance;
            }
        }

        /**
         * Builder for the splash injector; build throws IllegalStateException if the fragment was
         * not seeded first.
         */
        private final class SplashFragmentSubcomponentBuilder extends SplashStepInjectorModule.Factory.Builder {
            private SplashFragment splashFragment;

            @Override
            public SplashStepInjectorModule.Factory build() {
                if (splashFragment == null) {
                    throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
                }
                return new SplashFragmentInjector(this);
            }

            @Override
            public void seedInstance(SplashFragment splashFragment) {
                this.splashFragment = Preconditions.checkNotNull(splashFragment);
            }
        }

        /**
         * Watch fragment injector; it uses the plain view-model-fragment setters with
         * watchViewModel().
         */
        private final class WatchFragmentInjector implements WatchInjectorModule.Factory {
            private WatchFragmentInjector(WatchFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(WatchFragment watchFragment) {
                injectWatchFragment(watchFragment);
            }

            private WatchFragment injectWatchFragment(WatchFragment instance) {
                BaseViewModelFragmentFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
                BaseViewModelFragmentFieldSetter.setViewModel(instance, watchViewModel());
                return instance;
            }
        }

        /**
         * Builder for the watch injector; the seeded fragment is only checked, not kept by the
         * injector.
         */
        private final class WatchFragmentSubcomponentBuilder extends WatchInjectorModule.Factory.Builder {
            private WatchFragment watchFragment;

            @Override
            public WatchInjectorModule.Factory build() {
                if (watchFragment == null) {
                    throw new IllegalStateException(WatchFragment.class.getCanonicalName() + " must be set");
                }
                return new WatchFragmentInjector(this);
            }

            @Override
            public void seedInstance(WatchFragment watchFragment) {
                this.watchFragment = Preconditions.checkNotNull(watchFragment);
            }
        }
    }

    /**
     * Builder for the radar activity subcomponent; callers seed the activity, then call build,
     * which returns a new WeatherRadarActivitySubcomponentImpl on each call.
     */
    private final class WeatherRadarSubcomponentBuilder extends WeatherRadarActivityModule.WeatherRadarActivitySubcomponent.WeatherRadarActivityBuilder {
        private WeatherRadarActivity activity;

        @Override
        public WeatherRadarActivityModule.WeatherRadarActivitySubcomponent build() {
            // Only a builder whose seedInstance was never called reaches this throw.
            if (activity == null) {
                throw new IllegalStateException(WeatherRadarActivity.class.getCanonicalName() + " must be set");
            }
            return new WeatherRadarActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WeatherRadarActivity activity) {
            // Null is rejected at seeding, so a stored null always means seeding was skipped.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Traffic activity subcomponent; it exposes a dispatcher that sends each registered fragment
     * type to the builder provider for that type.
     */
    private final class TrafficActivitySubcomponentImpl implements TrafficActivityModule.TrafficActivitySubcomponent {
        /**
         * Each of these sixteen provider fields becomes one value in fragmentInjectorMap, keyed by
         * the fragment class it serves.
         */
        private Provider<WatchInjectorModule.Factory.Builder> watchFragmentBuilderProvider;
        private Provider<SplashStepInjectorModule.Factory.Builder> splashFragmentBuilderProvider;
        private Provider<DebugActivityInjectorModule.Factory.FactoryBuilder> debugSettingsFragmentBuilderProvider;
        private Provider<DebugInjectorModule.Factory.Builder> newsBriefDebugFragmentBuilderProvider;
        private Provider<SplashActivityInjectorModule.Factory.FactoryBuilder> featureSpotlightDialogFragmentBuilderProvider;
        private Provider<SplashInjectorModule.Factory.Builder> remoteConfigDialogFragmentBuilderProvider;
        private Provider<NewsBriefInjectorModule.Factory.Builder> newsBriefFragmentBuilderProvider;
        private Provider<StoryInjectorModule.Factory.Builder> storyDetailsFragmentBuilderProvider;
        private Provider<SubscriptionsInjectorModule.Factory.Builder> paywallDialogFragmentBuilderProvider;
        private Provider<AuthenticationInjectorModule.Factory.Builder> loginFragmentBuilderProvider;
        private Provider<AuthenticationActivityInjectorModule.Factory.FactoryBuilder> authenticationErrorDialogBuilderProvider;
        private Provider<WeatherInjectorModule.Factory.Builder> weatherFragmentBuilderProvider;
        private Provider<SettingsInjectorModule.Factory.Builder> settingsFragmentBuilderProvider;
        private Provider<ContentInjectorModule.Factory.Builder> mapFragmentBuilderProvider;
        private Provider<StartupPolicyInjectorModule.Factory.Builder> startupPolicyDialogFragmentBuilderProvider;
        private Provider<DebugToolsInjectorModule.Factory.Builder> featureFlagsDebugFragmentBuilderProvider;

        /**
         * initialize(builder) runs in the constructor, before any caller can reach
         * fragmentInjectorMap; the map copies the provider fields' current values when it is
         * built, so those fields need their values before then.
         */
        private TrafficActivitySubcomponentImpl(TrafficActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Builds a new map on every call, mapping each fragment class to the provider of its
         * injector builder; a key listed twice would leave only one entry for that class.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            // The raw (Provider) casts are needed because Java generics are invariant: a Provider
            // of a concrete builder type is not a Provider of AndroidInjector.Factory<? extends
            // Fragment>, so each value is cast unchecked. The 16 passed to newMapBuilder sizes the
            // map for the sixteen put calls below, so adding a fragment means adding a put and
            // raising this count.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
                .put(WatchFragment.class, (Provider) watchFragmentBuilderProvider)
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
         * Wraps the map in a DispatchingAndroidInjector, which finds the factory by the fragment's
         * class; a fragment whose class has no key here has no injector to dispatch to. Each call
         * creates both a new map and a new dispatcher.
         */
        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }
    }
}
