/*
 * Builds the settings screen from R.xml.settings and wires listeners onto its fixed preferences.
 * Once the activity exists, it adds preferences for the optional features that SettingsViewModel
 * reports as available. Link clicks open web pages, the licenses screen or dialogs, and most
 * actions also send an analytics event through NewsApplication. Push notification changes are not
 * applied at once: the switch listener records the choice in pushEnabled and pushEnabledAtStart,
 * and onPause applies it through the view model, sends an event and clears both fields. Autoplay
 * changes, by contrast, are written to PrefStore as they happen.
 */
package net.telvanor.news.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.cellit.cellitnews.ktvl.R;

import app.core.EmbedParser;
import app.core.IntentLauncher;
import app.fragments.BaseViewModelPreferenceFragment;

import config.PrefStore;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.api.model.CcpaModel;
import net.telvanor.news.api.model.PrivacyInfoModel;
import net.telvanor.news.authentication.AuthenticationModel;
import net.telvanor.news.authentication.LoginFragment;
import net.telvanor.news.authentication.UserInfo;
import net.telvanor.news.newsbrief.NewsBriefFragment;
import net.telvanor.news.newsbrief.NewsBriefModel;

public class SettingsFragment extends BaseViewModelPreferenceFragment<SettingsViewModel> {
    private static final String TAG = SettingsFragment.class.getSimpleName();

    // Track a user's choice to enable or disable push notifications.
    // If null, no value has been chosen.
    @Nullable
    private Boolean pushEnabled = null;

    // The push notifications value before the user's first change.
    // If null, the switch has not been changed since the choice was last applied.
    @Nullable
    private Boolean pushEnabledAtStart = null;

