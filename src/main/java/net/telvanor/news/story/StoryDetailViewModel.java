package net.telvanor.news.story;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.zaltevio.android.ui.gallery.GalleryItem;
import com.zaltevio.android.ui.gallery.GalleryVideo;
import com.zaltevio.android.video.VideoPlayerModel;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import app.repository.AuthRepository;
import app.repository.FacadeStoryLoader;
import app.repository.RemoteConfigRepository;
import app.repository.SubscriptionChecker;
import app.repository.SubscriptionsConfigRepository;
import app.repository.TaboolaConfigProvider;
import app.repository.UserInfoRepository;

import app.extensions.LiveDataCombineKt;
import app.extensions.ObserveOnceKt;

import app.core.AccessState;
import app.core.AdUtils;
import app.core.EmbedParser;
import app.core.TagMatcher;

import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.telvanor.news.api.model.Ads;
import net.telvanor.news.api.model.AnalyticsInfo;
import net.telvanor.news.api.model.FacadeStory;
import net.telvanor.news.api.model.TaboolaModel;
import net.telvanor.news.authentication.AuthenticationModel;
import net.telvanor.news.authentication.AuthenticationViewModel;
import net.telvanor.news.authentication.UserInfo;

/**
 * Holds the story currently shown and derives display, sharing, ad and paywall values from it.
 * While no story is set, nullable getters return null and checks return false.
 */
public final class StoryDetailViewModel extends AuthenticationViewModel {
    private final LiveData<FacadeStory> storyLiveData;
    private final SimpleDateFormat dateFormat;
    private final FacadeStoryLoader storyDetailsRepository;
    private final SubscriptionChecker subscriptionsRepository;
    private final SubscriptionsConfigRepository paywallRepository;
    private final RemoteConfigRepository remoteConfigRepository;
    private final TagMatcher entitlementManager;
    private final AccessState userManager;
    private final MutableLiveData<Boolean> storyChanged;
    private final TaboolaConfigProvider taboolaRepository;

    private FacadeStory facadeStory;
    private List<TaboolaModel> taboolaModels;
    private String dfpAdUnit;
    private Ads ads;

    public StoryDetailViewModel(FacadeStoryLoader storyDetailsRepository,
                                TagMatcher entitlementManager,
                                SubscriptionsConfigRepository paywallRepository,
                                SubscriptionChecker subscriptionsRepository,
                                RemoteConfigRepository remoteConfigRepository,
                                AuthRepository authRepository,
                                UserInfoRepository userRepository,
                                AccessState userManager,
                                TaboolaConfigProvider taboolaRepository) {
        super(authRepository, userRepository, userManager);

        this.storyDetailsRepository = storyDetailsRepository;
        this.entitlementManager = entitlementManager;
        this.paywallRepository = paywallRepository;
        this.subscriptionsRepository = subscriptionsRepository;
        this.remoteConfigRepository = remoteConfigRepository;
        this.userManager = userManager;
        this.taboolaRepository = taboolaRepository;

        // Pinned to Locale.US so day and month names stay English whatever the device locale, e.g.
        // "Monday, June 17".
        dateFormat = new SimpleDateFormat("EEEE, MMMM d", java.util.Locale.US);

        storyChanged = new MutableLiveData<>();
        // The Boolean is ignored. Each emission creates a new LiveData posting whatever
        // facadeStory holds when the switch runs, so observers always get the latest stored story.
        storyLiveData = Transformations.switchMap(storyChanged, aBoolean -> {
            final MutableLiveData<FacadeStory> storyData = new MutableLiveData<>();
            storyData.postValue(facadeStory);
            return storyData;
        });
    }

    /**
     * Attempts to load the story with the given identifier.
     *
     * @param storyIdentifier the story identifier
     * @param headers extra header data to pass along with the request
     * @return Single which will contain a Story upon success
     */
    public Single<FacadeStory> loadStory(@NonNull String storyIdentifier, @Nullable Map<String, String> headers) {
        // The loader is handed a callback that stores the fetched story through setStory, which
        // also notifies storyLiveData.
        return storyDetailsRepository.fetchFacadeStory(storyIdentifier, headers, new StoryFetchCallback());
    }

