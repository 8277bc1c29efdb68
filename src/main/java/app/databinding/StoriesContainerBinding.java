/*
 * Holds the story details screen's container frame and list, and inflates activity_story_details
 * to create them. The three-argument inflate forwards the default component to the four-argument
 * one, which returns that layout's binding. The subclass supplies both views to the protected
 * constructor, and they stay fixed afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cellit.cellitnews.ktvl.R;

/**
 * Base for the story details screen: the frame that holds the story fragment and the list.
 */
public abstract class StoriesContainerBinding extends ViewDataBinding {

    /**
     * A FrameLayout that only holds the story fragment; the binding itself never puts anything in
     * it.
     */
    @NonNull
    public final FrameLayout storyDetailsContainer;

    @NonNull
    public final RecyclerView recyclerView;

    protected StoriesContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout storyDetailsContainer
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storyDetailsContainer = storyDetailsContainer;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static StoriesContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StoriesContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Note the layout is activity_story_details; the binding for it is returned typed as
        // StoriesContainerBinding.
        return ViewDataBinding.<StoriesContainerBinding>inflateInternal(inflater, R.layout.activity_story_details, root, attachToRoot, bindingComponent);
    }
}
