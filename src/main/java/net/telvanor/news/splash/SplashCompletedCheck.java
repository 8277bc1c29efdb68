/*
 * A Kotlin four-argument function object, shared through INSTANCE, that decides whether the splash
 * may be dismissed. invoke casts its untyped arguments to the property-ready, splash-completed and
 * remote-config flags plus the user-location Resource, and passes them to isSplashComplete. That
 * method logs every evaluation with all four inputs.
 */
package net.telvanor.news.splash;

import java.util.Arrays;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.Logger;

import resource.Resource;

import net.telvanor.news.api.model.StartupPolicyUserLocationModel;

final class SplashCompletedCheck extends Lambda implements Function4 {
   public static final SplashCompletedCheck INSTANCE = new SplashCompletedCheck();

   SplashCompletedCheck() {
      super(4);
   }

   @Override
   public Object invoke(Object propertyReady, Object splashCompleted, Object remoteConfigReady, Object location) {
      return this.isSplashComplete((Boolean)propertyReady, (Boolean)splashCompleted, (Boolean)remoteConfigReady, (Resource<StartupPolicyUserLocationModel>)location);
   }

   public final boolean isSplashComplete(Boolean a, Boolean b, Boolean c, Resource<StartupPolicyUserLocationModel> location) {
      Object[] values = new Object[]{a, b, c, location};
      Boolean expected = true;
      boolean complete = false;
      String message = String.format("Splash Completed Changed - A:%s, B:%s, C:%s, D: %s", Arrays.copyOf(values, values.length));
      Logger.debug("SplashViewModel", message);
      // Each flag must equal Boolean.TRUE, so null counts the same as false. Any non-null location
      // qualifies, including a Resource that is not a Success. For example (true, true, true,
      // null) gives false.
      if (Intrinsics.areEqual(a, expected)) {
         if (Intrinsics.areEqual(b, expected)) {
            if (Intrinsics.areEqual(c, expected) && location != null) {
               complete = true;
            } else {
               complete = false;
            }
         } else {
            complete = false;
         }
      } else {
         complete = false;
      }

      return complete;
   }
}
