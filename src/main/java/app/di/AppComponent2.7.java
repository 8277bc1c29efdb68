/*
 * Wires dependencies into activities and fragments. The component holds shared providers. Nested
 * builder classes capture one activity or fragment instance, and nested subcomponent classes set a
 * view-model factory, a view model and sometimes other fields on it. For the main activity, the
 * constructor runs an initialize step that creates one builder provider per fragment type. A
 * sixteen-entry map ties each fragment class to its provider, and the map is passed to ea.d_2.a,
 * whose result is a DispatchingAndroidInjector stored on the activity. Every builder follows the
 * same order: the instance is seeded through seedInstance or b, then a or build creates the
 * subcomponent, whose a method does the field injection; building without a seed throws
 * IllegalStateException.
 */
package app.di;

import android.app.Application;

import androidx.fragment.app.Fragment;

import app.fragments.BaseDialogFragmentFieldSetter;
import app.fragments.BaseViewModelFragmentFieldSetter;
import app.fragments.BaseViewModelPreferenceFragmentFieldSetter;
import app.fragments.MapFragment;
import app.fragments.MapViewModel;
import app.fragments.ViewModelLoaderFragmentFieldSetter;
import app.core.PrefsManager;
import app.remoteconfig.RemoteConfigSource;
import app.repository.RemoteConfigRepository;
import java.util.Map;
import net.telvanor.news.activity.InjectableActivityMembersInjector;
import net.telvanor.news.activity.MainActivity;
import net.telvanor.news.activity.ViewModelActivityMembersInjector;
import net.telvanor.news.authentication.AuthenticationErrorDialog;
import net.telvanor.news.authentication.AuthenticationErrorViewModel;
import net.telvanor.news.authentication.AuthenticationFragment;
import net.telvanor.news.debug.DebugPreferencesFragment;
import net.telvanor.news.debug.DebugSettingsActivity;
import net.telvanor.news.debug.DebugSettingsFragment;
import net.telvanor.news.debug.FeatureFlagsDebugFragment;
import net.telvanor.news.newsbrief.NewsBriefFragment;
import net.telvanor.news.settings.SettingsFragment;
import net.telvanor.news.splash.NetworkManagerInjector;
import net.telvanor.news.splash.SplashActivity;
import net.telvanor.news.splash.SplashActivityAdsFragment;
import net.telvanor.news.splash.SplashActivityAdsViewModel;
import net.telvanor.news.splash.SplashFragment;
import net.telvanor.news.splash.SplashScreenFragment;
import net.telvanor.news.splash.SplashScreenViewModel;
import net.telvanor.news.startup_policy.StartupPolicyFragment;
import net.telvanor.news.story.StoryFragment;
import net.telvanor.news.subscriptions.SubscriptionsFragment;
import net.telvanor.news.traffic.TrafficActivity;
import net.telvanor.news.weather.WeatherFragment;
import watch.WatchFragment2;

/**
 * Root component implementation. Its provider fields are read by the nested subcomponents through
 * AppComponent2.this, so every activity and fragment injection in this class takes its view-model
 * factory from the same viewModelFactoryProvider.
 */
public final class AppComponent2 implements AppComponent {
	private javax.inject.Provider<MainActivityInjectorModule.Factory.Builder> mainActivitySubcomponentBuilderProvider;
	/**
	 * Every inject method below calls get once per injection, so whether two targets share a
	 * factory instance depends on the provider assigned to this field.
	 */
	private javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider;
	private javax.inject.Provider<SplashActivityModule.SplashActivitySubcomponent.SplashActivityBuilder> splashActivitySubcomponentBuilderProvider;
	private javax.inject.Provider<RemoteConfigSource> remoteConfigSourceProvider;
	private javax.inject.Provider<Application> applicationProvider;
	private javax.inject.Provider<PrefsManager> prefsManagerProvider;
	private javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

	/**
	 * Captures a DebugSettingsActivity and turns it into a DebugSettingsInjectorModule.Factory.
	 * The captured activity is checked in build, which refuses to run until seedInstance has
	 * stored one.
	 */
	private final class DebugSettingsActivitySubcomponentBuilder
			extends DebugSettingsInjectorModule.Factory.FactoryBuilder {
		private DebugSettingsActivity activity;

		/**
		 * Generic entry point that delegates to build, so it carries build's requirement that an
		 * instance was seeded first.
		 */
		@Override
		public dagger.android.AndroidInjector a() {
			return build();
		}

		/**
		 * Untyped seeding hook. Because of the cast, passing any object that is not a
		 * DebugSettingsActivity fails with ClassCastException before seedInstance runs.
		 */
		@Override
		public void b(Object instance) {
			seedInstance((DebugSettingsActivity) instance);
		}

		/**
		 * Example: calling build on a fresh builder throws IllegalStateException, whose message is
		 * the activity's canonical class name followed by " must be set". After seedInstance, each
		 * call returns a new subcomponent.
		 */
		public DebugSettingsInjectorModule.Factory build() {
			if (activity == null) {
				throw new IllegalStateException(DebugSettingsActivity.class.getCanonicalName() + " must be set");
			}
			return new DebugSettingsActivitySubcomponentImpl(this);
		}

		/**
		 * The argument passes through dagger.internal.Preconditions.a before it is stored, and a
		 * later call replaces the previously stored activity.
		 */
		public void seedInstance(DebugSettingsActivity activity) {
			this.activity = dagger.internal.Preconditions.a(activity);
		}
	}

