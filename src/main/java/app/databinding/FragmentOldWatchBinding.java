/*
 * Holds the views of the watch screen layout: a player frame, title and badge texts, a
 * swipe-to-refresh list, a snackbar frame and a stub for an error view, plus a slot for a teaser
 * feed model. inflate passes the layout id to the data binding library, which builds the concrete
 * subclass and supplies the views found in the inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairTextView;
import watch.WatchTeaserFeed;

public abstract class FragmentOldWatchBinding extends ViewDataBinding {
  public final RelativeLayout relativeLayout;

  public final FrameLayout snackbarFrame;

  public final SwipeRefreshLayout swipeRefresh;

  public final SinclairTextView titleText;

  /**
   * Wraps the error ViewStub. getBinding on it returns null until the stub has been inflated.
   */
  public final ViewStubProxy errorStub;

  /**
   * The watch list sits inside swipeRefresh in the field order the subclass fills from slots 6 and
   * 7.
   */
  public final RecyclerView watchList;

  public final SinclairTextView nowPlayingBadge;

  public final FrameLayout playerFrame;

  public final SinclairTextView badgeText;

  @Bindable
  protected WatchTeaserFeed mWatchViewModel;

  /**
   * Each view is stored once in a final field, so the references stay fixed for the binding's
   * life.
   */
  protected FragmentOldWatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayout, FrameLayout snackbarFrame, SwipeRefreshLayout swipeRefresh,
      SinclairTextView titleText, ViewStubProxy errorStub, RecyclerView watchList,
      SinclairTextView nowPlayingBadge, FrameLayout playerFrame, SinclairTextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.snackbarFrame = snackbarFrame;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
    this.errorStub = errorStub;
    this.watchList = watchList;
    this.nowPlayingBadge = nowPlayingBadge;
    this.playerFrame = playerFrame;
    this.badgeText = badgeText;
  }

  public static FragmentOldWatchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOldWatchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentOldWatchBinding>inflateInternal(inflater, R.layout.fragment_old_watch, root, attachToRoot, component);
  }
}
