/*
 * Loads a Gemini ad into the GeminiSecondAdBinding layout, which TeaserListAdapter creates for
 * view type 4. bind ignores the item and requests an ad for the stored ad unit. If one arrives,
 * the holder binds it, loads its image and branding logo into their views, and registers the
 * tracking view. If none arrives, the row stays as it was and only a log entry is written.
 */
package app.teaser;

import imageloader.ImageLoader;
import app.ads.AdRequestManager;
import app.ads.AdsSdk;
import app.ads.GeminiAd;
import app.ads.GeminiAdRequest;
import app.databinding.GeminiSecondAdBinding;
import logging.Logger;

import net.telvanor.news.api.model.FacadeTeaserListItemType;

/**
 * ViewHolder to display Gemini Ad
 */
public class GeminiSecondAdViewHolder extends TeaserAdapter.TeaserViewHolder {
    private static final String TAG = GeminiAdViewHolder.class.getSimpleName();

    private final String adUnit;
    private GeminiSecondAdBinding binding;

    public GeminiSecondAdViewHolder(GeminiSecondAdBinding binding, String adUnit, TeaserAdapter.ItemClickListener listener) {
        super(binding.getRoot(), listener);
        this.binding = binding;
        this.adUnit = adUnit;
    }

    @Override
    protected void bind(FacadeTeaserListItemType item) {
        // A new request is made on each bind, so scrolling a recycled row back into view triggers
        // another load.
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
                // The ad receives the tracking view only after the data and image loads have been
                // started.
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
