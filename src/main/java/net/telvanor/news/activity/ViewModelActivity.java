package net.telvanor.news.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

/**
 * Extends {@link InjectableActivity} providing generic {@link ViewModel} support
 *
 * @param <T> valid {@link ViewModel} to use
 */
public abstract class ViewModelActivity<T extends ViewModel> extends InjectableActivity {

    /**
     * Both fields are public so the members injector can set them. They must be set before
     * onCreate reaches the provider call.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public T viewModel;

    /**
     * Accessor for the injected viewmodel
     *
     * @return viewmodel instance
     */
    public final T getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looks the view model up by the injected instance's class. It throws NullPointerException
        // if viewModel was not injected, and the returned instance replaces the injected one.
        viewModel = (T) ViewModelProviders.of(this, viewModelFactory).get(getViewModel().getClass());
    }
}
