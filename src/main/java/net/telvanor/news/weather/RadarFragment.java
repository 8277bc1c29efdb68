/*
 * Shows a small map preview with a weather/traffic segmented control, and opens a full-screen
 * activity when the preview is tapped. Location, ad unit and ads come from the arguments built by
 * newInstance, or from the saved state after recreation. onCreateView puts a MapFragment into the
 * preview container. Choosing a segment swaps that map's raster layer and geo overlay and sets
 * trafficSelected, and onButtonClick uses that flag to choose between TrafficActivity and
 * WeatherRadarActivity.
 */
package net.telvanor.news.weather;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cellit.cellitnews.ktvl.R;
import com.google.android.gms.maps.model.LatLng;

import app.databinding.WeatherTrafficRadarBinding;
import app.fragments.MapFragment;
import logging.Logger;
import ui.TabItem;

import java.util.ArrayList;
import java.util.Collections;

import net.telvanor.news.api.model.Ads;
import net.telvanor.news.api.model.WSIMapModel;
import net.telvanor.news.traffic.TrafficActivity;

public class RadarFragment extends Fragment {
	public static final String TAG = RadarFragment.class.getSimpleName();

	private String adUnit;
	private Ads ads;
	private LatLng              latLng;
	/**
	 * Reset to false in onCreate and not saved, so after recreation the weather activity opens
	 * until traffic is chosen again.
	 */
	private boolean             trafficSelected;
	private WeatherTrafficRadarBinding binding;

	public static RadarFragment newInstance(LatLng latLng, String dfpAdUnit, Ads ads) {
		RadarFragment fragment = new RadarFragment();
		Bundle        args     = new Bundle();
		// onCreate reads these same keys and onSaveInstanceState writes them, so a key renamed
		// here must be renamed in both places.
		args.putParcelable("extra_lat_long", latLng);
		args.putString("extra_dfp_ad_unit", dfpAdUnit);
		args.putParcelable("ads", ads);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state takes priority over the arguments. onSaveInstanceState writes the same three
		// values, so a recreated fragment keeps the values it held.
		if (savedInstanceState != null) {
			latLng = savedInstanceState.getParcelable("extra_lat_long");
			adUnit = savedInstanceState.getString("extra_dfp_ad_unit");
			this.ads = savedInstanceState.getParcelable("ads");
		} else if (getArguments() != null) {
			latLng = getArguments().getParcelable("extra_lat_long");
			adUnit = getArguments().getString("extra_dfp_ad_unit");
			this.ads = getArguments().getParcelable("ads");
		}

		trafficSelected = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		binding = WeatherTrafficRadarBinding.inflate(inflater, container, false);

		binding.radarHeroClickCatcher.setOnClickListener(this::onButtonClick);

		// The map is added through the activity's fragment manager, so onTabSelected must look it
		// up there by the container id. latLng must be non-null here, because its coordinates are
		// read directly. The map starts with the "Radar" layer and no overlays.
		getActivity().getSupportFragmentManager().beginTransaction()
		             .replace(binding.weatherRadarHero.getId(), MapFragment.Companion.newInstance(
				             new WSIMapModel(latLng.latitude, latLng.longitude, false),
				             "Radar",
				             new ArrayList<>()
		             )).commit();

		// The first segment is selected before the listener below is attached.
		binding.weatherTrafficSegmentedControl.setSelectedSegment(0);
		binding.weatherTrafficSegmentedControl.addOnSegmentSelectedListener(this::onTabSelected);

		return binding.getRoot();
	}

	private void onButtonClick(View v) {
		openActivity(trafficSelected);
	}

	private void onTabSelected(TabItem tab, boolean selected, boolean tabReselected) {
		// A reselected tab does nothing. Both layers start at "NONE", so choosing one kind hides
		// the other. A title matching neither string sets both layers to "NONE" and leaves
		// trafficSelected unchanged.
		if (selected && !tabReselected) {
			String weatherLayer = "NONE";
			String trafficLayer = "NONE";
			if (((String) tab.getTitle()).equals(getString(R.string.weather))) {
				trafficSelected = false;
				Logger.log(TAG, "weather selected");
				weatherLayer = "Radar";
			} else if (((String) tab.getTitle()).equals(getString(R.string.traffic))) {
				trafficSelected = true;
				Logger.log(TAG, "traffic selected");
				trafficLayer = "TrafficFlows";
			}

			MapFragment hero = (MapFragment) getActivity().getSupportFragmentManager()
			                                              .findFragmentById(
					                                              binding.weatherRadarHero.getId());
			// If the map fragment is not found in the container, the layer change is skipped.
			if (hero != null) {
				hero.updateRasterLayers(weatherLayer);
				hero.updateGeoOverlays(Collections.singletonList(trafficLayer));
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("extra_dfp_ad_unit", adUnit);
		outState.putParcelable("extra_lat_long", latLng);
		outState.putParcelable("ads", ads);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Both activities get the ad unit under the "Weather" extra and the Ads object under "ads",
	 * and request code 0 is used for the result.
	 */
	private void openActivity(boolean traffic) {
		Class   cls;
		if (traffic) {
			cls = TrafficActivity.class;
		} else {
			cls = WeatherRadarActivity.class;
		}
		Intent weatherIntent = new Intent(getContext(), cls);
		weatherIntent.putExtra("Weather", adUnit);
		weatherIntent.putExtra("ads", ads);
		startActivityForResult(weatherIntent, 0);
	}

}
