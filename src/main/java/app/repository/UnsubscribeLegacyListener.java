/*
 * Handles completion of the Firebase unsubscribe for the legacy topic stored in preferences,
 * logging under the PushTopicRepository tag.
 */
package app.repository;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

final class UnsubscribeLegacyListener<TResult> implements OnCompleteListener<Void> {
    final String subject;
    final PushTopicRepository repository;

    UnsubscribeLegacyListener(String subject, PushTopicRepository repository) {
        this.subject = subject;
        this.repository = repository;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            String format = String.format("Success unsubscribing to old sharedPrefs push notification topic: %s", Arrays.copyOf(new Object[]{this.subject}, 1));
            Logger.info("PushTopicRepository", format);
            // Emptying the key makes unsubscribeTopicsFromFirebase skip it through its length
            // check. This listener does not call apply after the write.
            this.repository.prefsManager.putString("firebase_subscription_subject", "");
            return;
        }
        // A failure leaves the preference untouched, so the next unsubscribe pass tries this topic
        // again.
        String format2 = String.format("Failed unsubscribing to old sharedPrefs push notification topic: %s", Arrays.copyOf(new Object[]{this.subject}, 1));
        Logger.info("PushTopicRepository", format2);
    }
}
