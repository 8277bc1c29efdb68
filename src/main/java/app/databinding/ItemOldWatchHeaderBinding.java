/*
 * Exposes the toggle switch of the item_old_watch_header layout and two bindable slots. An
 * AutoPlayItem supplies the switch state, and an AutoPlayViewHolder receives the user's changes.
 * Each slot has an abstract setter implemented by the concrete subclass, and the static inflate
 * methods inflate the layout and return that subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

import watch.AutoPlayItem;
import watch.WatchTeaserAdapter;

public abstract class ItemOldWatchHeaderBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat toggle;

  /**
   * Set by setHeaderItem despite its name; its autoPlay value drives the switch's checked state.
   */
  @Bindable
  protected AutoPlayItem mViewModel;

  /**
   * Set by setHolder; the subclass writes each switch change to it.
   */
  @Bindable
  protected WatchTeaserAdapter.AutoPlayViewHolder mItem;

  protected ItemOldWatchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggle = toggle;
  }

  public abstract void setHeaderItem(@Nullable AutoPlayItem headerItem);

  public abstract void setHolder(@Nullable WatchTeaserAdapter.AutoPlayViewHolder holder);

  @NonNull
  public static ItemOldWatchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOldWatchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemOldWatchHeaderBinding>inflateInternal(inflater, R.layout.item_old_watch_header, root, attachToRoot, bindingComponent);
  }
}