    /**
     * Implements Kotlin's Function1, so invoke must return Unit.INSTANCE. An argument that is not
     * a FacadeStory throws ClassCastException.
     */
    class StoryFetchCallback implements Function1 {
        @Override
        public Object invoke(Object o) {
            handleStory((FacadeStory) o);
            return Unit.INSTANCE;
        }

        private void handleStory(@NonNull FacadeStory story) {
            setStory(story);
        }
    }

    /**
     * Determines if the current story should be treated as a premium story.
     *
     * @return a value of true if the story should be treated as premium content, other false
     */
    public boolean isPremium() {
        // With no story, the matcher receives null tags.
        return entitlementManager.matches(facadeStory != null ? facadeStory.getTags() : null);
    }

    /**
     * Returns the name to apply to the page.
     *
     * @return name of the page
     */
    public String getPageName() {
        return isPremium() ? "Story Detail Premium" : "Story Detail";
    }

    /**
     * Returns the ad unit.
     *
     * @return the ada unit
     */
    @NonNull
    public String getDfpAdUnit() {
        return dfpAdUnit;
    }

    /**
     * Sets the DFP ad unit to the given value.
     *
     * @param dfpAdUnit the DFP ad unit
     */
    public void setDfpAdUnit(@NonNull String dfpAdUnit) {
        this.dfpAdUnit = dfpAdUnit;
    }

    /**
     * Returns the title of the story.
     *
     * @return the title of the story
     */
    @Nullable
    public String getTitle() {
        return facadeStory != null ? facadeStory.getTitle() : null;
    }

    /**
     * Determines if the hero image caption is provided.
     *
     * @return a value of true if the hero image caption is provided, other false
     */
    public boolean hasHeroImageCaption() {
        return !TextUtils.isEmpty(facadeStory != null ? facadeStory.getHeroImageCaption() : null);
    }

    /**
     * Returns the hero image caption.
     *
     * @return the hero image caption
     */
    @Nullable
    public String getHeroImageCaption() {
        return facadeStory != null ? facadeStory.getHeroImageCaption() : null;
    }

    /**
     * Returns the byline.
     *
     * @return the byline
     */
    @Nullable
    public String getByLine() {
        return facadeStory != null ? facadeStory.getByLine() : null;
    }

    /**
     * Returns the rich text of the story.
     *
     * @return the rich text
     */
    @Nullable
    public String getRichText() {
        return facadeStory != null ? facadeStory.getRichText() : null;
    }

    /**
     * Returns the story's publish date.
     *
     * @return the date and time the story was published.
     */
    @Nullable
    private Date getPublishDate() {
        return facadeStory != null ? facadeStory.getEffectivePublishDate() : null;
    }

    /**
     * Returns the first video from the list of media items.
     *
     * @return the first video
     */
    @Nullable
    public GalleryVideo getFirstVideo() {
        return facadeStory != null ? facadeStory.getFirstVideo() : null;
    }

    /**
     * Returns the ads object.
     *
     * @return the ads object
     */
    @Nullable
    public Ads getAds() {
        return ads;
    }

    /**
     * Sets the ads object.
     *
     * @param ads the ads object
     */
    public void setAds(@Nullable Ads ads) {
        this.ads = ads;
    }

    /**
     * Only a non-null story triggers storyChanged. Passing null clears the field, but
     * storyLiveData keeps its last value.
     */
    public void setStory(@Nullable FacadeStory story) {
        facadeStory = story;
        if (story != null) {
            storyChanged.postValue(true);
        }
    }

    /**
     * Returns the media items.
     *
     * @return the media items
     */
    @Nullable
    public List<GalleryItem> getMedia() {
        return facadeStory != null ? facadeStory.getMedia() : null;
    }

