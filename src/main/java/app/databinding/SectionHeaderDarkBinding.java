/*
 * Declares the typed view holder for the dark section header layout. It exposes the single title
 * text view and the bindable TextHolder item. Its inflate methods have the data binding runtime
 * build the concrete binding, and that subclass implements setItem to store the item and schedule
 * the title update.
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
import com.zaltevio.android.ui.view.SinclairTextView;
import app.model.teaser.TextHolder;

public abstract class SectionHeaderDarkBinding extends ViewDataBinding {

    @Bindable
    protected TextHolder mItem;

    public final SinclairTextView title;


    protected SectionHeaderDarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SinclairTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public abstract void setItem(@Nullable TextHolder Item);

    @NonNull
    public static SectionHeaderDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which is null unless the app registered one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SectionHeaderDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The runtime's result is cast to this type, so the binding created for
        // item_section_header_dark must extend this class.
        return (SectionHeaderDarkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_section_header_dark, root, attachToRoot, bindingComponent);
    }
}
