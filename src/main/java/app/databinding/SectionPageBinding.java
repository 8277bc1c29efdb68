/*
 * Abstract binding for the section page layout. It exposes a swipe-refresh container, a recycler
 * view, a snackbar coordinator and a proxy for an error ViewStub. It declares no variables, so
 * callers work with these views directly. Both inflate methods produce the binding from
 * fragment_section_page; the shorter one supplies the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cellit.cellitnews.ktvl.R;

public abstract class SectionPageBinding extends ViewDataBinding {
  /**
   * A ViewStubProxy rather than a view: once the stub is inflated it is replaced in the hierarchy,
   * and the proxy tracks that replacement.
   */
  @NonNull
  public final ViewStubProxy errorStub;

  @NonNull
  public final RecyclerView sectionRecyclerView;

  @NonNull
  public final CoordinatorLayout snackbarCoordinator;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Stores each reference as passed. The subclass supplies them from its mapped views array.
   */
  protected SectionPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy errorStub, RecyclerView sectionRecyclerView,
      CoordinatorLayout snackbarCoordinator, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorStub = errorStub;
    this.sectionRecyclerView = sectionRecyclerView;
    this.snackbarCoordinator = snackbarCoordinator;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static SectionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent. attachToParent decides whether the root is added to
    // parent or parent only supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Deprecated overload taking an explicit component, inflating fragment_section_page through
    // inflateInternal.
    return ViewDataBinding.<SectionPageBinding>inflateInternal(inflater, R.layout.fragment_section_page, parent, attachToParent, component);
  }
}
