/*
 * Fills a FrameLayout list row with a native DFP ad once an asynchronous request answers. loadAd
 * sends the request through the shared ad manager. Its listener routes a custom template result to
 * bindCustomTemplate and a unified result to bindUnifiedAd, each with its own layout. Both binders
 * inflate a fresh ad view, point the headline and advertiser fields at it, and swap it in as the
 * container's only child, using formatAdvertiser for the advertiser label. A failure is only
 * logged, so the row keeps whatever it showed before.
 */
package app.teaser;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cellit.cellitnews.ktvl.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zaltevio.android.ui.view.SinclairImageView;
import com.zaltevio.android.ui.view.SinclairTextView;

import imageloader.ImageLoader;
import app.ads.AdRequestManager;
import app.ads.AdsSdk;
import app.ads.NativeAdRequest;
import app.ads.NativeAdWrapper;
import logging.Logger;

public abstract class NativeDfpHolder extends TeaserAdapter.TeaserViewHolder {
    public static final String TAG = NativeDfpHolder.class.getSimpleName();
    private String adUnitId;
    private String sectionName;
    private LayoutInflater inflater;
    /**
     * Reassigned on each bind to the views inside the most recently inflated ad layout.
     */
    private SinclairTextView headlineView;
    private SinclairTextView advertiserView;
    private FrameLayout container;

    NativeDfpHolder(View itemView, String adUnitId, String sectionName, TeaserAdapter.ItemClickListener listener) {
        super(itemView, listener);
        // The row's root view must be a FrameLayout, since the ad view is placed inside it.
        container = (FrameLayout) itemView;
        inflater = LayoutInflater.from(itemView.getContext());
        this.adUnitId = adUnitId;
        this.sectionName = sectionName;
    }

    /**
     * Both layout ids are captured by the callbacks, which may run after this method returns; a
     * wrapper without the matching kind of ad is ignored.
     */
    void loadAd(final int customLayout, final int unifiedLayout) {
        AdsSdk.getAdManager().loadNativeAd(new NativeAdRequest(getAdUnitId(), sectionName, new AdRequestManager.DfpNativeListener() {
            @Override
            public void onCustomTemplateLoaded(NativeAdWrapper nativeAdWrapper) {
                if (nativeAdWrapper != null && nativeAdWrapper.getCustomTemplateAd() != null) {
                    bindCustomTemplate(customLayout, nativeAdWrapper.getCustomTemplateAd());
                }
            }

            @Override
            public void onUnifiedLoaded(NativeAdWrapper nativeAdWrapper) {
                if (nativeAdWrapper != null && nativeAdWrapper.getUnifiedAd() != null) {
                    bindUnifiedAd(unifiedLayout, nativeAdWrapper.getUnifiedAd());
                }
            }

            @Override
            public void onNativeFailed(String reason) {
                Logger.error(TAG, "Native DFP Ad Load Failure: " + reason);
            }
        }));
    }

    /**
     * Custom template ads get no view registration, so clicks are reported by asset name and the
     * impression is recorded by hand once the view is attached.
     */
    private void bindCustomTemplate(int layout, NativeCustomTemplateAd customTemplateAd) {
        // The asset names read here and passed to performClick must match the template's field
        // names.
        final CharSequence headline = customTemplateAd.getText("Headline");
        final CharSequence advertiser = customTemplateAd.getText("Advertiser");
        final NativeAd.Image image = customTemplateAd.getImage("Image");

        final View adView = inflater.inflate(layout, container, false);

        final SinclairImageView imageView = adView.findViewById(R.id.teaser_image);
        headlineView = adView.findViewById(R.id.teaser_headline);
        advertiserView = adView.findViewById(R.id.teaser_advertiser);

        headlineView.setText(headline);
        headlineView.setOnClickListener(v -> {
            customTemplateAd.performClick("Headline");
        });

        // An empty advertiser hides the label with INVISIBLE, so the label still takes its space
        // in the layout.
        if (!TextUtils.isEmpty(advertiser)) {
            final String advertiserText = formatAdvertiser(advertiser);
            advertiserView.setVisibility(View.VISIBLE);
            advertiserView.setText(advertiserText);
            advertiserView.setOnClickListener(v -> {
                customTemplateAd.performClick("Advertiser");
            });
        } else {
            advertiserView.setVisibility(View.INVISIBLE);
        }

        // Without an image, the image view stays empty and gets no click handler.
        if (image != null) {
            imageView.setOnClickListener(v -> {
                customTemplateAd.performClick("Image");
            });
            ImageLoader.with(adView.getContext())
                    .load(image.getUri())
                    .applyDefaults()
                    .into(imageView);
        }

        // Clearing first keeps only one ad view in the row when the holder is rebound.
        container.removeAllViews();
        container.addView(adView);
        customTemplateAd.recordImpression();
    }

    /**
     * Unified ads register their views with UnifiedNativeAdView, which then handles clicks and
     * impressions; setNativeAd is called only after the assets are set on those views.
     */
    private void bindUnifiedAd(int layout, UnifiedNativeAd unifiedAd) {
        final CardView cardView = (CardView) inflater.inflate(layout, container, false);

        final UnifiedNativeAdView adView = cardView.findViewById(R.id.unified_native_ad_view);
        final MediaView mediaView = adView.findViewById(R.id.teaser_media_view);
        headlineView = adView.findViewById(R.id.teaser_headline);
        advertiserView = adView.findViewById(R.id.teaser_advertiser);
        mediaView.setContentDescription(unifiedAd.getHeadline());
        adView.setMediaView(mediaView);
        adView.setHeadlineView(headlineView);
        adView.setAdvertiserView(advertiserView);

        Logger.debug(TAG, "Native DFP Mediation Adapter: " + unifiedAd.getMediationAdapterClassName());

        ((TextView) adView.getHeadlineView()).setText(unifiedAd.getHeadline());
        if (TextUtils.isEmpty(unifiedAd.getAdvertiser())) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            final String advertiserText = formatAdvertiser(unifiedAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
            ((TextView) adView.getAdvertiserView()).setText(advertiserText);
        }
        adView.setNativeAd(unifiedAd);

        container.removeAllViews();
        container.addView(cardView);
    }

    /**
     * Inserts the advertiser into the format string resource, which takes it as its argument.
     */
    private String formatAdvertiser(CharSequence advertiser) {
        return container.getContext().getString(R.string.native_dfp_advertiser_format, advertiser);
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
