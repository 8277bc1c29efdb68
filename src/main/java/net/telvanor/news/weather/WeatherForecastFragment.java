package net.telvanor.news.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.WeatherForecastBinding;
import app.databinding.WeatherForecastBinding2;

import net.telvanor.news.api.model.WeatherForecast;
import net.telvanor.news.api.model.WeatherForecasts;

/**
 * Fragment for displaying forecast cards
 */
public class WeatherForecastFragment extends Fragment {
    public static final String TAG = WeatherForecastFragment.class.getSimpleName();

    private WeatherForecasts forecasts;
    private WeatherForecastBinding binding;

    /**
     * Returns a new instance of the weather forecast fragment with a fresh view model
     * the view model is used for saving the state of the fragment across screen rotations
     * @param forecasts the weather forecast data to display
     * @return a new instance of a weather forecast fragment with fresh view model
     */
    public static WeatherForecastFragment newInstance(WeatherForecasts forecasts) {
        // The forecasts go under "view_model", the same key used for saved state in
        // onSaveInstanceState.
        WeatherForecastFragment fragment = new WeatherForecastFragment();
        Bundle extras = new Bundle();
        extras.putParcelable("view_model", forecasts);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state is preferred. Without it, the arguments must be present, so create the
        // fragment through newInstance.
        if (savedInstanceState != null) {
            forecasts = savedInstanceState.getParcelable("view_model");
        } else {
            forecasts = getArguments().getParcelable("view_model");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        WeatherForecastBinding binding = WeatherForecastBinding.inflate(inflater, container, false);
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Null forecasts leave the layout empty; otherwise one card is added per forecast, in list
        // order. This runs after onCreateView, so rootLayout exists.
        if (forecasts != null) {
            for (WeatherForecast forecast : forecasts.getForecasts()) {
                WeatherForecastBinding2 itemBinding =
                        WeatherForecastBinding2.inflate(getLayoutInflater(), binding.rootLayout, false);
                itemBinding.setItem(new WeatherForecastItemViewModel(forecast));
                binding.rootLayout.addView(itemBinding.getRoot());
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("view_model", forecasts);
        super.onSaveInstanceState(outState);
    }
}
