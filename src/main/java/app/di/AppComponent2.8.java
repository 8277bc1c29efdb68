/*
 * Builds the app's dependency graph. AppComponentBuilderImpl collects an Application, an AppModule
 * and a RepositoryModule, refuses to build while any of them is unset, and then constructs the
 * component. Each nested builder holds one activity or fragment: the untyped b override casts and
 * stores it, a delegates to the typed build, and build throws while the instance is still null.
 * The subcomponent that build returns injects its target through a field-setter helper, writing a
 * view model factory from the shared viewModelFactoryProvider first and a view model second. The
 * fragment builders and subcomponents are nested in MainActivitySubcomponentImpl, so they reach
 * members of both enclosing classes.
 */
package app.di;

import android.app.Application;
import androidx.lifecycle.ViewModelProvider;
import app.fragments.BaseDialogFragmentFieldSetter;
import app.fragments.BaseViewModelFragmentFieldSetter;
import app.fragments.BaseViewModelPreferenceFragmentFieldSetter;
import app.fragments.ViewModelLoaderFragmentFieldSetter;
import net.telvanor.news.activity.MainActivity;
import net.telvanor.news.splash.SplashActivity;
import net.telvanor.news.story.StoryDetailsActivity;
import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;
import watch.WatchFragment2;

// Dependency graph that wires activities, fragments and their view models. It holds the
// builders and injectors for the main, splash and story details activities, for the
// fragments hosted by the main activity, and the builder that assembles the component.
public final class AppComponent2 implements AppComponent {
    private javax.inject.Provider<SyncTaskManager> syncWorkerProvider;
    private javax.inject.Provider<SyncTaskFactory> syncSchedulerProvider;

    private javax.inject.Provider<MainActivityInjectorModule.Factory.Builder> mainActivityBuilderProvider;

    /**
     * Every injection method in this file reads this field, including those in the nested fragment
     * subcomponents, which reach it through their enclosing AppComponent2 instance. Each injection
     * calls get() once, so the provider decides whether two targets receive the same factory.
     */
    private javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider;
    private javax.inject.Provider<SplashActivityBindingModule.SplashSubcomponentFactory.Builder> splashBuilderProvider;

    /**
     * Its one call site is AppComponentBuilderImpl.build, which runs only after that method's
     * checks on application, appModule and dataModule have passed.
     */
    private AppComponent2(AppComponentBuilderImpl builder) {
    }

    /**
     * Holds the MainActivity that a MainActivitySubcomponentImpl is built for. As an inner class
     * it keeps a reference to the enclosing AppComponent2, and the subcomponent it creates takes
     * that reference as its own outer instance.
     */
    private final class MainSubcomponentBuilder extends MainActivityInjectorModule.Factory.Builder {
        /**
         * Stays null until setMainActivity runs, and build reads null as not supplied.
         */
        private MainActivity activity;

        /**
         * Meets the builder contract with a result typed only as AndroidInjector. Because it goes
         * through build, it throws the same IllegalStateException when no activity has been
         * supplied.
         */
        @Override
        public dagger.android.AndroidInjector a() {
            return build();
        }

        /**
         * Untyped entry point. The cast runs before anything is assigned, so an argument that is
         * not a MainActivity throws ClassCastException and the previously stored activity stays in
         * place. A second call keeps only the second activity.
         */
        @Override
        public void b(Object instance) {
            setMainActivity((MainActivity) instance);
        }

        /**
         * Precondition: an activity must already be set. For example, build on a fresh builder
         * throws IllegalStateException whose message is the canonical name of MainActivity
         * followed by " must be set".
         */
        public MainActivityInjectorModule.Factory build() {
            if (this.activity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            // Each call returns a new subcomponent and nothing caches it, so two build calls on
            // one builder give two distinct objects.
            return new MainActivitySubcomponentImpl(this);
        }

        /**
         * The result of dagger.internal.Preconditions.a is stored, and that stored value is what build tests against
         * null.
         */
        public void setMainActivity(MainActivity arg0) {
            this.activity = dagger.internal.Preconditions.a(arg0);
        }
    }

