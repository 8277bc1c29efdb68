/*
 * Builds a story body as a vertical stack of child views from rich body text: each paragraph
 * becomes either a link-enabled text view or an embed view chosen by its embed type.
 * Medium-rectangle ad slots are placed between paragraphs, first at one position and then at a
 * repeating interval. setRichBodyText drives everything and clears earlier children and the ad
 * counter, so the ad unit, ads, content URL, story title and positions should be set before it is
 * called. Facebook embeds are collected during that pass and filled in afterwards by a chained
 * users-then-posts load whose results arrive on the main thread and are matched back to their
 * views by tag.
 */
package net.telvanor.news.view;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.cellit.cellitnews.ktvl.R;
import com.google.android.gms.ads.AdSize;
import com.zaltevio.android.ui.view.SinclairTextView;

import app.ads.AdRequestManager;
import app.ads.AdsSdk;
import app.ads.TrackedView;
import app.ads.DfpBannerOptions;
import logging.Logger;
import ads.outstream.OutstreamAdLoader;
import app.repository.PropertyRepository;
import app.repository.RemoteConfigRepository;
import app.core.AdUtils;
import app.core.EmbedParser;
import app.core.FlavorConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.api.model.Ads;
import net.telvanor.news.api.model.ChimeInEmbedModel;
import net.telvanor.news.api.model.CodeEmbedModel;
import net.telvanor.news.api.model.FacebookEntry;
import net.telvanor.news.api.model.FacebookPost;
import net.telvanor.news.api.model.FacebookUser;
import net.telvanor.news.api.model.ImageEmbedModel;
import net.telvanor.news.api.model.LivestreamEmbedModel;
import net.telvanor.news.api.model.LivestreamEmbedStatusModel;
import net.telvanor.news.api.model.Property;
import net.telvanor.news.api.model.StoryEmbedModel;
import net.telvanor.news.api.model.TownhallEmbedModel;
import net.telvanor.news.api.model.TwitterEmbedModel;
import net.telvanor.news.api.model.VideoEmbedModel;
import net.telvanor.news.api.model.YouTubeEmbedModel;

/**
 * As a LinearLayout, the order of addView calls in setRichBodyText is the on-screen order of
 * paragraphs, embeds and ad slots.
 */
public class StoryBodyAdView extends LinearLayout {
    private final static String logTag = StoryBodyAdView.class.getSimpleName();

    /**
     * Fallbacks used while the matching setter has not been given a value; with them the first ad
     * goes before the third paragraph and another before every fourth paragraph after that.
     */
    private final int defaultAdPositionFirst = 2;
    private final int defaultAdPositionRepeat = 4;

    /**
     * -1 means "not set", so the getters return the defaults, and setting -1 again restores them;
     * setting both to 0 turns ads off.
     */
    private int adPositionFirst = -1;
    private int adPositionRepeat = -1;

    /**
     * Number of ad slots placed in the current body. setRichBodyText resets it, each ad receives
     * it as its position, and isAdPosition subtracts it so the repeat interval counts paragraphs
     * rather than all children.
     */
    private int adCount = 0;

    private String dfpAdUnit = null;
    private String contentUrl;
    private String storyTitle;
    private String richBodyText;
    /**
     * Starts as an empty Ads, so the medium-rectangle UUID lookup has an object to read even if
     * setAds is never called.
     */
    private Ads ads = new Ads();

    /**
     * Kept so that a later Facebook load can dispose the earlier subscription before it starts
     * another one.
     */
    private io.reactivex.observers.DisposableObserver<Map<String, FacebookUser>> facebookUserRequest;
    private io.reactivex.observers.DisposableObserver<Map<String, FacebookPost>> facebookPostRequest;
    /**
     * Created for each Facebook load and kept so that bindFacebookPosts can read back the entries
     * and posts it loaded.
     */
    private FacebookFeedPresenter facebookLoader;

    @Inject
    PropertyRepository propertyRepository;

    @Inject
    RemoteConfigRepository appConfig;

    public StoryBodyAdView(Context context) {
        this(context, null);
    }

