/*
 * Wraps a Kotlin Function0 as a Runnable for Handler posting; run invokes it and throws if the
 * callback returns null.
 */
package net.telvanor.news.splash;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class CountdownRunnable implements Runnable {
   private final Function0 callback;

   @Override
   public final void run() {
      Intrinsics.checkNotNullExpressionValue(this.callback.invoke(), "invoke(...)");
   }

   CountdownRunnable(Function0 callback) {
      this.callback = callback;
   }
}
