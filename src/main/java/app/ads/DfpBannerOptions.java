/*
 * Settings for one banner request. AdRequestManager.loadBannerAd reads them and passes most of
 * them on to DfpAdHelper. Instances come only from DfpBannerOptionsBuilder. Its constructor
 * requires the size and the listener, and sets the suffix to an empty string so that the base ad
 * unit path is used by default.
 */
package app.ads;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdSize;

public class DfpBannerOptions {

    private AdSize adSize;
    private String adUnitSuffix;
    private AdRequestManager.DfpAdListener listener;
    private String bannerUuid;
    private String rectUuid;
    private String pageName;
    /**
     * Null means no page or pos targeting; DfpAdHelper adds them only when both this and pageName
     * are set.
     */
    private Integer position;
    private String contentUrl;

    private DfpBannerOptions() {
    }

    AdSize getAdSize() {
        return adSize;
    }

    public String getAdUnitSuffix() {
        return adUnitSuffix;
    }

    public AdRequestManager.DfpAdListener getListener() {
        return listener;
    }

    String getBannerUuid() {
        return bannerUuid;
    }

    String getRectUuid() {
        return rectUuid;
    }

    String getPageName() {
        return pageName;
    }

    Integer getPosition() {
        return position;
    }

    String getContentUrl() {
        return contentUrl;
    }

    public static final class DfpBannerOptionsBuilder {

        private DfpBannerOptions options;

        public DfpBannerOptionsBuilder(AdSize adSize, AdRequestManager.DfpAdListener listener) {
            options = new DfpBannerOptions();
            options.adSize = adSize;
            options.listener = listener;
            // Set to an empty string rather than null so that buildAdUnitPath returns the bare
            // base path. withAdUnitSuffix can still set null, which has the same effect.
            options.adUnitSuffix = "";
        }

        public DfpBannerOptionsBuilder withAdUnitSuffix(String adUnitSuffix) {
            options.adUnitSuffix = adUnitSuffix;
            return this;
        }

        public DfpBannerOptionsBuilder withRectUuid(String rectUuid) {
            options.rectUuid = rectUuid;
            return this;
        }

        public DfpBannerOptionsBuilder withPageName(String pageName) {
            options.pageName = pageName;
            return this;
        }

        public DfpBannerOptionsBuilder withPosition(@Nullable Integer position) {
            options.position = position;
            return this;
        }

        public DfpBannerOptionsBuilder withContentUrl(String contentUrl) {
            options.contentUrl = contentUrl;
            return this;
        }

        public DfpBannerOptions build() {
            return options;
        }
    }
}
