/*
 * Wraps a WeatherCurrent, a location string and the fetch time into getters for the header
 * binding; the fragment passes the property's zip code as the location. Everything except the
 * updated text is read from the WeatherCurrent on each getter call.
 */
package net.telvanor.news.weather;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.cellit.cellitnews.ktvl.R;

import java.util.Date;
import java.util.Locale;

import net.telvanor.news.api.model.WeatherCurrent;

/**
 * Formats the current conditions for the weather page's header: the location they are for, the
 * sky text, the icon, the temperature and when they were fetched.
 */
public class WeatherHeaderFormatter {
    private final String city;
    private final WeatherCurrent current;
    private final String updatedText;

    public WeatherHeaderFormatter(Context context, String city, WeatherCurrent current, Date updated) {
        this.city = city;
        this.current = current;
        // The updated text is formatted once, using the device's 12 or 24 hour time setting, and
        // placed into the weather_updated string.
        this.updatedText = context.getString(R.string.weather_updated, DateFormat.getTimeFormat(context).format(updated));
    }

    public String getCity() {
        return city;
    }

    public String getConditions() {
        return current.getDescription();
    }

    public int getIconCode() {
        return current.getIconCode();
    }

    /**
     * For example 72 gives "72°", like the forecast cards.
     */
    public String getTemperatureText() {
        // Locale.US keeps Western digits whatever the device language is.
        return String.format(Locale.US, "%d°", current.getCurrentTemperature());
    }

    public String getUpdatedText() {
        return updatedText;
    }

    /**
     * Data binding calls this for app:headerIcon; it reuses the forecast cards' icon loading, so
     * both show the same image for a given code.
     */
    @BindingAdapter("app:headerIcon")
    public static void loadHeaderImage(ImageView view, int iconCode) {
        WeatherForecastItemViewModel.loadIcon(view, iconCode);
    }
}
