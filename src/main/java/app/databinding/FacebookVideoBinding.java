/*
 * Declares the typed view holder for the embedded Facebook video layout. Either static inflate
 * method produces the concrete subclass, which holds the image view and the bindable item. Callers
 * set the item with setItem, and the data binding runtime pushes it into the views on the next
 * rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

import net.telvanor.news.view.FacebookPostPresenter;

/**
 * Binding for the embed_facebook_video layout. The concrete subclass supplies setItem and the view
 * wiring.
 */
public abstract class FacebookVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  /**
   * Changed only through setItem, which also schedules a rebind.
   */
  @Bindable
  protected FacebookPostPresenter item;

  /**
   * Receives views the concrete subclass has already located. The local field count tells the base
   * class how many observable slots to reserve.
   */
  protected FacebookVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setItem(@Nullable FacebookPostPresenter item);

  @NonNull
  public static FacebookVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above, but with an explicit binding component. Deprecated in favour of the
   * three-argument overload.
   */
  @NonNull
  @Deprecated
  public static FacebookVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout id to its binding, so the cast to this type holds only for that layout.
    return ViewDataBinding.<FacebookVideoBinding>inflateInternal(inflater, R.layout.embed_facebook_video, root, attachToRoot, component);
  }
}
