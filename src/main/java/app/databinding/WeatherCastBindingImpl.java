/*
 * Concrete cast-card binding. mapBindings fills five slots: the RelativeLayout root at 0, the
 * thumbnail at 1 found by its tag, and the headline, play overlay and ad container at 2 to 4 found
 * by ID. setCast stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * takes the flags under the lock and, if bit 0x1 or 0x2 is set, passes the model's thumbnail URL
 * to WeatherCastViewModel.loadThumbnail.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairTextView;

import net.telvanor.news.weather.WeatherCastViewModel;

public class WeatherCastBindingImpl extends WeatherCastBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.weather_cast_headline, 2);
    sViewsWithIds.put(R.id.weather_cast_play_overlay, 3);
    sViewsWithIds.put(R.id.weather_cast_dfp_ad_view, 4);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  public WeatherCastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WeatherCastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[4],
        (SinclairTextView) bindings[2],
        (AppCompatImageView) bindings[3],
        (AppCompatImageView) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The thumbnail has no entry in sViewsWithIds, so mapBindings located it by its tag; clearing
    // the tag leaves it free for other use.
    this.thumbnail.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
      if (11 == variableId) {
        setCast((WeatherCastViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setCast(@Nullable WeatherCastViewModel Cast) {
    this.mCast = Cast;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that property 11 changed, the same id that setVariable
    // accepts.
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and zeroes the flags in one locked step, so a setCast that arrives mid-pass sets a
      // fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String castThumbnailUrl = null;
    WeatherCastViewModel cast = mCast;

    // Mask 0x3 covers both bits: flags are 0x1 after setCast and 0x2 after invalidateAll, and
    // either gives a non-zero result. A null cast leaves the URL null, and that null is still
    // passed to loadThumbnail.
    if ((dirtyFlags & 0x3L) != 0) {
      if (cast != null) {
        castThumbnailUrl = cast.getThumbnailUrl();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      WeatherCastViewModel.loadThumbnail(this.thumbnail, castThumbnailUrl);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): cast
      flag 1 (0x2L): null
  flag mapping end*/
}
