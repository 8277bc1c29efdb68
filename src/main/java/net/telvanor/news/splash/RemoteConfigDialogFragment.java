/*
 * Shows a dialog for a remote-config deprecation or upgrade model over a bound splash-blocking
 * layout. The companion's newInstance packs the model, a type code and a debug flag into the
 * arguments bundle. onActivityCreated reads them back into the BlockingViewModel and binds it to
 * the layout, so the arguments must be set before the fragment is attached. The retry button
 * launches the view model's action intent if some activity resolves it. Dismissing the dialog
 * finishes the host activity unless the view model reports blocking.
 */
package net.telvanor.news.splash;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.cellit.cellitnews.ktvl.R;

import app.databinding.SplashBlockingBinding;
import app.extensions.ToastKt;
import app.fragments.BaseViewModelDialogFragment;
import logging.Logger;

import java.util.HashMap;

/**
 * Fragment class for RemoteConfigDeprecation and RemoteConfigUpgrade Dialog.
 */
public final class RemoteConfigDialogFragment extends BaseViewModelDialogFragment<BlockingViewModel> {

    public static final class Companion {
        /**
         * Each model is stored as a Parcelable, so a passed model must also implement Parcelable
         * or the cast throws ClassCastException. A model of neither subclass gets no model or type
         * extras, so the fragment later reads type 0 and sets no model.
         */
        public final RemoteConfigDialogFragment newInstance(RemoteConfigBlockingModel model, boolean debugMode/* = false*/) {
            Bundle arguments = new Bundle();
            if (model instanceof RemoteConfigDeprecationModel) {
                arguments.putParcelable("extra_model", (Parcelable) model);
                arguments.putInt("extra_model_type", EXTRA_TYPE_DEPRECATION);
            } else if (model instanceof RemoteConfigUpgradeModel) {
                arguments.putParcelable("extra_model", (Parcelable) model);
                arguments.putInt("extra_model_type", EXTRA_TYPE_UPDATE);
            }
            arguments.putBoolean("extra_debug_mode", debugMode);
            RemoteConfigDialogFragment fragment = new RemoteConfigDialogFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        // Falls back to debugMode = false when bit 2 of the mask is set.
        public static RemoteConfigDialogFragment newInstance$default(Companion companion, RemoteConfigBlockingModel model, boolean debugMode, int mask, Object unused) {
            // Example: the splash screen passes mask 2 with false, so debugMode ends false either
            // way; with mask 0 the caller's value is kept.
            if ((mask & 2) != 0) {
                debugMode = false;
            }

            return companion.newInstance(model, debugMode);
        }

        private Companion() {
        }
    }

    public static final Companion companion = new Companion();

    private HashMap viewCache;
    /**
     * Assigned in onCreateView and read in onActivityCreated, which relies on the view having been
     * created first.
     */
    private SplashBlockingBinding mBinding;

    // Extras
    static final private String EXTRA_MODEL = "extra_model";
    static final private String EXTRA_MODEL_TYPE = "extra_model_type";
    private static final String EXTRA_DEBUG_MODE = "extra_debug_mode";

    /**
     * Type codes written by newInstance and matched in onActivityCreated; 0, the Bundle default
     * for a missing int, matches neither.
     */
    static final private int EXTRA_TYPE_DEPRECATION = 1;
    static final private int EXTRA_TYPE_UPDATE = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SplashBlockingBinding binding = SplashBlockingBinding.inflate(inflater, container, false);
        mBinding = binding;
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int modelType;
        Bundle bundle = getArguments();
        if (bundle != null) {
            modelType = bundle.getInt(EXTRA_MODEL_TYPE);

            // Both branches do the same thing; the type code only decides whether a model is set
            // at all.
            if (modelType == EXTRA_TYPE_DEPRECATION) {

                RemoteConfigBlockingModel model = (RemoteConfigBlockingModel)bundle.getParcelable(EXTRA_MODEL);
                getViewModel().setModel(model);

            } else if (modelType == EXTRA_TYPE_UPDATE) {

                RemoteConfigBlockingModel model = (RemoteConfigBlockingModel)(bundle.getParcelable(EXTRA_MODEL));

                getViewModel().setModel(model);
            }
            // The debug flag becomes the view model's blocking state; a missing flag reads as
            // false.
            getViewModel().setBlocking(bundle.getBoolean(EXTRA_DEBUG_MODE, false));
        }
        SplashBlockingBinding binding = mBinding;

        binding.setSplashState(getViewModel());
        binding = mBinding;

        binding.retryButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent actionIntent = getViewModel().buildActionIntent();
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ComponentName componentName;
                    // resolveActivity returns null when no installed activity handles the intent,
                    // so the launch is skipped and a toast is shown instead; a null intent takes
                    // the same path.
                    if (actionIntent != null) {
                        componentName = actionIntent.resolveActivity(activity.getPackageManager());
                    } else {
                        componentName = null;
                    }
                    if (componentName != null) {
                        startActivity(actionIntent);
                    } else {
                        ToastKt.showShortToast(activity, R.string.err_rc_deprecation_no_app_found);
                        Logger.log("RCBlockingFragment", "Unable to Find Google Play Store Package");
                    }
                }

            }
        }));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // With blocking false the host activity is finished, so closing the dialog ends the splash
        // flow instead of returning to it; with blocking true only the dialog goes away.
        if (getViewModel().getBlocking() == false) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }

        }
    }

    @Override
    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has torn down the view, so cached entries do not outlive it.
        clearViewCache();
    }
}