    /**
     * Scope for the fragments shown inside the main activity. Each fragment builder and
     * subcomponent below is an inner class of this one, so their injection methods call view-model
     * methods of the enclosing scopes and read viewModelFactoryProvider without a field of their
     * own.
     */
    private final class MainActivitySubcomponentImpl implements MainActivityInjectorModule.Factory {
        private javax.inject.Provider<WeatherInjectorModule.WeatherSubcomponentFactory.Builder> weatherBuilderProvider;
        private javax.inject.Provider<SettingsInjectorModule.Factory.Builder> settingsBuilderProvider;
        private javax.inject.Provider<ProfileInjectorModule.ProfileSubcomponentFactory.Builder> fragmentBuilderProvider;

        private MainActivitySubcomponentImpl(MainSubcomponentBuilder builder) {
        }

        /**
         * Builder for the SettingsFragment subcomponent. It keeps the set-then-build contract of
         * MainSubcomponentBuilder, with the cast in b and the null check in build both aimed at
         * SettingsFragment.
         */
        private final class SettingsSubcomponentBuilder extends SettingsInjectorModule.Factory.Builder {
            private net.telvanor.news.settings.SettingsFragment settingsActivity;

            @Override
            public dagger.android.AndroidInjector a() {
                return build();
            }

            @Override
            public void b(Object instance) {
                setSettingsActivity((net.telvanor.news.settings.SettingsFragment) instance);
            }

            public SettingsInjectorModule.Factory build() {
                if (this.settingsActivity == null) {
                    throw new IllegalStateException(
                            net.telvanor.news.settings.SettingsFragment.class.getCanonicalName() + " must be set");
                }
                return new SettingsSubcomponent(this);
            }

            public void setSettingsActivity(net.telvanor.news.settings.SettingsFragment arg0) {
                this.settingsActivity = dagger.internal.Preconditions.a(arg0);
            }
        }

        /**
         * Injects a SettingsFragment, with a as its only public entry point.
         */
        private final class SettingsSubcomponent implements SettingsInjectorModule.Factory {
            private SettingsSubcomponent(SettingsSubcomponentBuilder builder) {
            }

            /**
             * Declared void, so the instance that injectSettingsActivity returns is dropped here.
             * The same holds for every a override on the subcomponents below.
             */
            @Override
            public void a(net.telvanor.news.settings.SettingsFragment instance) {
                injectSettingsActivity(instance);
            }

            /**
             * Uses the preference-fragment setter pair, whose parameters have to accept
             * SettingsFragment. If SettingsFragment moves to another base class, this must switch
             * to the matching helper. The factory is written before the view model, and every
             * injector in this file keeps that order.
             */
            private net.telvanor.news.settings.SettingsFragment injectSettingsActivity(net.telvanor.news.settings.SettingsFragment instance) {
                // The cast succeeds only if the object that get() returns implements
                // ViewModelProvider.Factory. Otherwise ClassCastException is thrown here, the next
                // line never runs, and the fragment is left without a view model.
                BaseViewModelPreferenceFragmentFieldSetter.setViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                BaseViewModelPreferenceFragmentFieldSetter.setViewModel(instance, settingsViewModel());
                return instance;
            }
        }

        /**
         * Weather fragment builder. It differs from the settings builder only in its target type
         * and in returning a WeatherSubcomponent.
         */
        private final class WeatherSubcomponentBuilder extends WeatherInjectorModule.WeatherSubcomponentFactory.Builder {
            private net.telvanor.news.weather.WeatherFragment weatherActivity;

            @Override
            public dagger.android.AndroidInjector a() {
                return build();
            }

            @Override
            public void b(Object instance) {
                setWeatherActivity((net.telvanor.news.weather.WeatherFragment) instance);
            }

            public WeatherInjectorModule.WeatherSubcomponentFactory build() {
                if (this.weatherActivity == null) {
                    throw new IllegalStateException(
                            net.telvanor.news.weather.WeatherFragment.class.getCanonicalName() + " must be set");
                }
                return new WeatherSubcomponent(this);
            }

            public void setWeatherActivity(net.telvanor.news.weather.WeatherFragment arg0) {
                this.weatherActivity = dagger.internal.Preconditions.a(arg0);
            }
        }

        /**
         * Paired with WeatherSubcomponentBuilder, which is the only code here that constructs it.
         */
        private final class WeatherSubcomponent implements WeatherInjectorModule.WeatherSubcomponentFactory {
            private WeatherSubcomponent(WeatherSubcomponentBuilder builder) {
            }

            @Override
            public void a(net.telvanor.news.weather.WeatherFragment instance) {
                injectWeatherActivity(instance);
            }