	/**
	 * Follows the same seed-then-build contract as the debug settings builder, producing a
	 * TrafficActivityModule.TrafficActivitySubcomponent for a TrafficActivity.
	 */
	private final class TrafficActivitySubcomponentBuilder
			extends TrafficActivityModule.TrafficActivitySubcomponent.TrafficActivityBuilder {
		private TrafficActivity activity;

		@Override
		public dagger.android.AndroidInjector a() {
			return build();
		}

		@Override
		public void b(Object instance) {
			seedInstance((TrafficActivity) instance);
		}

		/**
		 * Each successful call allocates a separate TrafficActivitySubcomponentImpl and passes
		 * this builder to its constructor.
		 */
		public TrafficActivityModule.TrafficActivitySubcomponent build() {
			if (activity == null) {
				throw new IllegalStateException(TrafficActivity.class.getCanonicalName() + " must be set");
			}
			return new TrafficActivitySubcomponentImpl(this);
		}

		public void seedInstance(TrafficActivity activity) {
			this.activity = dagger.internal.Preconditions.a(activity);
		}
	}

	/**
	 * Subcomponent for the splash activity. Its nested classes pair a builder with an injector for
	 * each covered fragment type, and the injectors reach the outer component's providers and
	 * view-model methods through AppComponent2.this.
	 */
	private final class SplashActivitySubcomponentImpl
			implements SplashActivityModule.SplashActivitySubcomponent {
		private javax.inject.Provider<WatchInjectorModule.Factory.Builder> watchFragmentBuilderProvider;
		private javax.inject.Provider<StoryInjectorModule.Factory.Builder> storyFragmentBuilderProvider;
		private javax.inject.Provider<SubscriptionsInjectorModule.Factory.Builder> subscriptionsFragmentBuilderProvider;

		private SplashActivitySubcomponentImpl(SplashSubcomponentBuilder builder) {
		}

		/**
		 * Injector for a MapFragment inside the splash activity subcomponent. Its a method
		 * forwards to injectMapFragment and drops the returned fragment.
		 */
		private final class MapFragmentSubcomponentImpl implements ContentInjectorModule.Factory {
			private MapFragmentSubcomponentImpl(MapFragmentSubcomponentBuilder builder) {
			}

			@Override
			public void a(MapFragment fragment) {
				injectMapFragment(fragment);
			}

			/**
			 * A MapViewModel is constructed on every call instead of being taken from the outer
			 * component, so each injection hands the fragment a different view model instance. The
			 * factory is set before the model.
			 */
			private MapFragment injectMapFragment(MapFragment fragment) {
				BaseViewModelFragmentFieldSetter.setViewModelFactory(fragment,
						AppComponent2.this.viewModelFactoryProvider.get());
				BaseViewModelFragmentFieldSetter.setViewModel(fragment, new MapViewModel());
				return fragment;
			}
		}

		private final class AuthenticationErrorDialogSubcomponentImpl
				implements AuthenticationActivityInjectorModule.Factory {
			private AuthenticationErrorDialogSubcomponentImpl(AuthenticationErrorDialogSubcomponentBuilder builder) {
			}

			@Override
			public void a(AuthenticationErrorDialog dialog) {
				injectAuthenticationErrorDialog(dialog);
			}

			/**
			 * Sets the dialog's view-model factory, then a newly constructed
			 * AuthenticationErrorViewModel, both through BaseDialogFragmentFieldSetter.
			 */
			private AuthenticationErrorDialog injectAuthenticationErrorDialog(AuthenticationErrorDialog dialog) {
				BaseDialogFragmentFieldSetter.setViewModelFactory(dialog,
						AppComponent2.this.viewModelFactoryProvider.get());
				BaseDialogFragmentFieldSetter.setViewModel(dialog, new AuthenticationErrorViewModel());
				return dialog;
			}
		}

		/**
		 * Story fragment injector. Unlike the map injector, it takes its view model from the outer
		 * storyViewModel method, so that method decides how the instance is created or shared.
		 */
		private final class StoryFragmentSubcomponentImpl implements StoryInjectorModule.Factory {
			private StoryFragmentSubcomponentImpl(StoryFragmentSubcomponentBuilder builder) {
			}

			@Override
			public void a(StoryFragment fragment) {
				injectStoryFragment(fragment);
			}

			/**
			 * Uses ViewModelLoaderFragmentFieldSetter for both fields; no other injector in this
			 * class uses it.
			 */
			private StoryFragment injectStoryFragment(StoryFragment fragment) {
				ViewModelLoaderFragmentFieldSetter.setViewModelFactory(fragment,
						AppComponent2.this.viewModelFactoryProvider.get());
				ViewModelLoaderFragmentFieldSetter.setViewModel(fragment, AppComponent2.this.storyViewModel());
				return fragment;
			}
		}

		/**
		 * Story fragment builder. seedInstance or b must run before a or build; otherwise build
		 * throws IllegalStateException naming StoryFragment.
		 */
		private final class StoryFragmentSubcomponentBuilder extends StoryInjectorModule.Factory.Builder {
			private StoryFragment fragment;

			@Override
			public dagger.android.AndroidInjector a() {
				return build();
			}

			@Override
			public void b(Object instance) {
				seedInstance((StoryFragment) instance);
			}

			public StoryInjectorModule.Factory build() {
				if (fragment == null) {
					throw new IllegalStateException(StoryFragment.class.getCanonicalName() + " must be set");
				}
				return new StoryFragmentSubcomponentImpl(this);
			}

			/**
			 * Calling this again before build overwrites the first fragment, so only the most
			 * recently seeded fragment counts toward the null check.
			 */
			public void seedInstance(StoryFragment fragment) {
				this.fragment = dagger.internal.Preconditions.a(fragment);
			}
		}

		private final class NewsBriefFragmentSubcomponentImpl implements NewsBriefInjectorModule.Factory {
			private NewsBriefFragmentSubcomponentImpl(NewsBriefFragmentSubcomponentBuilder builder) {
			}

			@Override
			public void a(NewsBriefFragment fragment) {
				injectNewsBriefFragment(fragment);
			}

			/**
			 * Sets the factory first, then the model returned by the outer newsBriefViewModel
			 * method, using BaseDialogFragmentFieldSetter for both.
			 */
			private NewsBriefFragment injectNewsBriefFragment(NewsBriefFragment fragment) {
				BaseDialogFragmentFieldSetter.setViewModelFactory(fragment,
						AppComponent2.this.viewModelFactoryProvider.get());
				BaseDialogFragmentFieldSetter.setViewModel(fragment, AppComponent2.this.newsBriefViewModel());
				return fragment;
			}
		}

		/**
		 * Each get on the matching provider in the main activity subcomponent creates a new
		 * instance of this builder. Seeding one builder therefore does not affect builders handed
		 * out by other get calls.
		 */
		private final class NewsBriefFragmentSubcomponentBuilder extends NewsBriefInjectorModule.Factory.Builder {
			private NewsBriefFragment fragment;

			@Override
			public dagger.android.AndroidInjector a() {
				return build();
			}

			@Override
			public void b(Object instance) {
				seedInstance((NewsBriefFragment) instance);
			}

			public NewsBriefInjectorModule.Factory build() {
				if (fragment == null) {
					throw new IllegalStateException(NewsBriefFragment.class.getCanonicalName()
							+ " must be set");
				}
				return new NewsBriefFragmentSubcomponentImpl(this);
			}

			public void seedInstance(NewsBriefFragment fragment) {
				this.fragment = dagger.internal.Preconditions.a(fragment);
			}
		}

		private final class SplashScreenFragmentSubcomponentImpl implements SplashInjectorModule.Factory {
			private SplashScreenFragmentSubcomponentImpl(SplashScreenFragmentSubcomponentBuilder builder) {
			}

			@Override
			public void a(SplashScreenFragment fragment) {
				injectSplashScreenFragment(fragment);
			}

			/**
			 * The splash screen view model is built directly with new on each injection, so two
			 * splash screen fragments never share a SplashScreenViewModel from this method.
			 */
			private SplashScreenFragment injectSplashScreenFragment(SplashScreenFragment fragment) {
				BaseDialogFragmentFieldSetter.setViewModelFactory(fragment,
						AppComponent2.this.viewModelFactoryProvider.get());
				BaseDialogFragmentFieldSetter.setViewModel(fragment, new SplashScreenViewModel());
				return fragment;
			}
		}

		/**
		 * Its b method casts to SplashScreenFragment, so a mismatched instance fails with
		 * ClassCastException instead of reaching the null check in build.
		 */
		private final class SplashScreenFragmentSubcomponentBuilder extends SplashInjectorModule.Factory.Builder {
			private SplashScreenFragment fragment;

			@Override
			public dagger.android.AndroidInjector a() {
				return build();
			}

			@Override
			public void b(Object instance) {
				seedInstance((SplashScreenFragment) instance);
			}

			public SplashInjectorModule.Factory build() {
				if (fragment == null) {
					throw new IllegalStateException(SplashScreenFragment.class.getCanonicalName() + " must be set");
				}
				return new SplashScreenFragmentSubcomponentImpl(this);
			}

			public void seedInstance(SplashScreenFragment fragment) {
				this.fragment = dagger.internal.Preconditions.a(fragment);
			}
		}

		private final class SplashActivityAdsFragmentSubcomponentImpl
				implements SplashActivityInjectorModule.Factory {
			private SplashActivityAdsFragmentSubcomponentImpl(SplashActivityAdsFragmentSubcomponentBuilder builder) {
			}

			@Override
			public void a(SplashActivityAdsFragment fragment) {
				injectSplashActivityAdsFragment(fragment);
			}

			/**
			 * Injects the splash ads fragment with the shared factory and a new
			 * SplashActivityAdsViewModel on every call.
			 */
			private SplashActivityAdsFragment injectSplashActivityAdsFragment(SplashActivityAdsFragment fragment) {
				BaseDialogFragmentFieldSetter.setViewModelFactory(fragment,
						AppComponent2.this.viewModelFactoryProvider.get());
				BaseDialogFragmentFieldSetter.setViewModel(fragment, new SplashActivityAdsViewModel());
				return fragment;
			}
		}

		/**
		 * Extends the FactoryBuilder variant of its module's builder type, and the main activity
		 * subcomponent's splashActivityAdsFragmentBuilderProvider is declared with that same type.
		 */
		private final class SplashActivityAdsFragmentSubcomponentBuilder
				extends SplashActivityInjectorModule.Factory.FactoryBuilder {
			private SplashActivityAdsFragment fragment;

			@Override
			public dagger.android.AndroidInjector a() {
				return build();
			}

			@Override
			public void b(Object instance) {
				seedInstance((SplashActivityAdsFragment) instance);
			}

			public SplashActivityInjectorModule.Factory build() {
				if (fragment == null) {
					throw new IllegalStateException(SplashActivityAdsFragment.class.getCanonicalName()
							+ " must be set");
				}
				return new SplashActivityAdsFragmentSubcomponentImpl(this);
			}

			public void seedInstance(SplashActivityAdsFragment fragment) {
				this.fragment = dagger.internal.Preconditions.a(fragment);
			}
		}

		private final class DebugPreferencesFragmentSubcomponentImpl implements DebugInjectorModule.Factory {
			private DebugPreferencesFragmentSubcomponentImpl(DebugPreferencesFragmentSubcomponentBuilder builder) {
			}

			@Override
			public void a(DebugPreferencesFragment fragment) {
				injectDebugPreferencesFragment(fragment);
			}

			/**
			 * Takes the view model from the outer debugPreferencesViewModel method, after setting
			 * the factory through the dialog field setter.
			 */
			private DebugPreferencesFragment injectDebugPreferencesFragment(DebugPreferencesFragment fragment) {
				BaseDialogFragmentFieldSetter.setViewModelFactory(fragment,
						AppComponent2.this.viewModelFactoryProvider.get());
				BaseDialogFragmentFieldSetter.setViewModel(fragment, AppComponent2.this.debugPreferencesViewModel());
				return fragment;
			}
		}

		private final class DebugPreferencesFragmentSubcomponentBuilder extends DebugInjectorModule.Factory.Builder {
			private DebugPreferencesFragment fragment;

			@Override
			public dagger.android.AndroidInjector a() {
				return build();
			}

			@Override
			public void b(Object instance) {
				seedInstance((DebugPreferencesFragment) instance);
			}

			public DebugInjectorModule.Factory build() {
				if (fragment == null) {
					throw new IllegalStateException(DebugPreferencesFragment.class.getCanonicalName()
							+ " must be set");
				}
				return new DebugPreferencesFragmentSubcomponentImpl(this);
			}

			public void seedInstance(DebugPreferencesFragment fragment) {
				this.fragment = dagger.internal.Preconditions.a(fragment);
			}
		}

		private final class DebugSettingsFragmentSubcomponentImpl implements DebugActivityInjectorModule.Factory {
			private DebugSettingsFragmentSubcomponentImpl(DebugSettingsFragmentSubcomponentBuilder builder) {
			}

			@Override
			public void a(DebugSettingsFragment fragment) {
				injectDebugSettingsFragment(fragment);
			}

			/**
			 * The only injector here that uses BaseViewModelPreferenceFragmentFieldSetter. It
			 * fills the factory and the model returned by debugViewModel.
			 */
			private DebugSettingsFragment injectDebugSettingsFragment(DebugSettingsFragment fragment) {
				BaseViewModelPreferenceFragmentFieldSetter.setViewModelFactory(fragment,
						AppComponent2.this.viewModelFactoryProvider.get());
				BaseViewModelPreferenceFragmentFieldSetter.setViewModel(fragment, AppComponent2.this.debugViewModel());
				return fragment;
			}
		}

		/**
		 * Builder for DebugSettingsFragment, returned by debugSettingsFragmentBuilderProvider for
		 * the DebugSettingsFragment.class map key.
		 */
		private final class DebugSettingsFragmentSubcomponentBuilder
				extends DebugActivityInjectorModule.Factory.FactoryBuilder {
			private DebugSettingsFragment fragment;

			@Override
			public dagger.android.AndroidInjector a() {
				return build();
			}

			@Override
			public void b(Object instance) {
				seedInstance((DebugSettingsFragment) instance);
			}

			public DebugActivityInjectorModule.Factory build() {
				if (fragment == null) {
					throw new IllegalStateException(DebugSettingsFragment.class.getCanonicalName()
							+ " must be set");
				}
				return new DebugSettingsFragmentSubcomponentImpl(this);
			}

			public void seedInstance(DebugSettingsFragment fragment) {
				this.fragment = dagger.internal.Preconditions.a(fragment);
			}
		}

		private final class SplashFragmentSubcomponentImpl implements SplashStepInjectorModule.Factory {
			private SplashFragmentSubcomponentImpl(SplashFragmentSubcomponentBuilder builder) {
			}

			@Override
			public void a(SplashFragment fragment) {
				injectSplashFragment(fragment);
			}

			/**
			 * The only injector here that sets a third field. After the factory and the
			 * splashViewModel result, it stores a network manager read from the outer component's
			 * networkManagerProvider at injection time.
			 */
			private SplashFragment injectSplashFragment(SplashFragment fragment) {
				BaseViewModelFragmentFieldSetter.setViewModelFactory(fragment,
						AppComponent2.this.viewModelFactoryProvider.get());
				BaseViewModelFragmentFieldSetter.setViewModel(fragment, AppComponent2.this.splashViewModel());
				NetworkManagerInjector.setNetworkManager(fragment, AppComponent2.this.networkManagerProvider.get());
				return fragment;
			}
		}

		private final class SplashFragmentSubcomponentBuilder extends SplashStepInjectorModule.Factory.Builder {
			private SplashFragment fragment;

			@Override
			public dagger.android.AndroidInjector a() {
				return build();
			}

			@Override
			public void b(Object instance) {
				seedInstance((SplashFragment) instance);
			}

			public SplashStepInjectorModule.Factory build() {
				if (fragment == null) {
					throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
				}
				return new SplashFragmentSubcomponentImpl(this);
			}

			public void seedInstance(SplashFragment fragment) {
				this.fragment = dagger.internal.Preconditions.a(fragment);
			}
		}

		private final class WatchFragmentSubcomponentImpl implements WatchInjectorModule.Factory {
			private WatchFragmentSubcomponentImpl(WatchFragmentSubcomponentBuilder builder) {
			}

			@Override
			public void a(WatchFragment2 fragment) {
				injectWatchFragment(fragment);
			}

			/**
			 * WatchFragment2 is injected through BaseViewModelFragmentFieldSetter with the model
			 * returned by the outer watchViewModel method.
			 */
			private WatchFragment2 injectWatchFragment(WatchFragment2 fragment) {
				BaseViewModelFragmentFieldSetter.setViewModelFactory(fragment,
						AppComponent2.this.viewModelFactoryProvider.get());
				BaseViewModelFragmentFieldSetter.setViewModel(fragment, AppComponent2.this.watchViewModel());
				return fragment;
			}
		}

		/**
		 * Builder mapped to WatchFragment2.class. A seeded instance of any other class is rejected
		 * by the cast in b.
		 */
		private final class WatchFragmentSubcomponentBuilder extends WatchInjectorModule.Factory.Builder {
			private WatchFragment2 fragment;

			@Override
			public dagger.android.AndroidInjector a() {
				return build();
			}

			@Override
			public void b(Object instance) {
				seedInstance((WatchFragment2) instance);
			}

			public WatchInjectorModule.Factory build() {
				if (fragment == null) {
					throw new IllegalStateException(WatchFragment2.class.getCanonicalName() + " must be set");
				}
				return new WatchFragmentSubcomponentImpl(this);
			}

			public void seedInstance(WatchFragment2 fragment) {
				this.fragment = dagger.internal.Preconditions.a(fragment);
			}
		}
	}

