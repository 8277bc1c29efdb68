/*
 * Base PreferenceFragmentCompat with the same ViewModel handling as the other base fragments.
 * viewModelFactory and viewModel are assigned from outside before onActivityCreated. viewModel's
 * runtime class then keys a lookup in a provider scoped to this fragment, and the stored or newly
 * created instance replaces the seed.
 */
package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.preference.PreferenceFragmentCompat;

import kotlin.jvm.internal.Intrinsics;

import app.di.ComponentMarker;

import java.util.HashMap;

/**
 * 每个Fragment应该声明自己的ViewModel，并注入viewModelFactory来获取特定的ViewModel
 */
public abstract class BaseViewModelPreferenceFragment<T extends ViewModel> extends PreferenceFragmentCompat implements ComponentMarker {
    private HashMap _$_findViewCache;

    public final T getViewModel() {
        T viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        return viewModel;
    }

    public ViewModelProvider.Factory viewModelFactory;

    public T viewModel;

    /**
     * Throws if viewModelFactory or viewModel is still null. Afterwards viewModel holds the
     * provider's instance, which may not be the one that was injected.
     */
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Fragment fragment = (Fragment)this;
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }

        ViewModelProvider provider = ViewModelProviders.of(fragment, factory);
        T viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        this.viewModel = (T) provider.get(viewModel.getClass());
    }

    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }


}
