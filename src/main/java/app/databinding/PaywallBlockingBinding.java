/*
 * Abstract binding for the paywall blocking layout. It holds eight final view references and the
 * bindable PaywallViewModel whose strings fill those views. The static inflate methods build the
 * binding from fragment_paywall_blocking through ViewDataBinding.inflateInternal. setSubscription
 * is left abstract: the subclass stores the model, marks it dirty and schedules the rebind that
 * writes the texts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairButton;
import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.subscriptions.PaywallViewModel;

public abstract class PaywallBlockingBinding extends ViewDataBinding {
  @NonNull
  public final SinclairTextView bodyText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SinclairButton acceptButton;

  @NonNull
  public final SinclairButton declineButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final View topDivider;

  @NonNull
  public final Guideline verticalGuideline;

  @Bindable
  protected PaywallViewModel mSubscription;

  /**
   * Each view argument is stored as passed. _localFieldCount is the number of observable fields
   * the subclass will track.
   */
  protected PaywallBlockingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SinclairTextView bodyText, Guideline guideline, SinclairButton acceptButton,
      SinclairButton declineButton, ProgressBar progressBar, FrameLayout progressOverlay,
      View topDivider, Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.guideline = guideline;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.progressBar = progressBar;
    this.progressOverlay = progressOverlay;
    this.topDivider = topDivider;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * Null is accepted. In PaywallBlockingBindingImpl a null model sets the headline, body and both
   * button texts to null on the next pass.
   */
  public abstract void setSubscription(@Nullable PaywallViewModel subscription);

  @NonNull
  public static PaywallBlockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent. If attachToParent is true the root is added to
    // parent; if false, parent only supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaywallBlockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Deprecated overload that inflates fragment_paywall_blocking with an explicit component and
    // returns its binding.
    return ViewDataBinding.<PaywallBlockingBinding>inflateInternal(inflater, R.layout.fragment_paywall_blocking, parent, attachToParent, component);
  }
}