	/**
	 * Builder for SplashActivitySubcomponentImpl. It stores the splash activity so that build can
	 * reject an unseeded builder with IllegalStateException.
	 */
	private final class SplashSubcomponentBuilder
			extends SplashActivityModule.SplashActivitySubcomponent.SplashActivityBuilder {
		private SplashActivity activity;

		@Override
		public dagger.android.AndroidInjector a() {
			return build();
		}

		@Override
		public void b(Object instance) {
			seedInstance((SplashActivity) instance);
		}

		public SplashActivityModule.SplashActivitySubcomponent build() {
			if (activity == null) {
				throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
			}
			return new SplashActivitySubcomponentImpl(this);
		}

		public void seedInstance(SplashActivity activity) {
			this.activity = dagger.internal.Preconditions.a(activity);
		}
	}

	/**
	 * Subcomponent for MainActivity. Construction runs initialize to create all sixteen fragment
	 * builder providers, and each injection of the activity assembles a fragment map and
	 * dispatcher from them.
	 */
	private final class MainActivitySubcomponentImpl implements MainActivityInjectorModule.Factory {
		/**
		 * Fragment builder providers. Each is assigned once in initialize, and fragmentInjectorMap
		 * is the only method that reads them.
		 */
		private javax.inject.Provider<WatchInjectorModule.Factory.Builder> watchFragmentBuilderProvider;
		private javax.inject.Provider<SplashStepInjectorModule.Factory.Builder> splashFragmentBuilderProvider;
		private javax.inject.Provider<DebugActivityInjectorModule.Factory.FactoryBuilder> debugSettingsFragmentBuilderProvider;
		private javax.inject.Provider<DebugInjectorModule.Factory.Builder> debugPreferencesFragmentBuilderProvider;
		private javax.inject.Provider<SplashActivityInjectorModule.Factory.FactoryBuilder> splashActivityAdsFragmentBuilderProvider;
		private javax.inject.Provider<SplashInjectorModule.Factory.Builder> splashScreenFragmentBuilderProvider;
		private javax.inject.Provider<NewsBriefInjectorModule.Factory.Builder> newsBriefFragmentBuilderProvider;
		private javax.inject.Provider<StoryInjectorModule.Factory.Builder> storyFragmentBuilderProvider;
		private javax.inject.Provider<SubscriptionsInjectorModule.Factory.Builder> subscriptionsFragmentBuilderProvider;
		private javax.inject.Provider<AuthenticationInjectorModule.Factory.Builder> authenticationFragmentBuilderProvider;
		private javax.inject.Provider<AuthenticationActivityInjectorModule.Factory.FactoryBuilder> authenticationErrorDialogBuilderProvider;
		private javax.inject.Provider<WeatherInjectorModule.Factory.Builder> weatherFragmentBuilderProvider;
		private javax.inject.Provider<SettingsInjectorModule.Factory.Builder> settingsFragmentBuilderProvider;
		private javax.inject.Provider<ContentInjectorModule.Factory.Builder> mapFragmentBuilderProvider;
		private javax.inject.Provider<StartupPolicyInjectorModule.Factory.Builder> startupPolicyFragmentBuilderProvider;
		private javax.inject.Provider<DebugToolsInjectorModule.Factory.Builder> featureFlagsDebugFragmentBuilderProvider;

