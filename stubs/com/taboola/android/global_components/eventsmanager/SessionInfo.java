// Stand-in for the Taboola SDK's session info (not served): read from the session JSON; valid
// when it carries a session id.
package com.taboola.android.global_components.eventsmanager;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionInfo {
    private String sessionId;

    public SessionInfo(String json) {
        try {
            sessionId = new JSONObject(json).optString("sessionId", null);
        } catch (JSONException | NullPointerException e) {
            sessionId = null;
        }
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(sessionId);
    }
}
