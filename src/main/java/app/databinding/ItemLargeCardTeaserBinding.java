/*
 * Holds typed references to the views of the item_large_card_teaser layout and one bindable
 * TeaserItemViewModel. Callers get direct access to the card, frame, live label, title, icon,
 * thumbnail, share button, tags and divider. The static inflate methods inflate that layout
 * through ViewDataBinding.inflateInternal and return the concrete binding for it; the
 * three-argument form passes DataBindingUtil's default component to the deprecated four-argument
 * form. setItem is abstract, so the concrete subclass decides how a new model is recorded and when
 * the views are refreshed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairImageView;
import com.zaltevio.android.ui.view.SinclairTextView;

import app.model.teaser.TeaserItemViewModel;

public abstract class ItemLargeCardTeaserBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout largeCardTeaserFrame;

  @NonNull
  public final SinclairTextView liveLabel;

  @NonNull
  public final SinclairTextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final SinclairImageView thumbnail;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final SinclairTextView tags;

  @NonNull
  public final View divider;

  /**
   * Current model, read by the subclass each time it rebinds; only setItem sets the dirty bit, so
   * assigning this field directly would not refresh the views.
   */
  @Bindable
  protected TeaserItemViewModel mItem;

  /**
   * The view arguments arrive already cast from the subclass's bindings array, and their order
   * must match that subclass's casts exactly; the shown subclass passes 0 for _localFieldCount
   * because it observes no fields.
   */
  protected ItemLargeCardTeaserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout largeCardTeaserFrame, SinclairTextView liveLabel,
      SinclairTextView title, AppCompatImageView icon, SinclairImageView thumbnail,
      AppCompatImageView shareButton, SinclairTextView tags, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.largeCardTeaserFrame = largeCardTeaserFrame;
    this.liveLabel = liveLabel;
    this.title = title;
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.shareButton = shareButton;
    this.tags = tags;
    this.divider = divider;
  }

  public abstract void setItem(@Nullable TeaserItemViewModel item);

  @NonNull
  public static ItemLargeCardTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLargeCardTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root may be null; when attachToRoot is true the inflated layout is added to root, otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<ItemLargeCardTeaserBinding>inflateInternal(inflater, R.layout.item_large_card_teaser, root, attachToRoot, bindingComponent);
  }
}
