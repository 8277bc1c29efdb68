/*
 * Holds the views of the blocking news brief sign-up layout, including a stub for a confirmation
 * view and a ConstraintLayout group of sign-up views, plus the news brief view model they bind to.
 * inflate passes the layout id to the data binding library, which builds the concrete subclass.
 * Callers then set the model with setNewsBriefViewModel, and the subclass copies the model's
 * sign-up texts into the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairButton;
import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.newsbrief.NewsBriefViewModel;

public abstract class FragmentNewsbriefSignupBlockingBinding extends ViewDataBinding {
  public final SinclairTextView titleText;

  public final SinclairTextView bodyText;

  public final SinclairButton primaryButton;

  public final SinclairButton secondaryButton;

  public final View separatorView;

  /**
   * Wraps a ViewStub. The confirmation view exists only after the stub is inflated; until then
   * getBinding on the proxy returns null.
   */
  public final ViewStubProxy confirmationStub;

  public final ConstraintLayout rootLayout;

  public final AppCompatEditText emailInput;

  public final SinclairTextView emailLabel;

  /**
   * A ConstraintLayout Group, which applies a visibility change to all the views it references at
   * once.
   */
  public final Group signUpGroup;

  public final Guideline verticalCenterGuideline;

  @Bindable
  protected NewsBriefViewModel mNewsBriefViewModel;

  protected FragmentNewsbriefSignupBlockingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SinclairTextView titleText, SinclairTextView bodyText,
      SinclairButton primaryButton, SinclairButton secondaryButton, View separatorView,
      ViewStubProxy confirmationStub, ConstraintLayout rootLayout, AppCompatEditText emailInput,
      SinclairTextView emailLabel, Group signUpGroup, Guideline verticalCenterGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.separatorView = separatorView;
    this.confirmationStub = confirmationStub;
    this.rootLayout = rootLayout;
    this.emailInput = emailInput;
    this.emailLabel = emailLabel;
    this.signUpGroup = signUpGroup;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  /**
   * Implementations store the model and schedule a rebind instead of writing to the views
   * immediately.
   */
  public abstract void setNewsBriefViewModel(NewsBriefViewModel newsBriefViewModel);

  public static FragmentNewsbriefSignupBlockingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsbriefSignupBlockingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<FragmentNewsbriefSignupBlockingBinding>inflateInternal(inflater, R.layout.fragment_newsbrief_signup_blocking, root, attachToRoot, component);
  }
}
