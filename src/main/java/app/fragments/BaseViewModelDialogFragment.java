/*
 * Base dialog fragment that obtains its ViewModel from a ViewModelProvider. Both viewModelFactory
 * and viewModel must be assigned before onActivityCreated. There the seed viewModel's runtime
 * class is used as the key, and the provider's instance for this fragment replaces the seed.
 * onCreate applies a no-title style, and onActivityCreated also sets the window animation.
 */
package app.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.cellit.cellitnews.ktvl.R;

import kotlin.jvm.internal.Intrinsics;

import app.di.ComponentMarker;

import java.util.HashMap;

/**
 * 每个Fragment应该声明自己的ViewModel，并注入viewModelFactory来获取特定的ViewModel
 */
public abstract class BaseViewModelDialogFragment<T extends ViewModel> extends AppCompatDialogFragment implements ComponentMarker {
    private HashMap _$_findViewCache;

    /**
     * When viewModel is null, this throws an uninitialized-property exception under the name
     * mViewModel instead of returning null.
     */
    public final T getViewModel() {
        T viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        return viewModel;
    }

    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Stored and returned as is; it defaults to 0 until setRequestCode is called.
     */
    private int requestCode;
    public T viewModel;

    public final void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }


    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog title bar, and the theme comes from the
        // SplashBlockingDialogStyle resource.
        this.setStyle( STYLE_NO_TITLE, R.style.SplashBlockingDialogStyle);
    }


    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = this.getDialog();
        Window window;
        // Each step is null-checked, so a fragment shown without a dialog or window skips the
        // animation setup and goes straight on to the ViewModel lookup.
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.windowAnimations = R.style.SplashBlockingDialogAnimation;
                }
            }
        }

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

        // The seed viewModel supplies only the class. The provider returns the instance already
        // stored for this fragment under that class, or creates one with the factory. For example,
        // after a configuration change a newly injected seed of class X is replaced by the X
        // instance the store already holds.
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