            /**
             * WeatherFragment is set up through ViewModelLoaderFragmentFieldSetter, not the
             * preference or dialog helpers. Its view model comes from weatherViewModel(), which is
             * called once per injection.
             */
            private net.telvanor.news.weather.WeatherFragment injectWeatherActivity(net.telvanor.news.weather.WeatherFragment instance) {
                ViewModelLoaderFragmentFieldSetter.setViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                ViewModelLoaderFragmentFieldSetter.setViewModel(instance, weatherViewModel());
                return instance;
            }
        }
        /**
         * Extends a type named FactoryBuilder rather than Builder, but a, b and build keep the
         * same contract: b casts and stores, and build checks for null.
         */
        private final class AuthenticationSubcomponentBuilder extends AuthenticationActivityInjectorModule.Factory.FactoryBuilder {
            private net.telvanor.news.authentication.AuthenticationErrorDialog authenticationActivity;

            @Override
            public dagger.android.AndroidInjector a() {
                return build();
            }

            @Override
            public void b(Object instance) {
                setAuthenticationActivity((net.telvanor.news.authentication.AuthenticationErrorDialog) instance);
            }

            public AuthenticationActivityInjectorModule.Factory build() {
                if (this.authenticationActivity == null) {
                    throw new IllegalStateException(
                            net.telvanor.news.authentication.AuthenticationErrorDialog.class.getCanonicalName() + " must be set");
                }
                return new AuthenticationSubcomponent(this);
            }

            public void setAuthenticationActivity(net.telvanor.news.authentication.AuthenticationErrorDialog arg0) {
                this.authenticationActivity = dagger.internal.Preconditions.a(arg0);
            }
        }

        /**
         * Built only by AuthenticationSubcomponentBuilder, and injects an
         * AuthenticationErrorDialog.
         */
        private final class AuthenticationSubcomponent implements AuthenticationActivityInjectorModule.Factory {
            private AuthenticationSubcomponent(AuthenticationSubcomponentBuilder builder) {
            }

            @Override
            public void a(net.telvanor.news.authentication.AuthenticationErrorDialog instance) {
                injectAuthenticationActivity(instance);
            }

            /**
             * Uses the dialog helper. The view model is created with new on every injection rather
             * than taken from a provider, so each injected AuthenticationErrorDialog gets its own
             * AuthenticationErrorViewModel, built with no dependencies from this graph.
             */
            private net.telvanor.news.authentication.AuthenticationErrorDialog injectAuthenticationActivity(net.telvanor.news.authentication.AuthenticationErrorDialog instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                BaseDialogFragmentFieldSetter.setViewModel(instance, new net.telvanor.news.authentication.AuthenticationErrorViewModel());
                return instance;
            }
        }
        /**
         * Builder for LoginFragment. The IllegalStateException from build uses LoginFragment's
         * canonical name, so the message names the target type rather than the builder.
         */
        private final class AuthenticationDetailSubcomponentBuilder extends AuthenticationInjectorModule.Factory.Builder {
            private net.telvanor.news.authentication.LoginFragment authenticationDetailActivity;

            @Override
            public dagger.android.AndroidInjector a() {
                return build();
            }

            @Override
            public void b(Object instance) {
                setAuthenticationDetailActivity((net.telvanor.news.authentication.LoginFragment) instance);
            }

            public AuthenticationInjectorModule.Factory build() {
                if (this.authenticationDetailActivity == null) {
                    throw new IllegalStateException(
                            net.telvanor.news.authentication.LoginFragment.class.getCanonicalName() + " must be set");
                }
                return new AuthenticationDetailSubcomponent(this);
            }

            public void setAuthenticationDetailActivity(net.telvanor.news.authentication.LoginFragment arg0) {
                this.authenticationDetailActivity = dagger.internal.Preconditions.a(arg0);
            }
        }

        /**
         * Paired with AuthenticationDetailSubcomponentBuilder and injects a LoginFragment.
         */
        private final class AuthenticationDetailSubcomponent implements AuthenticationInjectorModule.Factory {
            private AuthenticationDetailSubcomponent(AuthenticationDetailSubcomponentBuilder builder) {
            }

            @Override
            public void a(net.telvanor.news.authentication.LoginFragment instance) {
                injectAuthenticationDetailActivity(instance);
            }

