/*
 * Holds the ad settings that AdRequestManager's constructor reads through the package-private
 * getters. Each with method sets one field and returns the builder, so calls can be chained. Every
 * with call writes into one AdConfig that the builder creates up front. build returns that same
 * object, so a with call made after build still changes it. Fields that are never set stay null.
 */
package app.ads;

public class AdConfig {

    private String primaryAdUnit;
    private String secondaryAdUnit;
    private String[] testDeviceIds;
    private String contentUrl;
    private String flurryApiKey;
    private String amazonAppKey;
    /**
     * Optional listener for the whole app. AdRequestManager calls it after the per-request
     * listener for banner results and for native failures, and skips it when it is null.
     */
    private AdRequestManager.DfpAdListener listener;

    String getPrimaryAdUnit() {
        return primaryAdUnit;
    }

    String getSecondaryAdUnit() {
        return secondaryAdUnit;
    }

    String[] getTestDeviceIds() {
        return testDeviceIds;
    }

    String getContentUrl() {
        return contentUrl;
    }

    String getFlurryApiKey() {
        return flurryApiKey;
    }

    String getAmazonAppKey() {
        return amazonAppKey;
    }

    AdRequestManager.DfpAdListener getListener() {
        return listener;
    }

    public static final class AdConfigBuilder {
        private AdConfig config = new AdConfig();

        public AdConfigBuilder withPrimaryAdUnit(String primaryAdUnit) {
            config.primaryAdUnit = primaryAdUnit;
            return this;
        }

        public AdConfigBuilder withSecondaryAdUnit(String secondaryAdUnit) {
            config.secondaryAdUnit = secondaryAdUnit;
            return this;
        }

        public AdConfigBuilder withTestDeviceIds(String[] testDeviceIds) {
            config.testDeviceIds = testDeviceIds;
            return this;
        }

        public AdConfigBuilder withContentUrl(String contentUrl) {
            config.contentUrl = contentUrl;
            return this;
        }

        public AdConfigBuilder withFlurryApiKey(String flurryApiKey) {
            config.flurryApiKey = flurryApiKey;
            return this;
        }

        public AdConfigBuilder withAmazonAppKey(String amazonAppKey) {
            config.amazonAppKey = amazonAppKey;
            return this;
        }

        public AdConfigBuilder withListener(AdRequestManager.DfpAdListener listener) {
            config.listener = listener;
            return this;
        }

        public AdConfig build() {
            return config;
        }
    }
}
