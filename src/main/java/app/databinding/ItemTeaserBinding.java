/*
 * Holds the title text view and divider of a teaser row together with a bindable TextHolder slot;
 * the constructor stores views that a subclass supplies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.android.ui.view.SinclairTextView;

import app.model.teaser.TextHolder;

public abstract class ItemTeaserBinding extends ViewDataBinding {
  @NonNull
  public final SinclairTextView title;

  @NonNull
  public final View divider;

  /**
   * Protected and never assigned in this class; storing it and rebinding are left to a subclass.
   */
  @Bindable
  protected TextHolder mItem;

  protected ItemTeaserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SinclairTextView title, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.divider = divider;
  }
}
