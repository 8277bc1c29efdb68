/*
 * Drives the weather tab from property to screen: once the view model delivers a property, the
 * fragment asks it for weather by the property's zip code, and each result redraws the header, the
 * hourly strip, the forecast text with ads and the forecast cards from the view model's data. The
 * weathercast and radar child fragments are added only on the first successful load, tracked by
 * weatherShown, which also decides whether a failure shows the full error view or only a snackbar.
 * At most one weather request is in flight, and it is disposed when the view goes away.
 */
package net.telvanor.news.weather;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cellit.cellitnews.ktvl.R;
import com.google.android.gms.maps.model.LatLng;

import java.util.Date;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import app.core.AdUtils;
import app.databinding.WeatherBinding;
import app.databinding.WeatherHeaderBinding;
import app.databinding.WeatherHourlyBinding;
import app.databinding.WeatherLatestBinding;
import app.fragments.ViewModelLoaderFragment;
import app.ui.SnackbarHelper;
import logging.Logger;
import net.telvanor.news.api.model.Property;
import net.telvanor.news.api.model.WeatherData;
import net.telvanor.news.api.model.WeatherForecasts;

/**
 * The weather tab: current conditions in the header, the hourly forecast, the forecast cards, the
 * weathercast video, the radar card and the forecast text with ads, all for the property's zip
 * code. Pull to refresh loads the weather again.
 */
