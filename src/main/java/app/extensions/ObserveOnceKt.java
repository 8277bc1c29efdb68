/*
 * Passes only the next value of a LiveData to the given observer. A wrapper registered with
 * observeForever removes itself before forwarding, so later changes are not delivered.
 */
package app.extensions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ObserveOnceKt {
   public static final <T> void observeOnce(final LiveData<T> $this$observeOnce, final Observer<T> observer) {
      Intrinsics.checkNotNullParameter($this$observeOnce, "$this$observeOnce");
      Intrinsics.checkNotNullParameter(observer, "observer");
      $this$observeOnce.observeForever(new Observer<T>() {
         public void onChanged(T data) {
            $this$observeOnce.removeObserver(this);
            observer.onChanged(data);
         }
      });
   }
}
