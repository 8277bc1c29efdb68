/*
 * Binds an ExploreCategoryViewModel to a single text view. setCategory stores the model, sets
 * dirty bit 0x1 and schedules a rebind, and executeBindings copies the model's name into the text.
 * invalidateAll sets bit 0x2 instead, and the 0x3 mask in executeBindings treats either bit as a
 * reason to rebind. ExploreCategoryTextBindingImpl reuses this class as it is.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.explore.ExploreCategoryViewModel;

/**
 * Shows the name of a category title row of the explore navigation.
 */
public class ExploreCategoryLabelBindingImpl extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final SinclairTextView name;
    @Nullable
    private ExploreCategoryViewModel mCategory;

    /**
     * All bits stay set until the constructor's invalidateAll turns them into 0x2, so a new
     * binding is pending before any category is set.
     */
    private long mDirtyFlags = -1L;

    public ExploreCategoryLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ExploreCategoryLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.name = (SinclairTextView) bindings[1];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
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
        // 11 is the id setCategory also notifies. Any other id returns false, so the caller knows
        // it is not a variable here.
        if (11 == variableId) {
            setCategory((ExploreCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCategory(@Nullable ExploreCategoryViewModel Category) {
        this.mCategory = Category;
        // The OR keeps a pending 0x2 from invalidateAll, so a refresh requested before this call
        // is not lost.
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
        ExploreCategoryViewModel category = mCategory;
        // Example: setCategory(null) right after construction leaves the flags at 0x3, so the text
        // is set to null and the row shows no name.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String categoryName = null;
            if (category != null) {
                categoryName = category.getName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, categoryName);
        }
    }

}
