/*
 * Declares the two views of the watch list's end row: a ProgressBar and a SinclairTextView. A
 * generated subclass such as ItemFooterOldWatchBinding passes them in through the protected
 * constructor. The inflate overloads inflate item_footer_old_watch and return the result as this
 * type; the three-argument form supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

import com.zaltevio.android.ui.view.SinclairTextView;

/**
 * Base for the last row of the watch list: progress while more loads, the end text after.
 */
public abstract class ItemOldWatchEndRowBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final SinclairTextView endView;

    /**
     * _localFieldCount is passed straight to ViewDataBinding. ItemFooterOldWatchBinding passes 0,
     * as it observes no fields.
     */
    protected ItemOldWatchEndRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressView
        , SinclairTextView endView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.endView = endView;
    }

    @NonNull
    public static ItemOldWatchEndRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOldWatchEndRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is typed as this class, so the binding generated for item_footer_old_watch
        // must extend it.
        return ViewDataBinding.<ItemOldWatchEndRowBinding>inflateInternal(inflater, R.layout.item_footer_old_watch, root, attachToRoot, bindingComponent);
    }
}
