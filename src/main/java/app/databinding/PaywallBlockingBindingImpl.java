/*
 * Fills the paywall headline, body and two button labels from a PaywallViewModel. setSubscription,
 * or setVariable with id 11, stores the model, sets bit 0 of mDirtyFlags and requests a rebind,
 * while invalidateAll sets bit 1. executeBindings takes and clears the flags under the lock. If
 * either bit was set, it reads four strings from the model and writes them out, all null when the
 * model is null. Ten views are mapped: five by layout tag and five by resource id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cellit.cellitnews.ktvl.R;
import net.telvanor.news.subscriptions.PaywallViewModel;

public class PaywallBlockingBindingImpl extends PaywallBlockingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Resource id to array slot for views found by id, here slots 5 to 9. Slots 0 to 4 hold
        // the root and the four text views, which are located by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paywall_blocking_separator, 5);
        sViewsWithIds.put(R.id.paywall_blocking_vertical_guideline, 6);
        sViewsWithIds.put(R.id.paywall_blocking_horizontal_guideline, 7);
        sViewsWithIds.put(R.id.paywall_blocking_progress_overlay, 8);
        sViewsWithIds.put(R.id.paywall_blocking_progress_bar, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.zaltevio.android.ui.view.SinclairTextView headlineText;

    public PaywallBlockingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 to 4 are the headline, body and two buttons, and 5 to 9 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PaywallBlockingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices follow the superclass parameter order, for example bodyText from slot 2
        // and guideline from slot 7.
        super(bindingComponent, root, 0
            , (com.zaltevio.android.ui.view.SinclairTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.zaltevio.android.ui.view.SinclairButton) bindings[3]
            , (com.zaltevio.android.ui.view.SinclairButton) bindings[4]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        // Only the tag-located views get their tags cleared here. The five id-mapped views are
        // left as they are.
        this.acceptButton.setTag(null);
        this.bodyText.setTag(null);
        this.declineButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The headline in slot 1 has no superclass field, so this class keeps it privately.
        this.headlineText = (com.zaltevio.android.ui.view.SinclairTextView) bindings[1];
        this.headlineText.setTag(null);
        // Registers this binding on the root so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means everything is stale. Under the 0x3 mask in executeBindings it forces
                // all four texts to be written even if no model was ever set.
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
        // 11 is the subscription variable id. Any other id returns false and changes nothing. A
        // value that is not a PaywallViewModel makes the cast throw ClassCastException.
        if (11 == variableId) {
            setSubscription((PaywallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscription(@Nullable PaywallViewModel Subscription) {
        // No equality check is made, so every call marks bit 0 and requests a rebind, even when
        // the same model is passed again.
        this.mSubscription = Subscription;
        synchronized(this) {
            // OR keeps a pending bit 1: for example 0x2 becomes 0x3, and one pass still handles
            // both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 11. The views change only when the scheduled pass runs.
        notifyPropertyChanged(11);
        // requestRebind schedules executeBindings rather than running it inline.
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
            // Copying and then zeroing inside one lock means a setSubscription arriving during the
            // pass sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paywallViewModelTitleAttrParsingStrikethrough = null;
        java.lang.String paywallViewModelTitleAttrParsingSuperscript = null;
        java.lang.String paywallViewModelSubscriptionOptionTwoLabel = null;
        java.lang.String paywallViewModelSubscriptionOptionOneLabel = null;

        // Read once, so all four strings in this pass come from the same model.
        PaywallViewModel subscription = mSubscription;

        // The 0x3 mask covers both the model bit and the invalidate-all bit. With dirtyFlags at 0,
        // nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves all four strings null, and the setText calls below then
                // clear the views.
                if (subscription != null) {
                    // read subscription.headline
                    paywallViewModelTitleAttrParsingStrikethrough = subscription.getHeadline();
                    // read subscription.body
                    paywallViewModelTitleAttrParsingSuperscript = subscription.getBody();
                    // read subscription.subtitle
                    paywallViewModelSubscriptionOptionTwoLabel = subscription.getSubtitle();
                    // read subscription.buttonText
                    paywallViewModelSubscriptionOptionOneLabel = subscription.getButtonText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // one, so unchanged labels are not reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptButton, paywallViewModelSubscriptionOptionOneLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, paywallViewModelTitleAttrParsingSuperscript);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.declineButton, paywallViewModelSubscriptionOptionTwoLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headlineText, paywallViewModelTitleAttrParsingStrikethrough);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscription
        flag 1 (0x2L): null
    flag mapping end*/
}
