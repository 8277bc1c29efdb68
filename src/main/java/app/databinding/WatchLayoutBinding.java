/*
 * Binds the watch screen layout: the public constructor runs mapBindings over the root to collect
 * twelve views, with the CoordinatorLayout root at slot 0 and the views whose IDs sViewsWithIds
 * lists at slots 1 to 11. The private constructor casts those slots to widget types and hands them
 * to the superclass. mDirtyFlags tracks whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it without writing to any view. A teaser reaches setTeaser either
 * directly or through setVariable with id 11.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.view.SinclairTextView;

import net.telvanor.news.api.model.WatchTeaser;
import net.telvanor.news.view.LiveStreamCallToActionView;

public class WatchLayoutBinding extends FragmentWatchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array; mapBindings puts the view with that
        // ID at that index, so these numbers must agree with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.watch_layout, 1);
        sViewsWithIds.put(R.id.watch_video_frame, 2);
        sViewsWithIds.put(R.id.watch_current_background, 3);
        sViewsWithIds.put(R.id.watch_current_title, 4);
        sViewsWithIds.put(R.id.watch_current_type, 5);
        sViewsWithIds.put(R.id.watch_sections, 6);
        sViewsWithIds.put(R.id.watch_up_next_heading, 7);
        sViewsWithIds.put(R.id.watch_autoplay_toggle, 8);
        sViewsWithIds.put(R.id.watch_section_teasers_refresh_layout, 9);
        sViewsWithIds.put(R.id.watch_section_teasers, 10);
        sViewsWithIds.put(R.id.watch_live_cta, 11);
    }
    @NonNull
    private final CoordinatorLayout rootLayout2;

    public WatchLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WatchLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the switch at slot 8
        // is passed first. The 0 is the count of observed local fields, which is consistent with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[8]
            , (View) bindings[3]
            , (SinclairTextView) bindings[4]
            , (SinclairTextView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (LiveStreamCallToActionView) bindings[11]
            , (RecyclerView) bindings[10]
            , (SwipeRefreshLayout) bindings[9]
            , (RecyclerView) bindings[6]
            , (SinclairTextView) bindings[7]
            , (FrameLayout) bindings[2]
            );
        this.rootLayout2 = (CoordinatorLayout) bindings[0];
        // Clears the root's tag, which mapBindings used to find it, before setRootTag stores this
        // binding on the root so the binding can be looked up from the view.
        this.rootLayout2.setTag(null);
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
                setTeaser((WatchTeaser) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setTeaser(@Nullable WatchTeaser Teaser) {
        this.mWatchTeaser = Teaser;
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
    }
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * 0x2 before any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): watchTeaser
        flag 1 (0x2L): null
    flag mapping end*/
}
