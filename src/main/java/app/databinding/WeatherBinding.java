/*
 * Declares the weather screen's binding: ten public final view references, each assigned once in
 * the protected constructor from arguments a subclass supplies, and two static inflate methods
 * that build an instance from the fragment_weather layout. The three-argument inflate passes
 * DataBindingUtil's default component to the deprecated four-argument form, which calls
 * ViewDataBinding.inflateInternal with the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cellit.cellitnews.ktvl.R;

public abstract class WeatherBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout snackbarContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout castContainer;

  /**
   * Holds a proxy around a ViewStub rather than a plain view, so the error layout can stay
   * uninflated until the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy errorStub;

  @NonNull
  public final FrameLayout forecastContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final FrameLayout hourlyContainer;

  @NonNull
  public final FrameLayout latestContainer;

  @NonNull
  public final FrameLayout radarContainer;

  @NonNull
  public final ScrollView scrollView;

  protected WeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout snackbarContainer, SwipeRefreshLayout swipeRefreshLayout,
      FrameLayout castContainer, ViewStubProxy errorStub, FrameLayout forecastContainer,
      FrameLayout headerContainer, FrameLayout hourlyContainer, FrameLayout latestContainer,
      FrameLayout radarContainer, ScrollView scrollView) {
    // _localFieldCount sizes the base class's table of observed fields; WeatherBindingImpl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.snackbarContainer = snackbarContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.castContainer = castContainer;
    this.errorStub = errorStub;
    this.forecastContainer = forecastContainer;
    this.headerContainer = headerContainer;
    this.hourlyContainer = hourlyContainer;
    this.latestContainer = latestContainer;
    this.radarContainer = radarContainer;
    this.scrollView = scrollView;
  }

  @NonNull
  public static WeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has its LayoutInflater meaning: when it is true, the inflated view is added to
    // root.
    return ViewDataBinding.<WeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, root, attachToRoot, component);
  }
}
