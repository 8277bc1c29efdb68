/*
 * LoaderFragment subclass that adds the shared ViewModel handling. viewModelFactory and viewModel
 * are assigned from outside before onActivityCreated. There, after the superclass stores the
 * LoaderManager, viewModel's runtime class keys a provider lookup, and the provider's instance
 * replaces the seed.
 */
package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.internal.Intrinsics;

import app.di.ComponentMarker;

import java.util.HashMap;

public abstract class ViewModelLoaderFragment <T extends ViewModel> extends LoaderFragment implements ComponentMarker {
    private HashMap _$_findViewCache;

    public ViewModelProvider.Factory viewModelFactory;

    public T viewModel;

    /**
     * Calling super first sets loaderManager before the ViewModel swap. Missing fields throw
     * uninitialized-property exceptions named viewModelFactory or mViewModel.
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
