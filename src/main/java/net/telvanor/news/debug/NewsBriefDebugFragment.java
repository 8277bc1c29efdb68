/*
 * Shows a dialog for editing the news brief override. onCreateView inflates the layout and stores
 * its binding. onActivityCreated, which must come after, sets the layout's settingsViewModel
 * variable to this fragment's NewsBriefDebugViewModel. It then makes the action button call
 * saveOverride, which is the only point where the edited values are written.
 */
package net.telvanor.news.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.FragmentNewsBriefSettingsBinding;
import app.fragments.BaseViewModelDialogFragment;

import java.util.HashMap;

public final class NewsBriefDebugFragment extends BaseViewModelDialogFragment<NewsBriefDebugViewModel> {

    public static final Companion Companion = new Companion(null);
    /**
     * Null until onCreateView runs. Reading it before then throws an uninitialized-property
     * exception named "mBinding".
     */
    private FragmentNewsBriefSettingsBinding binding;
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentNewsBriefSettingsBinding binding = FragmentNewsBriefSettingsBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "this");
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentNewsBriefSettingsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        // The view model is bound before the click listener is set, so the layout reads the same
        // instance that the button saves.
        binding.setSettingsViewModel(this.getViewModel());
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        binding.actionButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Every tap saves again and writes a fresh override built from the current field
                // values.
                NewsBriefDebugFragment.this.getViewModel().saveOverride();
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

        public final NewsBriefDebugFragment newInstance() {
            return new NewsBriefDebugFragment();
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