    @NonNull
    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }


    /**
     * The findPreference lookups depend on R.xml.settings having been inflated by
     * onCreatePreferences during super.onCreate, so they come after it. Each listener is a method
     * reference on this fragment, so handlers can read and write the push fields and the view
     * model.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SwitchPreferenceCompat push = findPreference(getString(R.string.settings_key_push_notifications_enabled));
        push.setOnPreferenceChangeListener(this::onPushNotificationsChanged);

        SwitchPreferenceCompat autoPlay = findPreference(getString(R.string.settings_autoplay_on_wifi));
        autoPlay.setOnPreferenceChangeListener(this::onAutoplayChanged);

        Preference copyrightPref = findPreference(getString(R.string.settings_copyright));
        copyrightPref.setOnPreferenceClickListener(this::onCopyrightClicked);

        Preference termsPref = findPreference(getString(R.string.settings_terms_conditions));
        termsPref.setOnPreferenceClickListener(this::onTermsClicked);

        Preference privacyPref = findPreference(getString(R.string.settings_privacy_policy));
        privacyPref.setOnPreferenceClickListener(this::onPrivacyClicked);

        Preference licensesPref = findPreference(getString(R.string.settings_licenses));
        licensesPref.setOnPreferenceClickListener(this::onLicensesClicked);

        // Setup version preference
        PackageInfo packageInfo = null;
        // If the package lookup throws, packageInfo stays null and the version row is left without
        // this summary.
        try {
            packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            // Example: a label "Version", versionName "1.2" and versionCode 42 produce "Version
            // 1.2 (Build 42)".
            String version = String.format("%1$s %2$s (Build %3$s)", getString(R.string.settings_version), packageInfo.versionName, packageInfo.versionCode);
            // The settings_version string serves both as the preference key and as the label at
            // the start of the summary.
            findPreference(getString(R.string.settings_version)).setSummary(version);
        }

    }

    /**
     * Only the first change after the choice was last applied sets pushEnabledAtStart, to the
     * opposite of the new value, because the switch held that value just before. Later changes
     * only update pushEnabled. Example: off, then on, then off gives pushEnabledAtStart false and
     * pushEnabled false. Returning true lets the switch keep the new value.
     */
    private boolean onPushNotificationsChanged(Preference preference, Object newValue) {
        if (pushEnabledAtStart == null) {
            pushEnabledAtStart = !(Boolean) newValue;
        }
        pushEnabled = (Boolean) newValue;
        return true;
    }

    /**
     * Unlike push, autoplay is stored right away under "autoplay_on_wifi" and tracked with a label
     * that depends on the new state. The true result lets the switch keep its own value too.
     */
    private boolean onAutoplayChanged(Preference preference, Object newValue) {
        PrefStore.getInstance(getContext())
                .putBoolean("autoplay_on_wifi", (Boolean) newValue);
        PrefStore.getInstance(getContext()).apply();
        if ((Boolean) newValue) {
            NewsApplication.from(getContext()).trackEvent("Settings", "Selects autoplay");
        } else {
            NewsApplication.from(getContext()).trackEvent("Settings", "Disables autoplay");
        }
        return true;
    }

    /**
     * Each click handler below sends its tracking event before opening its target, and returns
     * true to mark the click as handled.
     */
    private boolean onCopyrightClicked(Preference preference) {
       trackCopyrightClick();
       openCopyright();
       return true;
    }

    private boolean onTermsClicked(Preference preference) {
        trackTermsClick();
        openTerms();
        return true;
    }

    private boolean onPrivacyClicked(Preference preference) {
        trackPrivacyClick();
        openPrivacyPolicy();
        return true;
    }

    private boolean onLicensesClicked(Preference preference) {
        trackLicensesClick();
        openLicenses();
        return true;
    }

    /**
     * Each optional row is added only when its model is non-null, so features without a model
     * never appear. The user observer is tied to the view lifecycle and only retitles the
     * authentication row.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Add a preference for each optional feature that is available.
        viewModel.user.observe(getViewLifecycleOwner(), (userInfo) -> updateAuthenticationTitle(userInfo));
        viewModel.refresh();

        NewsBriefModel newsBriefModel = viewModel.getNewsBriefModel();
        if (newsBriefModel != null) {
            // Orders decide placement among the rows: the authentication row at -1 sorts ahead of
            // the news brief at 1 and CCPA at 2.
            addClickablePreference(
                getString(R.string.settings_newsbrief),
                viewModel.getNewsBriefTitle(),
                viewModel.getNewsBriefSummary(),
                1,
                (preference) -> onNewsBriefClicked(newsBriefModel, preference)
            );
        }

        AuthenticationModel authenticationModel = viewModel.getAuthenticationModel();
        if (authenticationModel != null) {
            addClickablePreference(
                getString(R.string.settings_authentication),
                viewModel.getAuthenticationTitle(),
                null,
                -1,
                (preference) -> onAuthenticationClicked(authenticationModel, preference)
            );
        }

        CcpaModel ccpaModel = viewModel.getCcpaModel();
        if (ccpaModel != null) {
            addClickablePreference(
                getString(R.string.settings_ccpa),
                ccpaModel.getSettings().getCopyText(),
                null,
                2,
                (preference) -> onCcpaClicked(ccpaModel, preference)
            );
        }

        PrivacyInfoModel privacyInfoModel = viewModel.getPrivacyInfoModel();
        if (privacyInfoModel != null) {
            // The privacy info row is placed just after the privacy policy row: a privacy policy
            // order of 5 gives 6 here.
            Preference preference = findPreference(getString(R.string.settings_privacy_policy));
            addClickablePreference(
                getString(R.string.settings_privacy_info),
                privacyInfoModel.getSettings().getCopyText(),
                null,
                preference.getOrder() + 1,
                (pref) -> onPrivacyInfoClicked(privacyInfoModel, pref)
            );
        }
    }

    /**
     * userInfo is not read. The title is re-read from the view model, which picks sign-in or
     * sign-out text. The null check covers the case where no authentication model exists and the
     * row was never added.
     */
    private void updateAuthenticationTitle(UserInfo userInfo) {
        Preference preference = findPreference(getString(R.string.settings_authentication));
        if (preference != null) {
            preference.setTitle(viewModel.getAuthenticationTitle());
        }
    }

    /**
     * When the fragment has no fragment manager, no dialog is shown, yet the click still counts as
     * handled.
     */
    private boolean onNewsBriefClicked(NewsBriefModel newsBriefModel, Preference preference) {
        if (getFragmentManager() != null) {
            NewsBriefFragment
                .Companion
                .newInstance(newsBriefModel, true)
                .show(getFragmentManager(), "dialog_newsbrief");
        }
        return true;
    }

    /**
     * Acts as a toggle: a signed-in user is signed out at once, and anyone else gets the login
     * dialog. The event label records which path ran. Without a fragment manager, nothing runs and
     * nothing is tracked.
     */
    private boolean onAuthenticationClicked(AuthenticationModel authenticationModel, Preference preference) {
        if (getFragmentManager() != null) {
            if (viewModel.isSignedIn()) {
                viewModel.signOut();
                trackAuthenticationTap("Sign Out");
            } else {
                LoginFragment
                    .FACTORY
                    .newInstance(authenticationModel, true)
                    .show(getFragmentManager(), "dialog_login");
                trackAuthenticationTap("Sign In");
            }
        }
        return true;
    }

    /**
     * Builds the consent object from the application context and passes it the model's domain,
     * then logs the tap. Without an activity, neither step runs.
     */
    private boolean onCcpaClicked(CcpaModel ccpaModel, Preference preference) {
        if (getActivity() != null) {
            com.truste.androidmobileconsentsdk.c_2 tcCMgr =
                    new com.truste.androidmobileconsentsdk.c_2(getActivity().getApplicationContext());
            tcCMgr.c(ccpaModel.getDomain());
            NewsApplication.from(requireContext()).trackEvent("CCPA", "Tap", "CCPA");
        }
        return true;
    }

    /**
     * Opens the URL given by the model and tracks it under the CCPA "Do Not Sell" event rather
     * than a settings click.
     */
    private boolean onPrivacyInfoClicked(PrivacyInfoModel privacyInfoModel, Preference preference) {
        Uri url = Uri.parse(privacyInfoModel.getUrl());
        trackDoNotSell();
        openUri(url);
        return true;
    }

    /**
     * The key lets later lookups such as updateAuthenticationTitle find the row. A null summary
     * leaves the row without one. The local name authenticationPreference is used for every
     * optional row, not only sign-in.
     */
    private void addClickablePreference(String key, String title, String summary, int order, Preference.OnPreferenceClickListener listener) {
        ContextThemeWrapper contextThemeWrapper = createPreferenceThemeContext();
        Preference authenticationPreference = new Preference(contextThemeWrapper);
        authenticationPreference.setKey(key);
        authenticationPreference.setTitle(title);
        authenticationPreference.setOrder(order);
        authenticationPreference.setOnPreferenceClickListener(listener);

        if (summary != null) {
            authenticationPreference.setSummary(summary);
        }

        getPreferenceScreen().addPreference(authenticationPreference);
    }

    /**
     * Returns early when the fragment is detached, because requireContext would throw in that
     * state.
     */
    private void trackAuthenticationTap(String action) {
        if (getContext() == null) {
            return;
        }
        NewsApplication.from(requireContext()).trackEvent("Authentication", "Tap", action);
    }

    private void openLicenses() {
        Activity activity = getActivity();
        Intent intent = new Intent(activity, LicensesActivity.class);
        startActivity(intent);
    }

    private void openPrivacyPolicy() {
        openSettingsPage("/station/privacy");
    }

    private void openTerms() {
        openSettingsPage("/station/terms");
    }

    private void openCopyright() {
        openSettingsPage("/station/copyright");
    }

    /**
     * Paths such as "/station/terms" are turned into a site URL by EmbedParser.toSiteUrl and then
     * opened as a view intent.
     */
    private void openSettingsPage(String path) {
        Uri uri = Uri.parse(EmbedParser.toSiteUrl(path));
        openUri(uri);
    }

    /**
     * Builds an implicit ACTION_VIEW intent, so whichever app handles the URI opens it. The launch
     * itself is left to IntentLauncher.startActivitySafely, called with the flag true.
     */
    private void openUri(Uri uri) {
        Intent intent = new Intent();
        intent.setData(uri);
        intent.setAction(Intent.ACTION_VIEW);
        IntentLauncher.startActivitySafely(getActivity(), intent, true);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, @Nullable String rootKey) {
        setPreferencesFromResource(R.xml.settings, rootKey);
    }

    // Applies and tracks the push notification choice made while the screen was shown.
    @Override
    public void onPause() {
        super.onPause();
        // No switch change since the last applied choice, so there is nothing to apply or track.
        if (pushEnabled == null) {
            return;
        }

        // The track methods read pushEnabled, so it is cleared only after them. Clearing it makes
        // a later pause with no new change do nothing.
        if (pushEnabled) {
            viewModel.enablePush();
            trackPushEnabled();
        } else {
            viewModel.disablePush();
            trackPushDisabled();
        }
        pushEnabled = null;
    }

    /**
     * @return Used to add Preferences programmatically with the proper preference theme. The
     * preference theme is not applied automatically when adding preferences programmatically.
     */
    private ContextThemeWrapper createPreferenceThemeContext() {
        // Resolves the preferenceTheme attribute of the current theme, following references, and
        // wraps the context in the style it names, so added rows match the inflated ones.
        final int preferenceThemeResource;
        final int preferenceThemeAttr = R.attr.preferenceTheme;
        TypedValue typedValue = new TypedValue();
        requireContext().getTheme().resolveAttribute(preferenceThemeAttr, typedValue, true);
        preferenceThemeResource = typedValue.resourceId;
        return new ContextThemeWrapper(requireContext(), preferenceThemeResource);
    }

    /**
     * The event is gated on a reference comparison of the two Boolean objects. pushEnabledAtStart
     * is then cleared so the next change records a fresh starting value. The same holds in
     * trackPushDisabled.
     */
    private void trackPushEnabled() {
        if (pushEnabled != pushEnabledAtStart) {
            trackEvent("Settings", "enable", "Push Notifications");
        }
        pushEnabledAtStart = null;
    }

    private void trackPushDisabled() {
        if (pushEnabled != pushEnabledAtStart) {
            trackEvent("Settings", "disable", "Push Notifications");
        }
        pushEnabledAtStart = null;
    }

    private void trackDoNotSell() {
        trackEvent("CCPA", "Settings", "Do Not Sell My Information");
    }

    private void trackLicensesClick() {
        trackEvent("Settings", "click", "Licenses");
    }

    private void trackCopyrightClick() {
        trackEvent("Settings", "click", "Copyright");
    }

    private void trackTermsClick() {
        trackEvent("Settings", "click", "Terms");
    }

    private void trackPrivacyClick() {
        trackEvent("Settings", "click", "Privacy");
    }

    /**
     * Events go through NewsApplication obtained from the application context. The three arguments
     * are category, action and label, as in the calls above.
     */
    private void trackEvent(String category, String action, String label) {
        NewsApplication.from(getContext().getApplicationContext())
                .trackEvent(category, action, label);
    }
}
