/*
 * Abstract base for the binding of the startup-policy settings layout: it holds three views from
 * that layout and one bindable view model, and leaves the model setter to a concrete subclass.
 * Callers get an instance from inflate, which supplies the default binding component and hands
 * this layout's id to inflateInternal, and then attach a model through setDebugViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cellit.cellitnews.ktvl.R;
import com.google.android.material.button.MaterialButton;

import net.telvanor.news.debug.StartupPolicyViewModel;

public abstract class FragmentStartupPolicySettingsBinding extends ViewDataBinding {
    @NonNull
    public final Switch overrideSwitch;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton saveButton;
    /**
     * Holds the model whose observable fields StartupPolicySettingsBinding reads; that class
     * assigns it in its setDebugViewModel implementation.
     */
    @Bindable
    protected StartupPolicyViewModel mDebugViewModel;

    protected FragmentStartupPolicySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Switch overrideSwitch
        , MaterialButton cancelButton
        , MaterialButton saveButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overrideSwitch = overrideSwitch;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
    }

    public abstract void setDebugViewModel(@Nullable StartupPolicyViewModel debugViewModel);


    @NonNull
    public static FragmentStartupPolicySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component, so ordinary callers never pass one
        // themselves.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStartupPolicySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes this layout's id; with attachToRoot false, root only supplies layout parameters
        // and the caller adds the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_startup_policy_settings, root, attachToRoot, component);
    }
}