		/**
		 * initialize must run here, before any call to a, because fragmentInjectorMap reads these
		 * provider fields and would otherwise put null values into the map.
		 */
		private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
			initialize(builder);
		}

		/**
		 * Maps each fragment class to the provider of its builder. The 16 passed first equals the
		 * sixteen entries that follow, so adding a fragment type means adding a provider field,
		 * its assignment in initialize and one entry here.
		 */
		private Map<Class<? extends Fragment>, javax.inject.Provider<dagger.android.AndroidInjector.b_3<? extends Fragment>>> fragmentInjectorMap() {
			return dagger.internal.MapBuilder.a(16).a(WatchFragment2.class, watchFragmentBuilderProvider)
					.a(SplashFragment.class, splashFragmentBuilderProvider)
					.a(DebugSettingsFragment.class, debugSettingsFragmentBuilderProvider)
					.a(DebugPreferencesFragment.class, debugPreferencesFragmentBuilderProvider)
					.a(SplashActivityAdsFragment.class, splashActivityAdsFragmentBuilderProvider)
					.a(SplashScreenFragment.class, splashScreenFragmentBuilderProvider)
					.a(NewsBriefFragment.class, newsBriefFragmentBuilderProvider)
					.a(StoryFragment.class, storyFragmentBuilderProvider)
					.a(SubscriptionsFragment.class, subscriptionsFragmentBuilderProvider)
					.a(AuthenticationFragment.class, authenticationFragmentBuilderProvider)
					.a(AuthenticationErrorDialog.class, authenticationErrorDialogBuilderProvider)
					.a(WeatherFragment.class, weatherFragmentBuilderProvider)
					.a(SettingsFragment.class, settingsFragmentBuilderProvider)
					.a(MapFragment.class, mapFragmentBuilderProvider)
					.a(StartupPolicyFragment.class, startupPolicyFragmentBuilderProvider)
					.a(FeatureFlagsDebugFragment.class, featureFlagsDebugFragmentBuilderProvider).a();
		}

