/*
 * Static setters that assign the viewModelFactory and viewModel fields of a
 * BaseViewModelPreferenceFragment from outside. Both must be set before its onActivityCreated
 * runs.
 */
package app.fragments;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class BaseViewModelPreferenceFragmentFieldSetter<T extends ViewModel> {
    public static <T extends ViewModel> void setViewModelFactory(BaseViewModelPreferenceFragment<T> fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static <T extends ViewModel> void setViewModel(BaseViewModelPreferenceFragment<T> fragment, T viewModel) {
        fragment.viewModel = viewModel;
    }
}
