/*
 * Shows a medium-rectangle banner inside the DfpAdViewBinding layout. Each bind combines the
 * stored ad unit suffix, page name, content id and Ads object with the bound Ad's position into
 * banner options, then asks the ad manager to load them. The result arrives through the listener:
 * a loaded view replaces the container's contents, while a failure is only logged.
 */
package app.teaser;

import com.google.android.gms.ads.AdSize;

import app.ads.AdRequestManager;
import app.ads.AdsSdk;
import app.ads.DfpBannerOptions;
import app.ads.TrackedView;
import app.core.AdUtils;
import app.databinding.DfpAdViewBinding;
import logging.Logger;

import net.telvanor.news.api.model.Ad;
import net.telvanor.news.api.model.Ads;
import net.telvanor.news.api.model.FacadeTeaserListItemType;

/**
 * ViewHolder to display a teaser ad.
 */
public class DfpTeaserAdViewHolder extends TeaserAdapter.TeaserViewHolder {
    private static final String TAG = DfpTeaserAdViewHolder.class.getSimpleName();
    private final String adUnit;
    private final String pageSection;
    private DfpAdViewBinding binding;
    private Ads ads;
    private String contentId;

    /**
     * Everything except the Ad's position is fixed here, so one holder reuses the same unit and
     * page values for each row it is bound to.
     */
    DfpTeaserAdViewHolder(DfpAdViewBinding binding, String adUnit, String pageSection,
                          Ads ads, String contentId, TeaserAdapter.ItemClickListener listener) {
        super(binding.getRoot(), listener);
        this.binding = binding;
        this.adUnit = adUnit;
        this.pageSection = pageSection;
        this.contentId = contentId;
        this.ads = ads;
    }

    @Override
    protected void bind(FacadeTeaserListItemType item) {
        // The cast assumes only Ad items reach this holder.
        Ad ad = (Ad) item;

        DfpBannerOptions options = new DfpBannerOptions.DfpBannerOptionsBuilder(AdSize.MEDIUM_RECTANGLE,
                new AdRequestManager.DfpAdListener() {
                    @Override
                    public void onBannerLoaded(TrackedView trackedView) {
                        // Removing the old views first keeps exactly one banner in the container
                        // after a recycled row loads again.
                        binding.adContainer.removeAllViews();
                        binding.adContainer.addView(trackedView.getView());
                    }

                    @Override
                    public void onBannerFailed(String errorMessage) {
                        Logger.log(TAG, "dfp ad not loaded: " + errorMessage);
                    }
                })
                .withAdUnitSuffix(adUnit)
                .withRectUuid(AdUtils.getMediumRectangleUuid(ads))
                .withPageName(pageSection)
                .withPosition(ad.getPosition())
                .withContentUrl(contentId)
                .build();

        AdsSdk.getAdManager().loadBannerAd(options);
    }

}
