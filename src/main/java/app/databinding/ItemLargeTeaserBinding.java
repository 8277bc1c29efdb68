/*
 * Exposes the image, live label and title views of the item_large_teaser layout, plus one bindable
 * TeaserItemViewModel slot. The static inflate methods inflate that layout and return the concrete
 * binding; the short form passes DataBindingUtil's default component to the deprecated long form.
 * setItem is abstract, so the concrete subclass handles storing the model and scheduling the
 * rebind.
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

import app.model.teaser.TeaserItemViewModel;

public abstract class ItemLargeTeaserBinding extends ViewDataBinding {
  @NonNull
  public final SinclairImageView image;

  @NonNull
  public final SinclairTextView liveLabel;

  @NonNull
  public final SinclairTextView title;

  /**
   * Model read at rebind time; it is protected, so only subclasses assign it, and the shown
   * subclass does so in setItem.
   */
  @Bindable
  protected TeaserItemViewModel mItem;

  /**
   * The parameter order image, live label, title must match the order of the subclass's casts of
   * bindings slots 1, 3 and 2.
   */
  protected ItemLargeTeaserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SinclairImageView image, SinclairTextView liveLabel, SinclairTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.liveLabel = liveLabel;
    this.title = title;
  }

  public abstract void setItem(@Nullable TeaserItemViewModel item);

  @NonNull
  public static ItemLargeTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLargeTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root may be null; with attachToRoot true the inflated views are added to root.
    return ViewDataBinding.<ItemLargeTeaserBinding>inflateInternal(inflater, R.layout.item_large_teaser, root, attachToRoot, bindingComponent);
  }
}
