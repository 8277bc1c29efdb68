/*
 * Runs the traffic map screen. It starts the view model's data flow, places the map fragment once
 * a property is known, requests an ad banner whenever the content URL changes, and lets the user
 * switch map layers. onCreate sets the flavor, which loads the property; onPropertyResult stores
 * the property, which in turn yields the section and the content URL. The view model's layer flags
 * are shared state: showLayerPopup reads them to preselect a choice, and applyLayers rewrites them
 * along with the fragment's layers.
 */
package net.telvanor.news.traffic;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.cellit.cellitnews.ktvl.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import app.ads.AdRequestManager;
import app.ads.DfpBannerOptions;
import app.ads.AdsSdk;
import app.ads.TrackedView;

import app.core.FlavorConfig;

import app.databinding.MapBaseBinding;

import app.fragments.MapFragment;

import logging.Logger;

import resource.DataState;
import resource.ResourceStatus;

import java.util.ArrayList;
import java.util.List;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.activity.ViewModelActivity;
import net.telvanor.news.api.model.Property;
import net.telvanor.news.api.model.Section;

/**
 * Traffic Maps screen
 */

public class TrafficActivity extends ViewModelActivity<TrafficViewModel> {
    public static final String TAG = TrafficActivity.class.getSimpleName();
    private MapBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_traffic);
        // The ad manager must point at this activity before loadBanner asks it for a banner.
        AdsSdk.getAdManager().setContext(this);

        // Only a first creation counts as a screen view; a recreation, for example after rotation,
        // passes a saved state and skips it.
        if (savedInstanceState == null) {
            NewsApplication.getAnalytics(getApplicationContext())
                    .trackScreen("Traffic");
        }

        alertsEnabled = true;
        recyclerView = binding.alertsRecyclerView;
        setupToolbar();
        // The observers are attached before the flavor is set, and the flavor is what the property
        // load depends on. The flows flag set afterwards matches the TrafficFlows overlay the map
        // fragment starts with.
        viewModel.getPropertyLiveData().observe(this, this::onPropertyResult);
        viewModel.getSectionLiveData().observe(this, this::onSectionChanged);
        viewModel.getContentUrlLiveData().observe(this, this::loadBanner);
        viewModel.setFlavor(FlavorConfig.Companion.getFlavor());
        viewModel.setFlowsEnabled(true);
    }

    private void onPropertyResult(DataState<Property> property) {
        // Data that arrives with an error status is still used, so a property from an earlier load
        // can still show the map. Loading states and null data are ignored. Every accepted
        // emission replaces the map fragment with a new one.
        if ((property.getStatus() == ResourceStatus.SUCCESS ||
                property.getStatus() == ResourceStatus.ERROR) &&
                property.getData() != null) {
            // setProperty runs first because it stores the property that buildMapModel reads for
            // the coordinates. It also marks the property ready, which triggers the section and
            // content URL.
            viewModel.setProperty(property.getData());
            showTrafficFlowsFragment();
        }
    }

    private void onSectionChanged(Section section) {
        viewModel.setSection(section);
    }

    /**
     * Layer codes: 1 is radar, 2 is road weather, and any other value, including -1, means traffic
     * flows. All three base flags are cleared first, so exactly one ends up set. For example,
     * layer 1 with incidents gives base "Radar" and overlays ["TrafficIncidents"]; layer 0 without
     * incidents gives "NONE" and ["TrafficFlows"].
     */
    protected void applyLayers(int layer, boolean  incidents) {
        viewModel.setFlowsEnabled(false);
        viewModel.setRadarEnabled(false);
        viewModel.setRoadWeatherEnabled(false);
        viewModel.setIncidentsEnabled(incidents);
        String baseLayer;
        List<String> overlayLayers = new ArrayList<>();
        if (incidents) {
            overlayLayers.add("TrafficIncidents");
        }
        switch (layer) {
            case 1: /* Radar */
                viewModel.setRadarEnabled(true);
                baseLayer = "Radar";
                break;
            case 2: /* Road Weather */
                baseLayer = "RoadWeather";
                viewModel.setRoadWeatherEnabled(true);
                break;
            default:
                baseLayer = "NONE";
                viewModel.setFlowsEnabled(true);
                overlayLayers.add("TrafficFlows");
                break;
        }
        // The tag must match the one used in showTrafficFlowsFragment. If no fragment is found,
        // only the view model's flags change.
        MapFragment fragment = (MapFragment) getSupportFragmentManager().findFragmentByTag(
                "extra_fragment");
        if (fragment != null) {
            fragment.updateRasterLayers(baseLayer);
            fragment.updateGeoOverlays(overlayLayers);
        }
    }

    private void showTrafficFlowsFragment() {
        // The new fragment always starts with the flows overlay alone, whatever the view model's
        // flags hold.
        final ArrayList<String> geoOverlays = new ArrayList<>();
        geoOverlays.add("TrafficFlows");
        final MapFragment fragment = MapFragment.Companion.newInstance(
                viewModel.buildMapModel(),
                null,
                geoOverlays);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.map_view_frame, fragment, "extra_fragment")
                .commit();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true);
            toolbar.setDisplayShowTitleEnabled(false);
            binding.toolbarTitle.setText(R.string.traffic_map);
        }
    }

    /**
     * contentUrl is the content URL from the view model and is null when targeting is disabled. Every
     * change requests a new medium-rectangle banner. A loaded banner replaces the container's
     * contents, and a failure hides the container.
     */
    private void loadBanner(String contentUrl) {
        // The ad unit suffix and UUID are read from the view model's current section when the URL
        // arrives. Before a section is set, both are derived from null.
        final DfpBannerOptions dfpBannerOptions = new DfpBannerOptions.DfpBannerOptionsBuilder(AdSize.MEDIUM_RECTANGLE,
                new AdRequestManager.DfpAdListener() {
                    @Override
                    public void onBannerLoaded(TrackedView trackedView) {
                        binding.adContainer.removeAllViews();
                        binding.adContainer.addView(trackedView.getView());
                        binding.adContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBannerFailed(String adUnit) {
                        Logger.warn(TAG, "Traffic radar dfp ad not loaded. AdUnit: " + adUnit);
                        binding.adContainer.setVisibility(View.GONE);
                    }
                })
                .withAdUnitSuffix(viewModel.getAdUnitSuffix())
                .withRectUuid(viewModel.getMediumRectangleUuid())
                .withContentUrl(contentUrl)
                .build();
        AdsSdk.getAdManager().loadBannerAd(dfpBannerOptions);
    }

    private void showLayerPopup() {
        int currentLayer;
        // Uses the same numbering as applyLayers, with -1 when no base layer flag is set.
        boolean layerSelected = viewModel.isFlowsEnabled() || viewModel.isRadarEnabled() || viewModel.isRoadWeatherEnabled();
        if (layerSelected) {
            currentLayer = viewModel.isFlowsEnabled() ? 0 : viewModel.isRadarEnabled() ?
                    1 : viewModel.isRoadWeatherEnabled() ? 2 : -1;
        } else {
            currentLayer = -1;
        }
        TrafficLayersDialogFragment dialogFragment = TrafficLayersDialogFragment.newInstance(currentLayer,
                viewModel.isIncidentsEnabled(), this);
        dialogFragment.show(getSupportFragmentManager(), "traffic_popup_tag");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.traffic_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int menuItemId = menuItem.getItemId();
        switch (menuItemId) {
            case R.id.menu_action_radar_layers:
                showLayerPopup();
                break;
        }

        // Even after the layers item is handled, the call still goes to the base class, and its
        // result is returned.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        final GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
        // This is checked on every resume; when Google Play services is not available, the screen
        // shows a message and closes.
        boolean isAvailable = googleApi.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
        if (!isAvailable) {
            showToast(R.string.err_traffic_unavailable);
            finish();
        }
    }
}
