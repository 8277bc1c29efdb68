/*
 * Holds the paywall model and story URL that PaywallDialogFragment shows through data binding, and
 * runs a subscription re-check. The text getters and getStoryUri read the two fields the fragment
 * sets, and return null while they are unset. observeUserInfo resets the SubscriptionChecker, then
 * reads the user info from UserInfoRepository. When a token is present, it passes an authorization
 * string and the caller's listener to the checker.
 */
package net.telvanor.news.subscriptions;

import android.net.Uri;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.extensions.ObserveOnceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.telvanor.news.authentication.UserInfo;

import app.repository.SubscriptionChecker;
import app.repository.UserInfoRepository;

public final class PaywallViewModel extends ViewModel {
    private final SubscriptionChecker subscriptionsRepository;
    private final UserInfoRepository userRepository;
    /**
     * Both this and storyUrl are null until the fragment copies its arguments in.
     */
    private PaywallModel paywallModel;
    private String storyUrl;

    public final void setPaywallModel(PaywallModel paywallModel) {
        this.paywallModel = paywallModel;
    }

    public final void setStoryUrl(String storyUrl) {
        this.storyUrl = storyUrl;
    }

    public final String getHeadline() {
        PaywallModel model = this.paywallModel;
        return model != null ? model.getHeadline() : null;
    }

    public final String getBody() {
        PaywallModel model = this.paywallModel;
        return model != null ? model.getDescription() : null;
    }

    /**
     * Returns the model's negative-button text, or null without a model.
     */
    public final String getButtonText() {
        PaywallModel model = this.paywallModel;
        return model != null ? model.getNegativeButtonText() : null;
    }

    /**
     * Returns the model's positive-button text, or null without a model.
     */
    public final String getSubtitle() {
        PaywallModel model = this.paywallModel;
        return model != null ? model.getPositiveButtonText() : null;
    }

    /**
     * Prefers the model's account path, appended to the fixed prefix; for example, "/account"
     * becomes the prefix followed by "/account". Without that path it parses storyUrl, and it
     * returns null when both are missing.
     */
    public final Uri getStoryUri() {
        PaywallModel model = this.paywallModel;
        if (model != null) {
            String url = model.getAccountUrlPath();
            if (url != null) {
                return Uri.parse("https://news.example" + url);
            }
        }

        return this.storyUrl != null ? Uri.parse(this.storyUrl) : (Uri)null;
    }

    public final void observeUserInfo(final Function0<Unit> checkCompletionListener) {
        // Resets the checker before each re-check begins.
        this.subscriptionsRepository.reset();
        ObserveOnceKt.observeOnce(this.userRepository.getUserInfo(), (Observer)(new Observer() {
            @Override
            public void onChanged(Object it) {
                this.handleUserInfo((UserInfo)it);
            }

            public final void handleUserInfo(UserInfo info) {
                // If the info, its access token or its token type is null, checkSubscription is
                // not called and the listener never runs.
                if (info != null) {
                    String accessToken = info.getAccessToken();
                    if (accessToken != null) {
                        String tokenType = info.getTokenType();
                        if (tokenType != null) {
                            // Builds the authorization value as type and token joined by a space;
                            // for example, type "Bearer" and token "abc" give "Bearer abc".
                            String auth = tokenType + " " + accessToken;
                            SubscriptionChecker checker = PaywallViewModel.access$getSubscriptionsRepository$p(PaywallViewModel.this);
                            checker.checkSubscription(auth, checkCompletionListener);
                        }
                    }
                }
            }
        }));
    }

    /**
     * Static accessor through which the anonymous observer reaches the private checker.
     */
    public static final SubscriptionChecker access$getSubscriptionsRepository$p(PaywallViewModel viewModel) {
        return viewModel.subscriptionsRepository;
    }

    public PaywallViewModel(SubscriptionChecker subscriptionsRepository, UserInfoRepository userRepository) {
        super();
        this.subscriptionsRepository = subscriptionsRepository;
        this.userRepository = userRepository;
    }
}