    /**
     * Returns the story's full qualified URL for sharing.
     *
     * @return fully qualified URL
     */
    private String getFullUrl() {
        // Site URL, navigation path and path are joined in that order with no separator added.
        // With no story, each part appends the text "null".
        return new StringBuilder().append(facadeStory != null ? facadeStory.getSiteUrl() : null).append(facadeStory != null ? facadeStory.getNavigationPath() : null).append(facadeStory != null ? facadeStory.getPath() : null).toString();
    }

    /**
     * Returns the text to be used for sharing.
     *
     * @return formatted text including the story URL and story title
     */
    @NonNull
    public String getShareText() {
        Locale locale = Locale.US;
        // Title on the first line, URL on the second. A null title is printed as "null".
        return String.format(locale, "%1$s\n%2$s", facadeStory != null ? facadeStory.getTitle() : null, getFullUrl());
    }

    /**
     * Returns the qualified path.
     *
     * @return the qualified path
     */
    @NonNull
    public String getQualifiedPath() {
        // Navigation path plus path is handed to toSiteUrl. With no story, both halves become
        // "null".
        return EmbedParser.toSiteUrl((facadeStory != null ? facadeStory.getNavigationPath() : null) + (facadeStory != null ? facadeStory.getPath() : null));
    }

    /**
     * Returns the tracking path.
     *
     * @return the tracking path
     */
    @Nullable
    public String getTrackingPath() {
        // Null when remote config turns content URLs off.
        return remoteConfigRepository.isContentUrlEnabled() ? getQualifiedPath() : null;
    }

    /**
     * Determines if the story should be considered as a gallery.
     *
     * @return a value of true if the story should be a gallery, other false
     */
    public boolean hasGalleryMedia() {
        // A gallery flag alone is not enough; at least one media item is also required.
        return facadeStory != null && facadeStory.isGallery() && facadeStory.getMediaSize() > 0;
    }

    /**
     * Determines if the story has a site URL and title.
     *
     * @return true if minimal data is available; otherwise, false.
     */
    public boolean hasSiteUrlAndTitle() {
        // The first null check already guards the inner ternaries, so their null branches never
        // run.
        return facadeStory != null && !TextUtils.isEmpty(facadeStory != null ? facadeStory.getSiteUrl() : null) && !TextUtils.isEmpty(facadeStory != null ? facadeStory.getTitle() : null);
    }

    /**
     * Determines if the story construct is sufficient for linking.
     *
     * @return true if linkable, otherwise false;
     */
    public boolean isLinkable() {
        return facadeStory != null && !TextUtils.isEmpty(facadeStory != null ? facadeStory.getPath() : null) && !TextUtils.isEmpty(facadeStory != null ? facadeStory.getTitle() : null) && !TextUtils.isEmpty(facadeStory != null ? facadeStory.getNavigationPath() : null) && !TextUtils.isEmpty(facadeStory != null ? facadeStory.getSiteUrl() : null);
    }

    /**
     * Returns the formatted date.
     *
     * @return formatted date in the form of Monday, June 17
     */
    public String getFormattedPublishDate() {
        // Null when there is no story or no effective publish date.
        return getPublishDate() != null ? dateFormat.format(getPublishDate()) : null;
    }

    @NonNull
    public VideoPlayerModel createVideoPlayerModel(@NonNull GalleryVideo video) {
        // The preroll URL is built from the ad unit set through setDfpAdUnit, so that call must
        // come first.
        String adTagUrl = AdUtils.buildPrerollUrl(getDfpAdUnit());

        return new VideoPlayerModel.Builder(video.getVideoUrl())
            .setAdUnit(dfpAdUnit)
            .setAdTagUrl(adTagUrl)
            .setTitle(video.getUrl())
            .build();
    }

    /**
     * A premium story's video plays only for a reader with access, as getAccessState gates the
     * story itself.
     */
    public boolean isVideoPlayable() {
        return !isPremium() || (isSignedIn() && Boolean.TRUE.equals(getSignInStatus()));
    }

