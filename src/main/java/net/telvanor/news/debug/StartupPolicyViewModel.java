/*
 * Debug view model that lets a caller edit the startup policy and store the result as an override
 * in preferences. The constructor reads the current policy once from the provider and the
 * "has_seen_startup_dialog" flag from preferences. Only when the policy lists exactly one location
 * are the country name, state and country-wide fields prefilled from that location; otherwise they
 * start as "" and false. Callers change the observable fields through the getters, and
 * saveOverrideModel then reads them back, builds a one-location policy with fixed dialog text,
 * stores it as JSON and stores the seen flag.
 */
package net.telvanor.news.debug;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import app.core.PrefsManager;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.telvanor.news.startup_policy.StartupPolicyModel;

import app.repository.StartupPolicyProvider;

public final class StartupPolicyViewModel extends ViewModel {
    private final StartupPolicyProvider startupPolicyRepository;
    private final PrefsManager prefsManager;
    private final JsonAdapter<StartupPolicyModel> startupPolicyAdapter;
    private final StartupPolicyModel startupPolicy;
    /**
     * True only when the policy exists and has exactly one location; for example zero or two
     * locations give false, and every field below then keeps its default instead of reading the
     * policy.
     */
    private final boolean hasCountries;
    private final ObservableField<Boolean> hasSeenDialog;
    private final ObservableField<String> countryName;
    private final ObservableField<String> countryCode;
    private final ObservableField<Boolean> optOut;

    public StartupPolicyViewModel(StartupPolicyProvider startupPolicyRepository, PrefsManager prefsManager) {
        super();
        this.startupPolicyRepository = startupPolicyRepository;
        this.prefsManager = prefsManager;
        // Built once per view model and used only by saveOverrideModel to turn the override policy
        // into JSON.
        this.startupPolicyAdapter = (new Moshi.Builder()).build().adapter(StartupPolicyModel.class);
        this.startupPolicy = this.startupPolicyRepository.getStartupPolicy();
        List<StartupPolicyModel.CountriesConfig> locations;
        boolean singleCountry;
        // locations is assigned inside the condition, so a null policy or null list short-circuits
        // to false before size() is called.
        if (this.startupPolicy != null && (locations = this.startupPolicy.getLocations()) != null && locations.size() == 1) {
            singleCountry = true;
        } else {
            singleCountry = false;
        }
        this.hasCountries = singleCountry;
        // Falls back to false when the key was never written.
        Boolean seenDialog = this.prefsManager.getBoolean("has_seen_startup_dialog", false);
        this.hasSeenDialog = new ObservableField<>(seenDialog);
        if (this.hasCountries) {
            StartupPolicyModel policy = this.startupPolicy;
            List<StartupPolicyModel.CountriesConfig> policyLocations = policy != null ? policy.getLocations() : null;
            StartupPolicyModel.CountriesConfig config = policyLocations != null ? policyLocations.get(0) : null;
            // Can hold null if the single location entry itself is null.
            this.countryName = new ObservableField<>(config != null ? config.getCountry() : null);
        } else {
            countryName = new ObservableField<>("");
        }

        StartupPolicyModel.CountriesConfig firstConfig;
        List<String> states;
        // The state is prefilled only when the single location has exactly one state; for example
        // states ["CA"] gives "CA", while ["CA", "NV"] or an empty list gives "".
        if (hasCountries && startupPolicy != null && (locations = startupPolicy.getLocations()) != null && (firstConfig = locations.get(0)) != null && (states = firstConfig.getStates()) != null && states.size() == 1) {
            states = startupPolicy.getLocations().get(0).getStates();
            String state;

            if (states != null) {
                state = states.get(0);
            } else {
                state = null;
            }
            this.countryCode = new ObservableField<>(state);
        } else {
            this.countryCode = new ObservableField<>("");
        }

        if (this.hasCountries) {
            StartupPolicyModel policy = this.startupPolicy;
            Boolean countryWide;
            if (policy != null) {
                List<StartupPolicyModel.CountriesConfig> policyLocations = policy.getLocations();
                if (policyLocations != null) {
                    StartupPolicyModel.CountriesConfig config = policyLocations.get(0);
                    if (config != null)
                        countryWide = config.isCountryWide();
                    else
                        countryWide = null;
                } else
                    countryWide = null;
            } else
                countryWide = null;
            // Copies the location's country-wide flag, which can be null; saveOverrideModel turns
            // a null here into false.
            this.optOut = new ObservableField<>(countryWide);
        } else {
            this.optOut = new ObservableField<>(false);
        }
    }

    public final ObservableField<Boolean> getHasSeenDialog() {
        return hasSeenDialog;
    }

    public final ObservableField<String> getCountryName() {
        return countryName;
    }

    public final ObservableField<String> getCountryCode() {
        return countryCode;
    }

    public final ObservableField<Boolean> getOptOut() {
        return optOut;
    }

    /**
     * Replaces any earlier override with a policy built only from the current field values and the
     * fixed dialog text and URL below.
     */
    public final void saveOverrideModel() {
        String country = countryName.get();
        // A null country name is stored as "" so the config never holds a null country.
        if (country == null) {
            country = "";
        }

        Boolean countryWide = optOut.get();
        String state = countryCode.get();
        // The override always has exactly one state entry, "" when the field is null.
        List states = (List) CollectionsKt.listOf(new String[]{state != null ? state : ""});
        StartupPolicyModel.CountriesConfig config = new StartupPolicyModel.CountriesConfig(country, countryWide == null ? Boolean.valueOf(false) : countryWide, states);
        StartupPolicyModel.DialogData dialogData = new StartupPolicyModel.DialogData("Do not sell my information", "This app may use device identifiers to serve personalized ads.\n\nYou can opt-out of personalized ads by tapping \"Manage Privacy\" and following the instructions. You can also exercise this right at any time through this app's Settings > Do Not Sell My Information.", "Not Now", "Manage Privacy");
        StartupPolicyModel overrideModel = new StartupPolicyModel("https://news.example/privacy-policy/#do-not-sell-my-info", (List) CollectionsKt.listOf(new StartupPolicyModel.CountriesConfig[]{config}), dialogData);
        // Stored under a key separate from the provider's policy, so the provider's current value
        // is left as it is.
        prefsManager.putString("startup_policy_override_model", startupPolicyAdapter.toJson(overrideModel));
        PrefsManager manager = prefsManager;
        Boolean seenDialog = hasSeenDialog.get();
        // A null seen flag is stored as false.
        manager.putBoolean("has_seen_startup_dialog", seenDialog == null ? false : seenDialog.booleanValue());
        prefsManager.apply();
    }
}
