/*
 * Shows a spotlight dialog for a FeatureSpotlightBlockingModel and then leads on to the main
 * screen. Companion.newInstance puts the model and a debug flag into the fragment arguments.
 * onActivityCreated copies them into the view model, binds that view model to the layout inflated
 * in onCreateView, and wires the button. The button and cancelling both call proceed. In debug
 * mode it only dismisses; otherwise it starts MainActivity and finishes the host. onCreateView
 * must run before onActivityCreated, because the latter reads mBinding.
 */
package net.telvanor.news.splash;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.databinding.FeatureSpotlightBinding;
import app.fragments.BaseViewModelDialogFragment;

import java.util.HashMap;

import net.telvanor.news.activity.MainActivity;

public final class FeatureSpotlightDialogFragment extends BaseViewModelDialogFragment<FeatureSpotlightViewModel> {
   public static final FeatureSpotlightDialogFragment.Companion Companion = new FeatureSpotlightDialogFragment.Companion();
   /**
    * Assigned only in onCreateView; onActivityCreated dereferences it without a null check.
    */
   private FeatureSpotlightBinding mBinding;
   private HashMap viewCache;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      FeatureSpotlightBinding binding = FeatureSpotlightBinding.inflate(inflater, container, false);
      this.mBinding = binding;
      return binding.getRoot();
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      Bundle arguments = this.getArguments();
      // With no arguments, the view model keeps whatever model and flag it already holds, and the
      // binding still goes ahead.
      if (arguments != null) {
         // These keys must match the ones written by Companion.newInstance; a mismatch yields a
         // null model and a false flag.
         this.getViewModel().setModel((FeatureSpotlightBlockingModel)arguments.getParcelable("extra_model"));
         this.getViewModel().setDebugMode(arguments.getBoolean("extra_debug_mode", false));
      }

      FeatureSpotlightBinding binding = this.mBinding;
      binding.setViewModel(this.getViewModel());
      binding = this.mBinding;
      binding.button.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            FeatureSpotlightDialogFragment.this.proceed();
         }
      }));
   }

   // in debug mode only close the dialog, otherwise continue to the main screen
   private final void proceed() {
      if (this.getViewModel().isDebugMode()) {
         this.dismiss();
      } else {
         FragmentActivity activity = this.getActivity();
         // getActivity is null once the fragment is detached, and then proceed does nothing.
         if (activity != null) {
            this.startActivity(new Intent((Context)activity, MainActivity.class));
            // Finishing the host takes it off the back stack, so pressing back from MainActivity
            // does not return to this screen.
            activity.finish();
         }
      }

   }

   /**
    * Cancelling the dialog, for example by the back key, takes the same route as the button, so
    * outside debug mode it still opens the main screen.
    */
   @Override
   public void onCancel(DialogInterface dialog) {
      this.proceed();
   }

   @Override
   public void clearViewCache() {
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

   public static final class Companion {
      private Companion() {
      }

      public final FeatureSpotlightDialogFragment newInstance(FeatureSpotlightBlockingModel model, boolean debugMode) {
         Bundle bundle = new Bundle();
         bundle.putParcelable("extra_model", (Parcelable)model);
         bundle.putBoolean("extra_debug_mode", debugMode);
         FeatureSpotlightDialogFragment fragment = new FeatureSpotlightDialogFragment();
         fragment.setArguments(bundle);
         return fragment;
      }

      /**
       * This is the default-argument form of newInstance: bit value 2 in mask means the caller
       * left out debugMode, which then becomes false, and marker is ignored. For example, mask 2
       * with debugMode true still produces a non-debug dialog.
       */
      public static FeatureSpotlightDialogFragment newInstance$default(FeatureSpotlightDialogFragment.Companion companion, FeatureSpotlightBlockingModel model, boolean debugMode, int mask, Object marker) {
         if ((mask & 2) != 0) {
            debugMode = false;
         }

         return companion.newInstance(model, debugMode);
      }
   }
}
