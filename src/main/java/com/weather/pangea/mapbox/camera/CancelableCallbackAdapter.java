package com.weather.pangea.mapbox.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.weather.pangea.map.camera.CancelableCallback;

/**
 * Used to adapt the underlying implementation of the cancelable callback to the Pangea API.
 */
class CancelableCallbackAdapter implements MapboxMap.CancelableCallback {
  /**
   * May be null; both callbacks then do nothing.
   */
  private final CancelableCallback callback;
  /**
   * Sole Constructor
   *
   * @param callback Pangea cancelable callback
   */
  CancelableCallbackAdapter(CancelableCallback callback) {
    // Stored as given, with no null check, because each callback checks it.
    this.callback = callback;
  }

  @Override public void onCancel() {
    if (callback != null) {
      callback.onCancel();
    }
  }

  @Override public void onFinish() {
    if (callback != null) {
      callback.onFinish();
    }
  }
}
