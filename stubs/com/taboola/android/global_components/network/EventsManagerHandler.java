// Stand-in for the Taboola SDK's events network handler (not served): getSessionInfo opens a
// session for a publisher. The stand-in has no session server: it issues the session itself, as
// JSON with a new session id, on the main thread after the call returns.
package com.taboola.android.global_components.network;

import android.os.Handler;
import android.os.Looper;

import com.taboola.android.PublisherInfo;
import com.taboola.lightnetwork.protocols.http.HttpError;
import com.taboola.lightnetwork.protocols.http.HttpManager;
import com.taboola.lightnetwork.protocols.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class EventsManagerHandler {

    public void getSessionInfo(final PublisherInfo publisherInfo, final HttpManager.NetworkResponse callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                JSONObject session = new JSONObject();
                session.put("publisher", publisherInfo != null ? publisherInfo.getPublisherName() : null);
                session.put("sessionId", UUID.randomUUID().toString());
                callback.onResponse(new HttpResponse(200, session.toString()));
            } catch (JSONException e) {
                callback.onError(new HttpError(-1, e.getMessage()));
            }
        });
    }
}
