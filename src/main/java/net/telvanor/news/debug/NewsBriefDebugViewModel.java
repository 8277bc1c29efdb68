/*
 * Lets a debug screen edit the news brief model as text and store the result as an override. The
 * constructor copies each value of the repository's current NewsBriefModel into a String
 * ObservableField, with numbers as decimal text, and the screen binds to these through the
 * getters. saveOverride reads the fields back, turns null text into "" and number text into ints
 * with fallbacks, and rebuilds a NewsBriefModel from SignUp, FollowUp and Settings parts. It then
 * serialises the model with Moshi and writes it to PrefsManager under "news_brief_override_model".
 * The repository is read once at construction, so later changes there do not reach the fields.
 */
package net.telvanor.news.debug;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import app.core.PrefsManager;
import app.repository.NewsBriefRepository;

import java.util.ArrayList;
import java.util.Objects;

import net.telvanor.news.newsbrief.NewsBriefModel;

public final class NewsBriefDebugViewModel extends ViewModel {

    private final PrefsManager prefsManager;
    /**
     * Only used by saveOverride to turn the rebuilt model into one JSON string.
     */
    private final JsonAdapter<NewsBriefModel> moshiAdapter;
    /**
     * Snapshot taken once in the constructor and possibly null. When it is null, every field
     * starts null.
     */
    private final NewsBriefModel newsBrief;
    /**
     * Every field holds text, numeric ones included, so the screen edits plain strings.
     * saveOverride does the parsing back to numbers.
     */
    private final ObservableField<String> signUpHeadline;
    private final ObservableField<String> signUpDescription;
    private final ObservableField<String> signUpActionText;
    private final ObservableField<String> signUpEmailHint;
    private final ObservableField<String> signUpNegativeButtonText;
    private final ObservableField<String> signUpEndpointUrl;
    private final ObservableField<String> signUpEmailCharacterLimit;
    private final ObservableField<String> signUpFormId;
    private final ObservableField<String> signUpFormPageId;
    private final ObservableField<String> signUpEmailFieldId;
    private final ObservableField<String> followUpHeadline;
    private final ObservableField<String> followUpDescription;
    private final ObservableField<String> followUpActionText;
    private final ObservableField<String> settingsHeader;
    private final ObservableField<String> settingsFooter;
    private final ObservableField<String> settingsButtonText;
    private final ObservableField<String> minLaunchesBeforeShow;

    public final ObservableField<String> getSignUpHeadline() {
        return this.signUpHeadline;
    }

    public final ObservableField<String> getSignUpDescription() {
        return this.signUpDescription;
    }

    public final ObservableField<String> getSignUpActionText() {
        return this.signUpActionText;
    }

    public final ObservableField<String> getSignUpEmailHint() {
        return this.signUpEmailHint;
    }

    public final ObservableField<String> getSignUpNegativeButtonText() {
        return this.signUpNegativeButtonText;
    }

    public final ObservableField<String> getSignUpEndpointUrl() {
        return this.signUpEndpointUrl;
    }

    public final ObservableField<String> getSignUpEmailCharacterLimit() {
        return this.signUpEmailCharacterLimit;
    }

    public final ObservableField<String> getSignUpFormId() {
        return this.signUpFormId;
    }

    public final ObservableField<String> getSignUpFormPageId() {
        return this.signUpFormPageId;
    }

    public final ObservableField<String> getSignUpEmailFieldId() {
        return this.signUpEmailFieldId;
    }

    public final ObservableField<String> getFollowUpHeadline() {
        return this.followUpHeadline;
    }

    public final ObservableField<String> getFollowUpDescription() {
        return this.followUpDescription;
    }

    public final ObservableField<String> getFollowUpActionText() {
        return this.followUpActionText;
    }

    public final ObservableField<String> getSettingsHeader() {
        return this.settingsHeader;
    }

    public final ObservableField<String> getSettingsFooter() {
        return this.settingsFooter;
    }

    public final ObservableField<String> getSettingsButtonText() {
        return this.settingsButtonText;
    }

