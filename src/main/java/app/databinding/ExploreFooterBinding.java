/*
 * Holds the typed reference to the footer's content layout and inflates
 * item_footer_explore_teasers. Both inflate overloads end in inflateInternal with that layout id,
 * which returns the concrete binding chosen for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

/**
 * Base for the footer of an explore section list.
 */
public abstract class ExploreFooterBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the view the concrete subclass resolved, so it stays the
     * same object for the binding's life.
     */
    @NonNull
    public final LinearLayout footerContentView;

    protected ExploreFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout footerContentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerContentView = footerContentView;
    }

    @NonNull
    public static ExploreFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so callers need only the inflater, parent and attach
        // flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExploreFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ExploreFooterBinding>inflateInternal(inflater, R.layout.item_footer_explore_teasers, root, attachToRoot, bindingComponent);
    }
}
