/*
 * Declares the typed holder for a watch section entry. Its only bound view is a button, and it
 * carries a bindable WatchSectionItem. The inflate methods have the data binding runtime create
 * the concrete binding for item_watch_section, which implements setItem.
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
import com.zaltevio.android.ui.view.SinclairButton;
import watch.WatchSectionItem;

public abstract class WatchSectionBinding extends ViewDataBinding {

    @Bindable
    protected WatchSectionItem mItem;

    /**
     * In the concrete binding this button is also the layout's root view.
     */
    public final SinclairButton button;


    protected WatchSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SinclairButton button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setItem(@Nullable WatchSectionItem Item);

    @NonNull
    public static WatchSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which is null unless the app registered one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WatchSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the binding created for item_watch_section must
        // extend this class.
        return (WatchSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_watch_section, root, attachToRoot, bindingComponent);
    }
}
