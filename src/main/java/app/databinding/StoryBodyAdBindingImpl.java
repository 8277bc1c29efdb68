/*
 * Binds the latest weather layout's ad view and takes the story model as its only variable.
 * setVariable or setStory stores the model, sets its dirty bit, notifies property 11 and schedules
 * a rebind. invalidateAll sets a separate bit, and executeBindings clears both bits without
 * writing to any view, so the model is only kept for code that reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;

import net.telvanor.news.view.StoryBodyAdView;
import net.telvanor.news.weather.WeatherAdViewModel;

/**
 * Binds fragment_weather_latest: the ad view of the latest weather stories. The story model is
 * kept for the fragment.
 */
public class StoryBodyAdBindingImpl extends WeatherLatestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // One mapped view: R.id.story_ad_view goes to bindings[1], and slot 0 is the root frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.story_ad_view, 1);
    }

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Bit 0x1 marks a new story and bit 0x2 a full invalidate; starting at -1 sets both until the
     * constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public StoryBodyAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus the ad view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private StoryBodyAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StoryBodyAdView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate bit, kept apart from the story's 0x1 so the two can be
            // told apart in the flags.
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
        // Only id 11 is accepted; any other id returns false and leaves the binding unchanged.
        if (11 == variableId) {
            // The cast throws if a value of another type is passed with id 11.
            setStory((WeatherAdViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStory(@Nullable WeatherAdViewModel Story) {
        this.mStory = Story;
        synchronized(this) {
            // ORed in, so a pending full invalidate (0x2) stays set; after both, the flags hold
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 11 before the rebind is scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Both bits are cleared here, so hasPendingBindings reports false after this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
