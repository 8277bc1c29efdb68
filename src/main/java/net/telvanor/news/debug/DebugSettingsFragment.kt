/*
 * Builds a debug preference screen whose entries open preview copies of the app's blocking,
 * promotional, paywall and login dialogs, using data from DebugSettingsViewModel.
 * onCreatePreferences inflates the XML tree first. onActivityCreated then finds each preference by
 * its string-resource key and attaches a click listener that builds a dialog fragment and shows it
 * on the parent fragment manager. Most models are read once during this setup, while the two
 * paywall entries read theirs on each click. A missing preference or model leaves that entry
 * without a listener, but the site slug entry must exist. onPreferenceTreeClick sets a flag for
 * clicks that reach it.
 */
package net.telvanor.news.debug

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import app.core.FlavorConfig
import app.extensions.ObserveOnceKt
import app.fragments.BaseViewModelPreferenceFragment
import com.cellit.cellitnews.ktvl.R
import net.telvanor.news.api.model.FeatureFlags
import net.telvanor.news.authentication.AuthenticationModel
import net.telvanor.news.authentication.LoginFragment
import net.telvanor.news.newsbrief.NewsBriefFragment
import net.telvanor.news.newsbrief.NewsBriefModel
import net.telvanor.news.splash.FeatureSpotlightBlockingModel
import net.telvanor.news.splash.FeatureSpotlightDialogFragment
import net.telvanor.news.splash.RemoteConfigDeprecationModel
import net.telvanor.news.splash.RemoteConfigDialogFragment
import net.telvanor.news.splash.RemoteConfigUpgradeModel
import net.telvanor.news.subscriptions.PaywallDialogFragment
import net.telvanor.news.subscriptions.PaywallModel

class DebugSettingsFragment : BaseViewModelPreferenceFragment<DebugSettingsViewModel>() {

    /**
     * Set by onPreferenceTreeClick and never reset. Entries whose click listener returns true
     * never reach that method, so clicks on them leave this false.
     */
    var mPreferenceTreeClicked = false
        private set

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Set flavor and observe feature flag changes
        viewModel.setFlavor(FlavorConfig.getFlavor())
        // Observed with the view lifecycle, so the observer goes away with the view. Only the
        // first non-null flags value fills the summary. After that the summary is no longer null,
        // so later emissions are ignored and the shown flags do not follow later changes.
        viewModel.getFeatureFlags().observe(viewLifecycleOwner, Observer<FeatureFlags?> {  featureFlags: FeatureFlags? ->
            if (featureFlags != null) {
                val preference: Preference? = preferenceManager.findPreference(getString(R.string.settings_debug_feature_flags))
                if (preference != null && preference.summary == null) {
                    preference.summary = featureFlags.toString()
                }
            }
        })

        // Preview the deprecation dialog
        val deprecationModel: RemoteConfigDeprecationModel? = viewModel.getModel("app_deprecation_model", RemoteConfigDeprecationModel::class.java)
        // A null model leaves this entry without a listener, so clicking it opens nothing. The
        // upgrade, news brief, spotlight and login entries below follow the same rule.
        if (deprecationModel != null) {
            val preference: Preference? = preferenceManager.findPreference(getString(R.string.settings_debug_splash_blocking_deprecation))
            if (preference != null) {
                // Returning true ends the click here, so the fragment's onPreferenceTreeClick is
                // not called for this entry.
                preference.onPreferenceClickListener= object : Preference.OnPreferenceClickListener {
                    override fun onPreferenceClick(preference: Preference): Boolean {
                        // Uses the model captured at setup; it is not read again when the entry is
                        // clicked.
                        val fragment = RemoteConfigDialogFragment.companion.newInstance(deprecationModel, false)
                        fragment.show(parentFragmentManager, "dialog_remote_config")
                        return true
                    }
                }
            }
        }

