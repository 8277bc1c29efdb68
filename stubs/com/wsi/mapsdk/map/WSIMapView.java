// Stand-in for the WSI map SDK's WSIMapView. It draws no map: it holds its WSIMap, follows the
// lifecycle calls it is given, and reports the map ready to its callback on the next turn of the
// main loop once created. The SDK counts as authorized only while a non-empty API key is set.
package com.wsi.mapsdk.map;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WSIMapView extends FrameLayout {
    private static String apiKey;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WSIMap map = new WSIMap();
    private WSIMapViewDelegate delegate;
    private OnWSIMapViewReadyCallback readyCallback;
    private boolean created;
    private boolean destroyed;
    private boolean resumed;

    public WSIMapView(Context context) {
        this(context, null);
    }

    public WSIMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WSIMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void setApiKey(Context context, String key) {
        apiKey = key;
    }

    public static void initBeforeCreate(Context context) {
    }

    public static boolean isAuthorized() {
        return apiKey != null && !apiKey.isEmpty();
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        notifyReady();
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void setDelegate(WSIMapViewDelegate delegate) {
        this.delegate = delegate;
    }

    public void setOnMapReadyCallback(OnWSIMapViewReadyCallback callback) {
        this.readyCallback = callback;
        notifyReady();
    }

    public WSIMap getWSIMap() {
        return map;
    }

    public boolean isReady() {
        return created && !destroyed;
    }

    private void notifyReady() {
        if (created && readyCallback != null) {
            OnWSIMapViewReadyCallback callback = readyCallback;
            handler.post(() -> callback.onMapReady(this));
        }
    }
}
