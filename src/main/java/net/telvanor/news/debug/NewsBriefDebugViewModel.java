package net.telvanor.news.debug;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import app.core.PrefsManager;
import app.repository.NewsBriefRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.telvanor.news.newsbrief.NewsBriefModel;

/**
 * Holds the current news brief as editable text fields and writes the edited result back as an
 * override.
 */
public final class NewsBriefDebugViewModel extends ViewModel {

    private final PrefsManager prefsManager;
    private final JsonAdapter<NewsBriefModel> moshiAdapter;
    private final NewsBriefModel newsBrief;
    private final ObservableField<String> signUpFirstName;
    private final ObservableField<String> signUpLastName;
    private final ObservableField<String> signUpEmail;
    private final ObservableField<String> signUpZipCode;
    private final ObservableField<String> signUpCity;
    private final ObservableField<String> signUpState;
    private final ObservableField<String> signUpAge;
    private final ObservableField<String> signUpCountry;
    private final ObservableField<String> signUpAgeFrom;
    private final ObservableField<String> signUpAgeTo;
    private final ObservableField<String> followUpTitle;
    private final ObservableField<String> followUpMessage;
    private final ObservableField<String> followUpSchedule;
    private final ObservableField<String> settingsName;
    private final ObservableField<String> settingsSubscription;
    private final ObservableField<String> settingsFrequency;
    private final ObservableField<String> newsBriefVersion;

    public final ObservableField<String> getSignUpFirstName() {
        return this.signUpFirstName;
    }

    public final ObservableField<String> getSignUpLastName() {
        return this.signUpLastName;
    }

    public final ObservableField<String> getSignUpEmail() {
        return this.signUpEmail;
    }

    public final ObservableField<String> getSignUpZipCode() {
        return this.signUpZipCode;
    }

    public final ObservableField<String> getSignUpCity() {
        return this.signUpCity;
    }

    public final ObservableField<String> getSignUpState() {
        return this.signUpState;
    }

    public final ObservableField<String> getSignUpAge() {
        return this.signUpAge;
    }

    public final ObservableField<String> getSignUpCountry() {
        return this.signUpCountry;
    }

    public final ObservableField<String> getSignUpAgeFrom() {
        return this.signUpAgeFrom;
    }

    public final ObservableField<String> getSignUpAgeTo() {
        return this.signUpAgeTo;
    }

    public final ObservableField<String> getFollowUpTitle() {
        return this.followUpTitle;
    }

    public final ObservableField<String> getFollowUpMessage() {
        return this.followUpMessage;
    }

    public final ObservableField<String> getFollowUpSchedule() {
        return this.followUpSchedule;
    }

    public final ObservableField<String> getSettingsName() {
        return this.settingsName;
    }

    public final ObservableField<String> getSettingsSubscription() {
        return this.settingsSubscription;
    }

    public final ObservableField<String> getSettingsFrequency() {
        return this.settingsFrequency;
    }

    public final ObservableField<String> getNewsBriefVersion() {
        return this.newsBriefVersion;
    }

