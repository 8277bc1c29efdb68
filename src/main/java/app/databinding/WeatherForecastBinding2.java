/*
 * Declares the typed holder for a weather forecast row. It holds title, subtitle and temperature
 * text views, an icon image, and a bindable forecast view model kept in mWeather. The constructor
 * only stores the views it receives. The inflate methods have the data binding runtime build the
 * concrete binding for item_weather_forecast, and the model is set through setItem, which that
 * binding implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.weather.WeatherForecastItemViewModel;

public abstract class WeatherForecastBinding2 extends ViewDataBinding {

    @Bindable
    protected WeatherForecastItemViewModel mWeather;

    public final SinclairTextView title;
    public final SinclairTextView subtitle;
    public final AppCompatImageView icon;
    public final SinclairTextView temperature;


    protected WeatherForecastBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , SinclairTextView title
        , SinclairTextView subtitle
        , AppCompatImageView icon
        , SinclairTextView temperature
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.temperature = temperature;
    }

    public abstract void setItem(@Nullable WeatherForecastItemViewModel Weather);

    @NonNull
    public static WeatherForecastBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which is null unless the app registered one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WeatherForecastBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the binding created for item_weather_forecast must
        // extend this class.
        return (WeatherForecastBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_weather_forecast, root, attachToRoot, bindingComponent);
    }
}
