/*
 * Pairs a Flurry ad space name with the listener that loadGeminiAd calls with the fetched GeminiAd
 * or with a failure.
 */
package app.ads;

public class GeminiAdRequest {

    private String adSpace;
    private AdRequestManager.GeminiAdListener listener;

    public GeminiAdRequest(String geminiAdspace, AdRequestManager.GeminiAdListener listener) {
        this.adSpace = geminiAdspace;
        this.listener = listener;
    }

    public String getAdSpace() {
        return adSpace;
    }

    public AdRequestManager.GeminiAdListener getListener() {
        return listener;
    }
}
