/*
 * Holds the watch screen's state and builds the video player model. Three MutableLiveData inputs
 * drive everything. flavor loads the property. selectedSection maps to a repository listing, whose
 * paged list, network state and refresh state are followed through switchMap. sectionsTrigger
 * fetches the section list again. buildPlayerModel picks an ad unit from the selected or previous
 * section, and a DAI or plain video URL. Its player flags come from active, sectionOverride and
 * adsEnabled, and the last model serves as its starting point.
 */
package watch;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import app.core.AdUtils;
import app.data.LoadState;
import resource.DataState;
import app.data.WatchListing;
import logging.Logger;
import app.repository.PropertyRepository;
import app.repository.RemoteConfigRepository;
import app.repository.WatchRepository;

import com.zaltevio.android.video.VideoPlayerModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.telvanor.news.api.model.AnalyticsInfo;
import net.telvanor.news.api.model.Property;
import net.telvanor.news.api.model.WatchSection;
import net.telvanor.news.api.model.WatchTeaser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WatchViewModel extends ViewModel {
    /**
     * Copied into the player model as its captions setting.
     */
    private boolean adsEnabled;
    private String siteSlug;
    /**
     * The last model built; the next buildPlayerModel starts its builder from it.
     */
    private VideoPlayerModel player;
    private WatchTeaser selectedTeaser;
    /**
     * Used for the ad unit when sectionOverride is set and the teaser belongs to another section.
     */
    private WatchSection previousSection;
    /**
     * Starts true and becomes the player's autoplay setting.
     */
    private boolean active;
    /**
     * True after setActive; turns on the player's next control and the previous-section ad unit
     * rule.
     */
    private boolean sectionOverride;
    private final MutableLiveData<String> flavor;

    /**
     * Returns null while no teaser is selected; otherwise each call goes to
     * watchRepository.getTeaser again.
     */
    public final LiveData<WatchTeaser> getSelectedTeaserLiveData() {
        WatchTeaser teaser = this.selectedTeaser;
        return teaser != null ? this.watchRepository.getTeaser(teaser) : null;
    }

    @NotNull
    public final LiveData<DataState<Property>> getPropertyLiveData() {
        return this.propertyLiveData;
    }

    @NotNull
    public final LiveData<PagedList<WatchTeaser>> getPagedListLiveData() {
        return this.pagedListLiveData;
    }

    @NotNull
    public final LiveData<LoadState> getNetworkStateLiveData() {
        return this.networkStateLiveData;
    }
    @NotNull
    public final LiveData<LoadState> getRefreshStateLiveData() {
        return this.refreshStateLiveData;
    }

    @NotNull
    public final LiveData<List<WatchSection>> getSectionsLiveData() {
        return this.sectionsLiveData;
    }

    /**
     * Each setValue runs the switchMap function again with the new flavor.
     */
    public final void loadProperty(@NotNull String flavor) {
        Intrinsics.checkParameterIsNotNull(flavor, "flavor");
        this.flavor.setValue(flavor);
    }

    public final void loadSection(@NotNull String siteSlug, @NotNull WatchSection section) {
        Intrinsics.checkParameterIsNotNull(siteSlug, "siteSlug");
        Intrinsics.checkParameterIsNotNull(section, "section");
        // siteSlug must be set before the section, because the listing mapping reads it when the
        // new section arrives and throws if it was never set.
        this.siteSlug = siteSlug;
        this.selectedSection.setValue(section);
    }

    /**
     * active is taken as given, and the override rule in buildPlayerModel is switched on.
     */
    public final void setActive(boolean active) {
        this.active = active;
        this.sectionOverride = true;
    }

    /**
     * Same as setActive, but switches the override rule off.
     */
    public final void setInactive(boolean active) {
        this.active = active;
        this.sectionOverride = false;
    }

    public final void rememberSection() {
        this.active = true;
        this.sectionOverride = false;
        // A snapshot of the current section, used later as the ad unit source for teasers from
        // other sections.
        this.previousSection = this.selectedSection.getValue();
    }

    public final void requestSections(boolean premium) {
        // The Boolean only triggers a new fetch; the switchMap function ignores its value.
        this.sectionsTrigger.setValue(premium);
    }

    @NotNull
    public final VideoPlayerModel buildPlayerModel(@NotNull WatchTeaser teaser) {
        Intrinsics.checkParameterIsNotNull(teaser, "teaser");
        WatchSection section = this.getSelectedSection();
        // The default ad unit comes from the selected section; null is passed when no section is
        // selected.
        String adUnit = AdUtils.getAdUnitSuffix(section != null ? section.getDfpAdUnit() : null);
        Intrinsics.checkExpressionValueIsNotNull(adUnit, "AdUtils.getAdUnitSuffix(…ibleSection()?.dfpAdUnit)");
        if (this.sectionOverride) {
            // a teaser from another section keeps the ad unit of the section it was opened from
            WatchSection selected = this.getSelectedSection();
            // With no selected section, the teaser's section is compared with null.
            if (!Intrinsics.areEqual(teaser.getSection(), selected != null ? selected.getUrl() : null)) {
                WatchSection previous = this.previousSection;
                if (previous != null) {
                    adUnit = AdUtils.getAdUnitSuffix(previous.getDfpAdUnit());
                    Intrinsics.checkExpressionValueIsNotNull(adUnit, "AdUtils.getAdUnitSuffix(it.dfpAdUnit)");
                }
            }
        }

        String tagUrl = AdUtils.buildPrerollUrl(adUnit);
        String contentUrl;
        // The DAI URL is used only when the remote flag is on and the URL is non-empty; otherwise
        // the plain video URL is used.
        if (remoteConfigRepository.isDaiEnabled()) {
            String daiVideoUrl = teaser.getDaiVideoUrl();
            if (daiVideoUrl != null && daiVideoUrl.length() != 0) {
                Logger.debug("WatchViewModel", "DAI Enabled: " + teaser.getDaiVideoUrl());
                contentUrl = teaser.getDaiVideoUrl();
            } else {
                contentUrl = teaser.getVideoUrl();
            }
        } else {
            contentUrl = teaser.getVideoUrl();
        }

        VideoPlayerModel.Builder builder;
        // After the first call, the builder is seeded from the last model and given the new
        // content URL; the first call starts from the URL alone.
        if (this.player != null) {
            builder = new VideoPlayerModel.Builder(this.player).setContentVideoUrl(contentUrl);
            Intrinsics.checkExpressionValueIsNotNull(builder, "VideoPlayerModel.Builder(it).setContentUrl(url)");
        } else {
            builder = new VideoPlayerModel.Builder(contentUrl);
        }

        // Playback controls are hidden for video type 1, the livestream type in
        // buildAnalyticsInfo.
        VideoPlayerModel model = builder
                .setAdTagUrl(tagUrl)
                .setAdUnit(adUnit)
                .setTitle(teaser.getTitle())
                .setPlaceholderImageUrl(teaser.getThumbUrl())
                .setShouldAutoPlay(this.active)
                .setShouldShowNext(this.sectionOverride)
                .setShowCaptions(this.adsEnabled)
                .setShowPlaybackControls(teaser.getVideoType() != 1)
                .build();

        // Kept so the next call can seed its builder from this model.
        this.player = model;
        Intrinsics.checkExpressionValueIsNotNull(model, "model");
        return model;
    }

    /**
     * Maps the video type to pre-roll and content labels: 1 is livestream, 2 is weather on demand,
     * 3 is on demand, and any other value is NOT_SET. Both label arguments come from the teaser's
     * analytics label.
     */
    @NotNull
    public final AnalyticsInfo buildAnalyticsInfo(@NotNull WatchTeaser teaser) {
        Intrinsics.checkParameterIsNotNull(teaser, "teaser");
        String label = teaser.getAnalytics().getLabel();
        String secondLabel = teaser.getAnalytics().getLabel();
        String prerollType;
        String contentType;
        switch(teaser.getVideoType()) {
        case 1:
            prerollType = "Livestream Pre-Roll";
            contentType = "Livestream";
            break;
        case 2:
            prerollType = "Weather Video Pre-Roll";
            contentType = "On Demand";
            break;
        case 3:
            prerollType = "On Demand Pre-Roll";
            contentType = "On Demand";
            break;
        default:
            prerollType = "NOT_SET";
            contentType = "NOT_SET";
        }

        return new AnalyticsInfo(prerollType, label, contentType, secondLabel);
    }

    @Nullable
    public final WatchSection getSelectedSection() {
        return (WatchSection)this.selectedSection.getValue();
    }

    public final void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    @Nullable
    public final WatchTeaser getSelectedTeaser() {
        return this.selectedTeaser;
    }

    public final void setSelectedTeaser(@NotNull WatchTeaser teaser) {
        Intrinsics.checkParameterIsNotNull(teaser, "teaser");
        this.selectedTeaser = teaser;
    }

    public final void setPreviousSection(@Nullable WatchSection previousSection) {
        this.previousSection = previousSection;
    }

    /**
     * Does nothing while no listing exists or when the listing has no retry function; the mapped
     * listing holds a value only once it has been observed.
     */
    public final void retry() {
        WatchListing listing = (WatchListing)this.listingLiveData.getValue();
        if (listing != null) {
            Function0 retry = listing.getRetry();
            if (retry != null) {
                retry.invoke();
            }
        }

    }

    /**
     * Same guards as retry, using the listing's refresh function instead.
     */
    public final void refresh() {
        WatchListing listing = (WatchListing)this.listingLiveData.getValue();
        if (listing != null) {
            Function0 refresh = listing.getRefresh();
            if (refresh != null) {
                refresh.invoke();
            }
        }

    }

    /**
     * Returns 0 for network state 1 and 8 for any other state.
     */
    public final int getProgressVisibility(int networkState) {
        return networkState != 1 ? 8 : 0;
    }

    @NotNull
    public static final WatchViewModel.Companion FACTORY = new WatchViewModel.Companion((DefaultConstructorMarker)null);
    /**
     * Outputs derived in the constructor; only flavor, sectionsTrigger and selectedSection are
     * written directly.
     */
    private final LiveData<LoadState> refreshStateLiveData;
    private final LiveData<DataState<Property>> propertyLiveData;
    private final MutableLiveData<Boolean> sectionsTrigger;
    private final LiveData<List<WatchSection>> sectionsLiveData;
    private final MutableLiveData<WatchSection> selectedSection;
    private final LiveData<PagedList<WatchTeaser>> pagedListLiveData;
    private final LiveData<LoadState> networkStateLiveData;
    /**
     * Source for the paged list, network and refresh outputs, and for retry and refresh.
     */
    private final LiveData<WatchListing<WatchTeaser>> listingLiveData;
    private final WatchRepository watchRepository;
    private final PropertyRepository propertyRepository;
    private final RemoteConfigRepository remoteConfigRepository;

    /**
     * Wires the transformation chain once; the derived LiveData run their functions only while
     * they are observed.
     */
    public WatchViewModel(@NotNull WatchRepository watchRepository, @NotNull PropertyRepository propertyRepository, @NotNull RemoteConfigRepository remoteConfigRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(watchRepository, "watchRepository");
        Intrinsics.checkParameterIsNotNull(propertyRepository, "propertyRepository");
        Intrinsics.checkParameterIsNotNull(remoteConfigRepository, "remoteConfigRepository");
        this.watchRepository = watchRepository;
        this.propertyRepository = propertyRepository;
        this.remoteConfigRepository = remoteConfigRepository;
        this.flavor = new MutableLiveData();
        this.sectionsTrigger = new MutableLiveData();
        this.selectedSection = new MutableLiveData();
        // Defaults to autoplay before any setActive or setInactive call.
        this.active = true;
        LiveData liveData = Transformations.switchMap((LiveData)this.flavor, (Function1)(new Function1<String, LiveData<DataState<Property>>>() {
            @Override
            public LiveData<DataState<Property>> invoke(String it) {
                return propertyRepository.loadProperty(it);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations\n        …roperty(it)\n            }");
        this.propertyLiveData = liveData;
        // Each new selected section builds a new listing from the repository, using the section's
        // URL, page size and featured type.
        liveData = Transformations.map((LiveData)this.selectedSection, (Function1)(new Function1<WatchSection, WatchListing<WatchTeaser>>() {
            @Override
            public WatchListing<WatchTeaser> invoke(WatchSection it) {
                String slug = WatchViewModel.this.siteSlug;
                // loadSection assigns siteSlug before the section, so this only fires if that
                // order is changed.
                if (slug == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("siteSlug");
                }
                return watchRepository.getWatchTeasers(slug, it.getUrl(), it.getPageSize(), it.getFeaturedType());
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations\n        …aturedType)\n            }");
        this.listingLiveData = liveData;
        // listingLiveData must be assigned before these three switchMaps, which read the field.
        // Each one follows the matching LiveData of the latest listing and drops the one from the
        // previous listing.
        liveData = Transformations.switchMap(this.listingLiveData, (Function1)PagedListTransform.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations\n        …t.pagedList\n            }");
        this.pagedListLiveData = liveData;
        liveData = Transformations.switchMap(this.listingLiveData, (Function1)NetworkStateTransform.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations\n        …etworkState\n            }");
        this.networkStateLiveData = liveData;
        liveData = Transformations.switchMap(this.listingLiveData, (Function1)RefreshStateTransform.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations\n        …efreshState\n            }");
        this.refreshStateLiveData = liveData;
        // Fetches the watch sections each time requestSections is called.
        liveData = Transformations.switchMap((LiveData)this.sectionsTrigger, (Function1)(new Function1<Boolean, LiveData<List<WatchSection>>>() {
            @Override
            public LiveData<List<WatchSection>> invoke(Boolean it) {
                return propertyRepository.getWatchSections();
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations\n        …hSections()\n            }");
        this.sectionsLiveData = liveData;
    }


    /**
     * Empty holder behind the static FACTORY field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
