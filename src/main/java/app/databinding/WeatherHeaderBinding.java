/*
 * Declares the weather header's binding: seven public view references for city, conditions, icon,
 * temperature, update time and the search controls, each set once by the protected constructor. It
 * also holds a bindable WeatherHeaderFormatter that subclasses set through the abstract setHeader.
 * The inflate methods build an instance from the fragment_weather_header layout, and the
 * three-argument form uses DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairTextView;

import net.telvanor.news.weather.WeatherHeaderFormatter;

public abstract class WeatherHeaderBinding extends ViewDataBinding {
  @NonNull
  public final SinclairTextView city;

  @NonNull
  public final SinclairTextView conditions;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final SinclairTextView temperatureText;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SinclairTextView updatedText;

  /**
   * WeatherHeaderBindingImpl reads this field in executeBindings to fill the four text views and
   * the icon.
   */
  @Bindable
  protected WeatherHeaderFormatter mHeader;

  protected WeatherHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SinclairTextView city, SinclairTextView conditions, AppCompatImageView icon,
      SinclairTextView temperatureText, FrameLayout searchContainer, SearchView searchView,
      SinclairTextView updatedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.city = city;
    this.conditions = conditions;
    this.icon = icon;
    this.temperatureText = temperatureText;
    this.searchContainer = searchContainer;
    this.searchView = searchView;
    this.updatedText = updatedText;
  }

  /**
   * WeatherHeaderBindingImpl implements this by storing the formatter, setting dirty bit 0x1 and
   * requesting a rebind.
   */
  public abstract void setHeader(@Nullable WeatherHeaderFormatter header);

  @NonNull
  public static WeatherHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form takes the component as a plain Object and hands it to inflateInternal
    // together with the layout resource.
    return ViewDataBinding.<WeatherHeaderBinding>inflateInternal(inflater, R.layout.fragment_weather_header, root, attachToRoot, component);
  }
}