            /**
             * LoginFragment goes through BaseDialogFragmentFieldSetter, so that helper's
             * parameters must accept it. Its view model comes from authenticationViewModel(),
             * while the error dialog above constructs its own view model.
             */
            private net.telvanor.news.authentication.LoginFragment injectAuthenticationDetailActivity(net.telvanor.news.authentication.LoginFragment instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                BaseDialogFragmentFieldSetter.setViewModel(instance, authenticationViewModel());
                return instance;
            }
        }

        /**
         * Builder for PaywallDialogFragment. The stored field is named subscriptionsActivity, and
         * build checks that field.
         */
        private final class SubscriptionsSubcomponentBuilder extends SubscriptionsInjectorModule.Factory.Builder {
            private net.telvanor.news.subscriptions.PaywallDialogFragment subscriptionsActivity;

            @Override
            public dagger.android.AndroidInjector a() {
                return build();
            }

            @Override
            public void b(Object instance) {
                setSubscriptionsActivity((net.telvanor.news.subscriptions.PaywallDialogFragment) instance);
            }

            public SubscriptionsInjectorModule.Factory build() {
                if (this.subscriptionsActivity == null) {
                    throw new IllegalStateException(
                            net.telvanor.news.subscriptions.PaywallDialogFragment.class.getCanonicalName() + " must be set");
                }
                return new SubscriptionsSubcomponent(this);
            }

            public void setSubscriptionsActivity(net.telvanor.news.subscriptions.PaywallDialogFragment arg0) {
                this.subscriptionsActivity = dagger.internal.Preconditions.a(arg0);
            }
        }

        /**
         * Injects a PaywallDialogFragment and is built only by SubscriptionsSubcomponentBuilder.
         */
        private final class SubscriptionsSubcomponent implements SubscriptionsInjectorModule.Factory {
            private SubscriptionsSubcomponent(SubscriptionsSubcomponentBuilder builder) {
            }

            @Override
            public void a(net.telvanor.news.subscriptions.PaywallDialogFragment instance) {
                injectSubscriptionsActivity(instance);
            }

            /**
             * Same two-step dialog injection. subscriptionsViewModel() is called again on each
             * injection, so every injected fragment receives whatever that call returns at that
             * moment.
             */
            private net.telvanor.news.subscriptions.PaywallDialogFragment injectSubscriptionsActivity(net.telvanor.news.subscriptions.PaywallDialogFragment instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                BaseDialogFragmentFieldSetter.setViewModel(instance, subscriptionsViewModel());
                return instance;
            }
        }

        /**
         * Builder for StoryDetailsFragment. StoryDetailsActivity has its own builder, declared
         * directly in AppComponent2.
         */
        private final class StoryDetailsFragmentSubcomponentBuilder extends StoryInjectorModule.Factory.Builder {
            private net.telvanor.news.story.StoryDetailsFragment storyFragment;

            @Override
            public dagger.android.AndroidInjector a() {
                return build();
            }

            @Override
            public void b(Object instance) {
                setStoryFragment((net.telvanor.news.story.StoryDetailsFragment) instance);
            }

            public StoryInjectorModule.Factory build() {
                if (this.storyFragment == null) {
                    throw new IllegalStateException(
                            net.telvanor.news.story.StoryDetailsFragment.class.getCanonicalName() + " must be set");
                }
                return new StoryFragmentSubcomponent(this);
            }

            public void setStoryFragment(net.telvanor.news.story.StoryDetailsFragment arg0) {
                this.storyFragment = dagger.internal.Preconditions.a(arg0);
            }
        }

        private final class StoryFragmentSubcomponent implements StoryInjectorModule.Factory {
            private StoryFragmentSubcomponent(StoryDetailsFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void a(net.telvanor.news.story.StoryDetailsFragment instance) {
                injectStoryFragment(instance);
            }

            /**
             * Uses the loader-fragment setter pair, as WeatherFragment does. storyViewModel() is
             * called once per injection.
             */
            private net.telvanor.news.story.StoryDetailsFragment injectStoryFragment(net.telvanor.news.story.StoryDetailsFragment instance) {
                ViewModelLoaderFragmentFieldSetter.setViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                ViewModelLoaderFragmentFieldSetter.setViewModel(instance, storyViewModel());
                return instance;
            }
        }

        /**
         * Builder for NewsBriefFragment, creating a NewsBriefSubcomponent once the fragment is
         * set.
         */
        private final class NewsBriefSubcomponentBuilder extends NewsBriefInjectorModule.Factory.Builder {
            private net.telvanor.news.newsbrief.NewsBriefFragment newsBriefActivity;

