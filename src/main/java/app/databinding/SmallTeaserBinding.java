/*
 * Declares the typed view holder for the small teaser list item. It holds a thumbnail, badge,
 * title, duration text, date and story icon, together with the bindable TeaserItemViewModel item.
 * The constructor only stores the views it receives. The inflate methods have the data binding
 * runtime create the concrete binding for item_small_teaser, and that subclass implements setItem
 * to fill the views from the item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairImageView;
import com.zaltevio.android.ui.view.SinclairTextView;
import app.model.teaser.TeaserItemViewModel;

public abstract class SmallTeaserBinding extends ViewDataBinding {

    /**
     * Read by the concrete binding on each rebind. Assign it through setItem so that a rebind is
     * scheduled.
     */
    @Bindable
    protected TeaserItemViewModel mItem;

    public final SinclairImageView thumbnail;
    public final SinclairTextView badge;
    public final SinclairTextView title;
    public final AppCompatTextView duration;
    public final SinclairTextView date;
    public final AppCompatImageView icon;


    protected SmallTeaserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SinclairImageView thumbnail
        , SinclairTextView badge
        , SinclairTextView title
        , AppCompatTextView duration
        , SinclairTextView date
        , AppCompatImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.title = title;
        this.duration = duration;
        this.date = date;
        this.icon = icon;
    }

    public abstract void setItem(@Nullable TeaserItemViewModel Item);

    @NonNull
    public static SmallTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component, which is null unless the app registered one
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SmallTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The runtime's result is cast to this type, so the binding created for item_small_teaser
        // must extend this class.
        return (SmallTeaserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_small_teaser, root, attachToRoot, bindingComponent);
    }
}
