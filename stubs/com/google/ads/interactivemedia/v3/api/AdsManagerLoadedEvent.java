// Stand-in for the IMA SDK's AdsManagerLoadedEvent: the event of a loaded ads manager.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManagerLoadedEvent {
}
