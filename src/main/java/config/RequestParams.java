/*
 * Holds a shared static map of request parameters and derives width/height parameters from a
 * screen width. setParams must run before addParams, because addParams merges extra entries into
 * that same map and returns it, so callers get the shared map rather than a new one.
 * resolutionParams sorts the width into one of four fixed sizes.
 */
package config;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    public static final String TAG = RequestParams.class.getSimpleName();

    private static Map<String, Object> params;

    public static void setParams(Map<String, Object> params) {
        RequestParams.params = params;
    }

    public static Map<String, Object> addParams(Map<String, Object> accessTypeParams) {
        if (accessTypeParams != null) {
            // putAll overwrites any entry with the same key, and every holder of the shared map
            // sees the change.
            params.putAll(accessTypeParams);
        }
        return params;
    }

    /**
     * Example: 800 falls in [640,1280) and gives w=640, h=480; 1920 or more gives 1920x1080;
     * widths under 320, including 0 or negative ones, take the last branch and also get 640x480.
     */
    public static Map<String, Object> resolutionParams(int screenWidth) {
        if ((screenWidth >= 320) && (screenWidth < 640)) {
            return sizeParams(320, 240);
        } else if ((screenWidth < 1280) && (screenWidth >= 640)) {
            return sizeParams(640, 480);
        } else if ((screenWidth < 1920) && (screenWidth >= 1280)) {
            return sizeParams(1280, 720);
        } else if (screenWidth >= 1920) {
            return sizeParams(1920, 1080);
        } else {
            return sizeParams(640, 480);
        }
    }

    /**
     * Returns a new map on each call, with keys "w" and "h" holding Integer values.
     */
    private static Map<String, Object> sizeParams(int width, int height) {
        Map<String, Object> sizeParams = new HashMap<>();
        sizeParams.put("w", width);
        sizeParams.put("h", height);
        return sizeParams;
    }
}
