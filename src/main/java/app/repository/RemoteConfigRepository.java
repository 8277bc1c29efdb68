/*
 * Gives typed, named access to remote configuration values through a RemoteConfigSource, plus one
 * preference-driven debug override. Each getter reads the source on every call and caches nothing.
 * fetchConfig and refreshConfig pass straight through to the source's fetch and activate.
 */
package app.repository;

import com.cellit.cellitnews.ktvl.R;

import java.util.List;

import app.remoteconfig.RemoteConfigSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.core.PrefsManager;

public final class RemoteConfigRepository {
    private final PrefsManager prefsManager;
    private final RemoteConfigSource remoteConfigManager;

    public RemoteConfigRepository(RemoteConfigSource remoteConfigSource, PrefsManager prefsManager) {
        Intrinsics.checkNotNullParameter(remoteConfigSource, "remoteConfigManager");
        Intrinsics.checkNotNullParameter(prefsManager, "prefsManager");
        this.remoteConfigManager = remoteConfigSource;
        this.prefsManager = prefsManager;
    }

    public final boolean isAppDeprecated() {
        return this.remoteConfigManager.getBoolean("app_is_deprecated");
    }

    public final boolean isNewsBriefSignUpEnabled() {
        return this.remoteConfigManager.getBoolean("news_brief_sign_up_enabled");
    }

    public final boolean isAuthenticationEnabled() {
        return this.remoteConfigManager.getBoolean("authentication_enabled");
    }

    public final boolean isContentUrlEnabled() {
        return this.remoteConfigManager.getBoolean("content_url_enabled");
    }

    public final boolean isDaiEnabled() {
        return this.remoteConfigManager.getBoolean("dai_enabled");
    }

    public final boolean isUpdateRequired() {
        // True only when the remote min_app_version is strictly greater than this fixed constant;
        // an equal value is not enough.
        return getMinAppVersion() > 2047578943;
    }

    public final int getMinAppVersion() {
        return this.remoteConfigManager.getInt("min_app_version");
    }

    public final boolean isCcpaEnabled() {
        return this.remoteConfigManager.getBoolean("ccpa_enabled");
    }

    public final boolean isPrivacyInformationEnabled() {
        return this.remoteConfigManager.getBoolean("privacy_information_enabled");
    }

    public final boolean isLiveRampEnabled() {
        return this.remoteConfigManager.getBoolean("liveramp_enabled");
    }

    public final boolean isTaboolaEnabled() {
        return this.remoteConfigManager.getBoolean("taboola_enabled");
    }

    public final boolean isStartupPrivacyInformationEnabled() {
        return this.remoteConfigManager.getBoolean("startup_privacy_information_enabled");
    }

    public final <T> T getConfigObject(String key, Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return this.remoteConfigManager.getObject(key, modelClass);
    }

    public final <T> List<T> getConfigList(String key, Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return this.remoteConfigManager.getList(key, modelClass);
    }

    public final int getLandingPageIndex() {
        // The default "-1" means no override. Integer.parseInt throws NumberFormatException on
        // text that is not a number.
        String landingPageOverride = this.prefsManager.getStringOr(R.string.settings_debug_mocks_landing_page, "-1");
        int i = -1;
        // The override applies only when debug settings are on and the string is not empty. Debug
        // off, or an empty string, leaves i at -1.
        if (this.prefsManager.getBooleanRes(R.string.settings_debug_enabled, false) && landingPageOverride.length() > 0) {
            i = Integer.parseInt(landingPageOverride);
        }
        // -1 falls back to the remote index. For example, debug on with "2" gives 2, while debug
        // on with "-1" gives the remote value.
        return i == -1 ? this.remoteConfigManager.getInt("landing_page_selected_index") : i;
    }

    public final void fetchConfig(Function0<Unit> successCallback, Function0<Unit> errorCallback) {
        Intrinsics.checkNotNullParameter(successCallback, "successCallback");
        Intrinsics.checkNotNullParameter(errorCallback, "errorCallback");
        // The callbacks go to the source unchanged; when they run depends on that source.
        this.remoteConfigManager.fetch(successCallback, errorCallback);
    }

    public final void refreshConfig() {
        // Asks the source to activate fetched values; the getters above read whatever the source
        // then serves.
        this.remoteConfigManager.activate();
    }
}
