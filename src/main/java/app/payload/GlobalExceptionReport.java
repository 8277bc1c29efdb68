/*
 * Builds the JSON body of an exception report from the package name, message, SDK version, time,
 * device id and stack trace. The message, device id and stack trace pass through g_2.a before
 * being put. If a JSONException occurs, it is logged and the object is returned with only the
 * fields added so far.
 */
package app.payload;

import com.taboola.android.utils.g_2;
import com.taboola.android.utils.h_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an exception report as a JSON body
 */

public class GlobalExceptionReport extends BaseSdkReport {
    private static final String TAG = GlobalExceptionReport.class.getSimpleName();

    private final String packageName;
    private final String exception;
    private final String deviceId;
    private final String stackTrace;


    public GlobalExceptionReport(String packageName, String errorMessage, String sdkVersion, String time, String deviceId, String stackTrace) {
        super(sdkVersion, time);
        this.packageName = packageName;
        // The error message goes out under the "exception" key.
        exception = errorMessage;
        this.deviceId = deviceId;
        this.stackTrace = stackTrace;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null packageName or timestamp leaves that key out, because org.json's put removes
            // the mapping when the value is null.
            jsonObject.put("packageName", packageName);
            jsonObject.put("exception", g_2.a(exception));
            jsonObject.put("sdk_version", sdkVersion);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("deviceId", g_2.a(deviceId));
            jsonObject.put("stackTrace", g_2.a(stackTrace));
        } catch (JSONException e) {
            h_2.a(TAG, "GlobalExceptionReport | getJsonBody | Failed to extract Json from object.");
        }

        return jsonObject;
    }

}
