/*
 * Binds the blocking feature spotlight layout to a FeatureSpotlightViewModel. setViewModel stores
 * the model and sets dirty bit 0x1, invalidateAll sets 0x2, and both request a rebind.
 * executeBindings takes the flags under the lock. If either bit is set, it reads the icon
 * drawable, headline, description and action text from the model and writes them to the icon,
 * title, body and button. The views are found by their binding tags, which are cleared once found.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.android.ui.view.SinclairButton;
import com.zaltevio.android.ui.view.SinclairTextView;
import net.telvanor.news.splash.FeatureSpotlightViewModel;

/**
 * Shows the spotlight's icon, headline, description and action text from the view model.
 */
public class FragmentFeatureSpotlightBlockingBinding extends FeatureSpotlightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentFeatureSpotlightBlockingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root and 1 to 4 are the icon, title, body and button, matched by
        // binding tags since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentFeatureSpotlightBlockingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (SinclairTextView) bindings[2]
            , (SinclairTextView) bindings[3]
            , (SinclairButton) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone forces a full bind even when no model has been set; executeBindings
            // then passes null to every view.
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
        // Only id 11 is accepted; any other id returns false, so callers can tell it was not bound
        // here.
        if (11 == variableId) {
            setViewModel((FeatureSpotlightViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeatureSpotlightViewModel ViewModel) {
        // The field is written before the flag is set, so the rebind queued below reads the new
        // model.
        this.mViewModel = ViewModel;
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
        FeatureSpotlightViewModel viewModel = mViewModel;
        // The mask 0x3 covers both the model bit and the full-invalidation bit: flags of 0x1 after
        // setViewModel or 0x2 after invalidateAll both pass.
        if ((dirtyFlags & 0x3L) != 0) {
            android.graphics.drawable.Drawable viewModelIconDrawable = null;
            java.lang.String viewModelHeadline = null;
            java.lang.String viewModelDescription = null;
            java.lang.String viewModelActionText = null;
            if (viewModel != null) {
                // The icon needs a Context, taken from the root view.
                viewModelIconDrawable = viewModel.getIconDrawable(getRoot().getContext());
                viewModelHeadline = viewModel.getHeadline();
                viewModelDescription = viewModel.getDescription();
                viewModelActionText = viewModel.getActionText();
            }
            // With a null model each view gets null, which clears the icon and the three texts.
            this.icon.setImageDrawable(viewModelIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelHeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, viewModelActionText);
        }
    }

}