    @NonNull
    public AnalyticsInfo getAnalyticsInfo() {
        // An empty string stands in for a missing title so AnalyticsInfo always gets non-null
        // text. The same title fills two of its fields.
        String title = facadeStory != null && facadeStory.getTitle() != null ? facadeStory.getTitle() : "";
        return new AnalyticsInfo("On Demand Pre-Roll", title, "On Demand", title);
    }

    @Nullable
    public String encodeForUrl(@Nullable String imageUrl) {
        // Only the last segment of the URL is returned; null input gives null.
        return imageUrl != null ? EmbedParser.getLastSegment(imageUrl) : null;
    }

    /**
     * Unless access is already granted, checks the subscription once user info with a token is available.
     */
    public final void observeUserInfo() {
        // A null sign-in status counts the same as no access, so the subscription check still
        // runs.
        final Boolean signInStatus = getSignInStatus();
        if (signInStatus == null || !signInStatus) {
            ObserveOnceKt.observeOnce(user, new Observer() {
                @Override
                public void onChanged(Object o) {
                    handleUserInfo((UserInfo) o);
                }

                private void handleUserInfo(UserInfo userInfo) {
                    if (userInfo == null || userInfo.getAccessToken() == null || userInfo.getTokenType() == null) {
                        return;
                    }

                    // Authorization value is token type, a space, then the token. For example,
                    // type "Bearer" and token "abc" give "Bearer abc".
                    final String authToken = userInfo.getTokenType() + ' ' + userInfo.getAccessToken();
                    // Kotlin default-argument bridge. Mask 2 sets the second bit, so the null
                    // passed for the second parameter is replaced by its declared default.
                    SubscriptionChecker.DefaultImpls.checkSubscriptionWithDefaults(subscriptionsRepository, authToken, null, 2, null);
                }
            });
        }
    }

    /**
     * Returns the access state of the story.
     *
     * @return the access state of the story
     */
    @NonNull
    public LiveData<StoryTeaserTag> getAccessState() {
        // Recomputes whenever the user, the story or the live sign-in status changes.
        return (LiveData) LiveDataCombineKt.combineAndCompute(
            user,
            storyLiveData,
            userManager.getStatusLive(),
            new AccessStateCombiner());
    }

    /**
     * Computes what to show for a premium story: nothing, the paywall or the authentication model.
     */
    class AccessStateCombiner extends Lambda<Object> implements Function3<UserInfo, FacadeStory, Boolean, Object> {
        AccessStateCombiner() {
            super(3);
        }

        /**
         * The three arguments only trigger recomputation. The result is read from this view
         * model's state, including facadeStory and the sign-in fields.
         */
        public final Object invoke(UserInfo userInfo, FacadeStory facadeStory, Boolean isSignedIn) {
            if (!isPremium()) {
                return null;
            }

            // Signed in: a known status decides between no gate and the paywall. An unknown status
            // starts the subscription check and shows nothing for now.
            if (isSignedIn()) {
                final Boolean hasAccess = getSignInStatus();

                if (hasAccess != null) {
                    if (hasAccess) {
                        return null;
                    }
                    return paywallRepository.getPaywallModel();
                } else {
                    observeUserInfo();
                    return null;
                }
            } else {
                // Signed out: the authentication model is preferred, with the MVP paywall model as
                // the fallback.
                final AuthenticationModel authenticationModel = getAuthenticationModel();
                return authenticationModel != null ? authenticationModel : paywallRepository.getPaywallMvpModel();
            }
        }
    }

    @NonNull
    public List<TaboolaModel> getTaboolaModels() {
        // Loaded once and cached. A null config becomes an empty list, so the provider is never
        // asked again.
        if (taboolaModels == null) {
            taboolaModels = taboolaRepository.getTaboolaConfig();
            if (taboolaModels == null) {
                taboolaModels = CollectionsKt.emptyList();
            }
        }
        return taboolaModels;
    }
}
