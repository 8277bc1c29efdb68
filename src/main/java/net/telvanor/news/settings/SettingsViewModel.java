/*
 * Supplies SettingsFragment with the optional feature models and the texts it shows, and performs
 * push and sign-out actions for it. Sign-in state and the authentication model come from the
 * inherited AuthenticationViewModel. The authentication repository and access state are handed to
 * that superclass and also kept here, because signOut uses them directly. Each getter reads its
 * repository on every call, and a null result means the fragment adds no row for that feature.
 */
package net.telvanor.news.settings;

import androidx.annotation.Nullable;

import app.core.AccessState;
import app.repository.AuthRepository;
import app.repository.CcpaRepository;
import app.repository.NewsBriefRepository;
import app.repository.PrivacyInfoRepository;
import app.repository.PushTopicRepository;
import app.repository.UserInfoRepository;

import net.telvanor.news.api.model.CcpaModel;
import net.telvanor.news.api.model.PrivacyInfoModel;
import net.telvanor.news.authentication.AuthenticationModel;
import net.telvanor.news.authentication.AuthenticationViewModel;
import net.telvanor.news.newsbrief.NewsBriefModel;

import org.jetbrains.annotations.NotNull;

public final class SettingsViewModel extends AuthenticationViewModel {
    /**
     * The same instances the constructor passes to the superclass, kept so signOut can reach them.
     */
    private final AuthRepository authRepository2;
    private final AccessState userManager2;
    private final CcpaRepository ccpaRepository;
    private final PrivacyInfoRepository privacyInfoRepository;
    private final PushTopicRepository pushTopicRepository;
    private final NewsBriefRepository newsBriefRepository;

    public SettingsViewModel(
        @NotNull PushTopicRepository pushTopicRepository,
        @NotNull NewsBriefRepository newsBriefRepository,
        @NotNull AuthRepository authRepository,
        @NotNull UserInfoRepository userRepository,
        @NotNull CcpaRepository ccpaRepository,
        @NotNull PrivacyInfoRepository privacyInfoRepository,
        @NotNull AccessState userManager
    ) {
        super(authRepository, userRepository, userManager);

        this.pushTopicRepository = pushTopicRepository;
        this.newsBriefRepository = newsBriefRepository;
        this.authRepository2 = authRepository;
        this.ccpaRepository = ccpaRepository;
        this.privacyInfoRepository = privacyInfoRepository;
        this.userManager2 = userManager;
    }

    /**
     * SettingsFragment calls this from onPause when the push switch ended on, and calls
     * disablePush when it ended off.
     */
    public final void enablePush() {
        pushTopicRepository.observeSiteSlug();
    }

    public final void disablePush() {
        pushTopicRepository.observeTopics();
    }

    /**
     * The row title comes from the settings header. It is null when there is no news brief or it
     * has no settings.
     */
    @Nullable
    public final String getNewsBriefTitle() {
        NewsBriefModel newsBrief = getNewsBriefModel();
        if (newsBrief != null) {
            NewsBriefModel.Settings settings = newsBrief.getSettings();
            if (settings != null) {
                return settings.getHeader();
            }
        }
        return null;
    }

    /**
     * Same lookup as getNewsBriefTitle, but returns the footer, which the fragment shows as the
     * row summary.
     */
    @Nullable
    public final String getNewsBriefSummary() {
        NewsBriefModel newsBrief = getNewsBriefModel();
        if (newsBrief != null) {
            NewsBriefModel.Settings settings = newsBrief.getSettings();
            if (settings != null) {
                return settings.getFooter();
            }
        }
        return null;
    }

    @Nullable
    public final CcpaModel getCcpaModel() {
        return ccpaRepository.getCcpaModel();
    }

    @Nullable
    public final PrivacyInfoModel getPrivacyInfoModel() {
        return privacyInfoRepository.getPrivacyInfo();
    }

    @Nullable
    public final NewsBriefModel getNewsBriefModel() {
        return newsBriefRepository.getNewsBrief();
    }

    /**
     * The result depends on sign-in state. A signed-in user gets the sign-out text and anyone else
     * gets the sign-in text, so the row reads as the action a tap will take. A missing model or
     * missing settings gives null.
     */
    @Nullable
    public final String getAuthenticationTitle() {
        String title = null;
        if (isSignedIn()) {
            AuthenticationModel authenticationModel = getAuthenticationModel();
            if (authenticationModel != null) {
                AuthenticationModel.Settings settings = authenticationModel.getSettings();
                if (settings != null) {
                    title = settings.getSignOutText();
                }
            }
        } else {
            AuthenticationModel authenticationModel = getAuthenticationModel();
            if (authenticationModel != null) {
                AuthenticationModel.Settings settings = authenticationModel.getSettings();
                if (settings != null) {
                    title = settings.getSignInText();
                }
            }
        }
        return title;
    }

    /**
     * Resets the access state first, then clears the stored user data from the authentication
     * repository.
     */
    public final void signOut() {
        userManager2.reset();
        authRepository2.clearUserData();
    }
}
