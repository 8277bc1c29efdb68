/*
 * Holds the main screen's navigation state: the selected tab as an index from 0 to 4, a pending
 * deep link and whether it was handled, and a flavor flag read once from PropertyRepository. The
 * starting tab is the landing page index from RemoteConfigRepository. getTabIndex turns menu item
 * ids into indices and getTabId turns them back. Analytics names, layout mode and deep-link
 * handling all go through that index.
 */
package net.telvanor.news.activity;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.cellit.cellitnews.ktvl.R;

import app.core.FlavorConfig;
import app.repository.PropertyRepository;
import app.repository.RemoteConfigRepository;

public final class MainNavigationViewModel extends ViewModel {

    public static final Companion Companion = new Companion();

    private final RemoteConfigRepository remoteConfigRepository;

    private Uri deepLinkUri;

    private boolean deepLinkHandled;

    /**
     * Selected tab flag
     */
    private int selectedTab;

    /**
     * Enabled property flag for the current flavor
     */
    private boolean propertyEnabled;

    public MainNavigationViewModel(PropertyRepository propertyRepository, RemoteConfigRepository remoteConfigRepository) {
        super();

        this.remoteConfigRepository = remoteConfigRepository;

        // load enabled flag for the current flavor
        propertyEnabled = propertyRepository.isNewWatchEnabled(FlavorConfig.Companion.getFlavor());

        // determine landing page index
        selectedTab = getRemoteConfigTab();
    }

    public final Uri getDeepLinkUri() {
        return deepLinkUri;
    }

    public final void setDeepLinkUri(Uri uri) {
        deepLinkUri = uri;
    }

    public final void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    public final int getSelectedTab() {
        return selectedTab;
    }

    public final void setDeepLinkHandled(boolean deepLinkHandled) {
        this.deepLinkHandled = deepLinkHandled;
    }

    public final boolean isDeepLinkHandled() {
        return deepLinkHandled;
    }

    public final boolean isPropertyEnabled() {
        return propertyEnabled;
    }

    /**
     * Index 2 is the explore tab and 3 the watch tab, the same values getTabIndex gives for those
     * menu ids.
     */
    public final boolean isExploreSelected() {
        return selectedTab == 2;
    }

    public final boolean isWatchSelected() {
        return selectedTab == 3;
    }

    /**
     * Turns an index into a menu id; any index outside 0 to 4, such as a landing page index of 7
     * from remote config, falls back to the newsfeed tab.
     */
    public final int getTabId() {
        int showId = R.id.tab_newsfeed;

        switch (selectedTab) {
            case 0:
                showId = R.id.tab_newsfeed;
                break;
            case 1:
                showId = R.id.tab_weather;
                break;
            case 2:
                showId = R.id.tab_explore;
                break;
            case 3:
                showId = R.id.tab_watch;
                break;
            case 4:
                showId = R.id.tab_settings;
        }

        return showId;
    }

    /**
     * Goes through getTabIndex, so an unknown menu id maps to index 0 and gets "Front Page View".
     */
    public final String getTabAnalyticsName(int menuId) {
        String analyticsName = "Front Page View";

        switch (getTabIndex(menuId)) {
            case 0:
                analyticsName = "Front Page View";
                break;
            case 1:
                analyticsName = "Weather";
                break;
            case 2:
                analyticsName = "Navigation Menu";
                break;
            case 3:
                analyticsName = "Watch";
                break;
            case 4:
                analyticsName = "Settings";
        }

        return analyticsName;
    }

    public final int getRemoteConfigTab() {
        return remoteConfigRepository.getLandingPageIndex();
    }

    public final int getTabLayoutMode(int menuId) {
        // The watch tab gets mode 4; every other tab, unknown ids included, gets mode 1.
        return getTabIndex(menuId) == 3 ? 4 : 1;
    }

    public final void selectTab(int menuId) {
        updateSelectedTab(getTabIndex(menuId));
    }

    public final void handleDeepLink(Intent intent) {
        // handle deep link from intent
        int deepLinkTab = intent.getIntExtra("deep_link_nav_model", getTabId());
        // The extra holds a menu id; when it is missing, the current tab's id is the default and
        // the selection stays the same. With selectedTab 2 the default is tab_explore, which maps
        // back to 2.
        updateSelectedTab(getTabIndex(deepLinkTab));
    }

    private void updateSelectedTab(int tabIndex) {
        selectedTab = tabIndex;
    }

    /**
     * Unknown menu ids give 0, the newsfeed index.
     */
    public final int getTabIndex(int menuId) {
        byte index = 0;

        switch (menuId) {
            case R.id.tab_newsfeed:
                index = 0;
                break;
            case R.id.tab_settings:
                index = 4;
                break;
            case R.id.tab_watch:
                index = 3;
                break;
            case R.id.tab_weather:
                index = 1;
                break;
            case R.id.tab_explore:
                index = 2;
        }

        return index;
    }

    /**
     * Empty holder with a private constructor; its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
