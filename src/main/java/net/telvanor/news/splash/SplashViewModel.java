/*
 * Drives the splash screen: it gathers readiness signals into LiveData, picks which blocking
 * screen to show, loads the splash banner ad and resolves deep links. setFlavor starts a property
 * load, and markPropertyReady, awaitRemoteConfig and a Handler-posted countdown set three Boolean
 * flags. Those flags and the user location feed canDismiss through SplashCompletedCheck, while the
 * ad id and the remote-config flag feed canProceed through AdIdReadyCheck. Deep-link state comes
 * from parseArguments and setDeepLinkPaths, and both must run before the first getDeepLinkType
 * call, because its result is cached. Preference counters and remote config decide the news-brief
 * and startup-policy screens.
 */
package net.telvanor.news.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.cellit.cellitnews.ktvl.R;
import com.google.android.gms.ads.AdSize;

import app.ads.AdsSdk;
import app.ads.AdRequestManager;
import app.ads.DfpBannerOptions;
import app.ads.TrackedView;
import app.core.AdUtils;
import app.core.AdvertisingIdProvider;
import app.core.FlavorConfig;
import app.core.PrefsManager;
import app.core.SpotlightProvider;
import app.extensions.LiveDataCombineKt;
import logging.Logger;
import app.repository.LiveRampRepository;
import app.repository.NewsBriefRepository;
import app.repository.PropertyRepository;
import app.repository.PushTopicRepository;
import app.repository.RemoteConfigRepository;
import app.repository.StartupPolicyProvider;
import app.repository.UserLocationRepository;
import resource.DataState;
import resource.Resource;
import resource.Success;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import net.telvanor.news.api.model.Property;
import net.telvanor.news.api.model.StartupPolicyUserLocationModel;
import net.telvanor.news.newsbrief.NewsBriefModel;
import net.telvanor.news.startup_policy.StartupPolicyModel;

public final class SplashViewModel extends ViewModel {
   public static final Companion companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Set in the constructor to a CountdownTask, which sets splashCompleted to true when a posted
    * countdown fires.
    */
   private final Function0<Unit> dismissCountdown;
   /**
    * Maps nav modes 1 to 5 to path lists read by the matchesTypeNPaths methods; setDeepLinkPaths
    * replaces any earlier list for the same mode.
    */
   private final HashMap<Integer, List<String>> deepLinkPaths;
   /**
    * Null until getDeepLinkType first runs, then holds its result for all later calls.
    */
   private Integer deepLinkType;
   private boolean fromPushNotification;
   private boolean deepLinking;
   private Uri deepLinkUri;
   /**
    * Posted by matchesStartupPolicy with either "zip, country, state" or "Undetermined Location".
    */
   private final MutableLiveData<String> locationMessage;
   private final LiveData<DataState<Property>> propertyResult;
   private final MutableLiveData<String> flavor;
   /**
    * Set by markPropertyReady; the site-slug lookup behind adFlavor reruns on each new value.
    */
   private final MutableLiveData<Boolean> propertyReady;
   /**
    * True only when property, countdown and remote config are all ready and a user location
    * exists; see SplashCompletedCheck.
    */
   private final LiveData<Boolean> canDismiss;
   /**
    * Created on first use by startDismissCountdown and bound to the main looper, so countdown
    * callbacks run on the main thread, where setValue is allowed.
    */
   private Handler handler;
   /**
    * Only ever set to true, and it is set after either a successful or a failed fetch.
    */
   private final MutableLiveData<Boolean> remoteConfigReady;
   private final LiveData<String> adFlavor;
   /**
    * Set to true only by the countdown task.
    */
   private final MutableLiveData<Boolean> splashCompleted;
   /**
    * True when an advertising id exists and remote config is ready; see AdIdReadyCheck.
    */
   private final LiveData<Boolean> canProceed;
   private final LiveData<String> googleAdId;
   /**
    * Always 0. It is the id used for every spotlight lookup and mark-seen call in this class.
    */
   private final int featureSpotlightId;
   /**
    * Wrapped in distinctUntilChanged, so repeated equal location values do not re-trigger
    * canDismiss.
    */
   private final LiveData<Resource<StartupPolicyUserLocationModel>> userLocation;
   private final PrefsManager prefsManager;
   private final StartupPolicyProvider startupPolicyRepository;
   private final LiveRampRepository liveRampRepository;
   private final RemoteConfigRepository remoteConfigRepository;
   private final PushTopicRepository pushTopicRepository;
   private final SpotlightProvider featureSpotlightManager;
   private final AdvertisingIdProvider googleAdIdManager;
   private final UserLocationRepository startupUserLocationRepository;
   private final NewsBriefRepository newsBriefRepository;
   private final PropertyRepository propertyRepository;

