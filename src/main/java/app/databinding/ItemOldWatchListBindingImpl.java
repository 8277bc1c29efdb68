/*
 * Shows an OldWatchTeaser as a list row. setTeaser stores the teaser, sets bit 0x1 and requests a
 * rebind. executeBindings reads the title, live flag and thumbnail URL. It then sets the title
 * text, loads the thumbnail through ImageUtils, shows or hides the live label, and reuses the
 * title as the thumbnail's content description. invalidateAll sets bit 0x2, and mask 0x3 treats
 * both bits the same, so any change refreshes all three views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.telvanor.news.api.model.OldWatchTeaser;
import watch.ImageUtils;

public class ItemOldWatchListBindingImpl extends ItemOldWatchListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemOldWatchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root RelativeLayout and three tagged children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOldWatchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[2]
            , (com.zaltevio.android.ui.view.SinclairImageView) bindings[1]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[3]
            );
        // The root is kept privately; its tag and the children's tags are cleared once they have
        // been found.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.thumbnail.setTag(null);
        this.liveLabel.setTag(null);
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
        // Only variable id 11 is accepted, and the cast throws ClassCastException for any value
        // that is not an OldWatchTeaser.
        if (11 == variableId) {
            setTeaser((net.telvanor.news.api.model.OldWatchTeaser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeaser(@Nullable OldWatchTeaser Teaser) {
        this.mTeaser = Teaser;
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
        java.lang.String teaserTitle = null;
        boolean teaserIsLive = false;
        int teaserIsLiveViewVISIBLEViewGONE = 0;
        java.lang.String teaserThumbUrl = null;
        net.telvanor.news.api.model.OldWatchTeaser teaser = mTeaser;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null teaser leaves the title and URL null and isLive false, so the row shows
                // no title, passes a null URL to the image loader and hides the live label.
                if (teaser != null) {
                    // read teaser.title
                    teaserTitle = teaser.getTitle();
                    // read teaser.isLive
                    teaserIsLive = teaser.getIsLive();
                    // read teaser.thumbUrl
                    teaserThumbUrl = teaser.getThumbUrl();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(teaserIsLive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read teaser.isLive ? View.VISIBLE : View.GONE
                teaserIsLiveViewVISIBLEViewGONE = ((teaserIsLive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a teaser whose live flag is true gives View.VISIBLE for the label; false gives
        // View.GONE, which also removes the label from layout rather than leaving blank space.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, teaserTitle);
            ImageUtils.loadImage(this.thumbnail, teaserThumbUrl);
            this.liveLabel.setVisibility(teaserIsLiveViewVISIBLEViewGONE);
            // The title doubles as the thumbnail's content description, applied only when the
            // build SDK level check passes.
            if (getBuildSdkInt() >= 4) {
                this.thumbnail.setContentDescription(teaserTitle);
            }
        }
    }
}
