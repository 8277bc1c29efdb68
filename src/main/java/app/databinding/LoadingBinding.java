/*
 * Declares the progress indicator and content layout of the dark news feed footer.
 * ItemFooterNewsfeedDarkBinding passes these views in through the protected constructor. The
 * inflate overloads inflate item_footer_newsfeed_dark and return the result as this type, with the
 * three-argument form using the default binding component.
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
 * Base for the loading row at the end of the news feed: a progress indicator, then the
 * footer content once loading ends.
 */
public abstract class LoadingBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final LinearLayout content;

    /**
     * The indicator comes before the content. ItemFooterNewsfeedDarkBinding matches this by
     * passing its slot 1 and then slot 2.
     */
    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar loadingIndicator
        , LinearLayout content
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.content = content;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // ItemFooterNewsfeedDarkBinding extends this class and maps item_footer_newsfeed_dark, so
        // the typed result matches.
        return ViewDataBinding.<LoadingBinding>inflateInternal(inflater, R.layout.item_footer_newsfeed_dark, root, attachToRoot, bindingComponent);
    }
}
