/*
 * Concrete header binding. mapBindings fills eight slots: the RelativeLayout root at 0; the icon,
 * city, conditions, temperature and updated text at 1 to 5, found by tag; and the search container
 * and search view at 6 and 7, found by ID. setHeader stores the formatter, marks bit 0x1 and
 * requests a rebind. executeBindings then copies the city, conditions, temperature, updated text
 * and icon code from the formatter onto the views; the search views are exposed but never written
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairTextView;

import net.telvanor.news.weather.WeatherHeaderFormatter;

public class WeatherHeaderBindingImpl extends WeatherHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.weather_header_search_container, 6);
    sViewsWithIds.put(R.id.weather_header_searchview, 7);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  public WeatherHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private WeatherHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass order, so the icon at slot 1 is passed third, after city at
    // slot 2 and conditions at slot 3.
    super(bindingComponent, root, 0, (SinclairTextView) bindings[2],
        (SinclairTextView) bindings[3],
        (AppCompatImageView) bindings[1],
        (SinclairTextView) bindings[4],
        (FrameLayout) bindings[6], (SearchView) bindings[7],
        (SinclairTextView) bindings[5]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // These five views carry binding expressions and were located by their tags; clearing the tags
    // frees them for other use.
    this.city.setTag(null);
    this.conditions.setTag(null);
    this.icon.setTag(null);
    this.temperatureText.setTag(null);
    this.updatedText.setTag(null);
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
        setHeader((WeatherHeaderFormatter) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setHeader(@Nullable WeatherHeaderFormatter Header) {
    this.mHeader = Header;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
      // Snapshot and reset share one lock, so a setHeader during the pass marks a fresh bit for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These are the values used when header is null: every text stays null and the icon code stays
    // 0.
    int headerIconCode = 0;
    WeatherHeaderFormatter header = mHeader;
    String headerCity = null;
    String headerUpdatedText = null;
    String headerConditions = null;
    String headerTemperatureText = null;
    if ((dirtyFlags & 0x3L) != 0) {
      if (header != null) {
        headerCity = header.getCity();
        headerUpdatedText = header.getUpdatedText();
        headerConditions = header.getConditions();
        headerTemperatureText = header.getTemperatureText();
        headerIconCode = header.getIconCode();
      }
    }
    // Runs when either bit in 0x3 is set. For example, flags of 0x2 after invalidateAll with no
    // header yet give every text view null and give loadHeaderImage the code 0.
    if ((dirtyFlags & 0x3L) != 0) {
      // TextViewBindingAdapter.setText returns without touching the view when the new text matches
      // the current one.
      TextViewBindingAdapter.setText(this.city, headerCity);
      TextViewBindingAdapter.setText(this.conditions, headerConditions);
      WeatherHeaderFormatter.loadHeaderImage(this.icon, headerIconCode);
      TextViewBindingAdapter.setText(this.temperatureText, headerTemperatureText);
      TextViewBindingAdapter.setText(this.updatedText, headerUpdatedText);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): null
  flag mapping end*/
}
