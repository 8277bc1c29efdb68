/*
 * Adapts one WeatherForecast for a forecast card row. The temperature and icon getters prefer a
 * non-null override over the base value, and the static binding adapter turns an icon code into a
 * drawable found by resource name.
 */
package net.telvanor.news.weather;

import android.content.res.Resources;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import java.util.Locale;

import imageloader.ImageLoader;
import net.telvanor.news.api.model.WeatherForecast;

public class WeatherForecastItemViewModel {
    private static final String TAG = WeatherForecastItemViewModel.class.getSimpleName();

    private WeatherForecast forecast;

    public WeatherForecastItemViewModel(WeatherForecast forecast) {
        this.forecast = forecast;
    }

    public String getDayOfWeek() {
        return forecast.getDayOfWeek();
    }

    public String getHighTemperatureText() {
        int temperature;
        temperature = forecast.getHighTemperature();

        // A non-null override replaces the forecast value: a high of 72 with an override of 75
        // gives "75°", and with no override it gives "72°".
        if (forecast.getHighTemperatureOverride() != null) {
            temperature = forecast.getHighTemperatureOverride();
        }

        // Locale.US keeps the number in ASCII digits whatever the device locale is.
        return String.format(Locale.US, "%d°", temperature);
    }

    public String getLowTemperatureText() {
        int temperature;
        temperature = forecast.getLowTemperature();

        if (forecast.getLowTemperatureOverride() != null) {
            temperature = forecast.getLowTemperatureOverride();
        }

        return String.format(Locale.US, "%d°", temperature);
    }

    public int getIconCode() {
        if (forecast.getIconCodeOverride() != null) {
            return forecast.getIconCodeOverride();
        }

        return forecast.getIconCode();
    }

    @BindingAdapter("app:srcCompat")
    public static void loadIcon(ImageView view, int iconCode) {
        // Icon code 32 gives the name ic_weather_32; getIdentifier returns 0 when no drawable has
        // that name, and that 0 is passed to the loader unchanged.
        String uri = String.format(Locale.US, "ic_weather_%d", iconCode);
        Resources resources = view.getContext().getResources();
        int id = resources.getIdentifier(uri, "drawable", view.getContext().getPackageName());

        ImageLoader.with(view.getContext()).load(id).into(view);
    }

    public String getDescription() {
        return forecast.getDescription();
    }
}
