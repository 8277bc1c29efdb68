/*
 * Shows a sign-in error as a dialog bound to an AuthenticationErrorViewModel. Callers build it
 * through FACTORY, which packs the error into the arguments under "extra_model". onCreateView
 * inflates the binding and logs a screen view, then onActivityCreated copies the error into the
 * view model and binds it, so onCreateView must have run first. Tapping retry records a positive
 * tap and closes the dialog, and cancelling does the same.
 */
package net.telvanor.news.authentication;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.FragmentLoginErrorBinding;
import app.fragments.BaseViewModelDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import net.telvanor.news.NewsApplication;

public final class AuthenticationErrorDialog extends BaseViewModelDialogFragment<AuthenticationErrorViewModel> {
    /**
     * Shared, stateless factory, and the only way shown to create this dialog with its error
     * argument.
     */
    public static final ErrorDialogFactory FACTORY = new ErrorDialogFactory((DefaultConstructorMarker)null);
    /**
     * Set in onCreateView; the reads in onActivityCreated throw if it is still unset.
     */
    private FragmentLoginErrorBinding binding;
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false keeps the layout from being attached to the container here; the fragment
        // attaches the returned root view itself.
        FragmentLoginErrorBinding inflated = FragmentLoginErrorBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "this");
        this.binding = inflated;
        Context context = this.getContext();
        // The screen is only tracked while the fragment is attached to a context.
        if (context != null) {
            NewsApplication.getAnalytics(context).trackScreen("Sign In Error");
        }

        return (View)inflated.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = this.getArguments();
        // Without arguments the view model keeps a null error, and its getters then return null.
        if (arguments != null) {
            ((AuthenticationErrorViewModel)this.getViewModel()).setError((AuthenticationModel.AuthenticationError)arguments.getParcelable("extra_model"));
        }

        FragmentLoginErrorBinding errorBinding = this.binding;
        if (errorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        // Binding the view model lets the layout read the error texts from its getters.
        errorBinding.setErrorViewModel((AuthenticationErrorViewModel)this.getViewModel());
        errorBinding = this.binding;
        if (errorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        errorBinding.retryButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AuthenticationErrorDialog.onPositiveClick(AuthenticationErrorDialog.this);
                AuthenticationErrorDialog.this.dismiss();
            }
        }));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A back press or an outside tap is logged as the same positive tap event as retry, and
        // then the dialog closes.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        this.trackPositiveTap();
        this.dismiss();
    }

    private final void trackPositiveTap() {
        Context context = this.getContext();
        if (context != null) {
            NewsApplication.getAnalytics(context).trackEvent("Authentication", "Tap", "Positive");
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
        // Clears cached views once the view hierarchy is gone, so none outlive it.
        this.clearViewCache();
    }

    /**
     * Static entry point the retry listener uses to reach the private tracking method.
     */
    public static final void onPositiveClick(AuthenticationErrorDialog dialog) {
        dialog.trackPositiveTap();
    }


    public static final class ErrorDialogFactory {
        public final AuthenticationErrorDialog newInstance(AuthenticationModel.AuthenticationError model) {
            // The error must be non-null; it is stored as a Parcelable so it is kept with the
            // arguments when the fragment is recreated.
            Intrinsics.checkNotNullParameter(model, "model");
            AuthenticationErrorDialog dialog = new AuthenticationErrorDialog();
            Bundle args = new Bundle();
            args.putParcelable("extra_model", (Parcelable)model);
            dialog.setArguments(args);
            return dialog;
        }

        private ErrorDialogFactory() {
        }

        /**
         * The marker argument is ignored; it only gives FACTORY an accessible constructor while
         * the no-argument one stays private.
         */
        public ErrorDialogFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
