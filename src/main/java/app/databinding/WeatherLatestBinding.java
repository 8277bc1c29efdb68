/*
 * Declares the binding for the latest section. It holds one StoryBodyAdView set once by the
 * protected constructor and a bindable WeatherAdViewModel field set through the abstract setStory.
 * Its inflate methods build an instance from the fragment_weather_latest layout, and the
 * three-argument form uses DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

import net.telvanor.news.view.StoryBodyAdView;
import net.telvanor.news.weather.WeatherAdViewModel;

public abstract class WeatherLatestBinding extends ViewDataBinding {
  @NonNull
  public final StoryBodyAdView storyAdView;

  @Bindable
  protected WeatherAdViewModel mStory;

  protected WeatherLatestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StoryBodyAdView storyAdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storyAdView = storyAdView;
  }

  public abstract void setStory(@Nullable WeatherAdViewModel story);

  @NonNull
  public static WeatherLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherLatestBinding>inflateInternal(inflater, R.layout.fragment_weather_latest, root, attachToRoot, component);
  }
}
