/*
 * Builds the app's repositories from their dependencies for the injection graph. Every method
 * first checks each parameter with Kotlin's Intrinsics, which throws with the parameter's name on
 * null, and then constructs a new object, so sharing depends on how the graph scopes these
 * methods. Several methods return an interface type and choose the concrete class, and several
 * names differ from what they build, so callers should match by return type. Only
 * provideStartupPolicy makes a choice at call time, based on debug settings read from
 * PrefsManager.
 */
package app.di;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cellit.cellitnews.ktvl.R;

import app.core.AccessState;
import app.core.PrefsManager;
import app.remoteconfig.RemoteConfigSource;
import app.repository.AuthRepository;
import app.repository.CcpaRepository;
import app.repository.FacadeStoryLoader;
import app.repository.LiveRampRepository;
import app.repository.NewsBriefRepository;
import app.repository.PrivacyInfoRepository;
import app.repository.PropertyRepository;
import app.repository.PushTopicRepository;
import app.repository.RemoteConfigRepository;
import app.repository.StartupOverrideRepository;
import app.repository.StartupPolicyProvider;
import app.repository.StartupPolicyRepository;
import app.repository.SubscriptionChecker;
import app.repository.SubscriptionsConfigRepository;
import app.repository.SubscriptionsRepository;
import app.repository.SyncingStoryRepository;
import app.repository.TaboolaConfigProvider;
import app.repository.TaboolaConfigRepository;
import app.repository.UserInfoRepository;
import app.repository.UserLocationRepository;
import app.repository.WatchRepository;
import executor.AppExecutors;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import net.telvanor.news.api.AuthApi;
import net.telvanor.news.api.LiveRampApi;
import net.telvanor.news.api.NewsBriefApi;
import net.telvanor.news.api.PropertyApi;
import net.telvanor.news.api.StartupPolicyUserLocationApi;
import net.telvanor.news.api.SubscriptionsApi;
import net.telvanor.news.api.WatchApi;
import net.telvanor.news.data.db.SinclairDb;
import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;

public final class RepositoryModule {

  /**
   * The checks run in parameter order before anything is built. For example, a null watchApi with
   * a valid db throws naming watchApi, and no repository is created.
   */
  public final WatchRepository provideWatchRepository(
          SinclairDb db, WatchApi watchApi, AppExecutors appExecutors) {
    Intrinsics.checkParameterIsNotNull(db, "db");
    Intrinsics.checkParameterIsNotNull(watchApi, "watchApi");
    Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
    return new WatchRepository(db, watchApi, appExecutors);
  }

  /**
   * Its result is an input to provideUserPropertyRepository, so the graph must supply a
   * PropertyRepository before it can build a PushTopicRepository.
   */
  public final PropertyRepository providePropertyRepository(SinclairDb db,
      PropertyApi propertyApi,
      PrefsManager prefsManager,
      AppExecutors appExecutors) {
    Intrinsics.checkParameterIsNotNull(db, "db");
    Intrinsics.checkParameterIsNotNull(propertyApi, "propertyApi");
    Intrinsics.checkParameterIsNotNull(prefsManager, "prefsManager");
    Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
    return new PropertyRepository(db, propertyApi, prefsManager, appExecutors);
  }

  /**
   * Wraps the remote config source together with prefs. The resulting repository feeds six other
   * methods here: news brief, auth, CCPA, privacy info, the config provider and the startup
   * policy.
   */
  public final RemoteConfigRepository provideRemoteConfigRepository(
          RemoteConfigSource manager, PrefsManager prefsManager) {
    Intrinsics.checkParameterIsNotNull(manager, "manager");
    Intrinsics.checkParameterIsNotNull(prefsManager, "prefsManager");
    return new RemoteConfigRepository(manager, prefsManager);
  }

  /**
   * Returns a PushTopicRepository built from the database, prefs, the property repository and
   * executors.
   */
  public final PushTopicRepository provideUserPropertyRepository(
          SinclairDb db, PrefsManager prefsManager, PropertyRepository propertyRepository, AppExecutors appExecutors) {
    Intrinsics.checkParameterIsNotNull(db, "db");
    Intrinsics.checkParameterIsNotNull(prefsManager, "prefsManager");
    Intrinsics.checkParameterIsNotNull(propertyRepository, "propertyRepository");
    Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
    return new PushTopicRepository(db, prefsManager, propertyRepository, appExecutors);
  }

    /**
     * Backs the FacadeStoryLoader interface with a SyncingStoryRepository that runs on RxJava's
     * shared io scheduler.
     */
    @NonNull
    public final FacadeStoryLoader provideSyncRepository(
            SyncTaskFactory syncTaskFactory,
            SyncTaskManager syncTaskManager,
            PrefsManager prefsManager) {
        Intrinsics.checkParameterIsNotNull(syncTaskFactory, "syncTaskFactory");
        Intrinsics.checkParameterIsNotNull(syncTaskManager, "syncTaskManager");
        Intrinsics.checkParameterIsNotNull(prefsManager, "prefsManager");

        // The scheduler comes from the library's shared pool; the following check throws if it is
        // ever null, so the repository is not handed a null scheduler.
        Scheduler io = Schedulers.io();
        Intrinsics.checkExpressionValueIsNotNull(io, "Schedulers.io()");

        return new SyncingStoryRepository(syncTaskFactory, syncTaskManager, io);
    }

    /**
     * Returns a UserInfoRepository that needs only the database.
     */
    @NonNull
    public final UserInfoRepository provideCacheRepository(SinclairDb db) {

        Intrinsics.checkParameterIsNotNull(db, "db");
        return new UserInfoRepository(db);
    }