            @Override
            public dagger.android.AndroidInjector a() {
                return build();
            }

            @Override
            public void b(Object instance) {
                setNewsBriefActivity((net.telvanor.news.newsbrief.NewsBriefFragment) instance);
            }

            public NewsBriefInjectorModule.Factory build() {
                if (this.newsBriefActivity == null) {
                    throw new IllegalStateException(
                            net.telvanor.news.newsbrief.NewsBriefFragment.class.getCanonicalName() + " must be set");
                }
                return new NewsBriefSubcomponent(this);
            }

            public void setNewsBriefActivity(net.telvanor.news.newsbrief.NewsBriefFragment arg0) {
                this.newsBriefActivity = dagger.internal.Preconditions.a(arg0);
            }
        }

        private final class NewsBriefSubcomponent implements NewsBriefInjectorModule.Factory {
            private NewsBriefSubcomponent(NewsBriefSubcomponentBuilder builder) {
            }

            @Override
            public void a(net.telvanor.news.newsbrief.NewsBriefFragment instance) {
                injectNewsBriefActivity(instance);
            }

            /**
             * NewsBriefFragment is set up through the dialog helper. The view model comes from
             * newsBriefViewModel(), and only the factory and the view model are written.
             */
            private net.telvanor.news.newsbrief.NewsBriefFragment injectNewsBriefActivity(net.telvanor.news.newsbrief.NewsBriefFragment instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                BaseDialogFragmentFieldSetter.setViewModel(instance, newsBriefViewModel());
                return instance;
            }
        }

        /**
         * Builder for RemoteConfigDialogFragment, stored in the field splashScreen.
         */
        private final class SplashScreenSubcomponentBuilder extends SplashInjectorModule.Factory.Builder {
            private net.telvanor.news.splash.RemoteConfigDialogFragment splashScreen;

            @Override
            public dagger.android.AndroidInjector a() {
                return build();
            }

            @Override
            public void b(Object instance) {
                setSplashScreen((net.telvanor.news.splash.RemoteConfigDialogFragment) instance);
            }

            public SplashInjectorModule.Factory build() {
                if (this.splashScreen == null) {
                    throw new IllegalStateException(
                            net.telvanor.news.splash.RemoteConfigDialogFragment.class.getCanonicalName() + " must be set");
                }
                return new SplashScreenSubcomponent(this);
            }

            public void setSplashScreen(net.telvanor.news.splash.RemoteConfigDialogFragment arg0) {
                this.splashScreen = dagger.internal.Preconditions.a(arg0);
            }
        }

        private final class SplashScreenSubcomponent implements SplashInjectorModule.Factory {
            private SplashScreenSubcomponent(SplashScreenSubcomponentBuilder builder) {
            }

            @Override
            public void a(net.telvanor.news.splash.RemoteConfigDialogFragment instance) {
                injectSplashScreen(instance);
            }

            /**
             * Constructs a new BlockingViewModel with its no-argument constructor on each
             * injection, so it takes no dependencies from this graph and no two fragments share
             * one.
             */
            private net.telvanor.news.splash.RemoteConfigDialogFragment injectSplashScreen(net.telvanor.news.splash.RemoteConfigDialogFragment instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                BaseDialogFragmentFieldSetter.setViewModel(instance, new net.telvanor.news.splash.BlockingViewModel());
                return instance;
            }
        }

        /**
         * Builder for FeatureSpotlightDialogFragment. Its build returns a
         * SplashLauncherSubcomponent.
         */
        private final class SplashSubcomponentBuilder2
                extends SplashActivityInjectorModule.Factory.Builder {
            private net.telvanor.news.splash.FeatureSpotlightDialogFragment splashLauncher;

            @Override
            public dagger.android.AndroidInjector a() {
                return build();
            }

            @Override
            public void b(Object instance) {
                setSplashLauncher((net.telvanor.news.splash.FeatureSpotlightDialogFragment) instance);
            }

            public SplashActivityInjectorModule.Factory build() {
                if (this.splashLauncher == null) {
                    throw new IllegalStateException(
                            net.telvanor.news.splash.FeatureSpotlightDialogFragment.class.getCanonicalName() + " must be set");
                }
                return new SplashLauncherSubcomponent(this);
            }

            public void setSplashLauncher(net.telvanor.news.splash.FeatureSpotlightDialogFragment arg0) {
                this.splashLauncher = dagger.internal.Preconditions.a(arg0);
            }
        }

