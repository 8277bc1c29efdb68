/*
 * A Kotlin two-argument function object, shared through INSTANCE, that is true only when an
 * advertising id is present and the remote-config flag is Boolean.TRUE; invoke casts its untyped
 * arguments and delegates to isAdIdReady.
 */
package net.telvanor.news.splash;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AdIdReadyCheck extends Lambda implements Function2 {
   public static final AdIdReadyCheck INSTANCE = new AdIdReadyCheck();

   AdIdReadyCheck() {
      super(2);
   }

   @Override
   public Object invoke(Object adId, Object remoteConfigReady) {
      return this.isAdIdReady((String)adId, (Boolean)remoteConfigReady);
   }

   public final boolean isAdIdReady(String adId, Boolean remoteConfigReady) {
      boolean ready = false;
      if (adId != null) {
         // areEqual treats a null flag as unequal to true, so a LiveData that has not yet emitted
         // counts as not ready.
         if (Intrinsics.areEqual(remoteConfigReady, true)) {
            ready = true;
            return ready;
         }
      }

      ready = false;
      return ready;
   }
}
