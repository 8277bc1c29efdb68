/*
 * Opens the main screen against the replacement server and checks what the weather fragment shows
 * for the property's zip. It checks the header bound through data binding, the icon for every
 * weather code, the hourly list, the weathercast and radar child fragments, and the forecast text.
 * The test first idles the main looper until the forecast child fragment exists, because the views
 * fill in only after the fragment and its data have loaded.
 */
package net.telvanor.news.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cellit.cellitnews.ktvl.R;

import app.databinding.WeatherHeaderBinding;

import net.telvanor.news.HostSupport;
import net.telvanor.news.activity.MainActivity;
import net.telvanor.news.view.StoryBodyAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServerSupport;

@RunWith(RobolectricTestRunner.class)
public class WeatherFragmentTest {

    @Test
    public void weatherTabShowsTheConditionsAndForecastsForThePropertysZip() throws Exception {
        ServerSupport.start();
        Intent main = HostSupport.launchToMain(10000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();

        ServerSupport.idleUntil(() -> weather(activity) != null && weather(activity).getChildFragmentManager()
                .findFragmentById(R.id.weather_forecast_container) != null);
        WeatherFragment weather = weather(activity);
        HostSupport.idleFor(500);

        // The stored weather for the property's zip 97501.
        ViewGroup headerContainer = weather.requireView().findViewById(R.id.weather_header_container);
        // The header view was inflated with data binding, so its binding can be read back from the
        // container's first child.
        WeatherHeaderBinding header = DataBindingUtil.getBinding(headerContainer.getChildAt(0));
        assertEquals("97501", header.city.getText().toString());
        assertEquals("Partly Cloudy", header.conditions.getText().toString());
        assertEquals("61°", header.temperatureText.getText().toString());
        // the conditions' icon is drawn from its code's drawable
        ServerSupport.idleUntil(() -> header.icon.getDrawable() != null);
        // as has every other icon code of the weather service (0 to 47)
        for (int code = 0; code <= 47; code++) {
            ImageView icon = new ImageView(activity);
            // Each icon view gets a fixed size before the load, and the loop idles until its
            // drawable appears, so a code with no drawable fails by timing out.
            icon.setLayoutParams(new ViewGroup.LayoutParams(48, 48));
            WeatherForecastItemViewModel.loadIcon(icon, code);
            ServerSupport.idleUntil(() -> icon.getDrawable() != null);
        }
        RecyclerView hourly = weather.requireView().findViewById(R.id.weather_hourly_recycler);
        // Six hourly rows are expected from the stored forecast.
        assertEquals(6, hourly.getAdapter().getItemCount());
        assertNotNull(weather.getChildFragmentManager().findFragmentById(R.id.weather_cast_container));
        assertNotNull(weather.getChildFragmentManager().findFragmentById(R.id.weather_radar_container));
        StoryBodyAdView forecastText = weather.requireView().findViewById(R.id.story_ad_view);
        assertEquals("<p>Clouds clearing by afternoon.</p>", forecastText.getRichBodyText());
    }

    /**
     * Returns null until a WeatherFragment is attached to the activity, which the idle condition
     * above relies on; only top-level fragments are searched.
     */
    private static WeatherFragment weather(MainActivity activity) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WeatherFragment) {
                return (WeatherFragment) fragment;
            }
        }
        return null;
    }
}
