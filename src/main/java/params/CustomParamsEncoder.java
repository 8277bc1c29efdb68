/*
 * A static-only encoder whose one method joins the map's entries in the map's iteration order and
 * percent-encodes the joined text once.
 */
package params;

import android.net.Uri;

import java.util.Map;

/**
 * Encodes ad targeting values for the cust_params field of an ad tag URL: the entries as
 * "key=value" pairs joined by "&", URL-encoded as a whole. A null or empty map gives "".
 */
public final class CustomParamsEncoder {

    private CustomParamsEncoder() {
    }

    public static String encode(Map<String, Object> params) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuilder pairs = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (pairs.length() > 0) {
                pairs.append('&');
            }
            // For example, a map iterating a=1 then b=x y joins to "a=1&b=x y" and encodes to
            // "a%3D1%26b%3Dx%20y"; a null value is appended as "null".
            pairs.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return Uri.encode(pairs.toString());
    }
}
