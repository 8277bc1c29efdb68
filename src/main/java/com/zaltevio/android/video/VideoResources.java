/*
 * Gives the video package fixed names for the app's overlay layouts and the autoplay timer view;
 * each field copies its value from the app's R when its holder class is first loaded.
 */
package com.zaltevio.android.video;

import com.cellit.cellitnews.ktvl.R;

/**
 * The video overlay bindings' names for the app's resources. Each value is read from the app's R.
 */
public final class VideoResources {

    /**
     * Layouts the overlay view inflates, one for each overlay state.
     */
    public static final class LayoutIds {
        public static final int video_overlay_error = R.layout.video_overlay_error;
        public static final int video_overlay_loading = R.layout.video_overlay_loading;
        public static final int video_overlay_next_autoplay = R.layout.video_overlay_next_autoplay;
        public static final int video_overlay_next_no_autoplay = R.layout.video_overlay_next_no_autoplay;
        public static final int video_overlay_placeholder_loading = R.layout.video_overlay_placeholder_loading;
        public static final int video_overlay_placeholder_play = R.layout.video_overlay_placeholder_play;
    }

    /**
     * The countdown text view inside the next-video autoplay layout.
     */
    public static final class VideoIds {
        public static final int video_next_overlay_timer_value = R.id.video_next_overlay_timer_value;
    }
}
