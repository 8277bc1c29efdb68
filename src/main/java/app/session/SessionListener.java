package app.session;

import com.taboola.android.global_components.eventsmanager.SessionInfo;

/**
 * Receives the session info once it is available.
 */
public interface SessionListener {
    /**
     * May run before getSession returns, inside its lock, when a valid session is already at hand.
     */
    void onSessionReady(SessionInfo sessionInfo);
}
