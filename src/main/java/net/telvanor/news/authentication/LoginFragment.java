/*
 * Sign-in dialog. It collects an email and password, enables the submit button only while both
 * fields validate, and passes them to AuthenticationViewModel2.signIn with success and failure
 * callbacks. FACTORY stores the AuthenticationModel and a settings-mode flag in the arguments.
 * onActivityCreated moves both into the view model, binds it and wires every listener, so it
 * relies on onCreateView having set the binding. Success closes the dialog, and a failure that the
 * view model maps to an error opens AuthenticationErrorDialog. Cancelling either closes the dialog
 * or finishes the host activity, depending on the flag.
 */
package net.telvanor.news.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.core.IntentLauncher;
import app.databinding.FragmentLoginBinding;
import app.extensions.LiveDataCombineKt;
import app.fragments.BaseViewModelDialogFragment;

import com.zaltevio.android.ui.view.SinclairButton;
import com.zaltevio.android.ui.view.ValidatableEditText;

import logging.Logger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import net.telvanor.news.NewsApplication;

public final class LoginFragment extends BaseViewModelDialogFragment<AuthenticationViewModel2> {
    public static final LoginFragmentFactory FACTORY = new LoginFragmentFactory((DefaultConstructorMarker)null);
    /**
     * Set in onCreateView and read by the listeners through getBinding, which throws if the view
     * was never created.
     */
    private FragmentLoginBinding binding;
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false keeps the layout from being attached to the container here; the fragment
        // attaches the returned root view.
        FragmentLoginBinding inflated = FragmentLoginBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "this");
        this.binding = inflated;
        Context context = this.getContext();
        // The screen is tracked only while attached to a context.
        if (context != null) {
            NewsApplication.getAnalytics(context).trackScreen("Sign In");
        }

        return (View)inflated.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            ((AuthenticationViewModel2)this.getViewModel()).setAuthentication((AuthenticationModel)arguments.getParcelable("extra_model"));
            ((AuthenticationViewModel2)this.getViewModel()).setLoggedIn(arguments.getBoolean("extra_settings_mode", false));
        }

        FragmentLoginBinding loginBinding = this.binding;
        if (loginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        loginBinding.setLoginViewModel((AuthenticationViewModel2)this.getViewModel());
        loginBinding = this.binding;
        if (loginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        // The custom input view supplies its validation result as LiveData; the password's result
        // is read the same way below.
        LiveData emailValidation = (LiveData)loginBinding.emailInput.getValidationResult();
        loginBinding = this.binding;
        if (loginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        // The positive action is enabled only while both inputs are valid
        LiveDataCombineKt.combineAndCompute(emailValidation, (LiveData)loginBinding.passwordInput.getValidationResult(), (Function2)LoginEnabledCombiner.INSTANCE).observe((LifecycleOwner)this, (Observer)(new Observer() {
            // The button toggled here is createAccountButton, whose click handler below performs
            // the sign-in.
            public final void onChanged(Boolean enabled) {
                SinclairButton positiveAction = LoginFragment.getBinding(LoginFragment.this).createAccountButton;
                Intrinsics.checkNotNullExpressionValue(positiveAction, "mBinding.createAccountButton");
                Intrinsics.checkNotNullExpressionValue(enabled, "it");
                positiveAction.setEnabled(enabled);
            }

            @Override
            public void onChanged(Object value) {
                this.onChanged((Boolean)value);
            }
        }));
        loginBinding = this.binding;
        if (loginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        loginBinding.separatorText.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the view model's web URL; openUrl ignores a null URL.
                LoginFragment.openUrl(LoginFragment.this, LoginFragment.this.getViewModel().getWebUrl());
            }
        }));
        loginBinding = this.binding;
        if (loginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        loginBinding.headerText.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Same as above, but with the profile image URL.
                LoginFragment.openUrl(LoginFragment.this, LoginFragment.this.getViewModel().getProfileImageUrl());
            }
        }));
        loginBinding = this.binding;
        if (loginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        loginBinding.signInButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // This button cancels: it logs a negative tap and then closes the dialog or
                // finishes the activity, as onCancel does.
                LoginFragment.onCancelAction(LoginFragment.this);
            }
        }));
        loginBinding = this.binding;
        if (loginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        loginBinding.createAccountButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = LoginFragment.this.getContext();
                if (context != null) {
                    // Logged on every submit, before the result is known.
                    NewsApplication.getAnalytics(context).trackEvent("Authentication", "Tap", "Positive");
                }

                AuthenticationViewModel2 viewModel = LoginFragment.this.getViewModel();
                ValidatableEditText input = LoginFragment.getBinding(LoginFragment.this).emailInput;
                Intrinsics.checkNotNullExpressionValue(input, "mBinding.emailInput");
                // String.valueOf turns null text into the string "null" instead of failing.
                String email = String.valueOf(input.getText());
                input = LoginFragment.getBinding(LoginFragment.this).passwordInput;
                Intrinsics.checkNotNullExpressionValue(input, "mBinding.passwordInput");
                // Both callback objects hold this fragment as their receiver. Success dismisses
                // the dialog, and failure goes to handleLoginFailure.
                viewModel.signIn(email, String.valueOf(input.getText()), (Function0)(new LoginSuccessFunction(LoginFragment.this)), (Function1)(new LoginFailureFunction(LoginFragment.this)));
            }
        }));
    }

    private final void handleLoginSuccess() {
        // Closing the dialog is the only effect of success shown here.
        Logger.debug("LoginFragment", "Logging in User Successful");
        this.dismiss();
    }

    private final void handleLoginFailure(Throwable e) {
        Logger.error("LoginFragment", "Error Logging in User", e);
        // mapError may return null, and then the failure is only logged.
        AuthenticationModel.AuthenticationError error = ((AuthenticationViewModel2)this.getViewModel()).mapError(e);
        if (error != null) {
            FragmentManager parentFragmentManager = this.getParentFragmentManager();
            // Shown on the parent fragment manager under the tag "dialog_login_error", so it
            // becomes a sibling of this dialog rather than a child.
            AuthenticationErrorDialog.FACTORY.newInstance(error).show(parentFragmentManager, "dialog_login_error");
        }

    }

    private final void openUrl(String url) {
        if (url != null) {
            // A plain VIEW intent for the parsed URI; the system chooses which app handles it.
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction("android.intent.action.VIEW");
            IntentLauncher.startActivitySafely((Activity)this.getActivity(), intent, true);
        }

    }

    private final void trackNegativeTap() {
        Context context = this.getContext();
        if (context != null) {
            NewsApplication.getAnalytics(context).trackEvent("Authentication", "Tap", "Negative");
        }

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // A back press or an outside tap takes the same path as the cancel button.
        this.dismissOrFinish();
    }

    // In settings mode only the dialog closes; otherwise the host activity finishes
    private final void dismissOrFinish() {
        this.trackNegativeTap();
        // True when the fragment was created with settingsMode. For example, newInstance(model)
        // passes false, so cancelling that fragment finishes the activity.
        if (((AuthenticationViewModel2)this.getViewModel()).isLoggedIn()) {
            this.dismiss();
        } else {
            FragmentActivity activity = this.getActivity();
            // When the fragment is detached there is no activity to finish, so only the tap is
            // recorded.
            if (activity != null) {
                activity.finish();
            }
        }

    }

    @Override
    public void clearViewCache() {
        // Does nothing when no cache map exists.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Static accessor for the listeners; it throws rather than returning null when the view was
     * never created.
     */
    public static final FragmentLoginBinding getBinding(LoginFragment fragment) {
        FragmentLoginBinding loginBinding = fragment.binding;
        if (loginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        return loginBinding;
    }

    public static final void openUrl(LoginFragment fragment, String url) {
        fragment.openUrl(url);
    }

    /**
     * Entry point used by LoginFailureFunction; LoginSuccessFunction uses onLoginSuccess below.
     */
    public static final void showLoginError(LoginFragment fragment, Throwable e) {
        fragment.handleLoginFailure(e);
    }

    public static final void onLoginSuccess(LoginFragment fragment) {
        fragment.handleLoginSuccess();
    }

    /**
     * Used by the cancel button's listener.
     */
    public static final void onCancelAction(LoginFragment fragment) {
        fragment.dismissOrFinish();
    }

    public static final class LoginFragmentFactory {
        public final LoginFragment newInstance(AuthenticationModel model, boolean settingsMode) {
            // model must be non-null; onActivityCreated reads settingsMode back under
            // "extra_settings_mode".
            Intrinsics.checkNotNullParameter(model, "model");
            LoginFragment fragment = new LoginFragment();
            Bundle args = new Bundle();
            args.putParcelable("extra_model", (Parcelable)model);
            args.putBoolean("extra_settings_mode", settingsMode);
            fragment.setArguments(args);
            return fragment;
        }

        // Bit 2 of mask marks settingsMode as omitted, which then defaults to false
        public static LoginFragment newInstance$default(LoginFragmentFactory factory, AuthenticationModel model, boolean settingsMode, int mask, Object marker) {
            if ((mask & 2) != 0) {
                settingsMode = false;
            }

            return factory.newInstance(model, settingsMode);
        }

        public final LoginFragment newInstance(AuthenticationModel model) {
            // Mask 2 sends the call down the default path, so this overload always builds a
            // fragment that finishes the activity on cancel.
            return newInstance$default(this, model, false, 2, null);
        }

        private LoginFragmentFactory() {
        }

        public LoginFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
