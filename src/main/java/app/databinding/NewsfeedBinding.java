/*
 * Holds the news feed page's refresh layout, list and error stub, and inflates
 * fragment_landing_page to create them. The three-argument inflate passes the default component on
 * to the four-argument one, which returns the binding for that layout. A subclass sets the three
 * fields through the protected constructor, and they stay fixed afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cellit.cellitnews.ktvl.R;

/**
 * Base for the news feed page: the pull-to-refresh list and the error view stub.
 */
public abstract class NewsfeedBinding extends ViewDataBinding {

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A ViewStubProxy rather than a view: the error layout exists only once the stub is inflated,
     * so its views can't be reached before that.
     */
    @NonNull
    public final ViewStubProxy errorStub;

    protected NewsfeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeRefreshLayout swipeRefresh
        , RecyclerView recyclerView
        , ViewStubProxy errorStub
    ) {
        // _localFieldCount is the number of observable fields the subclass watches; it is handed
        // to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.errorStub = errorStub;
    }

    @NonNull
    public static NewsfeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsfeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout inflated is fragment_landing_page, whose name differs from this type's, so
        // search for that name when editing the layout.
        return ViewDataBinding.<NewsfeedBinding>inflateInternal(inflater, R.layout.fragment_landing_page, root, attachToRoot, bindingComponent);
    }
}
