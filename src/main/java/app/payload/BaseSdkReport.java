/*
 * Base for JSON report payloads, holding the SDK version and timestamp strings that subclasses
 * write into their JSON.
 */
package app.payload;

public abstract class BaseSdkReport {
    protected String sdkVersion;
    protected String timestamp;


    protected BaseSdkReport(String sdkVersion, String timestamp){
        this.sdkVersion = sdkVersion;
        this.timestamp = timestamp;
    }
}