    public NewsBriefDebugViewModel(NewsBriefRepository newsBriefRepository, PrefsManager prefsManager) {
        Intrinsics.checkNotNullParameter(newsBriefRepository, "newsBriefRepository");
        Intrinsics.checkNotNullParameter(prefsManager, "prefsManager");
        this.prefsManager = prefsManager;
        // The adapter comes from a default Moshi builder, with no custom adapters added here.
        Moshi moshi = (new Moshi.Builder()).build();
        this.moshiAdapter = moshi.adapter(NewsBriefModel.class);
        // Read once, so later changes in the repository do not reach these fields.
        this.newsBrief = newsBriefRepository.getNewsBrief();
        NewsBriefModel model = this.newsBrief;
        NewsBriefModel.SignUp signUp;
        NewsBriefModel.FollowUp followUp;
        NewsBriefModel.Settings settings;
        // Each field starts with the current model's value, or null when that part is missing
        this.signUpFirstName = new ObservableField<>(model != null && (signUp = model.getSignUp()) != null ? signUp.getHeadline() : null);
        this.signUpLastName = new ObservableField<>(model != null && (signUp = model.getSignUp()) != null ? signUp.getDescription() : null);
        this.signUpEmail = new ObservableField<>(model != null && (signUp = model.getSignUp()) != null ? signUp.getActionText() : null);
        this.signUpZipCode = new ObservableField<>(model != null && (signUp = model.getSignUp()) != null ? signUp.getEmailHint() : null);
        this.signUpCity = new ObservableField<>(model != null && (signUp = model.getSignUp()) != null ? signUp.getNegativeButtonText() : null);
        this.signUpState = new ObservableField<>(model != null && (signUp = model.getSignUp()) != null ? signUp.getEndpointUrl() : null);
        Integer emailCharacterLimit = model != null && (signUp = model.getSignUp()) != null ? signUp.getEmailCharacterLimit() : null;
        // Objects.toString gives an Integer's digits, for example 150 gives "150". A missing value
        // leaves the field null, like the text fields.
        this.signUpAge = new ObservableField<>(Objects.toString(emailCharacterLimit, null));
        this.signUpCountry = new ObservableField<>(model != null && (signUp = model.getSignUp()) != null ? signUp.getFormId() : null);
        Integer formPageId = model != null && (signUp = model.getSignUp()) != null ? signUp.getFormPageId() : null;
        this.signUpAgeFrom = new ObservableField<>(Objects.toString(formPageId, null));
        Integer emailFieldId = model != null && (signUp = model.getSignUp()) != null ? signUp.getEmailFieldId() : null;
        this.signUpAgeTo = new ObservableField<>(Objects.toString(emailFieldId, null));
        this.followUpTitle = new ObservableField<>(model != null && (followUp = model.getFollowUp()) != null ? followUp.getHeadline() : null);
        this.followUpMessage = new ObservableField<>(model != null && (followUp = model.getFollowUp()) != null ? followUp.getDescription() : null);
        this.followUpSchedule = new ObservableField<>(model != null && (followUp = model.getFollowUp()) != null ? followUp.getActionText() : null);
        this.settingsName = new ObservableField<>(model != null && (settings = model.getSettings()) != null ? settings.getHeader() : null);
        this.settingsSubscription = new ObservableField<>(model != null && (settings = model.getSettings()) != null ? settings.getFooter() : null);
        this.settingsFrequency = new ObservableField<>(model != null && (settings = model.getSettings()) != null ? settings.getButtonText() : null);
        // minLaunchesBeforeShow is a primitive, so only a missing model leaves this null.
        Integer minLaunches = model != null ? Integer.valueOf(model.getMinLaunchesBeforeShow()) : null;
        this.newsBriefVersion = new ObservableField<>(Objects.toString(minLaunches, null));
    }

    // Builds a model from the edited fields and stores it as JSON override in the preferences
    public final void saveOverride() {
        // Missing text fields become "", so the model never receives null strings.
        String firstName = this.signUpFirstName.get();
        if (firstName == null) {
            firstName = "";
        }

        String lastName = this.signUpLastName.get();
        if (lastName == null) {
            lastName = "";
        }

        String zipCode = this.signUpZipCode.get();
        if (zipCode == null) {
            zipCode = "";
        }

        String ageText = this.signUpAge.get();
        // A missing field gives Integer.MAX_VALUE. Empty or non-numeric text is treated the same
        // way.
        int age = parseIntOr(ageText, Integer.MAX_VALUE);
        String city = this.signUpCity.get();
        if (city == null) {
            city = "";
        }

        String email = this.signUpEmail.get();
        if (email == null) {
            email = "";
        }

        String state = this.signUpState.get();
        if (state == null) {
            state = "";
        }

        String country = this.signUpCountry.get();
        if (country == null) {
            country = "";
        }

        String ageFromText = this.signUpAgeFrom.get();
        // Missing form page id and email field id default to 0, not to MAX_VALUE.
        int ageFrom = parseIntOr(ageFromText, 0);
        String ageToText = this.signUpAgeTo.get();
        int ageTo = parseIntOr(ageToText, 0);
        // Arguments follow constructor order, not field order: zipCode comes third and age fourth.
        // The trailing list always starts empty.
        NewsBriefModel.SignUp signUp = new NewsBriefModel.SignUp(firstName, lastName, zipCode, age, city, email, state, country, ageFrom, ageTo, (List) (new ArrayList()));
        String title = this.followUpTitle.get();
        if (title == null) {
            title = "";
        }

        String message = this.followUpMessage.get();
        if (message == null) {
            message = "";
        }

        String schedule = this.followUpSchedule.get();
        if (schedule == null) {
            schedule = "";
        }

        NewsBriefModel.FollowUp followUp = new NewsBriefModel.FollowUp(title, message, schedule);
        String name = this.settingsName.get();
        if (name == null) {
            name = "";
        }

        String subscription = this.settingsSubscription.get();
        if (subscription == null) {
            subscription = "";
        }

        // The button text comes from settingsFrequency.
        String subscriptionCopy = this.settingsFrequency.get();
        if (subscriptionCopy == null) {
            subscriptionCopy = "";
        }

        NewsBriefModel.Settings settings = new NewsBriefModel.Settings(name, subscriptionCopy, subscription);
        String versionText = this.newsBriefVersion.get();
        // A missing, empty or non-numeric value gives Integer.MAX_VALUE.
        int version = parseIntOr(versionText, Integer.MAX_VALUE);
        NewsBriefModel overrideModel = new NewsBriefModel(signUp, followUp, settings, version);
        // Every save writes the whole model again under the same key.
        this.prefsManager.putString("news_brief_override_model", this.moshiAdapter.toJson(overrideModel));
        this.prefsManager.apply();
    }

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
