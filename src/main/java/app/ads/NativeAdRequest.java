/*
 * Describes one native ad request. The ad space becomes the suffix of the ad unit path. The
 * content URL is set on the request when it is non-null. The listener receives the wrapped result.
 */
package app.ads;

public class NativeAdRequest {

    private String adSpace;
    private String contentUrl;
    private AdRequestManager.DfpNativeListener listener;

    public NativeAdRequest(String adSpace, String contentUrl, AdRequestManager.DfpNativeListener listener) {
        this.adSpace = adSpace;
        this.contentUrl = contentUrl;
        this.listener = listener;
    }

    public String getAdSpace() {
        return adSpace;
    }

    String getContentUrl() {
        return contentUrl;
    }

    public AdRequestManager.DfpNativeListener getListener() {
        return listener;
    }
}
