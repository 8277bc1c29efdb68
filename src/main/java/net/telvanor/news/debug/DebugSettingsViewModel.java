/*
 * Gives the debug settings screen read access to app configuration: feature flags per flavor,
 * remote-config objects, spotlight, news brief and authentication models, and property site slugs.
 * Each getter forwards to one injected repository or provider. Only the feature flags are
 * reactive. setFlavor pushes a flavor into a MutableLiveData, and switchMap turns it into the
 * LiveData from PropertyRepository.getFeatureFlags. Observers of getFeatureFlags therefore receive
 * nothing until setFlavor has been called once.
 */
package net.telvanor.news.debug;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import logging.Logger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.core.SpotlightProvider;
import app.repository.AuthRepository;
import app.repository.NewsBriefRepository;
import app.repository.PropertyRepository;
import app.repository.RemoteConfigRepository;

import net.telvanor.news.api.model.FeatureFlags;
import net.telvanor.news.authentication.AuthenticationModel;
import net.telvanor.news.newsbrief.NewsBriefModel;
import net.telvanor.news.splash.FeatureSpotlightBlockingModel;
import net.telvanor.news.splash.RemoteConfigBlockingModel;
import net.telvanor.news.subscriptions.PaywallModel;

public final class DebugSettingsViewModel extends ViewModel {

    public static final Companion Companion = new Companion(null);
    /**
     * Holds the chosen flavor and starts with no value. Each new value drives a reload of
     * featureFlags.
     */
    private final MutableLiveData<String> flavor;
    /**
     * switchMap drops the previous flavor's source when a new flavor arrives, so observers only
     * see flags for the latest flavor.
     */
    private final LiveData<FeatureFlags> featureFlags;
    private final PropertyRepository propertyRepository;
    private final RemoteConfigRepository remoteConfigRepository;
    private final NewsBriefRepository newsBriefRepository;
    private final AuthRepository authRepository;
    private final SpotlightProvider featureSpotlightManager;

    public final LiveData<FeatureFlags> getFeatureFlags() {
        return this.featureFlags;
    }

    public DebugSettingsViewModel(PropertyRepository propertyRepository, RemoteConfigRepository remoteConfigRepository,
                                  NewsBriefRepository newsBriefRepository, AuthRepository authRepository, SpotlightProvider featureSpotlightManager) {
        Intrinsics.checkNotNullParameter(propertyRepository, "propertyRepository");
        Intrinsics.checkNotNullParameter(remoteConfigRepository, "remoteConfigRepository");
        Intrinsics.checkNotNullParameter(newsBriefRepository, "newsBriefRepository");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(featureSpotlightManager, "featureSpotlightManager");
        this.propertyRepository = propertyRepository;
        this.remoteConfigRepository = remoteConfigRepository;
        this.newsBriefRepository = newsBriefRepository;
        this.authRepository = authRepository;
        this.featureSpotlightManager = featureSpotlightManager;
        this.flavor = (new MutableLiveData());
        // Reload the feature flags whenever a new flavor is set
        LiveData featureFlagsData = Transformations.switchMap((LiveData) this.flavor, (Function1) (new Function1() {
            // switchMap calls this untyped entry point. It casts the flavor to String and hands it
            // to the typed helper below.
            public final Object invoke(Object it) {
                return this.getFeatureFlags((String) it);
            }

            public final LiveData<FeatureFlags> getFeatureFlags(String it) {
                PropertyRepository repository = DebugSettingsViewModel.this.propertyRepository;
                // The flavor can only arrive through setFlavor, which rejects null, so this check
                // does not fire in normal use.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                return repository.getFeatureFlags(it);
            }

        }));
        // Throws if switchMap returned null. The message text only names the expression in the
        // error.
        Intrinsics.checkNotNullExpressionValue(featureFlagsData, "Transformations\n        …reFlags(it)\n            }");
        this.featureFlags = featureFlagsData;
    }

    /**
     * MutableLiveData.setValue must be called on the main thread, so this method has the same
     * requirement.
     */
    public final void setFlavor(String flavor) {
        Intrinsics.checkNotNullParameter(flavor, "flavor");
        Logger.d("DebugSettingsViewModel", "Setting Flavor");
        this.flavor.setValue(flavor);
    }

    /**
     * Looks up a remote-config object by key and types it as modelClass. The cast relies on
     * getConfigObject returning an instance of that class.
     */
    public final <T extends RemoteConfigBlockingModel> T getModel(String key, Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) this.remoteConfigRepository.getConfigObject(key, modelClass);
    }

    /**
     * Passes version and finished through unchanged to the spotlight provider.
     */
    public final FeatureSpotlightBlockingModel getFeatureSpotlightModel(int version, boolean finished) {
        return this.featureSpotlightManager.getSpotlightModel(version, finished);
    }

    public final NewsBriefModel getNewsBrief() {
        return this.newsBriefRepository.getNewsBrief();
    }

    public final AuthenticationModel getAuthentication() {
        return this.authRepository.getAuthenticationModel();
    }

    /**
     * Returns the site slug that PropertyRepository holds for this property name, as LiveData.
     */
    public final LiveData<String> getProperty(String propertyName) {
        Intrinsics.checkNotNullParameter(propertyName, "propertyName");
        return this.propertyRepository.getSiteSlug(propertyName);
    }

    /**
     * This getter and getPaywallModel differ only in the remote-config key, "paywall_mvp_model"
     * versus "paywall_model". Both are read as PaywallModel.
     */
    public final PaywallModel getPaywallMvpModel() {
        return (PaywallModel) this.remoteConfigRepository.getConfigObject("paywall_mvp_model", PaywallModel.class);
    }

    public final PaywallModel getPaywallModel() {
        return (PaywallModel) this.remoteConfigRepository.getConfigObject("paywall_model", PaywallModel.class);
    }

    /**
     * Static access to the private repository of the given view model. A null argument throws
     * NullPointerException.
     */
    public static final PropertyRepository getPropertyRepository(DebugSettingsViewModel viewModel) {
        return viewModel.propertyRepository;
    }

    /**
     * Has no members of its own. The constructor that takes a marker only forwards to the private
     * one.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

    }
}
