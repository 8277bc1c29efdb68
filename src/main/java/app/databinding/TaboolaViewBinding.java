/*
 * Abstract binding for the taboola_view layout that exposes its container and divider views to
 * callers. It declares no variables or setters, so the implementation only locates views. inflate
 * goes through inflateInternal with the default component unless one is passed to the deprecated
 * overload.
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
 * Base for the recommendations view: the container of the widgets and the divider above
 * the next story.
 */
public abstract class TaboolaViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout taboolaContainer;

    @NonNull
    public final View nextStoryTaboolaDivider;

    /**
     * The views arrive already found by the implementation's mapBindings pass.
     */
    protected TaboolaViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout taboolaContainer
        , View nextStoryTaboolaDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.taboolaContainer = taboolaContainer;
        this.nextStoryTaboolaDivider = nextStoryTaboolaDivider;
    }

    @NonNull
    public static TaboolaViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TaboolaViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<TaboolaViewBinding>inflateInternal(inflater, R.layout.taboola_view, root, attachToRoot, bindingComponent);
    }
}
