package app.teaser;

import app.ads.AdRequestManager;
import app.ads.AdsModule;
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

    public GeminiSecondAdViewHolder(GeminiSecondAdBinding binding, String adUnit, TeaserAdapter.TeaserClickListener listener) {
        super(binding.getRoot(), listener);
        this.binding = binding;
        this.adUnit = adUnit;
    }

    @Override
    protected void bind(FacadeTeaserListItemType item) {
        // A new request is sent per bind. The passed item is ignored, and only adUnit shapes the
        // request.
        GeminiAdRequest request = new GeminiAdRequest(adUnit, new AdRequestManager.GeminiAdListener() {
            @Override
            public void onGeminiLoaded(GeminiAd ad) {
                // Views update only in the load callback, so a reused holder shows its old ad
                // until the new one arrives.
                binding.setItem(ad);
                a.g_2.b(binding.getRoot().getContext())
                        .a(ad.getImage())
                        .a(binding.image);
                a.g_2.b(binding.getRoot().getContext())
                        .a(ad.getBrandingLogo())
                        .a(binding.brandingLogo);
                ad.setTrackingView(binding.trackingView);
            }

            @Override
            public void onGeminiFailed() {
                // Failure only logs and leaves the views unchanged.
                Logger.log(TAG, "gemini ad not loaded");
            }
        });

        AdsModule.getAdManager().loadGeminiAd(request);
    }

}
