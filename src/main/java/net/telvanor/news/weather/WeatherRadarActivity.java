/*
 * Shows the weather radar screen: a map fragment, an alerts list and a medium rectangle banner ad.
 * onCreate binds the layout and registers observers on the view model's property, section and
 * radar URL data. A property arriving with data, on success or on error, is stored with the
 * section URLs and puts in a new map fragment. Layer choice is kept as three view model flags
 * (loaded, pending, refreshing): onLayerSelected writes them and showLayersPopup reads them back
 * to pick the selected radio. The screen closes on resume when Play Services are unavailable.
 */
package net.telvanor.news.weather;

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

import java.util.ArrayList;
import java.util.List;

import app.ads.AdRequestManager;
import app.ads.AdsSdk;
import app.ads.DfpBannerOptions;
import app.ads.TrackedView;
import app.core.FlavorConfig;
import app.databinding.MapBaseBinding;
import app.fragments.MapFragment;
import logging.Logger;
import net.telvanor.news.NewsApplication;
import net.telvanor.news.activity.ViewModelActivity;
import net.telvanor.news.api.model.Property;
import net.telvanor.news.api.model.Section;
import resource.DataState;
import resource.ResourceStatus;

public class WeatherRadarActivity extends ViewModelActivity<RadarViewModel> {
    public static final String TAG = WeatherRadarActivity.class.getSimpleName();

    private MapBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_weather_radar);
        // The ad manager gets this activity as its context before any banner request made by the
        // radar URL observer.
        AdsSdk.getAdManager().setContext(this);

        // The screen is tracked only on first creation, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            NewsApplication.getAnalytics(getApplicationContext()).trackScreen("Radar");
        }

        // These fields are inherited from ViewModelActivity and are set here to turn on alerts and
        // point them at this layout's list.
        this.alertsEnabled = true;
        this.recyclerView = binding.alertsRecyclerView;

        // layout toolbar
        setupActionBar();

        // set query url list
        final List<String> queries = new ArrayList<>();
        // The list is captured by the property observer and handed to setSectionUrls on each
        // qualifying property result.
        queries.add(getString(R.string.in_app_linking_weather_path));
        queries.add(getString(R.string.in_app_linking_news_weather_path));

        // property observer
        viewModel.getPropertyResult().observe(this, result ->
                onPropertyLoaded(queries, result));

        // section observer
        viewModel.getSectionResult().observe(this, this::onSectionChanged);

        // radar url observer
        viewModel.getRadarUrl().observe(this, this::loadBanner);

        viewModel.setFlavor(FlavorConfig.Companion.getFlavor());

        // mark activity view model as loaded
        viewModel.setLoaded(true);
    }

    /**
     * Called when the property is loaded
     * @param result the property response
     */
    private void onPropertyLoaded(List<String> queries, DataState<Property> result) {
        // An error result that still carries data shows the map too; results without data, or with
        // any other status, are ignored.
        if ((result.getStatus() == ResourceStatus.SUCCESS || result.getStatus() == ResourceStatus.ERROR)
                && result.getData() != null) {
            viewModel.setProperty(result.getData());
            viewModel.setSectionUrls(queries);
            // Each qualifying emission builds a fresh map model and replaces the fragment again.
            showRadarFragment();
        }
    }

    /**
     * Called when the section finishes downloading
     */
    private void onSectionChanged(Section section) {
        viewModel.setSection(section);
    }

    /**
     * Exactly one flag ends up true: id 1 gives Temperature with pending, id 2 gives WindSpeed
     * with refreshing, and any other id, for example 0, gives Radar with loaded. The three resets
     * below keep the earlier choice from lingering.
     */
    protected void onLayerSelected(int layerId) {
        String layer;

        // update view model loaded, pending and refreshing states
        viewModel.setLoaded(false);
        viewModel.setPending(false);
        viewModel.setRefreshing(false);

        switch (layerId) {
            case 1:
                layer = "Temperature";
                viewModel.setPending(true);
                break;
            case 2:
                layer = "WindSpeed";
                viewModel.setRefreshing(true);
                break;
            default:
                layer = "Radar";
                viewModel.setLoaded(true);
        }

        // The tag matches the one used in showRadarFragment; the lookup is null until a property
        // has put the map fragment in, and then the layer change is dropped.
        MapFragment fragment =
                (MapFragment) getSupportFragmentManager().findFragmentByTag("extra_fragment");

        if (fragment != null) {
            fragment.updateRasterLayers(layer);
        }
    }

    /**
     * Shows the radar map fragment
     */
    private void showRadarFragment() {
        // map view
        MapFragment fragment =
                MapFragment.Companion.newInstance(viewModel.buildMapModel(), "Radar", new ArrayList<>());

        // replace swaps out any earlier map under the same tag, and commit applies the transaction
        // later rather than at once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.map_view_frame, fragment, "extra_fragment")
                .commit();
    }

    private void setupActionBar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            // The built-in title is hidden, so the screen title goes into the layout's own
            // toolbarTitle view.
            binding.toolbarTitle.setText(R.string.weather_map);
        }
    }

    /**
     * This runs for every radar URL the view model emits, so each new URL requests a new banner.
     */
    private void loadBanner(String url) {
        DfpBannerOptions options = new DfpBannerOptions.DfpBannerOptionsBuilder(
                AdSize.MEDIUM_RECTANGLE,
                new AdRequestManager.DfpAdListener() {
                    @Override
                    public void onBannerLoaded(TrackedView trackedView) {
                        // clear ad container before adding new banner
                        binding.adContainer.removeAllViews();
                        binding.adContainer.addView(trackedView.getView());
                        binding.adContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBannerFailed(String error) {
                        Logger.warn(TAG, "Weather radar dfp ad not loaded: " + error);
                        binding.adContainer.setVisibility(View.GONE);
                    }
                })
                .withAdUnitSuffix(viewModel.getAdUnitSuffix())
                .withRectUuid(viewModel.getMediumRectangleUuid())
                .withContentUrl(url)
                .build();

        AdsSdk.getAdManager().loadBannerAd(options);
    }

    /**
     * This reads back what onLayerSelected wrote: loaded gives 0, pending gives 1, refreshing
     * gives 2, and no flag set gives -1. Loaded is tested first, so it wins if more than one flag
     * is true.
     */
    private void showLayersPopup() {
        int selectedRadio;

        // check loaded state first, then pending, then refreshing
        if(viewModel.isLoaded()) {
            selectedRadio = 0;
        } else if (viewModel.isPending()) {
            selectedRadio = 1;
        } else if (viewModel.isRefreshing()) {
            selectedRadio = 2;
        } else {
            selectedRadio = -1;
        }

        WeatherLayerDialogFragment
                .newInstance(selectedRadio, this)
                .show(getSupportFragmentManager(), "weather_popup_tag");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.weather_radar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled cases break and still return the superclass result.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_action_radar_layers:
                showLayersPopup();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();

        // The check repeats on every resume; any result other than SUCCESS closes the screen.
        if (googleApi.isGooglePlayServicesAvailable(this) != ConnectionResult.SUCCESS) {
            finish();
        }
    }
}
