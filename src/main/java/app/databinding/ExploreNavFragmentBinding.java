/*
 * Holds the typed reference to the category list of fragment_explore_nav and inflates that layout.
 * The short inflate overload supplies the default component and delegates to the long one, whose
 * inflateInternal call returns the concrete binding for the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cellit.cellitnews.ktvl.R;

/**
 * Base for the explore navigation: the list of categories.
 */
public abstract class ExploreNavFragmentBinding extends ViewDataBinding {

    /**
     * Set once in the constructor, so it names the same list view for the whole life of the
     * binding; nothing here sets its adapter.
     */
    @NonNull
    public final RecyclerView categoryGroup;

    protected ExploreNavFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView categoryGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryGroup = categoryGroup;
    }

    @NonNull
    public static ExploreNavFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExploreNavFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ExploreNavFragmentBinding>inflateInternal(inflater, R.layout.fragment_explore_nav, root, attachToRoot, bindingComponent);
    }
}
