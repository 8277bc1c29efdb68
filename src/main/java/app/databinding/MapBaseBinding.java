/*
 * Holds the view references shared by the traffic and weather radar map layouts, so code can reach
 * them without lookups: a toolbar with its title text, a map frame, an alerts list and an ad
 * frame. Each subclass takes these views from its mapped bindings array and passes them up through
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevio.android.ui.view.SinclairTextView;

public abstract class MapBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView alertsRecyclerView;
    @NonNull
    public final FrameLayout mapViewFrame;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SinclairTextView toolbarTitle;
    @NonNull
    public final FrameLayout adContainer;

    /**
     * Each view argument is stored once in a final field. localFieldCount is forwarded unchanged,
     * and both map subclasses pass 0.
     */
    protected MapBaseBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView alertsRecyclerView
            , FrameLayout mapViewFrame
            , Toolbar toolbar
            , SinclairTextView toolbarTitle
            , FrameLayout adContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.alertsRecyclerView = alertsRecyclerView;
        this.mapViewFrame = mapViewFrame;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.adContainer = adContainer;
    }

}
