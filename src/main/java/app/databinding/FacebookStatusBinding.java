/*
 * Declares the item variable and the inflation of embed_facebook_status.
 * EmbedFacebookStatusBinding stores into item in its setItem and reads it back in executeBindings.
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

import net.telvanor.news.view.FacebookPostPresenter;

/**
 * Binding for the embed_facebook_status layout, a text-only post. The concrete subclass supplies
 * setItem and the view wiring.
 */
public abstract class FacebookStatusBinding extends ViewDataBinding {

  @Bindable
  protected FacebookPostPresenter item;

  protected FacebookStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable FacebookPostPresenter item);

  @NonNull
  public static FacebookStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers can inflate with only the inflater, parent and
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FacebookStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FacebookStatusBinding>inflateInternal(inflater, R.layout.embed_facebook_status, root, attachToRoot, component);
  }
}
