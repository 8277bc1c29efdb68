/*
 * Abstract binding for the taboola_view_stub layout, whose only view is a TaboolaView; the
 * generated implementation supplies the three setters and the binding logic. The static inflate
 * methods go through the data binding library's inflateInternal, which returns the implementation
 * class registered for the layout.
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

import app.core.StoryClickListener;
import net.telvanor.news.api.model.TaboolaModel;
import net.telvanor.news.view.TaboolaView;

import java.util.List;

/**
 * Base for the recommendations section of a story, inflated from its stub.
 */
public abstract class TaboolaSectionBinding extends ViewDataBinding {

    @NonNull
    public final TaboolaView taboolaView;

    @Bindable
    protected List<TaboolaModel> mTaboolaData;

    @Bindable
    protected StoryClickListener mClickListener;

    @Bindable
    protected String mStoryUrl;

    protected TaboolaSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TaboolaView taboolaView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.taboolaView = taboolaView;
    }

    public abstract void setTaboolaData(@Nullable List<TaboolaModel> taboolaData);

    public abstract void setClickListener(@Nullable StoryClickListener clickListener);

    public abstract void setStoryUrl(@Nullable String storyUrl);

    @NonNull
    public static TaboolaSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TaboolaSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<TaboolaSectionBinding>inflateInternal(inflater, R.layout.taboola_view_stub, root, attachToRoot, bindingComponent);
    }
}
