/*
 * Holds the search screen's toolbar, search field, result list and empty-state view, and inflates
 * activity_search to build them. The three-argument inflate hands the default component to the
 * four-argument one, which returns the binding for that layout. The subclass passes the views it
 * found into the protected constructor, and the fields stay fixed from then on.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cellit.cellitnews.ktvl.R;

import net.telvanor.news.view.EmptyErrorStateView;

/**
 * Base for the search screen: toolbar with the search field, the result list and the empty or
 * error state over it.
 */
public abstract class SearchBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final RecyclerView searchRecyclerView;

    /**
     * Cast from whichever view carries R.id.empty_state in the layout, so that view must be an
     * EmptyErrorStateView or the cast fails.
     */
    @NonNull
    public final EmptyErrorStateView emptyState;

    /**
     * Each field is final and set once here, so a binding always refers to the views of the layout
     * it was inflated from.
     */
    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        , SearchView searchView
        , RecyclerView searchRecyclerView
        , EmptyErrorStateView emptyState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.searchView = searchView;
        this.searchRecyclerView = searchRecyclerView;
        this.emptyState = emptyState;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_search and returns its binding typed as SearchBinding.
        return ViewDataBinding.<SearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }
}
