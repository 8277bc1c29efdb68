/*
 * Holds the startup policy model for the dialog, exposes its fields through nullable getters and
 * records in preferences that the dialog was shown. Every getter returns null until setModel
 * supplies a model, and setModel(null) returns it to that state.
 */
package net.telvanor.news.startup_policy;

import androidx.lifecycle.ViewModel;

import app.core.PrefsManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StartupPolicyViewModel extends  ViewModel {
   public static final Companion Companion = new Companion(null);
   /**
    * Null until setModel is called. The dialog fragment sets it from its arguments in
    * onActivityCreated.
    */
   private StartupPolicyModel model;
   private final PrefsManager prefsManager;
   public final String getPrivacyPolicyUrl() {
      StartupPolicyModel model = this.model;
      return model != null?model.getUrl():null;
   }

   /**
    * Reads the model's title. In the same way, description reads message and the positive button
    * reads actionText.
    */
   public final String getHeadline() {
      StartupPolicyModel model = this.model;
      return model != null?model.getTitle():null;
   }

   public final String getDescription() {
      StartupPolicyModel model = this.model;
      return model != null?model.getMessage():null;
   }

   public final String getNegativeButtonText() {
      StartupPolicyModel model = this.model;
      return model != null?model.getNegativeButtonText():null;
   }

   public final String getPositiveButtonText() {
      StartupPolicyModel model = this.model;
      return model != null?model.getActionText():null;
   }



   public StartupPolicyViewModel( PrefsManager prefsManager) {
      super();
      Intrinsics.checkNotNullParameter(prefsManager, "prefsManager");
      this.prefsManager = prefsManager;
   }

   public final void setModel(StartupPolicyModel model) {
      this.model = model;
   }

   /**
    * Stores true under "has_seen_startup_dialog", then calls apply on the same manager after
    * putBoolean.
    */
   public final void markStartupDialogSeen() {
      prefsManager.putBoolean("has_seen_startup_dialog", true);
      prefsManager.apply();
   }

   /**
    * Has no members beyond its constructors.
    */
   public static final class Companion {

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
