/*
 * Handles Firebase token refreshes by fetching the current instance ID token and logging the
 * refresh, without storing or sending the token anywhere.
 */
package net.telvanor.news.notification;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import logging.Logger;

public class SinclairFirebaseInstanceIdService extends FirebaseInstanceIdService {
    private static final String LOG_TAG = SinclairFirebaseInstanceIdService.class.getSimpleName();

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        FirebaseInstanceId.getInstance().getToken();
        Logger.debug(LOG_TAG, "Refreshed token");
    }
}
