// Stand-in for Firebase Cloud Messaging (firebase-messaging is not served): topic subscriptions.
// There is no messaging server, so subscribing and unsubscribing change this process's set of
// topics and the task completes at once.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * Any topic string is accepted in this stub; Firebase throws IllegalArgumentException for
     * names outside its topic-name pattern.
     */
    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }
}
