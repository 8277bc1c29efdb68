/*
 * Abstract binding for the startup policy dialog layout. It exposes eight views, including its
 * ConstraintLayout root as a public field, a Group for the buttons, title and body texts, accept
 * and decline buttons, a divider and a guideline. It also holds a bindable StartupPolicyViewModel.
 * setStartupPolicy is left abstract for a subclass to store the model and rebind, and the inflate
 * methods build the binding from fragment_startup_policy_dialog.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairButton;
import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.startup_policy.StartupPolicyViewModel;

public abstract class StartupPolicyBlockingBinding extends ViewDataBinding {
  /**
   * Unlike the other bindings here, the root is a public field, so callers can reach it without
   * going through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SinclairTextView bodyText;

  /**
   * A constraint Group, through which its referenced views can share visibility and elevation
   * changes.
   */
  @NonNull
  public final Group buttonGroup;

  @NonNull
  public final SinclairTextView titleText;

  @NonNull
  public final SinclairButton acceptButton;

  @NonNull
  public final SinclairButton declineButton;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @Bindable
  protected StartupPolicyViewModel mStartupPolicy;

  /**
   * The eight views are stored as passed. _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected StartupPolicyBlockingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, SinclairTextView bodyText,
      Group buttonGroup, SinclairTextView titleText, SinclairButton acceptButton,
      SinclairButton declineButton, View divider, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bodyText = bodyText;
    this.buttonGroup = buttonGroup;
    this.titleText = titleText;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.divider = divider;
    this.guideline = guideline;
  }

  /**
   * Implemented by a subclass that stores the model and requests a rebind. The parameter may be
   * null.
   */
  public abstract void setStartupPolicy(@Nullable StartupPolicyViewModel startupPolicy);

  @NonNull
  public static StartupPolicyBlockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent. If attachToParent is false, parent only supplies
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartupPolicyBlockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Deprecated overload taking an explicit component, inflating fragment_startup_policy_dialog
    // through inflateInternal.
    return ViewDataBinding.<StartupPolicyBlockingBinding>inflateInternal(inflater, R.layout.fragment_startup_policy_dialog, parent, attachToParent, component);
  }
}