    public final ObservableField<String> getMinLaunchesBeforeShow() {
        return this.minLaunchesBeforeShow;
    }

    public NewsBriefDebugViewModel(NewsBriefRepository newsBriefRepository, PrefsManager prefsManager) {
        Intrinsics.checkNotNullParameter(newsBriefRepository, "newsBriefRepository");
        Intrinsics.checkNotNullParameter(prefsManager, "prefsManager");
        this.prefsManager = prefsManager;
        Moshi moshi = (new Moshi.Builder()).build();
        this.moshiAdapter = moshi.adapter(NewsBriefModel.class);
        // Read once here. The fields below are seeded from this value and never re-read from the
        // repository.
        this.newsBrief = newsBriefRepository.getNewsBrief();
        NewsBriefModel model = this.newsBrief;
        NewsBriefModel.SignUp signUp;
        NewsBriefModel.FollowUp followUp;
        NewsBriefModel.Settings settings;
        // Each field starts with the current model's value, or null when that part is missing
        this.signUpHeadline = new ObservableField<>(model != null && (signUp = model.getSignUp()) != null ? signUp.getHeadline() : null);
        this.signUpDescription = new ObservableField<>(model != null && (signUp = model.getSignUp()) != null ? signUp.getDescription() : null);
        this.signUpActionText = new ObservableField<>(model != null && (signUp = model.getSignUp()) != null ? signUp.getActionText() : null);
        this.signUpEmailHint = new ObservableField<>(model != null && (signUp = model.getSignUp()) != null ? signUp.getEmailHint() : null);
        this.signUpNegativeButtonText = new ObservableField<>(model != null && (signUp = model.getSignUp()) != null ? signUp.getNegativeButtonText() : null);
        this.signUpEndpointUrl = new ObservableField<>(model != null && (signUp = model.getSignUp()) != null ? signUp.getEndpointUrl() : null);
        Integer emailCharacterLimit = model != null && (signUp = model.getSignUp()) != null ? signUp.getEmailCharacterLimit() : null;
        // Objects.toString gives an Integer's digits, for example 150 gives "150". A missing value
        // leaves the field null, like the text fields.
        this.signUpEmailCharacterLimit = new ObservableField<>(Objects.toString(emailCharacterLimit, null));
        this.signUpFormId = new ObservableField<>(model != null && (signUp = model.getSignUp()) != null ? signUp.getFormId() : null);
        // The form page id and email field id are Integer values and go through the same
        // Objects.toString conversion as the character limit.
        Integer formPageId = model != null && (signUp = model.getSignUp()) != null ? signUp.getFormPageId() : null;
        this.signUpFormPageId = new ObservableField<>(Objects.toString(formPageId, null));
        Integer emailFieldId = model != null && (signUp = model.getSignUp()) != null ? signUp.getEmailFieldId() : null;
        this.signUpEmailFieldId = new ObservableField<>(Objects.toString(emailFieldId, null));
        this.followUpHeadline = new ObservableField<>(model != null && (followUp = model.getFollowUp()) != null ? followUp.getHeadline() : null);
        this.followUpDescription = new ObservableField<>(model != null && (followUp = model.getFollowUp()) != null ? followUp.getDescription() : null);
        this.followUpActionText = new ObservableField<>(model != null && (followUp = model.getFollowUp()) != null ? followUp.getActionText() : null);
        this.settingsHeader = new ObservableField<>(model != null && (settings = model.getSettings()) != null ? settings.getHeader() : null);
        this.settingsFooter = new ObservableField<>(model != null && (settings = model.getSettings()) != null ? settings.getFooter() : null);
        this.settingsButtonText = new ObservableField<>(model != null && (settings = model.getSettings()) != null ? settings.getButtonText() : null);
        // minLaunchesBeforeShow is a primitive, so only a missing model leaves this null.
        Integer minLaunches = model != null ? Integer.valueOf(model.getMinLaunchesBeforeShow()) : null;
        this.minLaunchesBeforeShow = new ObservableField<>(Objects.toString(minLaunches, null));
    }

