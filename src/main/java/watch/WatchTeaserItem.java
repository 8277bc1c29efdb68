/*
 * Display model for one teaser row: passes the title and thumbnail through, formats the duration
 * and decides whether the row counts as playable.
 */
package watch;

import android.text.format.DateUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import net.telvanor.news.api.model.WatchTeaser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WatchTeaserItem {
    private final WatchTeaser teaser;
    private final boolean selected;

    public final boolean isSelected() {
        return this.selected;
    }

    @Nullable
    public final String getTitle() {
        return this.teaser.getTitle();
    }

    @Nullable
    public final String getThumbnailUrl() {
        return this.teaser.getThumbUrl();
    }

    @Nullable
    public final String getDurationText() {
        Double duration = this.teaser.getDuration();
        // The duration is rounded to whole seconds and formatted by DateUtils: 125.6 becomes 126
        // and is shown as 02:06. A missing duration gives null.
        return duration != null ? DateUtils.formatElapsedTime(MathKt.roundToLong(duration.doubleValue())) : (String)null;
    }

    /**
     * Playable when a duration exists or the video type is 1, which buildAnalyticsInfo labels as a
     * livestream.
     */
    public final boolean isPlayable() {
        return this.getDurationText() != null || this.isLivestream();
    }

    public final boolean isLivestream() {
        return this.teaser.getVideoType() == 1;
    }

    public WatchTeaserItem(@NotNull WatchTeaser model, boolean selected) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.teaser = model;
        this.selected = selected;
    }
}