public class WeatherFragment extends ViewModelLoaderFragment<WeatherViewModel>
        implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = WeatherFragment.class.getSimpleName();

    private WeatherBinding binding;
    private WeatherHeaderBinding headerBinding;
    private WeatherHourlyBinding hourlyBinding;
    private WeatherLatestBinding latestBinding;
    private SnackbarHelper snackbarListener;
    /**
     * The in-flight weather subscription, or null; it is disposed before each new request and when
     * the view is destroyed.
     */
    private Disposable weatherRequest;
    /**
     * Set by onPropertyLoaded; loadWeather reads its zip code, so no load may start while it is
     * null.
     */
    private Property property;
    private String contentUrl;
    /**
     * False until the first weather result is drawn; after that, errors leave the content on
     * screen and the cast and radar fragments are not replaced again.
     */
    private boolean weatherShown;

    public static WeatherFragment newInstance() {
        return new WeatherFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement SnackbarHelper; any other host fails here with a
        // ClassCastException.
        snackbarListener = (SnackbarHelper) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WeatherBinding.inflate(inflater, container, false);
        // The header, hourly and latest layouts are inflated straight into their containers, and
        // their bindings are kept so each load can update them.
        headerBinding = WeatherHeaderBinding.inflate(inflater, binding.headerContainer, true);
        hourlyBinding = WeatherHourlyBinding.inflate(inflater, binding.hourlyContainer, true);
        hourlyBinding.recycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        latestBinding = WeatherLatestBinding.inflate(inflater, binding.latestContainer, true);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // The error layout is a ViewStub inflated only on a first failure; this listener wires its
        // retry button at that moment.
        binding.errorStub.setOnInflateListener(this::bindRetryButton);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The content URL follows the property; it is set before the weather is requested.
        viewModel.radarUrl.observe(getViewLifecycleOwner(), url -> contentUrl = url);
        viewModel.loadProperty().observe(getViewLifecycleOwner(), this::onPropertyLoaded);
    }

    private void onPropertyLoaded(Property property) {
        // A null property is ignored, which leaves any earlier property and weather in place.
        if (property == null) {
            return;
        }
        this.property = property;
        viewModel.setProperty(property);
        loadWeather();
    }

    private void loadWeather() {
        // Disposing the earlier request first means a slow older response can never land after a
        // newer one.
        cancelWeatherRequest();
        binding.swipeRefreshLayout.setRefreshing(true);
        // Results come back on the main thread because both callbacks touch views; the Disposable
        // is kept so the request can be cancelled.
        weatherRequest = viewModel.loadWeather(property.getZip())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWeatherLoaded, this::onWeatherError);
    }

    private void onWeatherLoaded(WeatherData weatherData) {
        binding.swipeRefreshLayout.setRefreshing(false);
        // A success after an earlier failure hides the error view, if it was ever inflated.
        if (binding.errorStub.isInflated()) {
            binding.errorStub.getRoot().setVisibility(View.GONE);
        }

        // The header gets the current time as its updated stamp, so every refresh moves that time
        // forward.
        headerBinding.setHeader(new WeatherHeaderFormatter(requireContext(), property.getZip(),
                viewModel.getCurrentWeather(), new Date()));
        hourlyBinding.recycler.setAdapter(new WeatherHourlyAdapter(viewModel.getHourlyForecasts()));

        String adUnitSuffix = AdUtils.getAdUnitSuffix(property.getWeatherDfpAdUnit());
        // No Ads object is passed; the title is the weather string, and the text comes from the
        // view model, which is handed the unavailable string as its argument.
        WeatherAdViewModel story = new WeatherAdViewModel(adUnitSuffix, null, contentUrl, getString(R.string.weather),
                viewModel.getDisplayText(getString(R.string.weather_forecast_unavailable)));
        latestBinding.setStory(story);
        // The text goes in last: setting it lays out the paragraphs and requests the ads between
        // them with the values set before.
        latestBinding.storyAdView.setDfpAdUnit(story.getDfpAdUnit());
        latestBinding.storyAdView.setAds(story.getAds());
        latestBinding.storyAdView.setContentUrl(story.getContentUrl());
        latestBinding.storyAdView.setStoryTitle(story.getStoryTitle());
        latestBinding.storyAdView.setRichBodyText(story.getRichBodyText());

        // The forecast cards are replaced on every load; the weathercast and the radar card do not
        // depend on the weather and are added once.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .replace(binding.forecastContainer.getId(),
                        WeatherForecastFragment.newInstance(new WeatherForecasts(viewModel.getForecasts())));
        if (!weatherShown) {
            transaction.replace(binding.castContainer.getId(),
                            WeatherCastFragment.newInstance(property.getPropertyName(), null))
                    .replace(binding.radarContainer.getId(),
                            RadarFragment.newInstance(new LatLng(property.getLatitude(), property.getLongitude()),
                                    property.getWeatherDfpAdUnit(), null));
        }
        // commitAllowingStateLoss lets a result that arrives after the activity saved its state
        // still commit instead of throwing, at the cost that this change can be missing if that
        // state is restored.
        transaction.commitAllowingStateLoss();
        // Set only after the transaction, so the first successful load is the one that adds the
        // cast and radar fragments.
        weatherShown = true;
    }

    /**
     * Without weather on screen the error view offers a retry; otherwise the weather stays and a
     * snackbar offers it.
     */
    private void onWeatherError(Throwable e) {
        Logger.error(TAG, "Error loading weather", e);
        binding.swipeRefreshLayout.setRefreshing(false);
        if (!weatherShown) {
            if (!binding.errorStub.isInflated()) {
                // Inflating the stub fires bindRetryButton through the listener set in
                // onCreateView; on later failures the view inflated earlier is simply shown again.
                binding.errorStub.getViewStub().inflate();
            } else {
                binding.errorStub.getRoot().setVisibility(View.VISIBLE);
            }
        } else {
            // The snackbar action reloads with the same property while the current weather stays
            // on screen.
            snackbarListener.showSnackbar(R.string.err_snackbar_msg_something_went_wrong, null,
                    R.string.err_snackbar_action_try_again, null, v -> loadWeather(), true);
        }
    }

    private void bindRetryButton(ViewStub stub, View inflated) {
        inflated.findViewById(R.id.error_refresh_btn).setOnClickListener(button -> loadWeather());
    }

    @Override
    public void onRefresh() {
        // Before any property has arrived there is nothing to load, so the spinner the gesture
        // started is stopped at once.
        if (property != null) {
            loadWeather();
        } else {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void cancelWeatherRequest() {
        if (weatherRequest != null) {
            weatherRequest.dispose();
            weatherRequest = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing here keeps a pending result from reaching callbacks that use the bindings of
        // the view being destroyed.
        cancelWeatherRequest();
        super.onDestroyView();
    }
}
