/*
 * Declares the typed holder for a watch teaser card: title and subtitle text views and a thumbnail
 * image, with a bindable WatchTeaserItem. The constructor only stores the views it receives. The
 * inflate methods let the data binding runtime build the concrete binding for item_watch_teaser,
 * which also implements setItem.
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
import com.zaltevio.android.ui.view.SinclairTextView;
import watch.WatchTeaserItem;

public abstract class WatchTeaserBinding extends ViewDataBinding {

    @Bindable
    protected WatchTeaserItem mItem;

    /**
     * The concrete binding fills this view with the duration or live text on a colored background.
     * The item's title goes into subtitle instead.
     */
    public final SinclairTextView title;
    public final AppCompatImageView thumbnail;
    public final SinclairTextView subtitle;


    protected WatchTeaserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SinclairTextView title
        , AppCompatImageView thumbnail
        , SinclairTextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.thumbnail = thumbnail;
        this.subtitle = subtitle;
    }

    public abstract void setItem(@Nullable WatchTeaserItem Item);

    @NonNull
    public static WatchTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which is null unless the app registered one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WatchTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the binding created for item_watch_teaser must
        // extend this class.
        return (WatchTeaserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_watch_teaser, root, attachToRoot, bindingComponent);
    }
}
