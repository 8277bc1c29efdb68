/*
 * Abstract binding for the remote-config blocking layout. It holds a retry button, two texts and a
 * separator, plus the bindable BlockingViewModel whose strings fill them. The inflate methods
 * build it from fragment_remote_config_blocking. setSplashState is left abstract for the subclass
 * to store the model and schedule a rebind.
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
import com.zaltevio.android.ui.view.SinclairButton;
import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.splash.BlockingViewModel;

public abstract class SplashBlockingBinding extends ViewDataBinding {
  @NonNull
  public final SinclairButton retryButton;

  @NonNull
  public final SinclairTextView noConnectionText;

  @NonNull
  public final SinclairTextView retryText;

  @NonNull
  public final View separator;

  @Bindable
  protected BlockingViewModel mSplashState;

  /**
   * The four views are stored as passed, and _localFieldCount is the number of observable fields
   * the subclass registers.
   */
  protected SplashBlockingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SinclairButton retryButton, SinclairTextView noConnectionText, SinclairTextView retryText,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.noConnectionText = noConnectionText;
    this.retryText = retryText;
    this.separator = separator;
  }

  /**
   * Null is accepted. In SplashBlockingBindingImpl a null model sets all three texts to null.
   */
  public abstract void setSplashState(@Nullable BlockingViewModel splashState);

  @NonNull
  public static SplashBlockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent. attachToParent decides whether the root is added to
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashBlockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Deprecated overload taking an explicit component, inflating fragment_remote_config_blocking.
    return ViewDataBinding.<SplashBlockingBinding>inflateInternal(inflater, R.layout.fragment_remote_config_blocking, parent, attachToParent, component);
  }
}
