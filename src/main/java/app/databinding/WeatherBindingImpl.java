/*
 * Concrete binding for the weather screen. mapBindings gathers eleven views from the root: the
 * CoordinatorLayout at slot 0 and the views whose IDs sViewsWithIds lists at slots 1 to 10. The
 * private constructor casts them into the superclass's fields and wraps the stub in a
 * ViewStubProxy. No variables are held, so a binding pass only clears the dirty flag and, once the
 * error stub has been inflated, runs that stub's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cellit.cellitnews.ktvl.R;

public class WeatherBindingImpl extends WeatherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
    sViewsWithIds.put(R.id.weather_scrollview, 2);
    sViewsWithIds.put(R.id.weather_header_container, 3);
    sViewsWithIds.put(R.id.weather_forecast_container, 4);
    sViewsWithIds.put(R.id.weather_hourly_container, 5);
    sViewsWithIds.put(R.id.weather_radar_container, 6);
    sViewsWithIds.put(R.id.weather_cast_container, 7);
    sViewsWithIds.put(R.id.weather_latest_container, 8);
    sViewsWithIds.put(R.id.weather_error_stub, 9);
    sViewsWithIds.put(R.id.snackbar_weather_err_frame_layout, 10);
  }

  @NonNull
  private final CoordinatorLayout rootLayout;

  public WeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private WeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, so the snackbar container at slot 10 is
    // passed first and the scroll view at slot 2 last.
    super(bindingComponent, root, 0, (FrameLayout) bindings[10],
        (SwipeRefreshLayout) bindings[1],
        (FrameLayout) bindings[7], new ViewStubProxy((ViewStub) bindings[9]),
        (FrameLayout) bindings[4], (FrameLayout) bindings[3],
        (FrameLayout) bindings[5], (FrameLayout) bindings[8],
        (FrameLayout) bindings[6], (ScrollView) bindings[2]
        );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the proxy to this binding, so the layout it later inflates is bound with this
    // binding's component. This must come after super(), because errorStub is assigned there.
    this.errorStub.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any id without storing anything.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // the error stub only has a binding once it has been inflated
    if (errorStub.getBinding() != null) {
      // Runs the stub's binding pass inline, as part of this one.
      executeBindingsOn(errorStub.getBinding());
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
