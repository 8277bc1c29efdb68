/*
 * Concrete binding for the gallery viewer layout. It finds the layout's views once at construction
 * and tracks rebinding through a dirty-flag word guarded by the instance lock. There are no
 * variables or observed fields, so a rebind only clears the flag.
 */
package app.gallerybinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.gallery.ResourceIds;

import com.zaltevio.android.ui.gallery.GalleryViewPager;
import com.zaltevio.android.ui.view.SinclairTextView;

public class GalleryViewerBindingImpl extends GalleryViewerBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * View id to slot index in the bindings array. Slot 0 is the root ConstraintLayout, and slots
     * 1 to 4 are filled from this map.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;


    public GalleryViewerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills a 5-slot array: the root plus the four mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private GalleryViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is set by viewIdMap: 1 pager, 2 bottom panel, 3 caption, 4 order. The
        // constructor arguments are reordered to match the superclass parameters.
        super(bindingComponent, root, 0, (FrameLayout)bindings[2], (SinclairTextView)bindings[3], (SinclairTextView)bindings[4], (GalleryViewPager)bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the layout's binding tag, which has already been matched, so the view no longer
        // carries it.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one dirty bit is ever used, since the layout has no bound expressions.
            this.dirtyFlags = 1L;
        }

        // Called outside the lock so that scheduling the rebind does not run while holding it.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings resets the flag.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Binding work is only clearing the dirty flag, so hasPendingBindings turns false
            // afterwards.
            this.dirtyFlags = 0L;
        }
    }

    static {
        viewIdMap.put(ResourceIds.GalleryViewIds.gallery_viewer_view_pager, 1);
        viewIdMap.put(ResourceIds.GalleryViewIds.gallery_viewer_bottom_panel, 2);
        viewIdMap.put(ResourceIds.GalleryViewIds.gallery_viewer_caption, 3);
        viewIdMap.put(ResourceIds.GalleryViewIds.gallery_viewer_order, 4);
    }
}
