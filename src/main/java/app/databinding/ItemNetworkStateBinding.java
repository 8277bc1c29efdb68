/*
 * Holds typed references to the views of the item_network_state layout: a progress bar, heading
 * and subheading, an end group, and an error message, button and error group. There are no
 * bindable variables, so callers set texts, visibility and click handlers on these views
 * themselves. The Group fields are ConstraintLayout groups, so changing a group's visibility
 * applies to every view it references. The inflate methods inflate that layout and return the
 * concrete binding, with the short form using DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

public abstract class ItemNetworkStateBinding extends ViewDataBinding {
  @NonNull
  public final Group endGroup;

  @NonNull
  public final Button errorButton;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView subheading;

  /**
   * The parameter order must match the casts in the concrete subclass's constructor, which passes
   * each view from its slot in the bindings array.
   */
  protected ItemNetworkStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group endGroup, Button errorButton, Group errorGroup, TextView errorMessage, TextView heading,
      ProgressBar progress, TextView subheading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGroup = endGroup;
    this.errorButton = errorButton;
    this.errorGroup = errorGroup;
    this.errorMessage = errorMessage;
    this.heading = heading;
    this.progress = progress;
    this.subheading = subheading;
  }

  @NonNull
  public static ItemNetworkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNetworkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemNetworkStateBinding>inflateInternal(inflater, R.layout.item_network_state, root, attachToRoot, bindingComponent);
  }
}
