/*
 * Shows a Gemini native ad row. bind ignores the item and sends a request for the constructor's ad
 * unit. It fills the layout only when the ad manager reports a loaded ad. On success the ad
 * becomes the binding's item, its image and branding logo load into their views, and the tracking
 * view is registered with the ad. On failure the row is left unchanged and a log line is written.
 */
package app.teaser;

import imageloader.ImageLoader;
import app.ads.AdRequestManager;
import app.ads.AdsSdk;
import app.ads.GeminiAd;
import app.ads.GeminiAdRequest;
import app.databinding.GeminiAdBinding;
import logging.Logger;

import net.telvanor.news.api.model.FacadeTeaserListItemType;

/**
 * ViewHolder to display a gemini ad.
 */
public class GeminiAdViewHolder extends TeaserAdapter.TeaserViewHolder {
    private static final String TAG = GeminiAdViewHolder.class.getSimpleName();

    private final String adUnit;
    private GeminiAdBinding binding;

    GeminiAdViewHolder(GeminiAdBinding binding, String adUnit, TeaserAdapter.ItemClickListener listener) {
        super(binding.getRoot(), listener);
        this.binding = binding;
        this.adUnit = adUnit;
    }

    @Override
    protected void bind(FacadeTeaserListItemType item) {
        // Every bind issues a fresh request, so a rebound row loads a new ad rather than reusing
        // the last one.
        GeminiAdRequest request = new GeminiAdRequest(adUnit, new AdRequestManager.GeminiAdListener() {
            @Override
            public void onGeminiLoaded(GeminiAd ad) {
                binding.setItem(ad);
                ImageLoader.with(binding.getRoot().getContext())
                        .load(ad.getImage())
                        .into(binding.image);
                ImageLoader.with(binding.getRoot().getContext())
                        .load(ad.getBrandingLogo())
                        .into(binding.brandingLogo);
                // The tracking view is registered last, after the views it sits with have been
                // given their content.
                ad.setTrackingView(binding.trackingView);
            }

            @Override
            public void onGeminiFailed() {
                Logger.log(TAG, "gemini ad not loaded");
            }
        });

        AdsSdk.getAdManager().loadGeminiAd(request);
    }

}
