/*
 * Exposes the title, thumbnail and live label views of the item_old_watch_list layout and a
 * bindable OldWatchTeaser slot whose setter the concrete subclass implements. The static inflate
 * methods inflate that layout and return the subclass. The short form supplies DataBindingUtil's
 * default binding component.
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
import com.zaltevio.android.ui.view.SinclairImageView;
import com.zaltevio.android.ui.view.SinclairTextView;

import net.telvanor.news.api.model.OldWatchTeaser;

public abstract class ItemOldWatchListBinding extends ViewDataBinding {
  @NonNull
  public final SinclairTextView title;

  @NonNull
  public final SinclairImageView thumbnail;

  @NonNull
  public final SinclairTextView liveLabel;

  /**
   * Read on each rebind; its title, live flag and thumbnail URL fill the three views.
   */
  @Bindable
  protected OldWatchTeaser mTeaser;

  /**
   * The argument order title, thumbnail, live label must match the subclass's casts of slots 2, 1
   * and 3.
   */
  protected ItemOldWatchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SinclairTextView title, SinclairImageView thumbnail, SinclairTextView liveLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.thumbnail = thumbnail;
    this.liveLabel = liveLabel;
  }

  public abstract void setTeaser(@Nullable OldWatchTeaser teaser);

  @NonNull
  public static ItemOldWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOldWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemOldWatchListBinding>inflateInternal(inflater, R.layout.item_old_watch_list, root, attachToRoot, bindingComponent);
  }
}
