// Stand-in for Firebase Cloud Messaging (firebase-messaging is not served): the service a message
// is delivered to. An intent with the action com.google.firebase.MESSAGING_EVENT started on the
// service carries one message in its extras (see RemoteMessage); it reaches onMessageReceived on
// the thread that starts the service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            // Runs on the main thread in this stub, where onStartCommand runs; Firebase calls
            // onMessageReceived on a background thread.
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
