/*
 * Abstract binding for the watch screen layout, exposing eleven views as public final fields,
 * among them two RecyclerViews, a swipe-to-refresh container, a live switch, a call-to-action view
 * and a player container, plus one bindable WatchTeaser field. Unlike the other binding bases
 * here, it declares no setter for that field, so mWatchTeaser can only be assigned from a subclass
 * or from code in the same package. The constructor only stores the views it is handed; inflate
 * resolves the default binding component and passes the fragment_watch layout id to
 * inflateInternal, which returns the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairTextView;

import net.telvanor.news.api.model.WatchTeaser;
import net.telvanor.news.view.LiveStreamCallToActionView;

public abstract class FragmentWatchBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat liveSwitch;
    @NonNull
    public final View dividerView;
    @NonNull
    public final SinclairTextView titleText;
    @NonNull
    public final SinclairTextView descriptionText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LiveStreamCallToActionView callToActionView;
    @NonNull
    public final RecyclerView episodesList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView storiesList;
    @NonNull
    public final SinclairTextView emptyText;
    @NonNull
    public final FrameLayout playerContainer;
    /**
     * Marked bindable so it can appear as a layout variable; nothing in this class assigns it or
     * reports a change to it.
     */
    @Bindable
    protected WatchTeaser mWatchTeaser;

    protected FragmentWatchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwitchCompat liveSwitch
        , View dividerView
        , SinclairTextView titleText
        , SinclairTextView descriptionText
        , ConstraintLayout rootLayout
        , LiveStreamCallToActionView callToActionView
        , RecyclerView episodesList
        , SwipeRefreshLayout refreshLayout
        , RecyclerView storiesList
        , SinclairTextView emptyText
        , FrameLayout playerContainer
    ) {
        // The base ViewDataBinding receives the root view and the count of observed fields before
        // the view references are stored; the constructor checks none of them for null despite the
        // annotations.
        super(_bindingComponent, _root, _localFieldCount);
        this.liveSwitch = liveSwitch;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.rootLayout = rootLayout;
        this.callToActionView = callToActionView;
        this.episodesList = episodesList;
        this.refreshLayout = refreshLayout;
        this.storiesList = storiesList;
        this.emptyText = emptyText;
        this.playerContainer = playerContainer;
    }

    @NonNull
    public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so ordinary callers pass only the inflater, parent
        // and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters and the caller must add
        // the returned root view to a parent itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_watch, root, attachToRoot, component);
    }

}
