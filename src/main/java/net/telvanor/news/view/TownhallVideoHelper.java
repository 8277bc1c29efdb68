package net.telvanor.news.view;

import android.text.TextUtils;

import com.zaltevio.android.video.VideoPlayerModel;

import app.core.AdUtils;
import net.telvanor.news.api.model.AnalyticsInfo;
import net.telvanor.news.api.model.TownhallEmbedModel;

/**
 * Helper class for the video embedded into Townhall articles
 */
class TownhallVideoHelper {
    private TownhallEmbedModel model;
    private String fallbackTitle;

    TownhallVideoHelper(TownhallEmbedModel model, String fallbackTitle) {
        this.model = model;
        this.fallbackTitle = fallbackTitle;
    }

    /**
     * Gets the caption title to display based on the title of model and the title from the original article
     * @return the caption title to display
     */
    String getDisplayTitle() {
        // An empty or null body text falls back to a generated caption. For example, a video title
        // of "Council Meeting" gives "Council Meeting Live Stream".
        if (TextUtils.isEmpty(model.getBodyText())) {
            return String.format("%1$s Live Stream", resolveTitle());
        }

        return model.getBodyText();
    }

    /**
     * Resolves the video title based on the model and the original article title
     * @return the resolved video title
     */
    private String resolveTitle() {
        // An empty video title counts as absent, just like null, so the article title is used
        // instead.
        if (!TextUtils.isEmpty(model.getVideoTitle())) {
            return model.getVideoTitle();
        }

        return fallbackTitle;
    }

    /**
     * Creates a video player model to update the player so the video is ready to play
     * @return video player model
     */
    VideoPlayerModel createPlayerModel() {
        // The same DFP ad unit feeds both the preroll tag URL and the player's ad unit, so the two
        // always match.
        String adTagUrl = AdUtils.buildPrerollUrl(model.getDfpAdUnit());
        return new VideoPlayerModel.Builder(model.getVideoUrl())
                .setAdUnit(model.getDfpAdUnit())
                .setAdTagUrl(adTagUrl)
                .setTitle(resolveTitle())
                .build();
    }

    /**
     * Creates an analytics info for the video player so reporting can be performed
     * @param callLetters the call letters to associate with the video
     * @return the analytics info for the video
     */
    AnalyticsInfo createAnalyticsInfo(String callLetters) {
        // The pre-roll label and the category are fixed; only the two names vary, by call letters.
        // For example, "KTVL" gives "KTVL Live Stream Embed".
        return new AnalyticsInfo(
                "Livestream Pre-Roll",
                callLetters + " Live Stream Embed",
                "Livestream",
                callLetters + " Live Stream Embed"
        );
    }
}