		/**
		 * The map is rebuilt on each call and handed straight to the activity by
		 * injectMainActivity. A fragment class that is not a key in this map has no builder in
		 * this subcomponent.
		 */
		private dagger.android.DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
			return ea.d_2.a(fragmentInjectorMap());
		}

		/**
		 * Assigns every provider field with an anonymous Provider whose get delegates to create,
		 * and create returns a new builder on each call.
		 */
		private void initialize(MainActivitySubcomponentBuilder builder) {
			// Example: two get calls on this provider return two distinct
			// WatchFragmentSubcomponentBuilder objects, so each fragment instance is seeded into
			// its own builder.
			watchFragmentBuilderProvider = new javax.inject.Provider() {
				@Override
				public Object get() {
					return create();
				}

				public WatchInjectorModule.Factory.Builder create() {
					return new WatchFragmentSubcomponentBuilder();
				}
			};
			splashFragmentBuilderProvider = new javax.inject.Provider() {
				@Override
				public Object get() {
					return create();
				}

				public SplashStepInjectorModule.Factory.Builder create() {
					return new SplashFragmentSubcomponentBuilder();
				}
			};
			debugSettingsFragmentBuilderProvider = new javax.inject.Provider() {
				@Override
				public Object get() {
					return create();
				}

				public DebugActivityInjectorModule.Factory.FactoryBuilder create() {
					return new DebugSettingsFragmentSubcomponentBuilder();
				}
			};
			debugPreferencesFragmentBuilderProvider = new javax.inject.Provider() {
				@Override
				public Object get() {
					return create();
				}

				public DebugInjectorModule.Factory.Builder create() {
					return new DebugPreferencesFragmentSubcomponentBuilder();
				}
			};
			splashActivityAdsFragmentBuilderProvider = new javax.inject.Provider() {
				@Override
				public Object get() {
					return create();
				}

				public SplashActivityInjectorModule.Factory.FactoryBuilder create() {
					return new SplashActivityAdsFragmentSubcomponentBuilder();
				}
			};
			splashScreenFragmentBuilderProvider = new javax.inject.Provider() {
				@Override
				public Object get() {
					return create();
				}

				public SplashInjectorModule.Factory.Builder create() {
					return new SplashScreenFragmentSubcomponentBuilder();
				}
			};
			newsBriefFragmentBuilderProvider = new javax.inject.Provider() {
				@Override
				public Object get() {
					return create();
				}

				public NewsBriefInjectorModule.Factory.Builder create() {
					return new NewsBriefFragmentSubcomponentBuilder();
				}
			};
			storyFragmentBuilderProvider = new javax.inject.Provider() {
				@Override
				public Object get() {
					return create();
				}

				public StoryInjectorModule.Factory.Builder create() {
					return new StoryFragmentSubcomponentBuilder();
				}
			};
			subscriptionsFragmentBuilderProvider = new javax.inject.Provider() {
				@Override
				public Object get() {
					return create();
				}

				public SubscriptionsInjectorModule.Factory.Builder create() {
					return new SubscriptionsFragmentSubcomponentBuilder();
				}
			};
			authenticationFragmentBuilderProvider = new javax.inject.Provider() {
				@Override
				public Object get() {
					return create();
				}

				public AuthenticationInjectorModule.Factory.Builder create() {
					return new AuthenticationFragmentSubcomponentBuilder();
				}
			};
			authenticationErrorDialogBuilderProvider = new javax.inject.Provider() {
				@Override
				public Object get() {
					return create();
				}

				public AuthenticationActivityInjectorModule.Factory.FactoryBuilder create() {
					return new AuthenticationErrorDialogSubcomponentBuilder();
				}
			};
			weatherFragmentBuilderProvider = new javax.inject.Provider() {
				@Override
				public Object get() {
					return create();
				}

				public WeatherInjectorModule.Factory.Builder create() {
					return new WeatherFragmentSubcomponentBuilder();
				}
			};
			settingsFragmentBuilderProvider = new javax.inject.Provider() {
				@Override
				public Object get() {
					return create();
				}

				public SettingsInjectorModule.Factory.Builder create() {
					return new SettingsFragmentSubcomponentBuilder();
				}
			};
			mapFragmentBuilderProvider = new javax.inject.Provider() {
				@Override
				public Object get() {
					return create();
				}

				public ContentInjectorModule.Factory.Builder create() {
					return new MapFragmentSubcomponentBuilder();
				}
			};
			startupPolicyFragmentBuilderProvider = new javax.inject.Provider() {
				@Override
				public Object get() {
					return create();
				}

				public StartupPolicyInjectorModule.Factory.Builder create() {
					return new StartupPolicyFragmentSubcomponentBuilder();
				}
			};
			// Last of the sixteen providers. Its FeatureFlagsDebugFragmentSubcomponentBuilder is
			// declared later in this subcomponent, as are the startup-policy and map builders.
			featureFlagsDebugFragmentBuilderProvider = new javax.inject.Provider() {
				@Override
				public Object get() {
					return create();
				}

				public DebugToolsInjectorModule.Factory.Builder create() {
					return new FeatureFlagsDebugFragmentSubcomponentBuilder();
				}
			};
		}

		/**
		 * Entry point for injecting a MainActivity. The activity returned by injectMainActivity is
		 * discarded.
		 */
		@Override
		public void a(MainActivity activity) {
			injectMainActivity(activity);
		}

		/**
		 * Sets three members in order: the fragment dispatcher built from this subcomponent's map,
		 * the shared view-model factory, and the model returned by mainViewModel. The dispatcher
		 * is created anew on every injection.
		 */
		private MainActivity injectMainActivity(MainActivity activity) {
			InjectableActivityMembersInjector.injectAndroidInjector(activity, dispatchingFragmentInjector());
			ViewModelActivityMembersInjector.injectViewModelFactory(activity,
					AppComponent2.this.viewModelFactoryProvider.get());
			ViewModelActivityMembersInjector.injectViewModel(activity, AppComponent2.this.mainViewModel());
			return activity;
		}

		private final class FeatureFlagsDebugFragmentSubcomponentImpl implements DebugToolsInjectorModule.Factory {
			private FeatureFlagsDebugFragmentSubcomponentImpl(FeatureFlagsDebugFragmentSubcomponentBuilder builder) {
			}

			@Override
			public void a(FeatureFlagsDebugFragment fragment) {
				injectFeatureFlagsDebugFragment(fragment);
			}

			/**
			 * Feature-flag debug fragment injector. It uses the dialog field setter and the result
			 * of the outer featureFlagsViewModel method.
			 */
			private FeatureFlagsDebugFragment injectFeatureFlagsDebugFragment(FeatureFlagsDebugFragment fragment) {
				BaseDialogFragmentFieldSetter.setViewModelFactory(fragment,
						AppComponent2.this.viewModelFactoryProvider.get());
				BaseDialogFragmentFieldSetter.setViewModel(fragment, AppComponent2.this.featureFlagsViewModel());
				return fragment;
			}
		}

		/**
		 * Returned by featureFlagsDebugFragmentBuilderProvider. Seeding and building follow the
		 * same rule as the other builders here, and the IllegalStateException names
		 * FeatureFlagsDebugFragment.
		 */
		private final class FeatureFlagsDebugFragmentSubcomponentBuilder
				extends DebugToolsInjectorModule.Factory.Builder {
			private FeatureFlagsDebugFragment fragment;

			@Override
			public dagger.android.AndroidInjector a() {
				return build();
			}

			@Override
			public void b(Object instance) {
				seedInstance((FeatureFlagsDebugFragment) instance);
			}

			public DebugToolsInjectorModule.Factory build() {
				if (fragment == null) {
					throw new IllegalStateException(FeatureFlagsDebugFragment.class.getCanonicalName()
							+ " must be set");
				}
				return new FeatureFlagsDebugFragmentSubcomponentImpl(this);
			}

			public void seedInstance(FeatureFlagsDebugFragment fragment) {
				this.fragment = dagger.internal.Preconditions.a(fragment);
			}
		}

		private final class StartupPolicyFragmentSubcomponentImpl implements StartupPolicyInjectorModule.Factory {
			private StartupPolicyFragmentSubcomponentImpl(StartupPolicyFragmentSubcomponentBuilder builder) {
			}

			@Override
			public void a(StartupPolicyFragment fragment) {
				injectStartupPolicyFragment(fragment);
			}

			/**
			 * Fills the startup policy fragment with the shared factory and the model returned by
			 * startupPolicyViewModel, in that order.
			 */
			private StartupPolicyFragment injectStartupPolicyFragment(StartupPolicyFragment fragment) {
				BaseDialogFragmentFieldSetter.setViewModelFactory(fragment,
						AppComponent2.this.viewModelFactoryProvider.get());
				BaseDialogFragmentFieldSetter.setViewModel(fragment, AppComponent2.this.startupPolicyViewModel());
				return fragment;
			}
		}

		/**
		 * Created by startupPolicyFragmentBuilderProvider for the StartupPolicyFragment.class map
		 * key. Building it without a seeded fragment throws IllegalStateException.
		 */
		private final class StartupPolicyFragmentSubcomponentBuilder
				extends StartupPolicyInjectorModule.Factory.Builder {
			private StartupPolicyFragment fragment;

			@Override
			public dagger.android.AndroidInjector a() {
				return build();
			}

			@Override
			public void b(Object instance) {
				seedInstance((StartupPolicyFragment) instance);
			}

			public StartupPolicyInjectorModule.Factory build() {
				if (fragment == null) {
					throw new IllegalStateException(StartupPolicyFragment.class.getCanonicalName()
							+ " must be set");
				}
				return new StartupPolicyFragmentSubcomponentImpl(this);
			}

			public void seedInstance(StartupPolicyFragment fragment) {
				this.fragment = dagger.internal.Preconditions.a(fragment);
			}
		}

		/**
		 * Main-activity copy of the map fragment injector. It matches the splash subcomponent's
		 * version, so a change to how MapFragment is injected has to be made in both places.
		 */
		private final class MapFragmentSubcomponentImpl implements ContentInjectorModule.Factory {
			private MapFragmentSubcomponentImpl(MapFragmentSubcomponentBuilder builder) {
			}

			@Override
			public void a(MapFragment fragment) {
				injectMapFragment(fragment);
			}

			private MapFragment injectMapFragment(MapFragment fragment) {
				BaseViewModelFragmentFieldSetter.setViewModelFactory(fragment,
						AppComponent2.this.viewModelFactoryProvider.get());
				BaseViewModelFragmentFieldSetter.setViewModel(fragment, new MapViewModel());
				return fragment;
			}
		}

		/**
		 * Builder created by mapFragmentBuilderProvider for the MapFragment.class entry. Its build
		 * hands this builder to the main-activity MapFragmentSubcomponentImpl above.
		 */
		private final class MapFragmentSubcomponentBuilder extends ContentInjectorModule.Factory.Builder {
			private MapFragment fragment;

			@Override
			public dagger.android.AndroidInjector a() {
				return build();
			}

			@Override
			public void b(Object instance) {
				seedInstance((MapFragment) instance);
			}

			public ContentInjectorModule.Factory build() {
				if (fragment == null) {
					throw new IllegalStateException(MapFragment.class.getCanonicalName() + " must be set");
				}
				return new MapFragmentSubcomponentImpl(this);
			}

			public void seedInstance(MapFragment fragment) {
				this.fragment = dagger.internal.Preconditions.a(fragment);
			}
		}
	}
}
