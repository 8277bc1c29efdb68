/*
 * Shows a blocking paywall dialog whose texts and links come from a PaywallViewModel.
 * Companion.newInstance packs the story URL, paywall model and debug flag into the arguments.
 * onActivityCreated copies them into the view model, sets the request code, binds the layout and
 * wires both buttons, so onCreateView must already have set mBinding. Depending on dismissType,
 * the decline button either opens the view model's URI or shows a progress overlay until the view
 * model's subscription check calls back. Dismissing or cancelling logs an event and, for request
 * code 0, finishes the host activity.
 */
package net.telvanor.news.subscriptions;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.fragments.BaseViewModelDialogFragment;

import app.databinding.PaywallBlockingBinding;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import net.telvanor.news.NewsApplication;

import app.core.IntentLauncher;

public final class PaywallDialogFragment extends BaseViewModelDialogFragment<PaywallViewModel> {
    private HashMap viewCache9;
    /**
     * Set in onCreateView and read by onActivityCreated and both click listeners; it is null until
     * onCreateView has run.
     */
    private PaywallBlockingBinding mBinding;
    /**
     * An int field starts at 0, so unless setDismissType is called the decline button takes the
     * open-URI branch.
     */
    private int dismissType;
    public static final PaywallDialogFragment.Companion Companion = new PaywallDialogFragment.Companion((DefaultConstructorMarker)null);

    /**
     * Static accessor that the click listener and the overlay lambda use to reach mBinding.
     */
    public static final PaywallBlockingBinding getBinding(PaywallDialogFragment fragment) {
        return fragment.mBinding;
    }

    public final void setDismissType(int value) {
        this.dismissType = value;
    }

    public final int getDismissType() {
        return this.dismissType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment returns the root and the framework
        // attaches it, not inflate.
        PaywallBlockingBinding binding = PaywallBlockingBinding.inflate(inflater, container, false);
        this.mBinding = binding;
        Context context = this.getContext();
        // getContext is null while the fragment is detached; in that case the screen is not
        // tracked.
        if (context != null) {
            NewsApplication.getTracker(context).trackScreen("Paywall Enforcement");
        }

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments come from Companion.newInstance. Outside debug mode the request code is 0 and
        // dismissing finishes the activity.
        Bundle bundle = this.getArguments();
        // Without arguments the view model keeps a null model and URL, and the request code stays
        // at whatever the base class holds.
        if (bundle != null) {
            ((PaywallViewModel)this.getViewModel()).setPaywallModel((PaywallModel)bundle.getParcelable("extra_model"));
            ((PaywallViewModel)this.getViewModel()).setStoryUrl(bundle.getString("extra_story_url"));
            this.setRequestCode(bundle.getBoolean("extra_debug_mode", false) ? 1 : 0);
        }

        PaywallBlockingBinding binding = this.mBinding;
        // Hands the view model to the layout's subscription variable, so the bound views read the
        // view model's getters.
        binding.setSubscription((PaywallViewModel)this.getViewModel());
        binding = this.mBinding;
        // Dismissing here runs onDismiss, which logs the tap and may finish the activity.
        binding.acceptButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PaywallDialogFragment.this.dismiss();
            }
        }));
        binding = this.mBinding;
        binding.declineButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View stillImageView) {
                NewsApplication.getTracker(PaywallDialogFragment.this.requireContext()).trackEvent("Enforcement", "Tap", "Positive");
                // 0: open the link in a browser, 1: show progress and re-check the subscription
                switch(PaywallDialogFragment.this.getDismissType()) {
                case 0:
                    Uri storyUri = ((PaywallViewModel)PaywallDialogFragment.this.getViewModel()).getStoryUri();
                    // getStoryUri is null when neither the model's account path nor the story URL
                    // is set; nothing is launched then.
                    if (storyUri != null) {
                        Intent intent1 = new Intent();
                        intent1.setData(storyUri);
                        intent1.setAction("android.intent.action.VIEW");
                        IntentLauncher.startActivitySafely((Activity)PaywallDialogFragment.this.getActivity(), intent1, true);
                    }

                    return;
                case 1:
                    // The overlay is shown before the check starts and is hidden only by the
                    // callback below.
                    FrameLayout overlay = PaywallDialogFragment.getBinding(PaywallDialogFragment.this).progressOverlay;
                    overlay.setVisibility(View.VISIBLE);
                    // Hides the progress overlay once the subscription check has completed
                    Function0<Unit> hideProgressOverlay = () -> {
                        FrameLayout progressOverlay = PaywallDialogFragment.getBinding(PaywallDialogFragment.this).progressOverlay;
                        progressOverlay.setVisibility(View.GONE);
                        return Unit.INSTANCE;
                    };
                    ((PaywallViewModel)PaywallDialogFragment.this.getViewModel()).observeUserInfo(hideProgressOverlay);
                default:
                }
            }
        }));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal runs first; the event is then logged whenever a context is still
        // available.
        super.onDismiss(dialog);
        Context context = this.getContext();
        if (context != null) {
            NewsApplication.getTracker(context).trackEvent("Enforcement", "Tap", "Negative");
        }

        if (this.getRequestCode() == 0) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Routes back presses and outside touches through dismiss, so a cancel ends in the same
        // onDismiss path as the accept button.
        this.dismiss();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache9 != null) {
            this.viewCache9.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache after the base class has torn down the view.
        this.clearViewCache();
    }

    public static final class Companion {
        /**
         * The argument keys must match those read in onActivityCreated; a null model or URL is
         * stored as null and read back as null.
         */
        public final PaywallDialogFragment newInstance(String storyUrl, PaywallModel model, boolean debugMode) {
            android.os.Bundle bundle = new Bundle();
            bundle.putString("extra_story_url", storyUrl);
            bundle.putParcelable("extra_model", (Parcelable)model);
            bundle.putBoolean("extra_debug_mode", debugMode);
            PaywallDialogFragment fragment = new PaywallDialogFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Kotlin default-argument bridge: when bit 4 of the mask is set, meaning the third
         * argument was omitted, debugMode is replaced with false. The marker is ignored.
         */
        public static PaywallDialogFragment newInstance$default(PaywallDialogFragment.Companion companion, String storyUrl, PaywallModel model, boolean debugMode, int mask, Object marker) {
            if ((mask & 4) != 0) {
                debugMode = false;
            }

            return companion.newInstance(storyUrl, model, debugMode);
        }

        public final PaywallDialogFragment newInstance(String storyUrl, PaywallModel model) {
            // A mask of 4 makes the bridge force debugMode to false, so this overload always
            // yields request code 0.
            return newInstance$default(this, storyUrl, model, false, 4, (Object) null);
        }

        private Companion() {
        }

        /**
         * Public entry used by the static Companion field; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
