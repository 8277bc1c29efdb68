/*
 * Turns PagingRequestHelper status reports into LoadState values held in a MutableLiveData. A
 * listener maps each report to loading, error or success. Error states carry the first error
 * message found across the request types.
 */
package app.extensions;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagingRequestHelper;

import kotlin.collections.CollectionsKt;

import app.data.LoadState;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PagingStatusKt {
   /**
    * Collects the non-null error messages of every request type, in RequestType declaration order,
    * and returns the first of them, or null.
    */
   public static final String extractErrorMessage(PagingRequestHelper.StatusReport $this$extractErrorMessage) {
      return firstErrorMessage($this$extractErrorMessage);
   }

   /**
    * Walks RequestType.values() in declaration order and keeps the message of each non-null error,
    * skipping null messages. It returns the first message kept, or null when no type has an error
    * or every error lacks a message.
    */
   private static final String firstErrorMessage(PagingRequestHelper.StatusReport $this$firstErrorMessage) {
      PagingRequestHelper.RequestType[] types = PagingRequestHelper.RequestType.values();
      Collection destination$iv$iv = (Collection)(new ArrayList());

      for(PagingRequestHelper.RequestType type : types) {
         Throwable error = $this$firstErrorMessage.getErrorFor(type);
         String message = error != null ? error.getMessage() : null;
         if (message != null) {
            destination$iv$iv.add(message);
         }
      }

      return (String) CollectionsKt.firstOrNull((List)destination$iv$iv);
   }

   public static final MutableLiveData<LoadState> createStatusLiveData(PagingRequestHelper $this$createStatusLiveData) {
      Intrinsics.checkNotNullParameter($this$createStatusLiveData, "$this$createStatusLiveData");
      MutableLiveData liveData = new MutableLiveData();
      $this$createStatusLiveData.addListener(new PagingRequestHelper.Listener() {
         public final void onStatusChange(PagingRequestHelper.StatusReport report) {
            Intrinsics.checkNotNullParameter(report, "report");
            // Running takes precedence over errors, so a report with one type running and another
            // failed is shown as loading. postValue can be called from any thread, but when values
            // are posted in quick succession only the last one may be delivered.
            if (report.hasRunning()) {
               liveData.postValue(LoadState.Companion.loading());
            } else if (report.hasError()) {
               liveData.postValue(LoadState.Companion.error(extractErrorMessage(report)));
            } else {
               liveData.postValue(LoadState.Companion.success());
            }

         }
      });
      return liveData;
   }
}
