/*
 * Declares the weather cast card's binding. It holds four public view references set once by the
 * protected constructor and a bindable WeatherCastViewModel field that subclasses assign through
 * the abstract setCast. Its inflate methods build an instance from the fragment_weather_cast
 * layout, and the three-argument form uses DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairTextView;

import net.telvanor.news.weather.WeatherCastViewModel;

public abstract class WeatherCastBinding extends ViewDataBinding {
  @Bindable
  protected WeatherCastViewModel mCast;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final SinclairTextView headline;

  @NonNull
  public final AppCompatImageView playOverlay;

  @NonNull
  public final AppCompatImageView thumbnail;

  protected WeatherCastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, SinclairTextView headline, AppCompatImageView playOverlay,
      AppCompatImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.headline = headline;
    this.playOverlay = playOverlay;
    this.thumbnail = thumbnail;
  }

  /**
   * WeatherCastBindingImpl implements this by storing the model, setting a dirty bit and
   * scheduling a rebind.
   */
  public abstract void setCast(@Nullable WeatherCastViewModel cast);

  @NonNull
  public static WeatherCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherCastBinding>inflateInternal(inflater, R.layout.fragment_weather_cast, root, attachToRoot, component);
  }
}
