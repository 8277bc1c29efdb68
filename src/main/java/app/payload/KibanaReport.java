/*
 * Builds the JSON body of a test result report: timestamp, SDK version and type, test name,
 * whether the test is mandatory, its output, the publisher id and the session id. toJson fills
 * every field, logs the complete JSON text through IVLogger, and returns the same object. A
 * JSONException becomes an IVLoggedException, so no partial object is ever returned.
 */
package app.payload;

import com.taboola.android.integration_verifier.utility.IVLoggedException;
import com.taboola.android.integration_verifier.utility.IVLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class KibanaReport extends BaseSdkReport {

    private final String sdkType;
    private final String testName;
    private final boolean isMandatory;
    private final String testOutput;
    private final String publisherId;
    private final String sessionId;

    public KibanaReport(String sdkVersion,
                        String timestamp,
                        String sdkType,
                        String testName,
                        boolean isMandatory,
                        String testOutput,
                        String publisherId,
                        String sessionId) {
        super(sdkVersion, timestamp);
        this.sdkType = sdkType;
        this.testName = testName;
        this.isMandatory = isMandatory;
        this.testOutput = testOutput;
        this.publisherId = publisherId;
        this.sessionId = sessionId;
    }

    public JSONObject toJson(){
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("timestamp", timestamp);
            jsonBody.put("sdk_version", sdkVersion);
            jsonBody.put("sdk_type", sdkType);
            jsonBody.put("test_name", testName);
            // isMandatory is written as a JSON boolean and the other fields as strings; a null
            // string leaves its key out.
            jsonBody.put("is_mandatory", isMandatory);
            jsonBody.put("test_output", testOutput);
            jsonBody.put("publisher_id", publisherId);
            jsonBody.put("session_id", sessionId);
        } catch (JSONException e) {
            // The thrown message prefixes the JSONException text with the same context string used
            // by the log line below.
            throw new IVLoggedException("KibanaHandler | sendReport() | KibanaHandler | getReportJson | " + e.getLocalizedMessage());
        }
        // Logging happens only after every field is in place, so the logged text matches the
        // returned object.
        IVLogger.log("KibanaHandler | sendReport() | KibanaHandler | getReportJson | jsonReportBody: " + jsonBody.toString());
        return jsonBody;
    }
}
