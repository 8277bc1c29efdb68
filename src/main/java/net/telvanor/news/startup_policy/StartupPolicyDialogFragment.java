/*
 * Shows a startup policy dialog that can't be cancelled, with its text and privacy URL taken from
 * a model passed in the arguments. The Companion's newInstance stores the model under
 * "extra_model", and onActivityCreated hands it to the view model, binds the layout to that view
 * model and wires both buttons. acceptButton logs an event, opens MainActivity and finishes the
 * host activity. declineButton logs an event and opens the privacy URL in ExternalLinkActivity for
 * a result. Returning from that activity also leads to MainActivity. The "seen" flag is written to
 * preferences as soon as the view is inflated, before any choice is made.
 */
package net.telvanor.news.startup_policy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.databinding.StartupPolicyBlockingBinding;
import app.fragments.BaseViewModelDialogFragment;
import logging.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.activity.ExternalLinkActivity;
import net.telvanor.news.activity.MainActivity;

public final class StartupPolicyDialogFragment extends BaseViewModelDialogFragment<StartupPolicyViewModel> {

    /**
     * Assigned in onCreateView and read three times in onActivityCreated. Each null check there
     * throws an uninitialized-property error that reports the name "mBinding".
     */
    private StartupPolicyBlockingBinding binding;

    public static final Companion Companion = new Companion(null);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Back presses and outside taps can't dismiss the dialog, so it is left only through the
        // button paths or through the result from the privacy page.
        setCancelable(false);
        StartupPolicyBlockingBinding bindingLocal = StartupPolicyBlockingBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(bindingLocal, "this");
        binding = bindingLocal;
        StartupPolicyViewModel startupViewModel = getViewModel();
        // The flag is recorded when the view is created, not when a button is pressed. So it is
        // set even if the user never makes a choice.
        startupViewModel.markStartupDialogSeen();
        View root = bindingLocal.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "root");
        return root;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // With no arguments the view model keeps whatever model it already had. For a fresh view
        // model that is null, and every getter then returns null.
        final Bundle args = getArguments();
        if (args != null) {
            StartupPolicyViewModel startupViewModel = getViewModel();
            // The cast expects the Parcelable that newInstance stored under the same key.
            startupViewModel.setModel((StartupPolicyModel) args.getParcelable("extra_model"));
        }

        StartupPolicyBlockingBinding bindingLocal = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        StartupPolicyViewModel startupViewModel1 = getViewModel();
        // This must follow setModel so that the bound getters read the new model's text.
        bindingLocal.setStartupPolicy(startupViewModel1);
        bindingLocal = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        // Logs the label from getNegativeButtonText only when it is non-null, and then always
        // navigates. A null label skips the event but still leaves for MainActivity.
        bindingLocal.acceptButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                final StartupPolicyViewModel startupViewModel = getViewModel();
                String label = startupViewModel.getNegativeButtonText();
                if (label != null) {
                    trackEvent(label);
                }

                navigateToMain();
            }
        }));
        bindingLocal = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }


        // Logs the getPositiveButtonText label when present, then tries to open the privacy page.
        // The dialog itself stays open.
        bindingLocal.declineButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                final StartupPolicyViewModel startupViewModel = getViewModel();
                String label = startupViewModel.getPositiveButtonText();
                if (label != null) {
                    trackEvent(label);
                }
                openPrivacyPolicy();
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked. Any result code, including a cancel, and any data lead
        // to MainActivity.
        if (requestCode == 1001) {
            navigateToMain();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does nothing while the fragment is detached and getContext is null. Otherwise it sends
     * category "CCPA", action "Splash Modal" and the button label.
     */
    private final void trackEvent(String label) {
        Context context = getContext();
        if (context != null) {
            NewsApplication.get(context).trackEvent("CCPA", "Splash Modal", label);
        }

    }

    private final void openPrivacyPolicy() {
        StartupPolicyViewModel startupViewModel = getViewModel();
        CharSequence url = (CharSequence) startupViewModel.getPrivacyPolicyUrl();
        // A null or empty URL only logs and returns. No activity starts and the dialog stays up.
        if (url == null || url.length() == 0) {
            Logger.log("StartupPolicyDialogFragment", "Unable to open CCPA Privacy Policy as API URL is Empty");
            return;
        }

        Intent intentPrivate = new Intent(getContext(), ExternalLinkActivity.class);
        StartupPolicyViewModel startupViewModel1 = getViewModel();
        intentPrivate.putExtra("extra_external_link_key", startupViewModel1.getPrivacyPolicyUrl());
        // Request code 1001 is what onActivityResult matches to move on to MainActivity.
        startActivityForResult(intentPrivate, 1001);
    }

    private final void navigateToMain() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Starts MainActivity and then finishes the host activity so that back doesn't return
            // to it. Nothing happens when the fragment has no activity.
            Intent intent = new Intent((Context) activity, MainActivity.class);
            startActivity(intent);
            activity.finish();
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * checkNotNullParameter throws on a null model. The model is stored as a Parcelable under
         * "extra_model", which onActivityCreated reads back.
         */
        public StartupPolicyDialogFragment newInstance(StartupPolicyModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            Bundle args = new Bundle();
            args.putParcelable("extra_model", (Parcelable) model);
            StartupPolicyDialogFragment fragment = new StartupPolicyDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }


	private HashMap viewCache8;

	@Override
	public void clearViewCache() {
		if (viewCache8 != null) {
    		viewCache8.clear();
  		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs after super.onDestroyView. clearViewCache empties the map only when it has been
		// created.
		clearViewCache();
	}

}
