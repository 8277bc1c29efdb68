/*
 * Translates d_2 feature constants into fixed string keys, one key per listed constant.
 */
package app.config;

import com.taboola.android.utils.d_2;

public final class FeatureKeyMapper {

    /**
     * Switching on a null feature throws NullPointerException before any case is tried.
     */
    public static String getFeatureKey(d_2 feature) {
        switch (feature) {
            case FEATURE_FORCE_CLICK_ON_APP:
                return "shouldOpenClickOnPackage";
            case OVERRIDE_IMAGE_LOAD:
                return "overrideImageLoad";
            case HOST_NAME:
                return "TBBaseHostOverride";
            case ALLOW_FILE_ACCESS:
                return "allowFileAccess";
            case DISABLE_LOCATION_COLLECTION:
                return "stopFunctionalityCL";
            case KEEP_VIEW_ID:
                return "keepViewId";
            case AUTO_COLLAPSE_ON_ERROR:
                return "autoCollapseOnError";
            case DETAILED_ERROR_CODES:
                return "detailedErrorCodes";
            case FORCE_FIXED_HEIGHT:
                return "forcedFixedHeight";
            case VISIBLE_CHECK_HIDDEN_WIDGET:
                return "visibleCheckHiddenWidget";
            // Any constant without a case yields "", so callers get an empty key rather than an
            // exception.
            default:
                return "";
        }
    }



}
