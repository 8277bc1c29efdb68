/*
 * Shows a dialog that edits two boolean flags held by a StartupPolicyViewModel and saves them on
 * request. onCreateView inflates the layout and stores its binding. onActivityCreated then reads
 * that binding, so it must run after onCreateView, and gives the layout the view model before
 * wiring the buttons. onDestroyView clears the view cache after the base class tears down the
 * view.
 */
package net.telvanor.news.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.FragmentStartupPolicySettingsBinding;
import app.fragments.BaseViewModelDialogFragment;

import java.util.HashMap;

/**
 * Dialog for feature flag debug values: two toggles and a save button, bound to
 * StartupPolicyViewModel.
 */
public final class FeatureFlagsDebugFragment extends BaseViewModelDialogFragment<StartupPolicyViewModel> {

    public static final Companion Companion = new Companion(null);
    /**
     * Null until onCreateView assigns it. Reading it earlier throws an uninitialized-property
     * exception named "mBinding".
     */
    private FragmentStartupPolicySettingsBinding binding;
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself. Attaching it here as well would add it twice.
        FragmentStartupPolicySettingsBinding binding = FragmentStartupPolicySettingsBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "this");
        this.binding = binding;
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "root");
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentStartupPolicySettingsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        // Sets the layout's view model variable so its binding expressions can read the view
        // model's fields.
        binding.setDebugViewModel(this.getViewModel());
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        // Toggles the "has seen dialog" flag
        binding.cancelButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ObservableField<Boolean> hasSeenDialog = FeatureFlagsDebugFragment.this.getViewModel().getHasSeenDialog();
                Object current = FeatureFlagsDebugFragment.this.getViewModel().getHasSeenDialog().get();
                // A flag that was never given a value is null, and tapping then throws
                // NullPointerException instead of toggling. For example, true becomes false and
                // false becomes true.
                if (current == null) {
                    Intrinsics.throwNpe();
                }

                hasSeenDialog.set(!((Boolean) current).booleanValue());
            }

        }));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        // Toggles the opt-out flag
        binding.overrideSwitch.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ObservableField<Boolean> optOut = FeatureFlagsDebugFragment.this.getViewModel().getOptOut();
                Object current = FeatureFlagsDebugFragment.this.getViewModel().getOptOut().get();
                // Same rule as the other toggle: a null optOut throws instead of flipping.
                if (current == null) {
                    Intrinsics.throwNpe();
                }

                optOut.set(!((Boolean) current).booleanValue());
            }

        }));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        // The toggles only set ObservableField values. Writing them out is left to
        // saveOverrideModel, which runs on every tap of this button.
        binding.saveButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FeatureFlagsDebugFragment.this.getViewModel().saveOverrideModel();
            }
        }));
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Creates the fragment with no arguments bundle, since nothing it does reads arguments.
         */
        public final FeatureFlagsDebugFragment newInstance() {
            return new FeatureFlagsDebugFragment();
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
