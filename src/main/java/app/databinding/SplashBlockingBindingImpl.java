/*
 * Writes a BlockingViewModel's message, title and url into two text views and a button.
 * setSplashState, or setVariable with id 11, stores the model, sets bit 0 of mDirtyFlags and
 * schedules a rebind, while invalidateAll sets bit 1. executeBindings takes and clears the flags
 * under the lock, and when either bit is set it reads the three strings, all null for a null
 * model, and writes them. Five views are mapped: four by tag and the separator by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cellit.cellitnews.ktvl.R;
import net.telvanor.news.splash.BlockingViewModel;

public class SplashBlockingBindingImpl extends SplashBlockingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the separator is found by id and lands in slot 4. Slots 0 to 3 are located by tag.
        sViewsWithIds.put(R.id.splash_blocking_separator, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SplashBlockingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the retry text, no-connection text and retry button at 1 to
        // 3, and the separator at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SplashBlockingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zaltevio.android.ui.view.SinclairButton) bindings[3]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[2]
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The separator is not cleared here because it was found by id.
        this.retryButton.setTag(null);
        this.noConnectionText.setTag(null);
        this.retryText.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2, the invalidate-all bit, so the first pass writes all texts even
        // if no model is set.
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
        // 11 is the splashState variable id. Other ids return false. A value of the wrong type
        // makes the cast throw ClassCastException.
        if (11 == variableId) {
            setSplashState((BlockingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSplashState(@Nullable BlockingViewModel SplashState) {
        this.mSplashState = SplashState;
        synchronized(this) {
            // OR keeps a pending invalidate-all bit: 0x2 becomes 0x3, and one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 11 are told first, and the views change when the scheduled pass
        // runs.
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
            // Taken and zeroed in one lock, so a setSplashState during the pass gets a later pass
            // of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String splashStateMessage = null;
        java.lang.String splashStateTitle = null;
        java.lang.String splashStateUrl = null;

        BlockingViewModel splashState = mSplashState;

        // 0x3 covers the model bit and the invalidate-all bit. When neither is set, the pass reads
        // and writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                if (splashState != null) {
                    // read splashState.message
                    splashStateMessage = splashState.getMessage();
                    // read splashState.title
                    splashStateTitle = splashState.getTitle();
                    // read splashState.url
                    splashStateUrl = splashState.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The message goes to noConnectionText, the url becomes retryButton's label, and the
            // title goes to retryText. setText skips views whose text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noConnectionText, splashStateMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.retryButton, splashStateUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.retryText, splashStateTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): splashState
        flag 1 (0x2L): null
    flag mapping end*/
}