    /**
     * Combines the news brief api with remote config and prefs.
     */
    @NonNull
    public final NewsBriefRepository provideNewsBriefRepository(NewsBriefApi newsBriefApi,
                                                                RemoteConfigRepository remoteConfigRepository,
                                                                PrefsManager prefsManager){
        Intrinsics.checkParameterIsNotNull(newsBriefApi, "newsBriefApi");
        Intrinsics.checkParameterIsNotNull(remoteConfigRepository, "remoteConfigRepository");
        Intrinsics.checkParameterIsNotNull(prefsManager, "prefsManager");
        return new NewsBriefRepository(newsBriefApi, remoteConfigRepository, prefsManager);
    }
    /**
     * Returns a SubscriptionsConfigRepository that wraps the RemoteConfigSource directly, not the
     * RemoteConfigRepository.
     */
    @NonNull
    public final SubscriptionsConfigRepository provideRemoteConfigSource(RemoteConfigSource remoteConfigManager){
        Intrinsics.checkParameterIsNotNull(remoteConfigManager, "remoteConfigManager");
        return new SubscriptionsConfigRepository(remoteConfigManager);
    }

    /**
     * AuthRepositoryFactory calls this with its five resolved providers. Each must be non-null or
     * the matching check throws before construction.
     */
    @NonNull
    public final AuthRepository provideAuthRepository(SinclairDb db,
                                                      AuthApi authApi,
                                                      RemoteConfigRepository remoteConfigRepository,
                                                      PrefsManager prefsManager,
                                                      AppExecutors appExecutors){
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(authApi, "authApi");
        Intrinsics.checkParameterIsNotNull(remoteConfigRepository, "remoteConfigRepository");
        Intrinsics.checkParameterIsNotNull(prefsManager, "prefsManager");
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        return new AuthRepository(db, authApi, remoteConfigRepository, prefsManager, appExecutors);
    }



    /**
     * Exposes the SubscriptionChecker interface through a SubscriptionsRepository built from the
     * api and the AccessState passed as userManager.
     */
    @NonNull
    public final SubscriptionChecker provideSubscriptionsRepository(SubscriptionsApi subscriptionsApi,
                                                                   PrefsManager prefsManager,
                                                                   AccessState userManager) {
        Intrinsics.checkParameterIsNotNull(subscriptionsApi, "subscriptionsApi");
        Intrinsics.checkParameterIsNotNull(prefsManager, "prefsManager");
        Intrinsics.checkParameterIsNotNull(userManager, "userManager");
        return new SubscriptionsRepository(subscriptionsApi, userManager);
    }

    /**
     * Returns a CcpaRepository that reads from the remote config repository.
     */
    @NonNull
    public final CcpaRepository provideAdConfigRepository(RemoteConfigRepository remoteConfigRepository){
        Intrinsics.checkParameterIsNotNull(remoteConfigRepository, "remoteConfigRepository");
        return new CcpaRepository(remoteConfigRepository);
    }

    /**
     * Returns a PrivacyInfoRepository, also backed by remote config.
     */
    @NonNull
    public final PrivacyInfoRepository provideFeatureFlagsRepository(RemoteConfigRepository remoteConfigRepository){
        Intrinsics.checkParameterIsNotNull(remoteConfigRepository, "remoteConfigRepository");
        return new PrivacyInfoRepository(remoteConfigRepository);
    }

    /**
     * Returns a repository built from its api alone.
     */
    @NonNull
    public final LiveRampRepository provideLiveRampRepository(LiveRampApi liveRampApi){
        Intrinsics.checkParameterIsNotNull(liveRampApi, "liveRampApi");
        return new LiveRampRepository(liveRampApi);
    }

    /**
     * Returns the config provider implementation backed by the remote config repository.
     */
    @NonNull
    public final TaboolaConfigProvider provideStartupPolicyRepository(RemoteConfigRepository remoteConfigRepository,
                                                                   PrefsManager prefsManager) {
        Intrinsics.checkParameterIsNotNull(remoteConfigRepository, "remoteConfigRepository");
        Intrinsics.checkParameterIsNotNull(prefsManager, "prefsManager");
        return new TaboolaConfigRepository(remoteConfigRepository);
    }

    /**
     * Chooses between two StartupPolicyProvider implementations on every call, so a settings
     * change takes effect the next time the graph calls this.
     */
    @NonNull
    public final StartupPolicyProvider provideStartupPolicy(RemoteConfigRepository remoteConfigRepository, PrefsManager prefsManager) {
        Intrinsics.checkParameterIsNotNull(remoteConfigRepository, "remoteConfigRepository");
        Intrinsics.checkParameterIsNotNull(prefsManager, "prefsManager");
        // TextUtils.isEmpty treats both null and an empty string as empty. For example, with debug
        // on, the policy flag on and an empty model, the result is still the remote-config
        // StartupPolicyRepository; only a non-empty model selects the override.
        String startup_policy_override_model = prefsManager.getString("startup_policy_override_model");
        // a debug override model is only used when debug mode and the policy override are both on
        if(prefsManager.getBooleanRes(R.string.settings_debug_enabled, false)
                && prefsManager.getBooleanRes(R.string.settings_debug_startup_CCPA_policy_key, false)
                && !TextUtils.isEmpty(startup_policy_override_model))
            return new StartupOverrideRepository(startup_policy_override_model);
        else
            return new StartupPolicyRepository(remoteConfigRepository);
    }

    /**
     * Returns a UserLocationRepository over the location api.
     */
    @NonNull
    public final UserLocationRepository provideUserLocationRepository(StartupPolicyUserLocationApi userLocationApi) {
        Intrinsics.checkParameterIsNotNull(userLocationApi, "userLocationApi");
        return new UserLocationRepository(userLocationApi);
    }
}
