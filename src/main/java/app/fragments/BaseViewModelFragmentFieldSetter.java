/*
 * Static setters that assign the viewModelFactory and viewModel fields of a BaseViewModelFragment
 * from outside. Both must be set before that fragment's onActivityCreated runs.
 */
package app.fragments;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class BaseViewModelFragmentFieldSetter<T extends ViewModel> {
    public static <T extends ViewModel> void setViewModelFactory(BaseViewModelFragment<T> fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static <T extends ViewModel> void setViewModel(BaseViewModelFragment<T> fragment, T viewModel) {
        fragment.viewModel = viewModel;
    }
}
