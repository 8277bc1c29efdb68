/*
 * Fills one weather forecast row from a WeatherForecastItemViewModel. mapBindings fills five slots
 * from binding tags alone, with no id map: the root in slot 0, the icon in 1, and the title,
 * subtitle and temperature in 2 to 4. setItem stores the model in mWeather under dirty bit 0x1,
 * and invalidateAll uses bit 0x2. executeBindings reads the day, description, temperature text and
 * icon code and writes them to the four views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.weather.WeatherForecastItemViewModel;

/**
 * Binds one row of the weather forecast: day, description, icon and high temperature of the
 * item.
 */
public class ItemWeatherForecastBinding extends WeatherForecastBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed, since every view the binding touches carries a binding tag that
        // mapBindings resolves.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bit 0x1 means a new item and bit 0x2 a full invalidate. The initial -1L holds both until
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemWeatherForecastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemWeatherForecastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in slot order 2, 3, 1, 4: title, subtitle, icon,
        // temperature. The casts match each slot's view type.
        super(bindingComponent, root, 0
            , (SinclairTextView) bindings[2]
            , (SinclairTextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (SinclairTextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the layout tags that led mapBindings to these views, now that each is held in a
        // field.
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.temperature.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 11 is the item. Any other id returns false, and nothing is stored for it.
        if (11 == variableId) {
            setItem((WeatherForecastItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable WeatherForecastItemViewModel Item) {
        // The model goes into mWeather, the field executeBindings reads, before the flag is set.
        // The rebind then sees the new item.
        this.mWeather = Item;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeatherForecastItemViewModel item = mWeather;
        // Either bit triggers the refresh. After construction the flags are 0x2, and after setItem
        // they are 0x3; both pass the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String itemDayOfWeek = null;
            java.lang.String itemDescription = null;
            java.lang.String itemHighTemperatureText = null;
            // Stays 0 when the item is null, so loadIcon is still called, with code 0 and the
            // texts set to null.
            int itemIconCode = 0;
            if (item != null) {
                itemDayOfWeek = item.getDayOfWeek();
                itemDescription = item.getDescription();
                itemHighTemperatureText = item.getHighTemperatureText();
                itemIconCode = item.getIconCode();
            }
            // The icon is loaded before the texts are set. All four views are rewritten on every
            // pass that passes the mask.
            net.telvanor.news.weather.WeatherForecastItemViewModel.loadIcon(this.icon, itemIconCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemDayOfWeek);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperature, itemHighTemperatureText);
        }
    }

}
