/*
 * Swaps a single overlay layout in and out over the video and routes its buttons back to the
 * player. setModel stores a copy of the model with app defaults filled in, and showOverlay clears
 * the frame and inflates the layout for the requested state, bound to that model and to this view
 * as controller. The autoplay state starts a once-a-second countdown on the main thread, which
 * counts down in timerView and secondsLeft and tells the listener when it reaches zero. Any new
 * showOverlay call or onPause cancels a countdown that is still running.
 */
package com.zaltevio.android.video.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.video.LayoutResources;
import com.zaltevio.android.video.PlaybackCallback;

import videooverlay.NextAutoplayBinding;
import videooverlay.NextNoAutoplayBinding;
import videooverlay.PlaceholderLoadingBinding;
import videooverlay.VideoLoadingBinding;
import videooverlay.VideoOverlayBinding;
import videooverlay.VideoOverlayPlaceholderBinding;

/**
 * The overlay AdVideoPlayer puts over the video. Each state shows one overlay layout: 0 the
 * placeholder with a play button, 1 the placeholder while loading, 2 loading, 3 the next video with
 * a countdown to autoplay, 4 the next video with a play button, 7 the error with a retry button.
 * Their buttons and the end of the countdown are reported to the OverlayListener.
 */
public class VideoPlayerOverlayView extends FrameLayout implements PlaybackCallback {

    public interface OverlayListener {
        /**
         * Fired through onPlaybackStart by the play buttons of the placeholder and next-video
         * layouts.
         */
        void onPlayNextClicked();

        /**
         * Fired once, when the autoplay countdown reaches zero.
         */
        void onReadyForNextVideo();

        void onErrorRetryClicked();
    }

    /**
     * Starting value of the autoplay countdown; with 5, the timer shows 5, 4, 3, 2, 1 a second
     * apart, and the listener is called on the fifth tick, so 0 is never shown.
     */
    private static final int NEXT_VIDEO_COUNTDOWN_SECONDS = 5;

    /**
     * Bound to the main looper so ticks run on the UI thread, where the timer view may be updated.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable so removeCallbacks can cancel exactly the pending tick.
     */
    private final Runnable countdownTick = this::onCountdownTick;
    /**
     * Empty model so showOverlay works before setModel, though every text and id is then unset.
     */
    private VideoPlayerOverlayModel model = new VideoPlayerOverlayModel.Builder().build();
    private OverlayListener overlayListener;
    private TextView timerView;
    private int secondsLeft;

    public VideoPlayerOverlayView(Context context) {
        super(context);
    }

    /**
     * Texts and icons the model leaves unset take the app's defaults.
     */
    public void setModel(VideoPlayerOverlayModel model) {
        Context context = getContext();
        // Copies the given model, so filling in defaults leaves the caller's model unchanged.
        VideoPlayerOverlayModel.Builder builder = new VideoPlayerOverlayModel.Builder(model);
        if (model.getHeading() == null) {
            builder.setHeading(context.getString(R.string.video_overlay_up_next));
        }
        if (model.getActionText() == null) {
            builder.setActionText(context.getString(R.string.video_overlay_play_next));
        }
        if (model.getRetryText() == null) {
            builder.setRetryText(context.getString(R.string.video_overlay_retry));
        }
        if (model.getErrorText() == null) {
            builder.setErrorText(context.getString(R.string.video_error_unknown_text));
        }
        // Zero means no resource id was set, so the app's default is used instead.
        if (model.getErrorIcon() == 0) {
            builder.setErrorIcon(R.drawable.ic_video_error);
        }
        if (model.getPlaceholderResId() == 0) {
            builder.setPlaceholderResId(LayoutResources.DrawableIds.ic_play);
        }
        this.model = builder.build();
    }

    public void setOverlayListener(OverlayListener overlayListener) {
        this.overlayListener = overlayListener;
    }

    public void removeOverlayListener(OverlayListener overlayListener) {
        // Clears only when the same instance is passed, so a stale removal cannot drop a listener
        // set later.
        if (this.overlayListener == overlayListener) {
            this.overlayListener = null;
        }
    }

    public void showOverlay(int state) {
        show(state, model);
    }

    public void showOverlay(int state, String description, String title) {
        // Shows a copy with the new title and description; the stored model keeps its old ones for
        // later calls.
        show(state, new VideoPlayerOverlayModel.Builder(model).setDescription(description).setTitle(title).build());
    }

    /**
     * Stops the autoplay countdown; the player shows the overlay again when it resumes.
     */
    public void onPause() {
        handler.removeCallbacks(countdownTick);
    }

    private void show(int state, VideoPlayerOverlayModel shown) {
        // Cancels any running countdown first, so a tick from an earlier autoplay overlay cannot
        // fire the listener after the state changes.
        handler.removeCallbacks(countdownTick);
        // Only one overlay is ever attached; the previous layout goes before the next is inflated.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        switch (state) {
            case 0: {
                VideoOverlayPlaceholderBinding binding = VideoOverlayPlaceholderBinding.inflate(inflater, this, true);
                binding.setModel(shown);
                binding.setController(this);
                break;
            }
            case 1: {
                PlaceholderLoadingBinding binding = PlaceholderLoadingBinding.inflate(inflater, this, true);
                binding.setModel(shown);
                break;
            }
            case 2:
                VideoLoadingBinding.inflate(inflater, this, true);
                break;
            case 3: {
                NextAutoplayBinding binding = NextAutoplayBinding.inflate(inflater, this, true);
                binding.setModel(shown);
                binding.setHandler(this);
                // Kept so each tick can update the countdown text.
                timerView = binding.timerValueView;
                secondsLeft = NEXT_VIDEO_COUNTDOWN_SECONDS;
                timerView.setText(String.valueOf(secondsLeft));
                // The first tick runs one second after the starting value is shown.
                handler.postDelayed(countdownTick, 1000);
                break;
            }
            case 4: {
                NextNoAutoplayBinding binding = NextNoAutoplayBinding.inflate(inflater, this, true);
                binding.setModel(shown);
                binding.setHandler(this);
                break;
            }
            case 7: {
                VideoOverlayBinding binding = VideoOverlayBinding.inflate(inflater, this, true);
                binding.setModel(shown);
                binding.setHandler(this);
                break;
            }
            // Any other state, such as 5 or 6, leaves the frame empty, since its views were
            // already removed.
            default:
                break;
        }
    }

    private void onCountdownTick() {
        // Worked example: 5 becomes 4 on the first tick; the tick that turns 1 into 0 does not
        // repost and hands off to the listener.
        secondsLeft--;
        if (secondsLeft > 0) {
            timerView.setText(String.valueOf(secondsLeft));
            handler.postDelayed(countdownTick, 1000);
        } else if (overlayListener != null) {
            overlayListener.onReadyForNextVideo();
        }
    }

    /**
     * The play buttons of the placeholder and next-video overlays.
     */
    @Override
    public void onPlaybackStart() {
        if (overlayListener != null) {
            overlayListener.onPlayNextClicked();
        }
    }

    /**
     * The error overlay's retry button.
     */
    @Override
    public void onPlaybackStop() {
        if (overlayListener != null) {
            overlayListener.onErrorRetryClicked();
        }
    }
}