        /**
         * Injects a FeatureSpotlightDialogFragment and is built only by
         * SplashSubcomponentBuilder2.
         */
        private final class SplashLauncherSubcomponent implements SplashActivityInjectorModule.Factory {
            private SplashLauncherSubcomponent(SplashSubcomponentBuilder2 builder) {
            }
            @Override
            public void a(net.telvanor.news.splash.FeatureSpotlightDialogFragment instance) {
                injectSplashLauncher(instance);
            }

            /**
             * Mirrors injectSplashScreen: the factory is written first, then a new
             * FeatureSpotlightViewModel is created on each call.
             */
            private net.telvanor.news.splash.FeatureSpotlightDialogFragment injectSplashLauncher(net.telvanor.news.splash.FeatureSpotlightDialogFragment instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                BaseDialogFragmentFieldSetter.setViewModel(instance, new net.telvanor.news.splash.FeatureSpotlightViewModel());
                return instance;
            }
        }

        /**
         * Builder for NewsBriefDebugFragment. Its DebugSubcomponent is declared after
         * DebugLogSubcomponent, so find the pair by build's return type, not by source order.
         */
        private final class DebugSubcomponentBuilder extends DebugInjectorModule.Factory.Builder {
            private net.telvanor.news.debug.NewsBriefDebugFragment debugActivity;

            @Override
            public dagger.android.AndroidInjector a() {
                return build();
            }

            @Override
            public void b(Object instance) {
                setDebugActivity((net.telvanor.news.debug.NewsBriefDebugFragment) instance);
            }

            public DebugInjectorModule.Factory build() {
                if (this.debugActivity == null) {
                    throw new IllegalStateException(
                            net.telvanor.news.debug.NewsBriefDebugFragment.class.getCanonicalName() + " must be set");
                }
                return new DebugSubcomponent(this);
            }

            public void setDebugActivity(net.telvanor.news.debug.NewsBriefDebugFragment arg0) {
                this.debugActivity = dagger.internal.Preconditions.a(arg0);
            }
        }

        /**
         * Builder for DebugSettingsFragment, returning a DebugLogSubcomponent.
         */
        private final class DebugLogSubcomponentBuilder extends DebugActivityInjectorModule.Factory.Builder {
            private net.telvanor.news.debug.DebugSettingsFragment debugLogActivity;

            @Override
            public dagger.android.AndroidInjector a() {
                return build();
            }

            @Override
            public void b(Object instance) {
                setDebugLogActivity((net.telvanor.news.debug.DebugSettingsFragment) instance);
            }

            public DebugActivityInjectorModule.Factory build() {
                if (this.debugLogActivity == null) {
                    throw new IllegalStateException(
                            net.telvanor.news.debug.DebugSettingsFragment.class.getCanonicalName() + " must be set");
                }
                return new DebugLogSubcomponent(this);
            }

            public void setDebugLogActivity(net.telvanor.news.debug.DebugSettingsFragment arg0) {
                this.debugLogActivity = dagger.internal.Preconditions.a(arg0);
            }
        }

        private final class DebugLogSubcomponent implements DebugActivityInjectorModule.Factory {
            private DebugLogSubcomponent(DebugLogSubcomponentBuilder builder) {
            }

            @Override
            public void a(net.telvanor.news.debug.DebugSettingsFragment instance) {
                injectDebugLogActivity(instance);
            }

            /**
             * DebugSettingsFragment goes through the preference helper, like SettingsFragment, and
             * takes its view model from debugViewModel().
             */
            private net.telvanor.news.debug.DebugSettingsFragment injectDebugLogActivity(net.telvanor.news.debug.DebugSettingsFragment instance) {
                BaseViewModelPreferenceFragmentFieldSetter.setViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                BaseViewModelPreferenceFragmentFieldSetter.setViewModel(instance, debugViewModel());
                return instance;
            }
        }

        /**
         * Injects a NewsBriefDebugFragment and is built only by DebugSubcomponentBuilder.
         */
        private final class DebugSubcomponent implements DebugInjectorModule.Factory {
            private DebugSubcomponent(DebugSubcomponentBuilder builder) {
            }

            @Override
            public void a(net.telvanor.news.debug.NewsBriefDebugFragment instance) {
                injectDebugActivity(instance);
            }

