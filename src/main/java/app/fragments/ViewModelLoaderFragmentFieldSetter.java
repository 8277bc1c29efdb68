/*
 * Static setters that assign the viewModelFactory and viewModel fields of a
 * ViewModelLoaderFragment from outside. Both must be set before its onActivityCreated runs.
 */
package app.fragments;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelLoaderFragmentFieldSetter<T extends ViewModel> {
    public static <T extends ViewModel> void setViewModelFactory(ViewModelLoaderFragment<T> fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static <T extends ViewModel> void setViewModel(ViewModelLoaderFragment<T> fragment, T viewModel) {
        fragment.viewModel = viewModel;
    }
}
