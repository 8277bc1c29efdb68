/*
 * Groups aliases of the app's R values into nested classes by kind: colors, drawables, layouts,
 * strings, view ids and overlay layouts. The video code can refer to these names while the values
 * stay those of the app's resource table. A resource that is renamed or removed therefore breaks
 * compilation here.
 */
package com.zaltevio.android.video;

import com.cellit.cellitnews.ktvl.R;

/**
 * The video player's and its mapper's names for the app's resources. Each value is read from the
 * app's R.
 */
public final class LayoutResources {

    /**
     * Only one color is aliased: the player's transparent background.
     */
    public static final class ColorIds {
        public static final int video_player_transparent_background = R.color.video_player_transparent_background;
    }

    /**
     * Icons in pairs, one for each state of a player toggle: captions on and off, play and pause,
     * fullscreen and its exit, mute and volume on.
     */
    public static final class DrawableIds {
        public static final int ic_captions_off = R.drawable.ic_captions_off;
        public static final int ic_captions_on = R.drawable.ic_captions_on;
        public static final int ic_exit_fullscreen = R.drawable.ic_exit_fullscreen;
        public static final int ic_fullscreen = R.drawable.ic_fullscreen;
        public static final int ic_pause = R.drawable.ic_pause;
        public static final int ic_play = R.drawable.ic_play;
        public static final int ic_volume_mute = R.drawable.ic_volume_mute;
        public static final int ic_volume_on = R.drawable.ic_volume_on;
    }

    public static final class LayoutIds {
        public static final int fragment_video_player = R.layout.fragment_video_player;
    }

    /**
     * Labels paired the same way as the drawables, so each toggle icon has a text for the matching
     * state.
     */
    public static final class StringIds {
        public static final int captions_disable = R.string.captions_disable;
        public static final int captions_enable = R.string.captions_enable;
        public static final int fullscreen = R.string.fullscreen;
        public static final int fullscreen_return = R.string.fullscreen_return;
        public static final int mute = R.string.mute;
        public static final int pause = R.string.pause;
        public static final int play = R.string.play;
        public static final int unmute = R.string.unmute;
    }

    /**
     * View ids, most with the exo_ prefix; they are taken from the app's R, so the layouts that
     * declare them have to be among the app's resources.
     */
    public static final class VideoIds {
        public static final int exo_accessibility_controls_group = R.id.exo_accessibility_controls_group;
        public static final int exo_captions = R.id.exo_captions;
        public static final int exo_control_layer = R.id.exo_control_layer;
        public static final int exo_fullscreen = R.id.exo_fullscreen;
        public static final int exo_mute = R.id.exo_mute;
        public static final int exo_play_pause = R.id.exo_play_pause;
        public static final int exo_playback_controls_group = R.id.exo_playback_controls_group;
        public static final int exo_screen_controls_group = R.id.exo_screen_controls_group;
        public static final int exo_volume_controls_group = R.id.exo_volume_controls_group;
        public static final int player_view = R.id.player_view;
    }

    /**
     * Although grouped apart, these are layout ids, not view ids: error, loading, next video with
     * and without autoplay, and two placeholder states.
     */
    public static final class VideoOverlayIds {
        public static final int video_overlay_error = R.layout.video_overlay_error;
        public static final int video_overlay_loading = R.layout.video_overlay_loading;
        public static final int video_overlay_next_autoplay = R.layout.video_overlay_next_autoplay;
        public static final int video_overlay_next_no_autoplay = R.layout.video_overlay_next_no_autoplay;
        public static final int video_overlay_placeholder_loading = R.layout.video_overlay_placeholder_loading;
        public static final int video_overlay_placeholder_play = R.layout.video_overlay_placeholder_play;
    }
}