            /**
             * Uses the dialog helper, with the view model from debugPreferencesViewModel().
             */
            private net.telvanor.news.debug.NewsBriefDebugFragment injectDebugActivity(net.telvanor.news.debug.NewsBriefDebugFragment instance) {
                BaseDialogFragmentFieldSetter.setViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                BaseDialogFragmentFieldSetter.setViewModel(instance, debugPreferencesViewModel());
                return instance;
            }
        }

        /**
         * Builder for SplashFragment, returning a SplashDetailSubcomponent.
         */
        private final class SplashDetailSubcomponentBuilder extends SplashScreenInjectorModule.SplashScreenSubcomponentFactory.Builder {
            private net.telvanor.news.splash.SplashFragment splashDetailActivity;

            @Override
            public dagger.android.AndroidInjector a() {
                return build();
            }

            @Override
            public void b(Object instance) {
                setSplashDetailActivity((net.telvanor.news.splash.SplashFragment) instance);
            }

            public SplashScreenInjectorModule.SplashScreenSubcomponentFactory build() {
                if (this.splashDetailActivity == null) {
                    throw new IllegalStateException(
                            net.telvanor.news.splash.SplashFragment.class.getCanonicalName() + " must be set");
                }
                return new SplashDetailSubcomponent(this);
            }

            public void setSplashDetailActivity(net.telvanor.news.splash.SplashFragment arg0) {
                this.splashDetailActivity = dagger.internal.Preconditions.a(arg0);
            }
        }

        private final class SplashDetailSubcomponent implements SplashScreenInjectorModule.SplashScreenSubcomponentFactory {
            private SplashDetailSubcomponent(SplashDetailSubcomponentBuilder builder) {
            }

            @Override
            public void a(net.telvanor.news.splash.SplashFragment instance) {
                injectSplashDetailActivity(instance);
            }

            /**
             * The one injector in this file that writes a third dependency. After the factory and
             * the view model, it sets a network manager taken from searchProvider through
             * NetworkManagerInjector, a helper separate from the view-model setters.
             */
            private net.telvanor.news.splash.SplashFragment injectSplashDetailActivity(net.telvanor.news.splash.SplashFragment instance) {
                BaseViewModelFragmentFieldSetter.setViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                BaseViewModelFragmentFieldSetter.setViewModel(instance, splashViewModel());
                // searchProvider.get() is called at injection time. If it throws, the fragment
                // already holds its factory and view model but has no network manager.
                net.telvanor.news.splash.NetworkManagerInjector.setNetworkManager(instance, searchProvider.get());
                return instance;
            }
        }

        /**
         * Builder for WatchFragment2, stored in the field globeFragment. Its build returns a
         * GlobeFragmentSubcomponent.
         */
        private final class FragmentSubcomponentBuilder extends ProfileInjectorModule.ProfileSubcomponentFactory.Builder {
            private WatchFragment2 globeFragment;

            @Override
            public dagger.android.AndroidInjector a() {
                return build();
            }

            @Override
            public void b(Object instance) {
                setGlobeFragment((WatchFragment2) instance);
            }

            public ProfileInjectorModule.ProfileSubcomponentFactory build() {
                if (this.globeFragment == null) {
                    throw new IllegalStateException(
                            WatchFragment2.class.getCanonicalName() + " must be set");
                }
                return new GlobeFragmentSubcomponent(this);
            }

            public void setGlobeFragment(WatchFragment2 arg0) {
                this.globeFragment = dagger.internal.Preconditions.a(arg0);
            }
        }

        private final class GlobeFragmentSubcomponent implements ProfileInjectorModule.ProfileSubcomponentFactory {
            private GlobeFragmentSubcomponent(FragmentSubcomponentBuilder builder) {
            }

            @Override
            public void a(WatchFragment2 instance) {
                injectGlobeFragment(instance);
            }

            /**
             * WatchFragment2 uses the base view-model fragment helper, like SplashFragment, and
             * takes its view model from weatherRadarInjector().
             */
            private WatchFragment2 injectGlobeFragment(WatchFragment2 instance) {
                BaseViewModelFragmentFieldSetter.setViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                BaseViewModelFragmentFieldSetter.setViewModel(instance, weatherRadarInjector());
                return instance;
            }

        }
    }

