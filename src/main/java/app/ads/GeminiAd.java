/*
 * Reads the display fields from a fetched Flurry native ad once, in the constructor. It keeps the
 * ad so that a view can be registered for tracking. valid records whether a non-null ad was given.
 */
package app.ads;

import android.view.View;

import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;

public class GeminiAd {

    private FlurryAdNative flurryAd;
    private String headline;
    private String source;
    private String image;
    private String brandingLogo;
    private String hqBrandingLogo;
    private boolean valid;

    /**
     * A null ad leaves every field null and valid false. For a non-null ad, an asset that is
     * missing leaves its field null.
     */
    public GeminiAd(FlurryAdNative flurryAd) {
        if (flurryAd != null) {
            this.flurryAd = flurryAd;
            headline = assetValue(flurryAd, "headline");
            source = assetValue(flurryAd, "source");
            image = assetValue(flurryAd, "secHqImage");
            brandingLogo = assetValue(flurryAd, "secBrandingLogo");
            hqBrandingLogo = assetValue(flurryAd, "secHqBrandingLogo");
            valid = true;
        } else {
            valid = false;
        }
    }

    /**
     * Returns null instead of failing when the named asset is missing.
     */
    private static String assetValue(FlurryAdNative ad, String name) {
        FlurryAdNativeAsset asset = ad.getAsset(name);
        return asset != null ? asset.getValue() : null;
    }

    public String getHeadline() {
        return headline;
    }

    public String getSource() {
        return source;
    }

    public String getImage() {
        return image;
    }

    public String getBrandingLogo() {
        return brandingLogo;
    }

    /**
     * Does nothing for an ad built from null; otherwise it hands the view to the Flurry ad as its
     * tracking view.
     */
    public void setTrackingView(View view) {
        if (flurryAd != null) {
            flurryAd.setTrackingView(view);
        }
    }
}
