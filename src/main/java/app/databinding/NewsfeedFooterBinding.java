/*
 * Holds the news feed footer's content row and its progress placeholder, and inflates
 * item_footer_newsfeed to create them. Callers use the three-argument inflate, which passes the
 * default component on. The returned binding's constructor fills the two fields, which never
 * change after that.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

/**
 * Base for the news feed footer: the footer content and the placeholder shown until it loads.
 */
public abstract class NewsfeedFooterBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout footerContentView;

    @NonNull
    public final ProgressBar placeholderView;

    /**
     * Both views are found by the subclass before this runs; they are stored exactly as given.
     */
    protected NewsfeedFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout footerContentView
        , ProgressBar placeholderView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerContentView = footerContentView;
        this.placeholderView = placeholderView;
    }

    @NonNull
    public static NewsfeedFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsfeedFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns the binding made for item_footer_newsfeed; when attachToRoot is false, root only
        // supplies the layout params.
        return ViewDataBinding.<NewsfeedFooterBinding>inflateInternal(inflater, R.layout.item_footer_newsfeed, root, attachToRoot, bindingComponent);
    }
}
