/*
 * Writes the injected ViewModel factory and ViewModel straight into ViewModelActivity's public
 * fields; ViewModelActivity.onCreate reads both, so these must run before it.
 */
package net.telvanor.news.activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelActivityMembersInjector<T extends ViewModel> {
  public static <T extends ViewModel> void injectViewModelFactory(ViewModelActivity<T> instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static <T extends ViewModel> void injectViewModel(ViewModelActivity<T> instance,
      T viewModel) {
    instance.viewModel = viewModel;
  }
}
