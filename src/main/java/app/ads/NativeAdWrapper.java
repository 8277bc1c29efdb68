/*
 * Holds one of two native ad kinds, set by whichever constructor is used. The other field stays
 * null, so a caller can tell the kinds apart by which getter returns non-null.
 */
package app.ads;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdWrapper {

    private UnifiedNativeAd unifiedAd;
    private NativeCustomTemplateAd customTemplateAd;

    public NativeAdWrapper(UnifiedNativeAd unifiedAd) {
        this.unifiedAd = unifiedAd;
    }

    public NativeAdWrapper(NativeCustomTemplateAd customTemplateAd) {
        this.customTemplateAd = customTemplateAd;
    }

    public UnifiedNativeAd getUnifiedAd() {
        return unifiedAd;
    }

    public NativeCustomTemplateAd getCustomTemplateAd() {
        return customTemplateAd;
    }
}
