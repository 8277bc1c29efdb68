// Stand-in for the Taboola SDK's network manager (not served): the HTTP client and the events
// handler the SDK's parts share.
package com.taboola.android.global_components.network;

import com.taboola.lightnetwork.protocols.http.HttpManager;

public class NetworkManager {
    private final HttpManager httpManager = new HttpManager();
    private final EventsManagerHandler eventsManagerHandler = new EventsManagerHandler();

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public EventsManagerHandler getEventsManagerHandler() {
        return eventsManagerHandler;
    }
}
