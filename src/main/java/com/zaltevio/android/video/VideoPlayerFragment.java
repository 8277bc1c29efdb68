/*
 * Hosts a video player in a fragment. It wires a layout of custom buttons to an AdVideoPlayer
 * controller and forwards user actions to VideoStateListener objects. The player and overlay
 * models arrive as parcelables through newInstance, or from saved state after re-creation.
 * onCreate builds the overlay view and controller, onCreateView finds the player view and buttons,
 * and onResume starts playback with them. The controller's state callbacks update the buttons and
 * controls, while onClick routes taps. onPause, onSaveInstanceState and onDestroy pause, save and
 * release the controller in step with the lifecycle.
 */
package com.zaltevio.android.video;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zaltevio.android.video.view.VideoPlayerOverlayModel;
import com.zaltevio.android.video.view.VideoPlayerOverlayView;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = VideoPlayerFragment.class.getSimpleName();

    private static final String ARG_MODEL = "model";
    private static final String ARG_OVERLAY_MODEL = "overlay_model";

    /**
     * Created in onCreate. The public playback methods check it for null, so they do nothing if
     * called before then.
     */
    private AdVideoPlayer controller;
    private VideoPlayerModel model;
    private VideoPlayerOverlayModel overlayModel;
    private VideoPlayerOverlayView overlayView;
    private PlayerView playerView;
    /**
     * Listeners added before onCreate are also registered on the controller. Later ones only
     * receive the events fired from onClick.
     */
    private List<VideoStateListener> listeners;
    private Group playbackControlsGroup;
    private Group volumeControlsGroup;
    private Group screenControlsGroup;
    private Group accessibilityControlsGroup;
    private ImageButton playPauseButton;
    private ImageButton captionsButton;
    private ImageButton fullscreenButton;
    private ImageButton muteButton;


    public VideoPlayerFragment() {
        // Required empty public constructor
    }


    /**
     * Both models travel as Parcelables in the arguments bundle, so the system can re-create the
     * fragment with the same inputs. A null overlay is replaced by a default in onCreate.
     */
    public static VideoPlayerFragment newInstance(VideoPlayerModel model, VideoPlayerOverlayModel overlay) {
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_MODEL, model);
        args.putParcelable(ARG_OVERLAY_MODEL, overlay);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over the arguments, because it holds the controller's model
        // as it stood when saved rather than the starting one.
        if (savedInstanceState != null) {
            model = savedInstanceState.getParcelable(ARG_MODEL);
            overlayModel = savedInstanceState.getParcelable(ARG_OVERLAY_MODEL);
        } else if (getArguments() != null) {
            // A model set through setModel before onCreate is kept instead of the argument copy.
            model = model != null ? model : getArguments().getParcelable(ARG_MODEL);
            overlayModel = getArguments().getParcelable(ARG_OVERLAY_MODEL);
        }

        if (overlayModel == null) {
            overlayModel = new VideoPlayerOverlayModel.Builder().build();
        }

        // A model without its own control background gets the transparent one, which
        // updateBackground later applies to the control layer.
        if (model != null && !model.hasControlBackgroundResourceId()) {
            model.setControlBackgroundResourceId(LayoutResources.ColorIds.video_player_transparent_background);
        }

        overlayView = new VideoPlayerOverlayView(requireContext());
        overlayView.setModel(overlayModel);

        controller = new AdVideoPlayer(getContext());

        // This loop runs once, so only listeners added before this point receive the controller's
        // state callbacks.
        if (listeners != null) {
            for (VideoStateListener listener : listeners) {
                controller.addStateListener(listener);
            }
        }

        // These callbacks use captionsButton and playerView, which are assigned only in
        // onCreateView, so they assume the view has been created.
        controller.addStateListener(new VideoStateListener() {
            @Override
            public void onCaptionsButtonVisibility(boolean show) {
                if (show) {
                    captionsButton.setVisibility(View.VISIBLE);
                    captionsButton.setOnClickListener(VideoPlayerFragment.this);
                } else {
                    captionsButton.setVisibility(View.GONE);
                    captionsButton.setOnClickListener(null);
                }
            }

            @Override
            public void onCaptionDisplayAvailable(boolean available) {
                // The icon follows the model's showCaptions flag. The available argument is not
                // consulted.
                if(model.getShowCaptions()) {
                    updateCaptionsButton(true);
                } else {
                    updateCaptionsButton(false);
                }
            }

            @Override
            public void onVideoOverlayShown() {
                if(playerView != null) {
                    // While the overlay is shown, the built-in controller is turned off. In
                    // ad-player-only mode it stays on, and onAdStarted shows it.
                    if(!model.isAdPlayerOnly()) {
                        playerView.setUseController(false);
                    }
                }
            }

            @Override
            public void onVideoOverlayHidden() {
                if(playerView != null) {
                    // Hiding the overlay restores the groups and controller according to the model
                    // flags.
                    updateControlsVisibility();
                }
            }

            @Override
            public void onContentResume() {
                updatePlayPauseButton(true);
            }

            @Override
            public void onContentPause() {
                updatePlayPauseButton(false);
            }

            @Override
            public void onAdStarted() {
                if(model.isAdPlayerOnly()) {
                    playerView.showController();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(LayoutResources.LayoutIds.fragment_video_player, container, false);
        // Every button sends its taps to this fragment's onClick, which tells them apart by these
        // same ids.
        playerView = rootView.findViewById(LayoutResources.VideoIds.player_view);
        playPauseButton = rootView.findViewById(LayoutResources.VideoIds.exo_play_pause);
        playPauseButton.setOnClickListener(this);
        captionsButton = rootView.findViewById(LayoutResources.VideoIds.exo_captions);
        captionsButton.setOnClickListener(this);
        fullscreenButton = rootView.findViewById(LayoutResources.VideoIds.exo_fullscreen);
        fullscreenButton.setOnClickListener(this);
        muteButton = rootView.findViewById(LayoutResources.VideoIds.exo_mute);
        muteButton.setOnClickListener(this);
        playbackControlsGroup = rootView.findViewById(LayoutResources.VideoIds.exo_playback_controls_group);
        volumeControlsGroup = rootView.findViewById(LayoutResources.VideoIds.exo_volume_controls_group);
        screenControlsGroup = rootView.findViewById(LayoutResources.VideoIds.exo_screen_controls_group);
        accessibilityControlsGroup = rootView.findViewById(LayoutResources.VideoIds.exo_accessibility_controls_group);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback restarts on every resume and is skipped when no model was supplied.
        // updateBackground needs playerView, which onCreateView has set by this point.
        if (model != null) {
            controller.start(requireContext(), playerView, overlayView, model);
            updateBackground();
            updateMuteButton(model.getMutedOnStart());
        }
    }

    public void addListener(VideoStateListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * Before onCreate, only the field is replaced and onCreate picks it up. Afterwards, the
     * controller restarts on the existing views, which requires the fragment to be attached
     * because requireContext throws otherwise. The background default is filled in after the
     * restart call.
     */
    public void setModel(VideoPlayerModel model) {
        this.model = model;
        if (controller != null) {
            controller.restart(requireContext(), playerView, overlayView, this.model);
            if (!this.model.hasControlBackgroundResourceId()) {
                this.model.setControlBackgroundResourceId(LayoutResources.ColorIds.video_player_transparent_background);
            }
            updateBackground();
        }
    }

    /**
     * Each group is visible only when its flag is set, and the built-in controller is enabled if
     * any flag is set. For example, with only volume controls on, the volume group shows, the
     * other three are GONE, and setUseController(true) runs.
     */
    private void updateControlsVisibility() {
        playbackControlsGroup.setVisibility(model.getShowPlaybackControls() ? View.VISIBLE : View.GONE);
        volumeControlsGroup.setVisibility(model.getShowVolumeControls() ? View.VISIBLE : View.GONE);
        screenControlsGroup.setVisibility(model.getShowScreenControls() ? View.VISIBLE : View.GONE);
        accessibilityControlsGroup.setVisibility(model.getShowAccessibilityControls() ? View.VISIBLE : View.GONE);

        boolean showControls = model.getShowPlaybackControls() || model.getShowVolumeControls() || model.getShowScreenControls() || model.getShowAccessibilityControls();
        if(playerView != null) {
            playerView.setUseController(showControls);
        }
    }

    public void pausePlayback() {
        if (controller != null) {
            controller.pausePlayer();
        }
    }

    public void resumePlayback() {
        if (controller != null) {
            controller.play();
        }
    }

    public void stopPlayback() {
        if (controller != null) {
            controller.stop();
        }
    }

    /**
     * Uses model without a null check. The callers, onResume and setModel, reach it only with a
     * model in place.
     */
    private void updateBackground() {
        if (playerView != null) {
            playerView.findViewById(LayoutResources.VideoIds.exo_control_layer).setBackgroundResource(model.getControlBackgroundResourceId());
        }
    }

    private void updateCaptionsButton(boolean enable) {
        if (enable) {
            captionsButton.setImageResource(LayoutResources.DrawableIds.ic_captions_on);
            captionsButton.setContentDescription(getResources().getString(LayoutResources.StringIds.captions_disable));
        } else {
            captionsButton.setImageResource(LayoutResources.DrawableIds.ic_captions_off);
            captionsButton.setContentDescription(getResources().getString(LayoutResources.StringIds.captions_enable));
        }
    }

    /**
     * The description names the action a tap will take, so a muted player announces unmute.
     */
    private void updateMuteButton(boolean muted) {
        if (muted) {
            muteButton.setImageResource(LayoutResources.DrawableIds.ic_volume_mute);
            muteButton.setContentDescription(getString(LayoutResources.StringIds.unmute));
        } else {
            muteButton.setImageResource(LayoutResources.DrawableIds.ic_volume_on);
            muteButton.setContentDescription(getString(LayoutResources.StringIds.mute));
        }
    }

    /**
     * true means content is playing, so the button shows the pause icon and announces pause.
     */
    private void updatePlayPauseButton(boolean play) {
        if (play) {
            playPauseButton.setImageResource(LayoutResources.DrawableIds.ic_pause);
            playPauseButton.setContentDescription(getString(LayoutResources.StringIds.pause));
        } else {
            playPauseButton.setImageResource(LayoutResources.DrawableIds.ic_play);
            playPauseButton.setContentDescription(getString(LayoutResources.StringIds.play));
        }
    }

    @Override
    public void onClick(View view) {
        // The boolean returned by the toggle is taken as the new captions state. It sets the icon
        // and the value passed to onUserCaptionsChange.
        if (view.getId() == LayoutResources.VideoIds.exo_captions) {
            if (controller.toggleCaptions()) {
                updateCaptionsButton(true);
                if (listeners != null) {
                    for (VideoStateListener listener : listeners) {
                        listener.onUserCaptionsChange(true);
                    }
                }
            } else {
                updateCaptionsButton(false);
                if (listeners != null) {
                    for (VideoStateListener listener : listeners) {
                        listener.onUserCaptionsChange(false);
                    }
                }
            }
        } else if (view.getId() == LayoutResources.VideoIds.exo_fullscreen) {
            if(listeners != null) {
                // Fullscreen is inferred from orientation: portrait asks listeners to enter
                // fullscreen and landscape asks them to leave. Any other orientation does nothing.
                // The fragment never changes orientation itself, so with no listeners the tap has
                // no effect.
                int currentOrientation = requireActivity().getResources().getConfiguration().orientation;
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    for (VideoStateListener listener : listeners) {
                        listener.onFullscreenEnable();
                    }
                } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    for (VideoStateListener listener : listeners) {
                        listener.onFullscreenDisable();
                    }
                }
            }
        } else if (view.getId() == LayoutResources.VideoIds.exo_mute) {
            // As with captions, the returned boolean is taken as the new mute state. true shows
            // the muted icon and calls onUserEnableMute.
            if (controller.toggleMute()) {
                updateMuteButton(true);
                if (listeners != null) {
                    for (VideoStateListener listener : listeners) {
                        listener.onUserEnableMute();
                    }
                }
            } else {
                updateMuteButton(false);
                if (listeners != null) {
                    for (VideoStateListener listener : listeners) {
                        listener.onUserDisableMute();
                    }
                }
            }
        } else if (view.getId() == LayoutResources.VideoIds.exo_play_pause) {
            // The icon is not changed here. It follows the controller's onContentResume and
            // onContentPause callbacks.
            controller.togglePlayPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the controller's model rather than the field, so a restore gets what the
        // controller held at save time. This requires controller to be non-null, which is the case
        // once onCreate has run.
        outState.putParcelable(ARG_MODEL, controller.getModel());
        outState.putParcelable(ARG_OVERLAY_MODEL, overlayModel);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (controller != null) {
            // Paired with the start call in onResume, which runs again whenever the fragment
            // returns to the foreground.
            controller.pauseAndSavePosition();
        }
    }

    @Override
    public void onDestroy() {
        if (controller != null) {
            controller.release();
        }
        // Listeners are not saved in the instance state, so a re-created fragment starts with none
        // and they must be added again.
        if (listeners != null) {
            listeners.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The controller is hidden on each configuration change. The fullscreen icon and
        // description then switch to exit-fullscreen in landscape and enter-fullscreen in
        // portrait.
        if(playerView != null) {
            playerView.hideController();
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if(fullscreenButton != null) {
                fullscreenButton.setImageResource(LayoutResources.DrawableIds.ic_exit_fullscreen);
                fullscreenButton.setContentDescription(getResources().getString(LayoutResources.StringIds.fullscreen_return));
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if(fullscreenButton != null) {
                fullscreenButton.setImageResource(LayoutResources.DrawableIds.ic_fullscreen);
                fullscreenButton.setContentDescription(getResources().getString(LayoutResources.StringIds.fullscreen));
            }
        }
    }
}