    /**
     * Declared directly in AppComponent2 next to MainSubcomponentBuilder, not inside the main
     * activity scope. Same contract: b casts to SplashActivity and stores it, and build throws
     * while it is null.
     */
    private final class SplashSubcomponentBuilder
            extends SplashActivityBindingModule.SplashSubcomponentFactory.Builder {
        private SplashActivity splashActivity;

        @Override
        public dagger.android.AndroidInjector a() {
            return build();
        }

        @Override
        public void b(Object instance) {
            setSplashActivity((SplashActivity) instance);
        }

        public SplashActivityBindingModule.SplashSubcomponentFactory build() {
            if (this.splashActivity == null) {
                throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
            }
            return new SplashActivitySubcomponentImpl(this);
        }

        public void setSplashActivity(SplashActivity arg0) {
            this.splashActivity = dagger.internal.Preconditions.a(arg0);
        }
    }

    /**
     * Builder for StoryDetailsActivity. Its typed build method is named build2 and a delegates to
     * it, so callers that need the typed result call build2.
     */
    private final class StoryDetailsActivitySubcomponentBuilder
            extends StoryDetailsActivityBindingModule.ComponentFactory.Builder {
        private StoryDetailsActivity activity;

        @Override
        public dagger.android.AndroidInjector a() {
            return build2();
        }

        @Override
        public void b(Object instance) {
            setActivity((StoryDetailsActivity) instance);
        }

        public StoryDetailsActivityBindingModule.ComponentFactory build2() {
            // The same null precondition as the other builders, with the message naming
            // StoryDetailsActivity.
            if (this.activity == null) {
                throw new IllegalStateException(StoryDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new StoryDetailsActivitySubcomponentImpl(this);
        }
        public void setActivity(StoryDetailsActivity arg0) {
            this.activity = dagger.internal.Preconditions.a(arg0);
        }
    }

    /**
     * Static nested, so it needs no AppComponent2 instance and can run before any component
     * exists. Its build method is what creates the component.
     */
    private static final class AppComponentBuilderImpl implements AppComponent.Builder {
        private Application application;
        /**
         * appModule is supplied through networkModule or withAppModule and is required by build.
         * defaultAppModule is assigned only by build itself.
         */
        private AppModule appModule, defaultAppModule;
        /**
         * dataModule is supplied through repositoryModule or withDataModule and is required by
         * build. defaultDataModule is assigned only by build.
         */
        private RepositoryModule dataModule, defaultDataModule;

        /**
         * Interface-facing setter that forwards to withApplication and returns the same builder,
         * so the setters can be chained in any order before build.
         */
        @Override
        public AppComponent.Builder application(final Application app) {
            return withApplication(app);
        }

        @Override
        public AppComponent.Builder repositoryModule(final RepositoryModule repositoryModule) {
            return withDataModule(repositoryModule);
        }

        /**
         * The interface calls this networkModule, but it supplies the AppModule stored in
         * appModule, which build requires.
         */
        @Override
        public AppComponent.Builder networkModule(final AppModule networkModule) {
            return withAppModule(networkModule);
        }

        /**
         * Fills the default modules first, then checks the three required values in the order
         * application, appModule, dataModule, so the first missing one is the one reported. For
         * example, with only repositoryModule called, the exception reads "android.app.Application
         * must be set" even though appModule is also missing.
         */
        @Override
        public AppComponent build() {
            if (defaultAppModule == null) {
                defaultAppModule = new AppModule();
            }

            if (defaultDataModule == null) {
                defaultDataModule = new RepositoryModule();
            }

            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }

            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }

            if (dataModule == null) {
                throw new IllegalStateException(RepositoryModule.class.getCanonicalName() + " must be set");
            }

            // Each call creates a new AppComponent2, so calling build twice gives two separate
            // components.
            return new AppComponent2(this);
        }

        /**
         * Stores the value returned by Preconditions.a and returns this. A later call replaces the
         * earlier application.
         */
        public AppComponentBuilderImpl withApplication(final Application app) {
            this.application = dagger.internal.Preconditions.a(app);
            return this;
        }

        public AppComponentBuilderImpl withAppModule(final AppModule appModule) {
            this.appModule = dagger.internal.Preconditions.a(appModule);
            return this;
        }

        public AppComponentBuilderImpl withDataModule(final RepositoryModule dataModule) {
            this.dataModule = dagger.internal.Preconditions.a(dataModule);
            return this;
        }
    }

}
