package app.ads;

import android.view.View;

import com.flurry.android.ads.FlurryAdNative;

public class GeminiAd {

    private FlurryAdNative flurryAd;
    private String headline;
    private String source;
    private String image;
    private String brandingLogo;
    /**
     * hqBrandingLogo and valid have no getters here.
     */
    private String hqBrandingLogo;
    private boolean valid;

    /**
     * A null ad leaves every field null and valid false. A non-null ad must carry all five assets,
     * because getValue is called on each one without a check.
     */
    public GeminiAd(FlurryAdNative flurryAd) {
        if (flurryAd != null) {
            this.flurryAd = flurryAd;
            headline = flurryAd.getAsset("headline").getValue();
            source = flurryAd.getAsset("source").getValue();
            image = flurryAd.getAsset("secHqImage").getValue();
            brandingLogo = flurryAd.getAsset("secBrandingLogo").getValue();
            hqBrandingLogo = flurryAd.getAsset("secHqBrandingLogo").getValue();
            valid = true;
        } else {
            valid = false;
        }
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

    public void setTrackingView(View view) {
        // Does nothing for a null ad.
        if (flurryAd != null) {
            flurryAd.setTrackingView(view);
        }
    }
}
