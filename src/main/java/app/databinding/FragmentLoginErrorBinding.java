/*
 * Holds the views of the login error layout and the error view model bound to it. inflate hands
 * the layout id to the data binding library, which builds the concrete subclass and passes in the
 * views. Callers then pass a model to setErrorViewModel, and the subclass copies the model's
 * title, code and description into the text views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairButton;
import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.authentication.AuthenticationErrorViewModel;

public abstract class FragmentLoginErrorBinding extends ViewDataBinding {
  public final SinclairButton retryButton;

  public final SinclairTextView errorTitle;

  public final View errorSeparator;

  public final SinclairTextView errorMessage;

  public final Guideline verticalCenterGuideline;

  @Bindable
  protected AuthenticationErrorViewModel mErrorViewModel;

  /**
   * Each view is stored once in a final field; the verticalCenterGuideline and errorSeparator take
   * part in layout only.
   */
  protected FragmentLoginErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SinclairButton retryButton, SinclairTextView errorTitle, View errorSeparator,
      SinclairTextView errorMessage, Guideline verticalCenterGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.errorTitle = errorTitle;
    this.errorSeparator = errorSeparator;
    this.errorMessage = errorMessage;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  /**
   * Implementations store the model and schedule a rebind instead of updating the views at once.
   */
  public abstract void setErrorViewModel(AuthenticationErrorViewModel errorViewModel);

  public static FragmentLoginErrorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginErrorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentLoginErrorBinding>inflateInternal(inflater, R.layout.fragment_login_error, root, attachToRoot, component);
  }
}
