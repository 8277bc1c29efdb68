/*
 * Hosts five tab fragments in a view pager that a bottom bar drives, while the view model holds
 * the selected tab and the deep link state. On creation, saved state restores the deep link and
 * tab, and handleIntent then opens story links in StoryDetailsActivity and keeps other links as
 * the deep link. The adapter is then built with a landing model derived from that deep link.
 * Selecting a tab sets orientation, analytics, view model, pager and toolbar, and tells
 * TabFragmentListener fragments which one is active. onResume re-syncs bar, pager and toolbar from
 * the view model, and onSaveInstanceState writes the two keys that onCreate reads back.
 */
package net.telvanor.news.activity

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cellit.cellitnews.ktvl.R
import com.roughike.bottombar.OnTabReselectListener
import com.roughike.bottombar.OnTabSelectListener
import logging.Logger
import app.ads.AdsSdk
import app.core.EmbedParser
import app.core.PropertyManager
import app.core.SettingsHelper
import app.databinding.MainBinding
import app.fragments.Reloadable
import net.telvanor.news.NewsApplication
import net.telvanor.news.api.model.LandingPageModel
import net.telvanor.news.explore.ExploreFragment
import net.telvanor.news.settings.SettingsFragment
import net.telvanor.news.story.StoryDetailsActivity
import net.telvanor.news.weather.WeatherFragment
import watch.WatchFragment
import watch.WatchFragment2
import app.model.teaser.NewsfeedFragment
import java.util.HashMap

class MainActivity: ViewModelActivity<MainNavigationViewModel>(), ExploreFragment.ExploreFragmentListener {
    companion object {
        private const val L_TAG = "MainActivity"
    }

    private lateinit var propertyUtil: PropertyManager
    private lateinit var binding: MainBinding

    private lateinit var adapter: TabPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        propertyUtil = PropertyManager.getInstance(this)

        AdsSdk.getAdManager().setContext(this)

        // Saved state is applied before handleIntent, so a link in the current intent data
        // replaces the restored deep link.
        savedInstanceState?.let {
            // get Extra_tab_position
            // check the deep link condition
            viewModel.setDeepLinkUri(it.getParcelable("extra_model"))
            // When the key is absent, the tab falls back to the view model's remote config tab.
            viewModel.setSelectedTab(savedInstanceState.getInt("Extra_tab_position", viewModel.getRemoteConfigTab()))
        }

        // This must run before the adapter is built, because getLandingModel reads the deep link
        // URI that it sets.
        handleIntent(intent)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(false)


        //creating bottom nav bar
        val numTabs = binding.bottomBar.tabCount
        adapter = TabPagerAdapter(supportFragmentManager, numTabs, getLandingModel())
        binding.viewPager.adapter = adapter
        // Keeping every other page off screen means each fragment stays attached once it is
        // created, so getFragmentAt can find it by tag; with five tabs the limit is 4.
        binding.viewPager.offscreenPageLimit = numTabs - 1
        binding.bottomBar.setDefaultTabPosition(viewModel.getSelectedTab())
        binding.bottomBar.setOnTabSelectListener(object :OnTabSelectListener{
            override fun onTabSelected(tabID: Int) {
                Logger.d(L_TAG, "On Tab Select Listener")

                // Each tab id maps to its own requested orientation through the view model.
                requestedOrientation = viewModel.getTabLayoutMode(tabID) //Changing screen orientation according to selected tab

                val category = viewModel.getTabAnalyticsName(tabID)
                // Analytics
                NewsApplication.get(applicationContext).trackScreen(category)

                viewModel.selectTab(tabID) //setting landing page to selected tab
                // The pager jumps to the index that the view model derived from the tab id,
                // without a smooth scroll.
                binding.viewPager.setCurrentItem(viewModel.getSelectedTab(), false)

                //Change toolbar items as per tab selected
                updateToolbar(tabID)

                // Only the fragment at the selected tab's index gets onTabSelected; every other
                // created listener gets onTabUnselected, and pages not yet created return null and
                // are skipped.
                for(i in 0 until adapter.count){
                    adapter.getFragmentAt(i)?.let {
                        if(it is TabFragmentListener){
                            if(adapter.getFragmentAt(viewModel.getTabIndex(tabID)) == it){
                                it.onTabSelected()
                            }else{
                                it.onTabUnselected()
                            }
                        }
                    }
                }
            }
        })

        // Tapping the current tab again reloads its fragment, but only if it implements
        // Reloadable.
        binding.bottomBar.setOnTabReselectListener(object:OnTabReselectListener{
            override fun onTabReSelected(tabID: Int) {
                val index = viewModel.getTabIndex(tabID)
                val fragment = adapter.getFragmentAt(index)
                if(fragment is Reloadable){
                    fragment.reload()
                }
            }
        })

