/*
 * Supplies a valid SessionInfo to listeners. It prefers the caller's session, then the last
 * downloaded one, and otherwise requests a new one from the server. Listeners arriving while a
 * request is outstanding are queued in listeners and all notified from that one response; fetching
 * prevents a second request. getSession and the response handlers synchronize on the instance.
 * After an error or an invalid response, queued listeners stay in the list without being called,
 * and fetching resets so the next getSession starts a new request that will also notify them.
 */
package app.session;

import com.taboola.android.PublisherInfo;
import com.taboola.android.global_components.eventsmanager.SessionInfo;
import com.taboola.android.global_components.network.NetworkManager;
import com.taboola.android.utils.h_2;
import com.taboola.lightnetwork.protocols.http.HttpError;
import com.taboola.lightnetwork.protocols.http.HttpManager;
import com.taboola.lightnetwork.protocols.http.HttpResponse;

import java.util.ArrayList;

/**
 * Utility for handling newly session creation mechanism and holding current session info.
 */
public class SessionManager {

    private static final String TAG = SessionManager.class.getSimpleName();
    private NetworkManager networkManager;
    /**
     * Listeners waiting for the outstanding request. The list is cleared only after a valid
     * session has been delivered to them.
     */
    public ArrayList<SessionListener> listeners;
    /**
     * Last valid session received from the server. It is reused by getSession while isValid()
     * holds.
     */
    private SessionInfo sessionInfo;
    /**
     * True from the start of a request until its error or response handler runs.
     */
    private boolean fetching;

    public SessionManager(final NetworkManager networkManager) {
        this.networkManager = networkManager;
        listeners = new ArrayList<>();
        fetching = false;
    }

    /**
     * When a session is already valid, the listener is called immediately on the caller's thread
     * while the lock is held. Otherwise it is called later from the network response.
     */
    public synchronized void getSession(PublisherInfo publisherInfo, SessionInfo callingSessionInfo, SessionListener sessionListener) {
        if (callingSessionInfo != null && callingSessionInfo.isValid()) {
            h_2.d(TAG, "getSession | Using calling session info in memory.");
            sessionListener.onSessionReady(callingSessionInfo);
        } else if (sessionInfo != null && sessionInfo.isValid()) {
            h_2.d(TAG, "getSession | Using downloaded session info (existing session in memory).");
            sessionListener.onSessionReady(sessionInfo);
        } else {
            fetchSessionFromServer(publisherInfo, sessionListener);
        }
    }

    private void fetchSessionFromServer(PublisherInfo publisherInfo, SessionListener sessionListener) {
        // The listener is added before fetching is checked, so it joins a request that is already
        // outstanding.
        listeners.add(sessionListener);
        if (!fetching) {
            h_2.d(TAG, "getSessionFromServer | Fetching session info from server...");
            fetching = true;
            networkManager.getEventsManagerHandler().getSessionInfo(publisherInfo, new HttpManager.NetworkResponse() {
                @Override
                public void onError(HttpError e) {
                    h_2.a(TAG, "getSessionFromServer | Error retrieving sessionInfo, cannot currently send events. Error: " + e.toString());
                    // Resetting fetching lets a later getSession retry; queued listeners are kept
                    // for that retry.
                    synchronized (SessionManager.this) {
                        fetching = false;
                    }
                }

                @Override
                public void onResponse(HttpResponse response) {
                    h_2.d(TAG, "getSessionFromServer | got session!");
                    // The SessionInfo is built from the response body before the lock is taken.
                    SessionInfo session = new SessionInfo(response.mMessage);
                    synchronized (SessionManager.this) {
                        if (session.isValid()) {
                            h_2.d(TAG, "getSessionFromServer | New server session valid.");
                            sessionInfo = session;
                            // Listeners are notified while the lock is held, so a listener that
                            // calls getSession re-enters the same lock on this thread.
                            for (SessionListener listener : listeners) {
                                listener.onSessionReady(sessionInfo);
                            }
                            listeners.clear();
                        } else {
                            h_2.a(TAG, "getSessionFromServer | Session invalid, not sending events.");
                        }
                        // Reset in both branches so an invalid session does not block future
                        // requests.
                        fetching = false;
                    }
                }
            });
        } else {
            h_2.d(TAG, "getSessionFromServer | Currently downloading, adding listener.");
        }
    }

}
