/*
 * Declares the forecast section's binding, which exposes only its root LinearLayout. Its inflate
 * methods build an instance from the fragment_weather_forecast layout, and the three-argument form
 * supplies DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

public abstract class WeatherForecastBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  protected WeatherForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static WeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding that the data binding
    // library creates for it. attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<WeatherForecastBinding>inflateInternal(inflater, R.layout.fragment_weather_forecast, root, attachToRoot, component);
  }
}
