/*
 * Holds typed references to the views of the login layout and a slot for the authentication view
 * model that the layout binds against. The static inflate methods go through the data binding
 * library, which builds the concrete subclass and passes in the views it found in the inflated
 * tree. Callers then hand a view model to setLoginViewModel, and the subclass pushes that model's
 * values into the views on its next binding pass.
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
import com.zaltevio.android.ui.view.ValidatableEditText;
import net.telvanor.news.authentication.AuthenticationViewModel2;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  public final Guideline centerGuideline;

  public final SinclairTextView headerText;

  public final ValidatableEditText emailInput;

  public final SinclairTextView subtitleText;

  public final SinclairTextView separatorText;

  public final SinclairButton signInButton;

  public final SinclairTextView forgotPasswordText;

  public final ValidatableEditText passwordInput;

  public final SinclairTextView signUpText;

  public final SinclairButton createAccountButton;

  public final View separatorView;

  @Bindable
  protected AuthenticationViewModel2 mLoginViewModel;

  /**
   * The view arguments arrive already located in the inflated tree. Each is stored once in a final
   * field, so a binding never points at a different view later.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline centerGuideline, SinclairTextView headerText, ValidatableEditText emailInput,
      SinclairTextView subtitleText, SinclairTextView separatorText, SinclairButton signInButton,
      SinclairTextView forgotPasswordText, ValidatableEditText passwordInput,
      SinclairTextView signUpText, SinclairButton createAccountButton, View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerGuideline = centerGuideline;
    this.headerText = headerText;
    this.emailInput = emailInput;
    this.subtitleText = subtitleText;
    this.separatorText = separatorText;
    this.signInButton = signInButton;
    this.forgotPasswordText = forgotPasswordText;
    this.passwordInput = passwordInput;
    this.signUpText = signUpText;
    this.createAccountButton = createAccountButton;
    this.separatorView = separatorView;
  }

  /**
   * Implementations store the model and schedule a rebind instead of updating the views at once.
   */
  public abstract void setLoginViewModel(AuthenticationViewModel2 loginViewModel);

  public static FragmentLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }
}
