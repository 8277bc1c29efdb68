/*
 * Shows a fixed list of hourly forecasts in a horizontal RecyclerView. Each view holder caches its
 * three views, and binding turns the hour number into a clock label, the temperature into degree
 * text and the icon code into an image through the forecast cards' loader.
 */
package net.telvanor.news.weather;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cellit.cellitnews.ktvl.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.databinding.ItemWeatherHourlyBinding;
import net.telvanor.news.api.model.WeatherHourly;

/**
 * One card per hour of the hourly forecast: the hour, the sky icon and the temperature.
 */
class WeatherHourlyAdapter extends RecyclerView.Adapter<WeatherHourlyAdapter.HourViewHolder> {
    /**
     * Kept as given; the fragment builds a new adapter for each load instead of changing this
     * list.
     */
    private final List<WeatherHourly> hourlies;

    WeatherHourlyAdapter(List<WeatherHourly> hourlies) {
        this.hourlies = hourlies;
    }

    @Override
    public HourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemWeatherHourlyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_weather_hourly, parent, false);
        // Only the root view is kept; the holder finds its views by id rather than through the
        // binding.
        return new HourViewHolder(binding.getRoot());
    }

    /**
     * For example hour 15 at 72 degrees shows "3 PM" and "72°".
     */
    @Override
    public void onBindViewHolder(HourViewHolder holder, int position) {
        WeatherHourly hourly = hourlies.get(position);
        // Only the hour is replaced on today's calendar. Minutes and date stay current, but the "h
        // a" pattern prints only the hour and AM or PM, so hour 0 gives "12 AM".
        Calendar hour = Calendar.getInstance();
        hour.set(Calendar.HOUR_OF_DAY, hourly.getHourNumber());
        // Locale.US fixes the AM and PM markers to English whatever the device language is.
        holder.time.setText(new SimpleDateFormat("h a", Locale.US).format(hour.getTime()));
        holder.temperature.setText(String.format(Locale.US, "%d°", hourly.getTemperature()));
        WeatherForecastItemViewModel.loadIcon(holder.icon, hourly.getIconCode());
    }

    @Override
    public int getItemCount() {
        return hourlies.size();
    }

    static class HourViewHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final ImageView icon;
        final TextView temperature;

        HourViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.weather_hourly_time);
            icon = itemView.findViewById(R.id.weather_hourly_icon);
            temperature = itemView.findViewById(R.id.weather_hourly_temperature);
        }
    }
}
