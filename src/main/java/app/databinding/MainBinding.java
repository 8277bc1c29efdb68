/*
 * Holds the five views of the main screen layout as public final fields and offers the entry
 * points that inflate activity_main and return its binding. The three-argument inflate forwards to
 * the four-argument one with the default binding component. The concrete subclass finds the views,
 * then passes them through the protected constructor, and the fields never change after that.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cellit.cellitnews.ktvl.R;

import com.roughike.bottombar.BottomBar;
import com.zaltevio.android.ui.view.SinclairTextView;

/**
 * Base for the main screen: toolbar and its title, the alerts list, the tab pages and the
 * bottom bar.
 */
public abstract class MainBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final SinclairTextView toolbarTitle;

    @NonNull
    public final RecyclerView alertsRecyclerview;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final BottomBar bottomBar;

    /**
     * Called by a subclass once it has found the views; the fields are assigned only here, so they
     * point at the same views for the binding's whole life.
     */
    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        , SinclairTextView toolbarTitle
        , RecyclerView alertsRecyclerview
        , ViewPager viewPager
        , BottomBar bottomBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.alertsRecyclerview = alertsRecyclerview;
        this.viewPager = viewPager;
        this.bottomBar = bottomBar;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which stays null unless one was set, so most
        // callers never need the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_main into root, attaching it only when attachToRoot is
        // true, and returns the binding made for that layout typed as MainBinding.
        return ViewDataBinding.<MainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
}