   public final MutableLiveData<String> getLocationMessage() {
      return this.locationMessage;
   }

   public final boolean isDeepLinking() {
      return this.deepLinking;
   }

   public final Uri getDeepLinkUri() {
      return this.deepLinkUri;
   }

   public final LiveData<DataState<Property>> getPropertyResult() {
      return this.propertyResult;
   }

   public final LiveData<String> getAdFlavor() {
      return this.adFlavor;
   }

   public final LiveData<Boolean> getCanDismiss() {
      return this.canDismiss;
   }

   public final LiveData<String> getGoogleAdId() {
      return this.googleAdId;
   }

   public final LiveData<Boolean> getCanProceed() {
      return this.canProceed;
   }

   /**
    * Each new value makes the switchMap behind propertyResult call loadProperty again. Call this
    * before markPropertyReady, which checks that a flavor is set.
    */
   public final void setFlavor(String flavor) {
      Intrinsics.checkNotNullParameter(flavor, "flavor");
      Logger.debug("SplashViewModel", "Setting Flavor");
      this.flavor.setValue(flavor);
   }

   public final void markPropertyReady() {
      Logger.debug("SplashViewModel", "Property is Ready");
      // Gives false if setFlavor has not run yet, which keeps canDismiss false.
      this.propertyReady.setValue(this.flavor.getValue() != null);
   }

   private final void setRemoteConfigReady() {
      Logger.debug("SplashViewModel", "Remote Config Values are Ready, Activating Fetched and Updating LiveData Value");
      // refreshConfig runs before the flag flips, so the fetched values are refreshed before the
      // flag is set to true.
      this.remoteConfigRepository.refreshConfig();
      this.remoteConfigReady.setValue(true);
   }

   /**
    * Both fetch outcomes route through refreshSplashState to setRemoteConfigReady, so the splash
    * waits for the fetch to finish but does not depend on it succeeding.
    */
   public final void awaitRemoteConfig() {
      final class RemoteConfigReadyReference extends FunctionReference implements Function0 {
         RemoteConfigReadyReference(SplashViewModel viewModel) {
            super(0, viewModel);
         }

         @Override
         public Unit invoke() {
            this.invokeRemoteConfigReady();
            return Unit.INSTANCE;
         }

         /**
          * receiver is the SplashViewModel passed to the constructor.
          */
         public final void invokeRemoteConfigReady() {
            refreshSplashState((SplashViewModel)this.receiver);
         }

         @Override
         public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(SplashViewModel.class);
         }

         /**
          * getName and getSignature only describe the referenced function; invoke reaches
          * setRemoteConfigReady through refreshSplashState.
          */
         @Override
         public final String getName() {
            return "setRemoteConfigReady";
         }

         @Override
         public final String getSignature() {
            return "setRemoteConfigReady()V";
         }
      }

      // The failure outcome also marks remote config as ready
      final class RemoteConfigFailedReference extends FunctionReference implements Function0 {
         RemoteConfigFailedReference(SplashViewModel viewModel) {
            super(0, viewModel);
         }

         @Override
         public Unit invoke() {
            this.invokeRemoteConfigFailed();
            return Unit.INSTANCE;
         }

         public final void invokeRemoteConfigFailed() {
            refreshSplashState((SplashViewModel)this.receiver);
         }

         @Override
         public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(SplashViewModel.class);
         }

         @Override
         public final String getName() {
            return "setRemoteConfigReady";
         }