        //Adds recyclerview for alert
        alertsEnabled = true
        // The alerts list comes from the binding, so it can only be assigned after setContentView.
        recyclerView = binding.alertsRecyclerview
    }

    /**
     * True while the Explore tab is selected; isLiveShown below does the same for the Watch tab.
     */
    val isStoryShown: Boolean
        get() = viewModel.isExploreSelected()

    val isLiveShown: Boolean
        get() = viewModel.isWatchSelected()

    /**
     * Fragments implement this interface to be told by the tab select listener when their page
     * becomes active or inactive.
     */
    interface TabFragmentListener{
        fun onTabSelected()
        fun onTabUnselected()
    }

    //Updates the toolbar for the given tab
    private fun updateToolbar(tabId: Int) {
        val actionBar = supportActionBar
        if (actionBar != null) {
            // A tab id outside these cases leaves the toolbar unchanged.
            when (tabId) {
                R.id.tab_newsfeed -> {
                    actionBar.setDisplayHomeAsUpEnabled(false)
                    actionBar.show()
                    binding.toolbarTitle.setText(R.string.action_bar_newsfeed)
                }

                R.id.tab_weather -> {
                    actionBar.hide()
                }

                R.id.tab_explore -> {
                    // The toolbar is shown on Explore only after a section path has set the deep
                    // link as handled; otherwise it stays hidden.
                    if(viewModel.isDeepLinkHandled()){
                        actionBar.setDisplayHomeAsUpEnabled(true)
                        actionBar.show()
                        binding.toolbarTitle.setText(getSectionTitle())
                    }else{
                        actionBar.hide()
                    }
                }

                // The Watch title is set even though the bar is hidden.
                R.id.tab_watch -> {
                    actionBar.hide()
                    binding.toolbarTitle.setText(R.string.action_bar_watch)
                }

                R.id.tab_settings -> {
                    actionBar.setDisplayHomeAsUpEnabled(false)
                    actionBar.show()
                    binding.toolbarTitle.setText(R.string.action_bar_settings)
                }

            }
        }
    }

    /**
     * The view model is the source of truth, so the bar is moved only when it disagrees, and
     * selecting without animation avoids a visible jump.
     */
    private fun syncTabState() {
        // When MainActivity is brought back into focus, restore
        // the fragment and UI state
        if (viewModel.getSelectedTab() != binding.bottomBar.currentTabPosition) {
            binding.bottomBar.selectTabAtPosition(viewModel.getSelectedTab(), false)
        }
        binding.viewPager.currentItem = viewModel.getSelectedTab()
        // This refreshes the Explore page with the current landing model, since the deep link may
        // have changed while the activity was away.
        adapter.notifyDataChangedAtPosition(viewModel.getSelectedTab())
        // brings back proper action bar
        updateToolbar(viewModel.getTabId())
    }

    /**
     * Returns an empty string when there is no deep link or no section model matches it.
     */
    private fun getSectionTitle(): String {
        val uri = viewModel.getDeepLinkUri()
        if(uri != null){
            return propertyUtil.getSectionPageModelForUri(uri)?.getTitle() ?: ""
        }
        return ""
    }

    /**
     * A two-segment path without the story path resolves to a section model, a one-segment path
     * gives a bare model holding that path, and anything else gives null. For example, a
     * three-segment link yields null, so Explore starts without a landing page.
     */
    private fun getLandingModel(): LandingPageModel? {
        val deepLinkUri = viewModel.getDeepLinkUri()
        if(deepLinkUri != null){
            if (deepLinkUri.pathSegments.size == 2 && deepLinkUri.path != null && !deepLinkUri.path!!.contains(getString(R.string.in_app_linking_story_path)))
            {
                return propertyUtil.getSectionPageModelForUri(deepLinkUri) as LandingPageModel?
            }
            if(deepLinkUri.pathSegments.size == 1)
            {
                return LandingPageModel().apply {
                    this.path = deepLinkUri.path
                }
            }
        }
        return null
    }

    /**
     * Fixed positions are 0 Newsfeed, 1 Weather, 2 Explore, 3 Watch and 4 Settings, so count must
     * not exceed 5.
     */
    inner class TabPagerAdapter(
            fragmentManager: FragmentManager, private val count: Int, private val landingModel: LandingPageModel?
    ) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // Positions outside 0 to 4 throw a RuntimeException.
            return when (position) {
                0 -> {
                    // Newsfeed fragment
                    NewsfeedFragment.newInstance()
                }

                1 -> {
                    // Weather fragment
                    WeatherFragment.newInstance()
                }

                2 -> {
                    // Explore fragment
                    ExploreFragment.newInstance(landingModel)
                }

                3 -> {
                    // Watch fragment
                    if (viewModel.isPropertyEnabled()) {
                        WatchFragment2()
                    } else {
                        WatchFragment.newInstance()
                    }
                }

                4 -> {
                    // Settings fragment

                    SettingsFragment.newInstance()
                }

                else -> throw RuntimeException("undefined fragment")
            }
        }

        /**
         * Only the Explore position does work here; the other positions are no-ops, and a fragment
         * that has not been created yet is logged and ignored.
         */
        fun notifyDataChangedAtPosition(position: Int) {
            val fragment = getFragmentAt(position)
            if (fragment == null) {
                Logger.e(L_TAG, "Fragment is NULL in notifyDataChangedAtPosition, for position: $position")
                return
            }
            when (position) {
                0 -> {}
                1 -> {}

                2 -> {
                    (fragment as ExploreFragment).showLandingPage(getLandingModel())
                }

                3 -> {}
                4 -> {}
            }
        }

        override fun getCount(): Int {
            return count
        }

        fun getFragmentAt(position: Int): Fragment? {
            return supportFragmentManager.findFragmentByTag(fragmentTag(position))
        }

        /**
         * This rebuilds the tag FragmentPagerAdapter gives its fragments, the container id plus
         * the item id, which is the position by default.
         */
        private fun fragmentTag(position: Int): String {
            return "android:switcher:" + binding.viewPager.id + ":" + position
        }

    }

    /**
     * The view model sees every intent first. Paths of up to two segments go on only if they
     * contain the story path, while longer paths always go on. Non-story short links stay in the
     * view model as the deep link for Explore.
     */
    private fun handleIntent(intent: Intent) {
        viewModel.handleDeepLink(intent)
        val uri = intent.data
        if (uri != null) {
            viewModel.setDeepLinkUri(uri)

            //only story links are opened here
            if (uri.pathSegments.size <= 2) {
                if (uri.path == null || !uri.path!!.contains(getString(R.string.in_app_linking_story_path))) {
                    // Clearing the data means the same intent cannot open the link again on a
                    // later pass.
                    intent.data = null
                    return
                }
            }

            val lastPathSegment = uri.lastPathSegment
            if (lastPathSegment.isNullOrEmpty()) {
                // An empty last segment returns before the data is cleared.
                return
            }
            // Every query parameter is copied as tracking data, and parameters whose value is null
            // are dropped.
            val tracking: MutableMap<String, String> = HashMap()
            for (param in uri.queryParameterNames) {
                val value = uri.getQueryParameter(param)
                if (value != null) {
                    tracking[param] = value
                }
            }
            // The same path key selects both the ad unit and the ads for the story screen, and the
            // last path segment is passed as its uuid.
            val pathKey = EmbedParser.buildPathKey(uri)
            val dfpAdUnit = propertyUtil.getDfpAdUnitForSection(pathKey)
            val ads = propertyUtil.getAdsForSection(pathKey)
            StoryDetailsActivity.startWithUuid(this, lastPathSegment, tracking, dfpAdUnit, ads)
        }
        intent.data = null
    }

    /**
     * A press outside the focused text field clears its focus and hides the keyboard. The event is
     * still passed on, so the tap also reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A non-null path becomes the deep link and marks it handled, which turns on the Explore
     * toolbar and its section title; null clears both.
     */
    override fun onSectionPathChanged(path: String?) {
        if (path != null) {
            viewModel.setDeepLinkUri(EmbedParser.toSiteUri(path))
            viewModel.setDeepLinkHandled(true)
        } else {
            viewModel.setDeepLinkUri(null)
            viewModel.setDeepLinkHandled(false)
        }
    }
    /**
     * The tab and toolbar are restored from the view model each time the activity returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        syncTabState()
    }

    override fun onDestroy() {
        // This only resets the alerts timestamp when the activity is really finishing, not when it
        // is recreated for a configuration change.
        if (isFinishing) {
            SettingsHelper.resetAlertsTimestamp(this)
        }
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the bar and the alerts, portrait shows them, and any other orientation
        // value leaves them as they are.
        if(newConfig.orientation== Configuration.ORIENTATION_LANDSCAPE){
            binding.bottomBar.visibility = View.GONE
            binding.alertsRecyclerview.visibility = View.GONE
        }
        else if(newConfig.orientation== Configuration.ORIENTATION_PORTRAIT){
            binding.bottomBar.visibility = View.VISIBLE
            binding.alertsRecyclerview.visibility = View.VISIBLE
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones that onCreate reads when restoring.
        outState.putParcelable("extra_model", viewModel.getDeepLinkUri())
        outState.putInt("Extra_tab_position", viewModel.getSelectedTab())
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent with data but no extras is ignored here, so its link is not handled.
        if(intent != null && intent.extras != null){
            handleIntent(intent)
        }
    }
}