    // Builds a model from the edited fields and stores it as JSON override in the preferences
    public final void saveOverride() {
        // Each null text field becomes "" so the model constructors never receive null strings.
        String headline = this.signUpHeadline.get();
        if (headline == null) {
            headline = "";
        }

        String description = this.signUpDescription.get();
        if (description == null) {
            description = "";
        }

        String emailHint = this.signUpEmailHint.get();
        if (emailHint == null) {
            emailHint = "";
        }

        String emailCharacterLimitText = this.signUpEmailCharacterLimit.get();
        // A missing field gives Integer.MAX_VALUE. Empty or non-numeric text is treated the same
        // way.
        int emailCharacterLimit = parseIntOr(emailCharacterLimitText, Integer.MAX_VALUE);
        String negativeButtonText = this.signUpNegativeButtonText.get();
        if (negativeButtonText == null) {
            negativeButtonText = "";
        }

        String actionText = this.signUpActionText.get();
        if (actionText == null) {
            actionText = "";
        }

        String endpointUrl = this.signUpEndpointUrl.get();
        if (endpointUrl == null) {
            endpointUrl = "";
        }

        String formId = this.signUpFormId.get();
        if (formId == null) {
            formId = "";
        }

        String formPageIdText = this.signUpFormPageId.get();
        // These two ids fall back to 0, not Integer.MAX_VALUE. For example, " 12 " gives 12 after
        // trimming, and "abc" or an empty field gives 0.
        int formPageId = parseIntOr(formPageIdText, 0);
        String emailFieldIdText = this.signUpEmailFieldId.get();
        int emailFieldId = parseIntOr(emailFieldIdText, 0);
        // Arguments follow constructor order, not field order: emailHint comes third and
        // emailCharacterLimit fourth.
        // The trailing list always starts empty.
        NewsBriefModel.SignUp signUp = new NewsBriefModel.SignUp(headline, description, emailHint, emailCharacterLimit, negativeButtonText, actionText, endpointUrl, formId, formPageId, emailFieldId, new ArrayList<>());
        String followUpHeadline = this.followUpHeadline.get();
        if (followUpHeadline == null) {
            followUpHeadline = "";
        }

        String followUpDescription = this.followUpDescription.get();
        if (followUpDescription == null) {
            followUpDescription = "";
        }

        String followUpActionText = this.followUpActionText.get();
        if (followUpActionText == null) {
            followUpActionText = "";
        }

        // The FollowUp constructor takes headline, description and action text in that order.
        NewsBriefModel.FollowUp followUp = new NewsBriefModel.FollowUp(followUpHeadline, followUpDescription, followUpActionText);
        String header = this.settingsHeader.get();
        if (header == null) {
            header = "";
        }

        String footer = this.settingsFooter.get();
        if (footer == null) {
            footer = "";
        }

        String buttonText = this.settingsButtonText.get();
        if (buttonText == null) {
            buttonText = "";
        }

        // The Settings constructor takes buttonText before footer, which differs from the field
        // order above.
        NewsBriefModel.Settings settings = new NewsBriefModel.Settings(header, buttonText, footer);
        String minLaunchesText = this.minLaunchesBeforeShow.get();
        // A missing, empty or non-numeric value gives Integer.MAX_VALUE.
        int minLaunches = parseIntOr(minLaunchesText, Integer.MAX_VALUE);
        NewsBriefModel overrideModel = new NewsBriefModel(signUp, followUp, settings, minLaunches);
        // The JSON holds all three parts plus the launch count. apply is called right after
        // putString to finish the write through PrefsManager.
        this.prefsManager.putString("news_brief_override_model", this.moshiAdapter.toJson(overrideModel));
        this.prefsManager.apply();
    }

    /**
     * Returns fallback for null text or for text that Integer.parseInt rejects after trimming. For
     * example, "  42 " gives 42, "-5" gives -5, and both "" and "2147483648" (overflow) give
     * fallback.
     */
    private static int parseIntOr(String text, int fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