        // Preview the upgrade dialog
        val upgradeModel: RemoteConfigUpgradeModel? = viewModel.getModel("app_upgrade_model", RemoteConfigUpgradeModel::class.java)
        // Same wiring as the deprecation entry, and both previews use the same dialog tag.
        if (upgradeModel != null) {
            val preference: Preference? = preferenceManager.findPreference(getString(R.string.settings_debug_splash_blocking_upgrade))
            if (preference != null) {
                preference.onPreferenceClickListener= object : Preference.OnPreferenceClickListener {
                    override fun onPreferenceClick(preference: Preference): Boolean {
                        val fragment = RemoteConfigDialogFragment.companion.newInstance(upgradeModel, false)
                        fragment.show(parentFragmentManager, "dialog_remote_config")
                        return true
                    }
                }
            }
        }

        // Read once at setup; a null result leaves the news brief entry inert.
        val newsBriefModel : NewsBriefModel? = viewModel.getNewsBrief()
        if (newsBriefModel != null) {
            val preference: Preference? = preferenceManager.findPreference(getString(R.string.settings_debug_splash_blocking_newsbrief))
            if (preference != null) {
                preference.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                    override fun onPreferenceClick(preference: Preference): Boolean {
                        // The Java static field, not the nested class of the same name
                        val factory: NewsBriefFragment.Companion = NewsBriefFragment.Companion
                        val fragment = factory.newInstance(newsBriefModel, false)
                        fragment.show(parentFragmentManager, "dialog_newsbrief")
                        return true
                    }
                }
            }
        }

        // Preview the blocking spotlight dialog
        val spotlightModel : FeatureSpotlightBlockingModel? = viewModel.getFeatureSpotlightModel(0, true)
        // The spotlight model is requested once with the arguments 0 and true; a null result
        // leaves the entry inert.
        if (spotlightModel != null) {
            val preference: Preference? = preferenceManager.findPreference(getString(R.string.settings_debug_splash_blocking_spotlight))
            if (preference != null) {
                preference.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                    override fun onPreferenceClick(preference: Preference): Boolean {
                        val factory: FeatureSpotlightDialogFragment.Companion = FeatureSpotlightDialogFragment.Companion
                        val fragment = factory.newInstance(spotlightModel, false)
                        fragment.show(parentFragmentManager, "dialog_spotlight")
                        return true
                    }
                }
            }
        }

        //show news brief debug dialog.
        val preference: Preference? = preferenceManager.findPreference(getString(R.string.settings_debug_news_brief_sign_up))
        // This entry needs no model, so its listener is attached whenever the preference exists.
        if (preference != null) {
            preference.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference): Boolean {
                    val factory: NewsBriefDebugFragment.Companion = NewsBriefDebugFragment.Companion
                    val fragment = factory.newInstance()
                    fragment.show(parentFragmentManager, "dialog_newsbrief")
                    return true
                }
            }
        }

        // Invoke missing subscription MVP paywall
        var _preference: Preference? = preferenceManager.findPreference(getString(R.string.settings_debug_mvp_subscription_missing))
        // _preference is a var so the next paywall entry can reuse it.
        if (_preference != null) {
            _preference.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference): Boolean {
                    // Read on every click rather than at setup, so each click sees the view
                    // model's current paywall data. When it is null, the click is still consumed
                    // but no dialog appears.
                    val paywallMvpModel : PaywallModel? = viewModel.getPaywallMvpModel()
                    if (paywallMvpModel != null) {
                        val factory: PaywallDialogFragment.Companion = PaywallDialogFragment.Companion
                        val fragment = factory.newInstance("https://news.example", paywallMvpModel, true)
                        fragment.show(parentFragmentManager, "dialog_paywall")
                    }
                    return true
                }
            }
        }

        // Invoke missing subscription paywall
        _preference = preferenceManager.findPreference(getString(R.string.settings_debug_subscription_missing))
        if (_preference != null) {
            _preference.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference): Boolean {
                    // Same per-click read as the entry above, but through getPaywallModel.
                    val paywallModel : PaywallModel? = viewModel.getPaywallModel()
                    if (paywallModel != null) {
                        val factory: PaywallDialogFragment.Companion = PaywallDialogFragment.Companion
                        val fragment = factory.newInstance("https://news.example", paywallModel, true)
                        fragment.show(parentFragmentManager, "dialog_paywall")
                    }
                    return true
                }
            }
        }

        // Preview the login dialog
        val authenticationModel : AuthenticationModel? = viewModel.getAuthentication()
        // A null authentication model leaves the login entry without a listener.
        if (authenticationModel != null) {
            val preference: Preference? = preferenceManager.findPreference(getString(R.string.settings_debug_splash_blocking_login))
            if (preference != null) {
                preference.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                    override fun onPreferenceClick(preference: Preference): Boolean {
                        val fragment = LoginFragment.FACTORY.newInstance(authenticationModel, false)
                        fragment.show(parentFragmentManager, "dialog_login")
                        return true
                    }
                }
            }
        }

        // Show the site slug; a value already entered takes precedence over the flavor's one
        val siteNamePreference: EditTextPreference = preferenceManager.findPreference<Preference>(getString(R.string.settings_debug_property_file_site_slug)) as EditTextPreference
        // The cast above needs the key to name an EditTextPreference in debug_settings. A missing
        // entry or any other type throws and ends setup at that point, so the entries after it
        // stay unwired.
        val siteNamePreferenceList: EditTextPreference = siteNamePreference
        // The callback compares the stored text with the delivered slug. If the stored text is
        // empty and the slug is "alpha", the text becomes "alpha" and the summary is the prefix
        // plus "alpha". If the stored text is "beta", it is kept and the summary shows the prefix
        // plus "beta". A null slug changes nothing.
        ObserveOnceKt.observeOnce(viewModel.getProperty(FlavorConfig.getFlavor()), Observer { slug ->
            if (slug != null) {
                if (siteNamePreferenceList.text.isNullOrEmpty()) {
                    siteNamePreferenceList.text = slug
                    siteNamePreferenceList.summary = getString(R.string.settings_debug_property_file_site_slug_summary) + slug
                } else {
                    siteNamePreferenceList.summary = getString(R.string.settings_debug_property_file_site_slug_summary) + siteNamePreferenceList.text
                }
            }
        })
        // The preference library calls this before saving the new value, so the summary is built
        // from newValue and not from text. Returning true lets the change be saved.
        siteNamePreference.onPreferenceChangeListener= object : Preference.OnPreferenceChangeListener {
            override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
                siteNamePreferenceList.summary = getString(R.string.settings_debug_property_file_site_slug_summary) + newValue
                return true
            }
        }

        // Launch CCPA policy dialog for preview
        val _policyCCPAPreference: Preference? = preferenceManager.findPreference(getString(R.string.settings_debug_startup_CCPA_policy_settings_key))
        // Needs no model, so its listener is attached whenever the preference exists.
        if (_policyCCPAPreference != null ) {
            _policyCCPAPreference.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference): Boolean {
                    val factory: FeatureFlagsDebugFragment.Companion = FeatureFlagsDebugFragment.Companion
                    val fragment = factory.newInstance()
                    fragment.show(parentFragmentManager, "dialog_startup_policy")
                    return true
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reached only for clicks that no listener returning true has already consumed. The super call
     * keeps the default handling, such as opening a preference's fragment or intent.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        mPreferenceTreeClicked = true
        return super.onPreferenceTreeClick(preference)
    }

    /**
     * The base preference fragment calls this from onCreate, before onActivityCreated, so the
     * lookups there find the inflated entries.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.debug_settings, rootKey)
    }

    companion object {
        fun newInstance(): DebugSettingsFragment {
            return DebugSettingsFragment()
        }
    }
}
