package net.telvanor.news.view;

import com.zaltevio.android.video.VideoPlayerModel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.core.AdUtils;
import logging.Logger;
import net.telvanor.news.api.model.AnalyticsInfo;
import net.telvanor.news.api.model.VideoEmbedModel;

/**
 * Helper to function to provide video embeds logic
 */
public class VideoEmbedHelper {
    private static final String TAG = VideoEmbedHelper.class.getSimpleName();

    private VideoEmbedModel model;

    public VideoEmbedHelper(VideoEmbedModel model) {
        this.model = model;
    }

    /**
     * Get the thumbnail url
     * @return the thumbnail url
     */
    String getThumbnailUrl() {
        return model.getThumbnailUrl();
    }

    /**
     * Get the video title
     * @return the video title
     */
    public String getTitle() {
        // The title and caption come back URL-decoded, so "Storm%20Watch" or "Storm+Watch" becomes
        // "Storm Watch".
        return decode(model.getTitle());
    }

    /**
     * Get the video caption
     * @return the video caption
     */
    public String getCaption() {
        return decode(model.getCaption());
    }

    /**
     * Get the video url
     * @return the video url
     */
    public String getUrl() {
        return model.getUrl();
    }

    /**
     * Creates a video player model to create analytics
     * @return the video player model
     */
    VideoPlayerModel createPlayerModel() {
        String adTagUrl = AdUtils.buildPrerollUrl(model.getDfpAdUnit());
        // The player title is taken from the model as-is, without the decoding that getTitle
        // applies.
        return new VideoPlayerModel.Builder(model.getUrl())
                .setAdUnit(model.getDfpAdUnit())
                .setAdTagUrl(adTagUrl)
                .setTitle(model.getTitle())
                .setPlaceholderImageUrl(model.getThumbnailUrl())
                .build();
    }

    /**
     * Creates analytics info for the video player so reporting can be done
     * @param callLetters call letters of channel
     * @return the analytics info for this video
     */
    AnalyticsInfo createAnalyticsInfo(String callLetters) {
        return new AnalyticsInfo(
                "Video Embed Pre-Roll",
                callLetters + " Video Embed",
                "Video Embed",
                callLetters + " Video Embed"
        );
    }

    /**
     * Decodes a value before running through web view processing
     * @param value the value to decode
     * @return the decoded value
     */
    private String decode(String value) {
        try {
            // A null value maps to an empty string, so the getters never return null. A malformed
            // escape such as a trailing "%" throws IllegalArgumentException, which this catch does
            // not cover.
            return value != null ? URLDecoder.decode(value, "UTF-8") : "";
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by the platform, so this branch only keeps the signature
            // satisfied. It falls back to the undecoded value.
            Logger.error(TAG, e.getMessage());
            return value;
        }
    }
}