         @Override
         public final String getSignature() {
            return "setRemoteConfigReady()V";
         }
      }

      // Nothing here marks readiness directly; remoteConfigReady changes only when fetchConfig
      // invokes one of these callbacks.
      this.remoteConfigRepository.fetchConfig(new RemoteConfigReadyReference(this), new RemoteConfigFailedReference(this));
   }

   /**
    * Returns null unless deep linking is on and a URI is present. Otherwise it returns a bundle
    * whose "deep_link_nav_model" entry names a bottom tab chosen from getDeepLinkType, which
    * computes and caches the type on first use.
    */
   private final Bundle buildDeepLinkBundle() {
      if (this.isDeepLinking() && this.deepLinkUri != null) {
         Bundle bundle = new Bundle();
         // Types 1, 4 and 5 pick the weather, watch and newsfeed tabs, and 6 and 7 both pick
         // explore. For example, a single-segment path with no listed match is type 6 and opens
         // explore.
         switch(this.getDeepLinkType()) {
         case 1:
            bundle.putInt("deep_link_nav_model", R.id.tab_weather);
            break;
         // Types 2, 3 and 8 still return a bundle, but an empty one, so getDeepLinkIntent carries
         // the URI without a tab.
         case 2:
         case 3:
         default:
            break;
         case 4:
            bundle.putInt("deep_link_nav_model", R.id.tab_watch);
            break;
         case 5:
            bundle.putInt("deep_link_nav_model", R.id.tab_newsfeed);
            break;
         case 6:
            bundle.putInt("deep_link_nav_model", R.id.tab_explore);
            break;
         case 7:
            bundle.putInt("deep_link_nav_model", R.id.tab_explore);
         }

         return bundle;
      } else {
         return null;
      }
   }

   /**
    * Exact match of the full URI path against the mode 3 list; a missing list gives false. The
    * mode 2, 1 and 4 methods below work the same way on their own lists.
    */
   private final boolean matchesType3Paths() {
      List<String> paths = this.deepLinkPaths.get(3);
      boolean matches = false;
      if (paths != null) {
         Uri uri = this.deepLinkUri;
         String path;
         if (uri != null) {
            path = uri.getPath();
         } else {
            path = null;
         }

         // With no URI the lookup value is null, and contains then compares against null.
         matches = CollectionsKt.contains(paths, path);
      }

      return matches;
   }

   private final boolean matchesType2Paths() {
      List<String> paths = this.deepLinkPaths.get(2);
      boolean matches = false;
      if (paths != null) {
         Uri uri = this.deepLinkUri;
         String path;
         if (uri != null) {
            path = uri.getPath();
         } else {
            path = null;
         }

         matches = CollectionsKt.contains(paths, path);
      }

      return matches;
   }

   private final boolean matchesType1Paths() {
      List<String> paths = this.deepLinkPaths.get(1);
      boolean matches = false;
      if (paths != null) {
         Uri uri = this.deepLinkUri;
         String path;
         if (uri != null) {
            path = uri.getPath();
         } else {
            path = null;
         }

         matches = CollectionsKt.contains(paths, path);
      }

      return matches;
   }

   private final boolean matchesType4Paths() {
      List<String> paths = this.deepLinkPaths.get(4);
      boolean matches = false;
      if (paths != null) {
         Uri uri = this.deepLinkUri;
         String path;
         if (uri != null) {
            path = uri.getPath();
         } else {
            path = null;
         }

         matches = CollectionsKt.contains(paths, path);
      }

      return matches;
   }

   /**
    * Requires more than two path segments; /a/b/c has three and qualifies, /a/b does not. Then it
    * is true when the full path contains any mode 5 candidate. A missing or empty
    * mode 5 list gives false.
    */
   private final boolean matchesType5Paths() {
      if (this.deepLinkUri != null) {
         Uri uri = this.deepLinkUri;
         if (uri == null) {
            Intrinsics.throwNpe();
         }

         if (uri.getPath() != null) {
            uri = this.deepLinkUri;
            if (uri == null) {
               Intrinsics.throwNpe();
            }

            if (uri.getPathSegments().size() > 2) {
               List<String> paths = this.deepLinkPaths.get(5);
               boolean matched = false;
               if (paths != null && !paths.isEmpty()) {
                  for (String candidate : paths) {
                     Uri currentUri = this.deepLinkUri;
                     if (currentUri == null) {
                        Intrinsics.throwNpe();
                     }

                     String path = currentUri.getPath();
                     if (path == null) {
                        Intrinsics.throwNpe();
                     }

                     Intrinsics.checkNotNullExpressionValue(path, "_deepLinkUri!!.path!!");
                     // A substring test, so "/news/local/story" matches a candidate "/local".
                     if (path.contains(candidate)) {
                        matched = true;
                        break;
                     }
                  }
               }

               if (matched) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   /**
    * Counts decoded path segments: "/weather" has one and qualifies, and a URI with no path has
    * none.
    */
   private final boolean isSinglePathSegment() {
      if (this.deepLinkUri != null) {
         Uri uri = this.deepLinkUri;
         if (uri == null) {
            Intrinsics.throwNpe();
         }

         if (uri.getPathSegments().size() == 1) {
            return true;
         }
      }

      return false;
   }

   /**
    * "/a/b" qualifies and "/a/b/c" does not; a null URI gives false.
    */
   private final boolean isTwoPathSegments() {
      if (this.deepLinkUri != null) {
         Uri uri = this.deepLinkUri;
         if (uri == null) {
            Intrinsics.throwNpe();
         }

         if (uri.getPathSegments().size() == 2) {
            return true;
         }
      }

      return false;
   }

   /**
    * On success the caller receives the loaded view and the dismiss countdown restarts at 1000 ms.
    * On failure the caller receives the ad unit suffix rather than the error text, which is only
    * logged.
    */
   public final void loadSplashAd(final Function1<? super TrackedView, Unit> successCallback, final Function1<? super String, Unit> failureCallback) {
      Intrinsics.checkNotNullParameter(successCallback, "successCallback");
      Intrinsics.checkNotNullParameter(failureCallback, "failureCallback");
      Logger.debug("SplashViewModel", "Attempting to load DFP Ad");
      final String adUnitSuffix = AdUtils.getAdUnitSuffix("Splash");
      Intrinsics.checkNotNullExpressionValue(adUnitSuffix, "AdUtils.getAdUnitSuffix(\u2026tants.DFP_AD_UNIT_SPLASH)");
      // Uses a large banner size; the listener is an anonymous class so it can reach the caller's
      // callbacks and this view model.
      DfpBannerOptions options = (new DfpBannerOptions.DfpBannerOptionsBuilder(AdSize.LARGE_BANNER, (AdRequestManager.DfpAdListener)(new AdRequestManager.DfpAdListener() {
         @Override
         public void onBannerLoaded(TrackedView dfpViewModel) {
            Intrinsics.checkNotNullParameter(dfpViewModel, "dfpViewModel");
            Logger.debug("SplashViewModel", "DFP Ad Loaded Successfully");
            successCallback.invoke(dfpViewModel);
            SplashViewModel.this.startDismissCountdown(1000L);
         }

         @Override
         public void onBannerFailed(String error) {
            Intrinsics.checkNotNullParameter(error, "error");
            Logger.error("SplashViewModel", "Failed to load Splash Screen DFP Ad: " + error);
            // No countdown starts here, so after a failed ad, dismissal depends on some other
            // startDismissCountdown call.
            failureCallback.invoke(adUnitSuffix);
         }
      }))).withAdUnitSuffix(adUnitSuffix).build();
      AdsSdk.getAdManager().loadBannerAd(options);
   }

   /**
    * Shows the sign-up only when remote config enables it, the user has not seen it, and the
    * stored launch count has reached the model's threshold.
    */
   public final boolean shouldShowNewsBrief() {
      if (this.remoteConfigRepository.isNewsBriefSignUpEnabled()) {
         NewsBriefModel newsBriefModel = (NewsBriefModel)this.remoteConfigRepository.getConfigObject("news_brief_model", NewsBriefModel.class);
         int minLaunchCount;
         if (newsBriefModel != null) {
            minLaunchCount = newsBriefModel.getMinLaunchesBeforeShow();
         } else {
            // Without a model the threshold can never be reached, so the result is false.
            minLaunchCount = Integer.MAX_VALUE;
         }

         boolean shouldShow = false;
         if (!this.prefsManager.getBoolean("has_seen_news_brief_sign_up", false)) {
            // For example, with a minimum of 3, a stored count of 3 shows the sign-up and a count
            // of 2 does not.
            if (this.prefsManager.getInt("news_brief_sign_up_launch_count", 0) >= minLaunchCount) {
               shouldShow = true;
            }
         }

         return shouldShow;
      } else {
         return false;
      }
   }

   /**
    * Requires the startup-privacy flag on and the dialog not yet seen, then checks the current
    * user location against the policy's country list.
    */
   public final boolean shouldShowStartupDialog() {
      if (this.remoteConfigRepository.isStartupPrivacyInformationEnabled() && !this.prefsManager.getBoolean("has_seen_startup_dialog", false)) {
         LiveData<Resource<StartupPolicyUserLocationModel>> location = this.userLocation;
         // Throws if userLocation has no value yet. canDismiss needs a non-null location, so
         // calling after canDismiss turns true meets this precondition.
         if (this.userLocation.getValue() == null) {
            Intrinsics.throwNpe();
         }

         Object locationValue = location.getValue();
         Intrinsics.checkNotNullExpressionValue(locationValue, "userLocation.value!!");
         Resource<StartupPolicyUserLocationModel> locationResponse = (Resource<StartupPolicyUserLocationModel>)locationValue;
         StartupPolicyModel startupPolicy = this.startupPolicyRepository.getStartupPolicy();
         // A missing startup policy passes null locations, which matchesStartupPolicy handles per
         // its branches.
         return this.matchesStartupPolicy(locationResponse, startupPolicy != null ? startupPolicy.getLocations() : null);
      } else {
         return false;
      }
   }

   /**
    * A non-Success response or an empty country counts as a match and posts "Undetermined
    * Location". A Success with null location parameters, or a known country with a null list,
    * gives false. Otherwise the first entry with an equal country decides: a country-wide entry
    * matches at once, and any other entry needs a non-empty state listed in its states. For
    * example, country "US" with state "CA" matches an entry ("US", not country-wide, ["CA"]) but
    * not ("US", not country-wide, ["NY"]), and the loop then goes on to later entries.
    */
   public final boolean matchesStartupPolicy(Resource<StartupPolicyUserLocationModel> locationApiResponse, List<StartupPolicyModel.CountriesConfig> locations) {
      Intrinsics.checkNotNullParameter(locationApiResponse, "locationApiResponse");
      boolean matches;
      if (locationApiResponse instanceof Success) {
         // getData is cast without a null check, so a Success must carry data.
         StartupPolicyUserLocationModel.LocationParameters locationParameters = ((StartupPolicyUserLocationModel)((Success)locationApiResponse).getData()).getLocationParameters();
         if (locationParameters != null) {
            boolean hasCountry = false;
            if (locationParameters.getCountry().length() > 0) {
               hasCountry = true;
            }

            if (hasCountry) {
               // postValue rather than setValue, so this method may run off the main thread.
               this.locationMessage.postValue(locationParameters.getZip() + ", " + locationParameters.getCountry() + ", " + locationParameters.getState());
               if (locations != null) {
                  matches = false;
                  Iterator<StartupPolicyModel.CountriesConfig> iterator = locations.iterator();

                  while(iterator.hasNext()) {
                     StartupPolicyModel.CountriesConfig location = iterator.next();
                     if (Intrinsics.areEqual(location.getCountry(), locationParameters.getCountry())) {
                        // areEqual against true treats a null country-wide flag as false.
                        if (!Intrinsics.areEqual(location.isCountryWide(), true)) {
                           boolean hasState = false;
                           if (locationParameters.getState().length() > 0) {
                              hasState = true;
                           }

                           if (!hasState) {
                              // A missing state cannot satisfy a state-limited entry, so the loop
                              // tries the next entry.
                              continue;
                           }

                           List<String> states = location.getStates();
                           if (states == null || !states.contains(locationParameters.getState())) {
                              continue;
                           }
                        }

                        matches = true;
                        return matches;
                     }
                  }

                  // Reached when no entry matched, so it returns false.
                  return matches;
               }
            } else {
               // An undetermined location is treated as a match
               this.locationMessage.postValue("Undetermined Location");
               matches = true;
               return matches;
            }
         }

         // Reached for a null parameter block, or for a known country with no locations list.
         matches = false;
         return matches;
      } else {
         // A loading or error Resource also counts as undetermined, so it shows the dialog instead
         // of skipping it.
         this.locationMessage.postValue("Undetermined Location");
         matches = true;
         return matches;
      }
   }

   /**
    * Checks in priority order and returns the first match: deprecation, forced upgrade, startup
    * policy, news brief, then feature spotlight. The casts assume each config and repository model
    * type implements BlockingModel. It returns null when none applies.
    */
   public final BlockingModel getSplashBlockingModel() {
      BlockingModel blockingModel;
      Logger.debug("SplashViewModel", "Getting Splash Blocking Model");
      if (this.remoteConfigRepository.isAppDeprecated()) {
         Logger.debug("SplashViewModel", "Returning Remote Config Deprecation Model, App is Deprecated");
         blockingModel = (BlockingModel)this.remoteConfigRepository.getConfigObject("app_deprecation_model", RemoteConfigDeprecationModel.class);
      } else if (this.remoteConfigRepository.isUpdateRequired()) {
         Logger.debug("SplashViewModel", "Returning Remote Config Upgrade Model, App Needs Updating");
         blockingModel = (BlockingModel)this.remoteConfigRepository.getConfigObject("app_upgrade_model", RemoteConfigUpgradeModel.class);
      } else if (this.shouldShowStartupDialog()) {
         Logger.info("StartupPolicy", "Returning Startup Policy Model");
         blockingModel = (BlockingModel)this.startupPolicyRepository.getStartupPolicy();
      } else if (this.shouldShowNewsBrief()) {
         Logger.debug("SplashViewModel", "Returning Newsbrief Signup Model");
         blockingModel = (BlockingModel)this.newsBriefRepository.getNewsBrief();
      } else {
         Logger.debug("SplashViewModel", "Attempting to Return Feature Spotlight Model");
         // Looks up spotlight id 0; the trailing 2 is the default-argument mask for the omitted
         // flag.
         FeatureSpotlightBlockingModel spotlightModel = SpotlightProvider.getSpotlightModel$default(this.featureSpotlightManager, this.featureSpotlightId, false, 2, (Object)null);
         if (spotlightModel != null) {
            // Marked seen as soon as it is returned, so this method has a side effect even when
            // the caller does not show the spotlight.
            this.featureSpotlightManager.markSpotlightSeen(this.featureSpotlightId);
         }

         blockingModel = (BlockingModel)spotlightModel;
      }

      return blockingModel;
   }

   /**
    * Cancels every pending callback on the handler before posting, so repeated calls restart the
    * countdown instead of stacking. For example, a call with 2000 ms followed after 500 ms by a
    * call with 1000 ms completes 1500 ms after the first call.
    */
   public final void startDismissCountdown(long millis) {
      Logger.debug("SplashViewModel", "Starting Dismiss Countdown for " + millis + " milliseconds");
      if (this.handler == null) {
         this.handler = new Handler(Looper.getMainLooper());
      }

      Handler currentHandler = this.handler;
      if (currentHandler == null) {
         Intrinsics.throwNpe();
      }

      // A null token removes all callbacks and messages queued on this handler.
      currentHandler.removeCallbacksAndMessages((Object)null);
      currentHandler = this.handler;
      if (currentHandler == null) {
         Intrinsics.throwNpe();
      }

      Function0 countdown = this.dismissCountdown;
      Object runnable = countdown;
      if (countdown != null) {
         // Adapts the Kotlin lambda into a Runnable that postDelayed accepts.
         runnable = new CountdownRunnable(countdown);
      }

      currentHandler.postDelayed((Runnable)runnable, millis);
   }

   /**
    * Kotlin default-argument bridge: bit 0 of mask set means millis was omitted, and it becomes
    * 2000 ms.
    */
   public static void startDismissCountdown$default(SplashViewModel viewModel, long millis, int mask, Object marker) {
      if ((mask & 1) != 0) {
         millis = 2000L;
      }

      viewModel.startDismissCountdown(millis);
   }

   /**
    * Cancels a pending countdown without setting splashCompleted; it does nothing if no countdown
    * has ever started.
    */
   public final void stopDismissCountdown() {
      Logger.debug("SplashViewModel", "Stopping Dismiss Countdown");
      Handler currentHandler = this.handler;
      if (currentHandler != null) {
         currentHandler.removeCallbacksAndMessages((Object)null);
      }

   }

   /**
    * A null bundle leaves earlier deep-link state as it was; missing keys give a null URI and
    * false flags. Call this before getDeepLinkType, whose result is cached.
    */
   public final void parseArguments(Bundle arguments) {
      Logger.debug("SplashViewModel", "Parsing Arguments");
      if (arguments != null) {
         this.deepLinkUri = (Uri)arguments.getParcelable("extra_deeplink_uri");
         this.deepLinking = arguments.getBoolean("extra_is_deeplinking", false);
         this.fromPushNotification = arguments.getBoolean("extra_from_push_notification", false);
      }

   }

   public final void setSiteSlug(String siteSlug) {
      Intrinsics.checkNotNullParameter(siteSlug, "siteSlug");
      this.pushTopicRepository.subscribeToPushTopic(siteSlug);
   }

   /**
    * Counts only ordinary launches: deep-link and push launches, and launches while the sign-up is
    * disabled, leave the counter used by shouldShowNewsBrief unchanged.
    */
   public final void incrementNewsBriefLaunchCount() {
      if (!this.isDeepLinking() && !this.fromPushNotification && this.remoteConfigRepository.isNewsBriefSignUpEnabled()) {
         // A missing counter starts at 0, so the first counted launch stores 1.
         int launchCount = this.prefsManager.getInt("news_brief_sign_up_launch_count", 0) + 1;
         Logger.debug("SplashViewModel", "Incrementing News Brief Launch Count to " + launchCount);
         this.prefsManager.putInt("news_brief_sign_up_launch_count", launchCount);
         this.prefsManager.apply();
      }

   }

   /**
    * Must run before the first getDeepLinkType call; later changes do not reach the cached type.
    */
   public final void setDeepLinkPaths(int navMode, List<String> paths) {
      Intrinsics.checkNotNullParameter(paths, "paths");
      Logger.debug("SplashViewModel", "Setting Deep Link Paths");
      this.deepLinkPaths.put(navMode, paths);
   }

   /**
    * Always returns an Intent, even with a null URI; tab extras are added only when
    * buildDeepLinkBundle returns a bundle.
    */
   public final Intent getDeepLinkIntent() {
      Logger.debug("SplashViewModel", "Getting Deep Link Intent");
      Intent intent = new Intent();
      intent.setData(this.deepLinkUri);
      Bundle extras = this.buildDeepLinkBundle();
      if (extras != null) {
         intent.putExtras(extras);
      }

      return intent;
   }

   /**
    * Tries modes in a fixed order: exact paths for 3, 2, 1 and 4, then substring mode 5, then one
    * segment (6), two segments (7), otherwise 8. The first hit wins, so a path listed under both 3
    * and 1 becomes type 3.
    */
   public final int getDeepLinkType() {
      Logger.debug("SplashViewModel", "Getting Deep Link Type");
      Integer cachedType = this.deepLinkType;
      int result;
      if (cachedType != null) {
         result = cachedType;
         return result;
      } else {
         int type;
         if (this.matchesType3Paths()) {
            type = 3;
         } else if (this.matchesType2Paths()) {
            type = 2;
         } else if (this.matchesType1Paths()) {
            type = 1;
         } else if (this.matchesType4Paths()) {
            type = 4;
         } else if (this.matchesType5Paths()) {
            type = 5;
         } else if (this.isSinglePathSegment()) {
            type = 6;
         } else if (this.isTwoPathSegments()) {
            type = 7;
         } else {
            type = 8;
         }

         // Cached permanently, so later changes to the URI or the path lists are ignored.
         this.deepLinkType = type;
         return type;
      }
   }

   public final String getDeepLinkAnalyticsCategory() {
      Logger.debug("SplashViewModel", "Getting Deep Link Analytics Category");
      // The push flag comes from parseArguments and wins over a plain deep link.
      return this.fromPushNotification ? "Push" : "Deep Link";
   }

   /**
    * Forwards the id only when remote config enables it through isLiveRampEnabled; otherwise the
    * call has no effect.
    */
   public final void recordAdvertisingId(String adId, String luid) {
      Intrinsics.checkNotNullParameter(adId, "adId");
      if (this.remoteConfigRepository.isLiveRampEnabled()) {
         this.liveRampRepository.sendUserData(adId, luid);
      }

   }

   public final PropertyRepository getPropertyRepository() {
      return this.propertyRepository;
   }

   /**
    * Stores the repositories, then builds the derived LiveData. The combined sources are assigned
    * before canDismiss and canProceed are built from them, which is why the field initialisation
    * order matters.
    */
   public SplashViewModel(PropertyRepository propertyRepository, RemoteConfigRepository remoteConfigRepository, NewsBriefRepository newsBriefRepository, SpotlightProvider featureSpotlightManager, PushTopicRepository pushTopicRepository, PrefsManager prefsManager, LiveRampRepository liveRampRepository, AdvertisingIdProvider googleAdIdManager, StartupPolicyProvider startupPolicyRepository, UserLocationRepository startupUserLocationRepository) {
      super();
      Intrinsics.checkNotNullParameter(propertyRepository, "propertyRepository");
      Intrinsics.checkNotNullParameter(remoteConfigRepository, "remoteConfigRepository");
      Intrinsics.checkNotNullParameter(newsBriefRepository, "newsBriefRepository");
      Intrinsics.checkNotNullParameter(featureSpotlightManager, "featureSpotlightManager");
      Intrinsics.checkNotNullParameter(pushTopicRepository, "pushTopicRepository");
      Intrinsics.checkNotNullParameter(prefsManager, "prefsManager");
      Intrinsics.checkNotNullParameter(liveRampRepository, "liveRampRepository");
      Intrinsics.checkNotNullParameter(googleAdIdManager, "googleAdIdManager");
      Intrinsics.checkNotNullParameter(startupPolicyRepository, "startupPolicyRepository");
      Intrinsics.checkNotNullParameter(startupUserLocationRepository, "startupUserLocationRepository");
      this.propertyRepository = propertyRepository;
      this.remoteConfigRepository = remoteConfigRepository;
      this.newsBriefRepository = newsBriefRepository;
      this.featureSpotlightManager = featureSpotlightManager;
      this.pushTopicRepository = pushTopicRepository;
      this.prefsManager = prefsManager;
      this.liveRampRepository = liveRampRepository;
      this.googleAdIdManager = googleAdIdManager;
      this.startupPolicyRepository = startupPolicyRepository;
      this.startupUserLocationRepository = startupUserLocationRepository;
      // Runs on the main looper through CountdownRunnable, which is why setValue is used here
      // instead of postValue.
      final class CountdownTask extends Lambda<Unit> implements Function0<Unit> {
         CountdownTask() {
            super(0);
         }

         @Override
         public Unit invoke() {
            this.onCountdownComplete();
            return Unit.INSTANCE;
         }

         public final void onCountdownComplete() {
            Logger.debug("SplashViewModel", "Splash Countdown is Completed");
            getSplashCompletedLiveData(SplashViewModel.this).setValue(true);
         }
      }

      this.dismissCountdown = (Function0)(new CountdownTask());
      this.featureSpotlightId = 0;
      this.deepLinkPaths = new HashMap();
      this.flavor = new MutableLiveData();
      this.propertyReady = new MutableLiveData();
      this.remoteConfigReady = new MutableLiveData();
      this.splashCompleted = new MutableLiveData();
      // Wraps the repository's location LiveData so that only changed values reach canDismiss and
      // shouldShowStartupDialog.
      LiveData locationData = Transformations.distinctUntilChanged(this.startupUserLocationRepository.getUserLocation());
      Intrinsics.checkNotNullExpressionValue(locationData, "Transformations\n        \u2026sitory.getUserLocation())");
      this.userLocation = locationData;
      this.locationMessage = new MutableLiveData();
      LiveData<DataState<Property>> propertyData = Transformations.switchMap(this.flavor, new Function1<String, LiveData<DataState<Property>>>() {
         @Override
         public LiveData<DataState<Property>> invoke(String it) {
            return SplashViewModel.this.getPropertyRepository().loadProperty(it);
         }
      });
      Intrinsics.checkNotNullExpressionValue(propertyData, "Transformations\n        \u2026roperty(it)\n            }");
      this.propertyResult = propertyData;
      // The Boolean value is not used; every new propertyReady value, including false, starts a
      // fresh site-slug lookup for the build flavor from FlavorConfig.
      LiveData<String> siteSlugData = Transformations.switchMap(this.propertyReady, new Function1<Boolean, LiveData<String>>() {
         @Override
         public LiveData<String> invoke(Boolean it) {
            return SplashViewModel.this.getPropertyRepository().getSiteSlug(FlavorConfig.Companion.getFlavor());
         }
      });
      Intrinsics.checkNotNullExpressionValue(siteSlugData, "Transformations\n        \u2026ger.flavor)\n            }");
      this.adFlavor = siteSlugData;
      // Recomputed by SplashCompletedCheck from all four sources, whose own emissions drive the
      // combination.
      this.canDismiss = (LiveData)LiveDataCombineKt.combineAndCompute(this.propertyReady, this.splashCompleted, this.remoteConfigReady, this.userLocation, (Function4)SplashCompletedCheck.INSTANCE);
      LiveData adIdData = Transformations.distinctUntilChanged(googleAdIdManager.getAdvertisingId());
      Intrinsics.checkNotNullExpressionValue(adIdData, "Transformations.distinct\u2026dManager.getGoogleAdId())");
      this.googleAdId = adIdData;
      // googleAdId is assigned first, so the combination receives the built LiveData.
      this.canProceed = (LiveData)LiveDataCombineKt.combineAndCompute(this.googleAdId, this.remoteConfigReady, (Function2)AdIdReadyCheck.INSTANCE);
   }

   /**
    * Static accessor used by the inner CountdownTask to reach the private splashCompleted field.
    */
   public static final MutableLiveData getSplashCompletedLiveData(SplashViewModel viewModel) {
      return viewModel.splashCompleted;
   }

   /**
    * Static bridge used by the remote-config callbacks to call the private setRemoteConfigReady.
    */
   public static final void refreshSplashState(SplashViewModel viewModel) {
      viewModel.setRemoteConfigReady();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
