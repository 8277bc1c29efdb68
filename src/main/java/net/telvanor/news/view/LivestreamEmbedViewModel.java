/*
 * Decides an embed's state by comparing the current clock with the model's start and end times,
 * read fresh on every call, so the result changes as time passes with no stored state. The status
 * text, time remaining and player model all derive from the two constructor models. The status
 * model may be null; the main model is used without a check.
 */
package net.telvanor.news.view;

import android.text.TextUtils;

import com.zaltevio.android.video.VideoPlayerModel;

import app.core.AdUtils;

import net.telvanor.news.api.model.LivestreamEmbedModel;
import net.telvanor.news.api.model.LivestreamEmbedStatusModel;

/**
 * A livestream embed between its start and end times: before the start it shows the upcoming
 * text, after the end the expired text, and in between it plays the stream.
 */
public class LivestreamEmbedViewModel {
    private final LivestreamEmbedModel model;
    private final LivestreamEmbedStatusModel statusModel;

    public LivestreamEmbedViewModel(LivestreamEmbedModel model, LivestreamEmbedStatusModel statusModel) {
        this.model = model;
        this.statusModel = statusModel;
    }

    public boolean hasUrl() {
        return !TextUtils.isEmpty(model.getUrl());
    }

    public String getUrl() {
        return model.getUrl();
    }

    public String getThumbnailUrl() {
        return model.getThumbnailUrl();
    }

    public boolean isUpcoming() {
        // Live means start <= now < end. At exactly the start time this is false, and at exactly
        // the end time isExpired is true.
        return System.currentTimeMillis() < model.getStartTime();
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= model.getEndTime();
    }

    /**
     * The upcoming or expired text, or null while the stream is on; null too without a status
     * model.
     */
    public String getStatusText() {
        if (statusModel == null) {
            return null;
        }
        if (isUpcoming()) {
            return statusModel.getUpcomingText();
        }
        if (isExpired()) {
            return statusModel.getExpiredText();
        }
        return null;
    }

    /**
     * Milliseconds until the start, or until the end while the stream is on; null once it has
     * ended.
     */
    public Long getTimeRemaining() {
        // One reading of the clock serves both comparisons, so the result is consistent within the
        // call. With start 10000 and end 70000: now 4000 gives 6000, now 40000 gives 30000, and
        // now 70000 gives null.
        long now = System.currentTimeMillis();
        if (now < model.getStartTime()) {
            return model.getStartTime() - now;
        }
        if (now < model.getEndTime()) {
            return model.getEndTime() - now;
        }
        return null;
    }

    public VideoPlayerModel createPlayerModel() {
        // The same ad unit is set directly and also passed to AdUtils to build the preroll tag
        // url, and the thumbnail doubles as the placeholder image.
        return new VideoPlayerModel.Builder(model.getUrl())
                .setAdUnit(model.getDfpAdUnit())
                .setAdTagUrl(AdUtils.buildPrerollUrl(model.getDfpAdUnit()))
                .setPlaceholderImageUrl(model.getThumbnailUrl())
                .build();
    }
}
