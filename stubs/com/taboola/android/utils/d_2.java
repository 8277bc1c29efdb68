// Stand-in for the Taboola SDK's feature names (not served; called by a short name).
package com.taboola.android.utils;

public enum d_2 {
    FEATURE_FORCE_CLICK_ON_APP,
    OVERRIDE_IMAGE_LOAD,
    HOST_NAME,
    ALLOW_FILE_ACCESS,
    DISABLE_LOCATION_COLLECTION,
    KEEP_VIEW_ID,
    AUTO_COLLAPSE_ON_ERROR,
    DETAILED_ERROR_CODES,
    FORCE_FIXED_HEIGHT,
    VISIBLE_CHECK_HIDDEN_WIDGET
}