    public StoryBodyAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Injection runs here, so propertyRepository and appConfig are set before any caller can reach
     * setRichBodyText.
     */
    public StoryBodyAdView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        NewsApplication.getAppComponent(getContext()).inject(this);
    }

    public void setDfpAdUnit(String adUnit) {
        this.dfpAdUnit = adUnit;
    }

    public void setAds(Ads ads) {
        this.ads = ads;
    }

    public int getAdPositionFirst() {
        return adPositionFirst == -1 ? defaultAdPositionFirst : adPositionFirst;
    }

    public void setAdPositionFirst(int adPositionFirst) {
        this.adPositionFirst = adPositionFirst;
    }

    public int getAdPositionRepeat() {
        return adPositionRepeat == -1 ? defaultAdPositionRepeat : adPositionRepeat;
    }

    public void setAdPositionRepeat(int adPositionRepeat) {
        this.adPositionRepeat = adPositionRepeat;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String url) {
        this.contentUrl = url;
    }


    public String getStoryTitle() {
        return storyTitle;
    }

    public void setStoryTitle(String title) {
        this.storyTitle = title;
    }


    public String getRichBodyText() {
        return richBodyText;
    }

    /**
     * Rebuilds all children from scratch, so calling it again with the same text repeats every ad
     * and embed load. Null or empty text leaves the view empty.
     */
    public void setRichBodyText(String rtvBodyText) {
        this.richBodyText = rtvBodyText;
        adCount = 0;

        removeAllViews();
        if (TextUtils.isEmpty(this.richBodyText)) {
            return;
        }

        String[] lines = EmbedParser.splitParagraphs(this.richBodyText);
        // Set when an embed could not be shown, so no ad is placed right after it
        boolean addedTextView = false;

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        List<String> facebookUsers = new ArrayList<>();
        List<FacebookEntry> facebookEntries = new ArrayList<>();

        // Child position including ad slots: an ad slot and the paragraph that follows it in the
        // same iteration each advance it by one.
        int count = 0;
        for (String line : lines) {
            // Example with the defaults 2 and 4: the check passes at counts 2, 7 and 12. Once the
            // ads already placed are subtracted, these fall before the paragraphs at indices 2, 6
            // and 10.
            if (!addedTextView && isAdPosition(count)) {
                // attachToRoot is false, so the wrapper can be set up before addView appends it
                // after the existing children.
                FrameLayout adWrapper = (FrameLayout) inflater.inflate(R.layout.story_body_ad, this, false);

                adCount++;

                // On load, the listener swaps whatever the wrapper holds for the banner. A failed
                // load is only logged and leaves the empty wrapper in place.
                DfpBannerOptions.DfpBannerOptionsBuilder builder = new DfpBannerOptions.DfpBannerOptionsBuilder(AdSize.MEDIUM_RECTANGLE, new AdRequestManager.DfpAdListener() {
                    @Override
                    public void onBannerLoaded(TrackedView banner) {
                        adWrapper.removeAllViews();
                        adWrapper.addView(banner.getView());
                    }

                    @Override
                    public void onBannerFailed(String adUnitId) {
                        Logger.debug(logTag, "Ad Failed to Load: " + adUnitId);
                    }
                })
                .withAdUnitSuffix(dfpAdUnit)
                .withRectUuid(AdUtils.getMediumRectangleUuid(ads))
                .withPageName("story")
                .withPosition(adCount);
                // The story URL is sent with the ad request only when remote config enables it.
                if (appConfig.isContentUrlEnabled()) {
                    builder.withContentUrl(contentUrl);
                }
                DfpBannerOptions options = builder.build();

                // Only the first slot in a body goes to the outstream loader, with its minimum
                // height set to 0 and a relayout requested through the callback. Later slots are
                // requested from the ad manager with the same options.
                if (adCount == 1) {
                    adWrapper.setMinimumHeight(0);

                    OutstreamAdLoader.loadOutstreamAd(options, getContext(), adWrapper::requestLayout);
                } else {
                    AdsSdk.getAdManager().loadBannerAd(options);
                }

                // The wrapper is added at once, before its ad loads, so it keeps its place between
                // the paragraphs.
                addView(adWrapper);
                count++;
            }

            // Embed paragraphs are recognised only by this prefix; every other paragraph is
            // rendered as text.
            if (line.startsWith("<sd-embed")) {
                StoryEmbedModel embed = EmbedParser.parseStoryEmbed(line);
                // An embed that cannot be parsed is dropped without advancing count and without
                // changing the skip flag.
                if (embed == null) {
                    continue;
                }

                switch (embed.getType()) {
                    case "twitter":
                        TwitterEmbedModel twitterModel = new TwitterEmbedModel(embed.getData());

                        TwitterEmbedView tweetView = new TwitterEmbedView(getContext());
                        tweetView.setModel(twitterModel);
                        addView(tweetView);
                        break;

                    case "livestream":
                        LivestreamEmbedView livestreamView = new LivestreamEmbedView(getContext());

                        // The view is created first so the observer can bind it later, after it is
                        // already in the layout.
                        LivestreamEmbedModel livestreamModel = EmbedParser.parseLivestreamEmbed(line);
                        if (livestreamModel != null) {
                            // observeForever is not tied to a lifecycle, so the observer removes
                            // itself once it has bound the view.
                            propertyRepository
                                    .getPropertyByIdentifier(FlavorConfig.Companion.getFlavor())
                                    .observeForever(new Observer() {
                                        @Override
                                        public void onChanged(Object value) {
                                            // The raw Observer only receives onChanged(Object);
                                            // this casts the value and forwards it to the typed
                                            // overload below.
                                            onChanged((Property) value);
                                        }

                                        public void onChanged(Property property) {
                                            LivestreamEmbedStatusModel statusModel = appConfig.getConfigObject("livestream_embed_status_model", LivestreamEmbedStatusModel.class);

                                            // Append the query part that follows ".m3u8" in the live news URL
                                            String livestreamUrl = livestreamModel.getUrl();
                                            String liveNewsUrl = property.getLiveNewsUrl();
                                            // Example: if the live news URL ends in ".m3u8?a=1",
                                            // adding 5 to the index skips the five characters of
                                            // ".m3u8", so "?a=1" is appended to the embed URL.
                                            int index = liveNewsUrl.indexOf(".m3u8");

                                            livestreamUrl = livestreamUrl.concat(liveNewsUrl.substring(index + 5));
                                            Logger.debug(logTag, "Livestream Embed URL: " + livestreamUrl);
                                            livestreamModel.setUrl(livestreamUrl);

                                            // The livestream ad unit comes from the property,
                                            // unlike video and image embeds, which use this view's
                                            // dfpAdUnit.
                                            livestreamModel.setDfpAdUnit(property.getLiveNewsDfpAdUnit());

                                            livestreamView.setViewModel(new LivestreamEmbedViewModel(livestreamModel, statusModel));

                                            // Looks up the source again by the same flavor and
                                            // removes this observer from it after its first value.
                                            propertyRepository.getPropertyByIdentifier(FlavorConfig.Companion.getFlavor()).removeObserver(this);
                                        }
                                    });
                            addView(livestreamView);
                        } else {
                            // continue skips the count++ below, so the failed embed takes no child
                            // position.
                            addedTextView = true;
                            continue;
                        }
                        break;

                    case "youtube":
                        String youtubeId = EmbedParser.parseYoutubeId(embed.getData());
                        YouTubeEmbedModel youTubeEmbedModel = new YouTubeEmbedModel(youtubeId);
                        YouTubeEmbedView videoEmbedView = new YouTubeEmbedView(getContext());
                        videoEmbedView.setModel(youTubeEmbedModel);
                        addView(videoEmbedView);
                        break;

                    case "video":
                        // Created before parsing, but added to the layout only when the video
                        // model parses.
                        VideoEmbedView videoView = new VideoEmbedView(getContext());
                        VideoEmbedModel videoModel = EmbedParser.parseVideoEmbed(line);
                        if (videoModel != null) {
                            // Video and image embeds reuse this view's ad unit.
                            videoModel.setDfpAdUnit(dfpAdUnit);

                            VideoEmbedHelper viewModel = new VideoEmbedHelper(videoModel);
                            videoView.setViewModel(viewModel);
                            addView(videoView);
                        } else {
                            addedTextView = true;
                            continue;
                        }
                        break;

                    case "image":
                        ImageEmbedModel imageModel = EmbedParser.parseImageEmbed(line);
                        if (imageModel != null &&
                                (!TextUtils.isEmpty(imageModel.getImageUrl()) || imageModel.getImageUrl() != null)) {
                            imageModel.setDfpAdUnit(dfpAdUnit);

                            ImageEmbedPresenter imageViewModel = new ImageEmbedPresenter(imageModel);

                            ImageEmbedView imageView = new ImageEmbedView(getContext());
                            imageView.setViewModel(imageViewModel);
                            addView(imageView);
                        } else {
                            addedTextView = true;
                            continue;
                        }
                        break;

                    case "facebook":
                        // Facebook views are added even when the URI is missing or has fewer than
                        // two path segments. Such views get no tag, so bindFacebookPosts never
                        // fills them.
                        Uri uri = EmbedParser.parseFacebookUri(embed.getData());
                        FacebookEmbedView facebookView = new FacebookEmbedView(getContext());

                        if (uri != null && uri.getPathSegments().size() >= 2) {
                            Logger.debug(logTag, "Facebook Entry URI: " + uri);

                            // Example: the path "/someuser/posts/123:0" with comment_id=456 gives
                            // user "someuser", page "posts", comment "123" and reply "456". With
                            // only two segments, the comment id equals the page segment.
                            String userId = uri.getPathSegments().get(0);
                            String pageId = uri.getPathSegments().get(1);
                            String commentId = uri.getLastPathSegment().replace(":0", "");
                            String replyId = uri.getQueryParameter("comment_id");

                            FacebookEntry entry = new FacebookEntry(userId, pageId, commentId, replyId);
                            // The entry becomes the view's tag so bindFacebookPosts can find this
                            // view again with findViewWithTag, which compares tags with equals.
                            facebookView.setTag(entry);

                            facebookEntries.add(entry);
                            // User ids are collected in embed order and can repeat when several
                            // posts share a user.
                            facebookUsers.add(userId);
                        }

                        addView(facebookView);
                        break;

                    case "code":
                        CodeEmbedModel codeEmbedModel = EmbedParser.parseCodeEmbed(embed.getData());
                        if (codeEmbedModel != null) {
                            // Only ChimeIn and Townhall code embeds are rendered; any other
                            // subtype counts as a failed embed.
                            if (codeEmbedModel instanceof ChimeInEmbedModel) {
                                ChimeInEmbedModel chimeInEmbedModel = (ChimeInEmbedModel) codeEmbedModel;
                                ChimeInEmbedView chimeInEmbedView = new ChimeInEmbedView(getContext());
                                chimeInEmbedView.loadFeed(chimeInEmbedModel.getFeedUuid(), chimeInEmbedModel.getUrl());
                                addView(chimeInEmbedView);
                            } else if (codeEmbedModel instanceof TownhallEmbedModel) {
                                TownhallEmbedModel townhallEmbedModel = (TownhallEmbedModel) codeEmbedModel;
                                TownhallEmbedView townhallEmbedView = new TownhallEmbedView(getContext());
                                // The Townhall helper receives the story title, so setStoryTitle
                                // must be called before the body text is set.
                                townhallEmbedView.setViewModel(new TownhallVideoHelper(townhallEmbedModel, storyTitle));
                                addView(townhallEmbedView);
                            } else {
                                addedTextView = true;
                                continue;
                            }
                        } else {
                            addedTextView = true;
                            continue;
                        }
                        break;

                    // Unknown embed types are handled like failed ones.
                    default:
                        addedTextView = true;
                        continue;
                }
            } else {
                // Each plain paragraph gets its own inflated text view.
                SinclairTextView textView = (SinclairTextView) inflater.inflate(R.layout.story_body_text, this, false);

                Spanned spannedValue = EmbedParser.toSpanned(line);
                setLinkedText(textView, spannedValue);

                addView(textView);
            }

            // Reached only after a child was added. It clears the skip flag and gives this
            // paragraph its position.
            addedTextView = false;
            count++;
        }

        // Facebook data is requested once per body, for all collected entries together, after
        // every view exists.
        if (facebookEntries.size() > 0) {
            loadFacebookEntries(TextUtils.join(",", facebookUsers), facebookEntries);
        }
    }

    /**
     * Replaces one URLSpan with a ClickableSpan over the same range and flags. Start, end and
     * flags are read before removeSpan, because a detached span no longer reports its range.
     */
    private void replaceUrlSpan(SpannableStringBuilder spanBuilder, URLSpan span) {
        int start = spanBuilder.getSpanStart(span);
        int end = spanBuilder.getSpanEnd(span);
        int flags = spanBuilder.getSpanFlags(span);
        ClickableSpan customSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A tap logs an analytics event and opens the URL in any app that handles
                // ACTION_VIEW. When no activity resolves, the tap does nothing, which avoids
                // ActivityNotFoundException.
                if (span != null && !TextUtils.isEmpty(span.getURL())) {
                    String url = span.getURL();

                    NewsApplication.getAnalytics(getContext()).trackEvent("External Web Content", "Open website", url);

                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));

                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                }
            }
        };
        spanBuilder.setSpan(customSpan, start, end, flags);
        spanBuilder.removeSpan(span);
    }

    private void setLinkedText(TextView textView, Spanned text) {
        // Copied into a builder because the spans are swapped in place.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(text);
        URLSpan[] urlSpans = spanBuilder.getSpans(0, text.length(), URLSpan.class);

        for (URLSpan span : urlSpans) {
            replaceUrlSpan(spanBuilder, span);
        }

        textView.setText(spanBuilder);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the links
        // would show but do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Starts a two-step load: users, then posts, then binding. The presenter is given the io
     * scheduler, and results are delivered on the main thread so views can be touched. Any earlier
     * user request is disposed first so its result cannot start a stale post load.
     */
    private void loadFacebookEntries(String ids, List<FacebookEntry> availableEntries) {
        cancelFacebookUserRequest();

        facebookLoader = new FacebookFeedPresenter(NewsApplication.getAppComponent(getContext()), Schedulers.io(), ids, availableEntries);
        facebookUserRequest = new io.reactivex.observers.DisposableObserver() {
            @Override
            public void onNext(Object value) {
                onNext((Map<String, FacebookUser>) value);
            }

            // The user map is not read here; its arrival only starts the post load on the same
            // presenter.
            public void onNext(Map<String, FacebookUser> facebookUserMap) {
                loadFacebookPosts();
            }

            @Override
            public void onError(Throwable e) {
                // On error the chain stops there: posts are not requested and the Facebook views
                // stay unfilled.
                Logger.error(logTag, "Failed retrieving Facebook Users", e);
            }

            @Override
            public void onComplete() {
            }
        };
        facebookLoader.loadUsers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(facebookUserRequest);
    }

    /**
     * Relies on facebookLoader having been set by loadFacebookEntries, and disposes any earlier
     * post request first.
     */
    private void loadFacebookPosts() {
        cancelFacebookPostRequest();

        facebookPostRequest = new io.reactivex.observers.DisposableObserver() {
            @Override
            public void onNext(Object value) {
                onNext((Map<String, FacebookPost>) value);
            }

            public void onNext(Map<String, FacebookPost> facebookPostMap) {
                // The map is not used directly; bindFacebookPosts reads the posts back from the
                // presenter.
                bindFacebookPosts();
            }

            @Override
            public void onError(Throwable e) {
                Logger.error(logTag, "Failed retrieving Facebook Posts", e);
            }

            @Override
            public void onComplete() {
            }
        };
        facebookLoader.loadPosts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(facebookPostRequest);
    }

    /**
     * Can run after the body has been rebuilt. Entries whose views are gone are skipped, because
     * findViewWithTag returns null and the instanceof check fails.
     */
    private void bindFacebookPosts() {
        if (facebookLoader == null) {
            return;
        }

        List<FacebookEntry> entries = facebookLoader.getEntries();
        for (FacebookEntry entry : entries) {
            View view = findViewWithTag(entry);
            if (view instanceof FacebookEmbedView) {
                FacebookPost post = facebookLoader.getPostForEntry(entry);
                FacebookEmbedView facebookEmbedView = (FacebookEmbedView) view;
                facebookEmbedView.setPost(post);
            }
        }
    }

    /**
     * Setting the field to null after dispose makes repeated calls do nothing.
     */
    private void cancelFacebookUserRequest() {
        if (facebookUserRequest != null) {
            facebookUserRequest.dispose();
            facebookUserRequest = null;
        }
    }

    private void cancelFacebookPostRequest() {
        if (facebookPostRequest != null) {
            facebookPostRequest.dispose();
            facebookPostRequest = null;
        }
    }

    /**
     * Decides whether an ad slot belongs at child position position. A position equal to first
     * always qualifies. Beyond it, position minus first minus adCount counts the paragraphs placed
     * since the first slot, and a slot is due when that number is a multiple of repeat.
     */
    private boolean isAdPosition(int position) {
        int first = getAdPositionFirst();
        int repeat = getAdPositionRepeat();
        // When both are zero, ads are off; a first of 0 with a nonzero repeat still places a slot
        // at position 0.
        if (first == 0 && repeat == 0) {
            return false;
        }

        if (position < first) {
            return false;
        } else if (position == first) {
            return true;
        }

        // With repeat 0 only the first slot is placed, which also keeps the modulo below from
        // dividing by zero.
        if (repeat == 0) {
            return false;
        }

        int remaining = position - (first + adCount);
        int offset = remaining % repeat;
        return offset == 0;
    }
}
