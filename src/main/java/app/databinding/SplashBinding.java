/*
 * Abstract binding for the splash layout, holding eight view references: the property logo, a
 * refresh panel with its refresh button and two texts, a sponsor title and view, and
 * adClickCatchingView. It declares no variables, so callers set every view's content themselves.
 * The two inflate methods build it from fragment_splash with the default or a given component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairTextView;

public abstract class SplashBinding extends ViewDataBinding {
  @NonNull
  public final View adClickCatchingView;

  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final SinclairTextView noConnectionText;

  @NonNull
  public final AppCompatImageView propertyLogo;

  @NonNull
  public final AppCompatImageView refreshButton;

  @NonNull
  public final SinclairTextView retryText;

  @NonNull
  public final SinclairTextView sponsorTitle;

  @NonNull
  public final FrameLayout sponsorView;

  /**
   * The eight views are stored as passed and stay fixed for the binding's lifetime, since the
   * fields are final.
   */
  protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adClickCatchingView, LinearLayout refreshLayout, SinclairTextView noConnectionText,
      AppCompatImageView propertyLogo, AppCompatImageView refreshButton,
      SinclairTextView retryText, SinclairTextView sponsorTitle, FrameLayout sponsorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adClickCatchingView = adClickCatchingView;
    this.refreshLayout = refreshLayout;
    this.noConnectionText = noConnectionText;
    this.propertyLogo = propertyLogo;
    this.refreshButton = refreshButton;
    this.retryText = retryText;
    this.sponsorTitle = sponsorTitle;
    this.sponsorView = sponsorView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses the default DataBindingComponent. If attachToParent is false, parent only supplies
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // Deprecated overload taking an explicit component, inflating fragment_splash through
    // inflateInternal.
    return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.fragment_splash, parent, attachToParent, component);
  }
}
