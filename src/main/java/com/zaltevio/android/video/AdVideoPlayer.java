/*
 * Plays content video with optional IMA ads through an ExoPlayer SimpleExoPlayer, and translates
 * player and ad callbacks into ad and content states on a VideoStateMachine. start and restart
 * both go through setUpPlayer, which stores the model, creates and prepares the player once, and
 * picks between resuming, autoplaying and showing an overlay. ExoPlayer events drive the content
 * state, IMA VideoAdPlayer callbacks drive the ad state, and overlay clicks resume or retry
 * playback. Registered VideoStateListeners get overlay and caption events directly and lifecycle
 * events through the state machine. Callbacks that touch player assume setUpPlayer has run and
 * release has not.
 */
package com.zaltevio.android.video;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.zaltevio.android.video.view.VideoPlayerOverlayView;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Also serves as the AdsMediaSource ad media factory, so ad URIs from IMA are built by the same
 * createMediaSourceForUri logic as content.
 */
public final class AdVideoPlayer
        implements AdsLoader.AdsLoadedListener, VideoAdPlayer.VideoAdPlayerCallback, Player.EventListener,
        AdsMediaSource.MediaSourceFactory, VideoPlayerOverlayView.OverlayListener {
    public static final String TAG = AdVideoPlayer.class.getSimpleName();

    /**
     * Passed to the HLS and progressive factories in createMediaSourceForUri for both content and
     * ad media.
     */
    private final DataSource.Factory dataSourceFactory;

    private VideoPlayerModel model;
    private VideoPlayerOverlayView overlayView;
    private FrameLayout overlayFrame;

    private SimpleExoPlayer player;
    private ImaAdsLoader adsLoader;
    private InvalidatingTrackSelector trackSelector;
    private List<VideoStateListener> stateListeners = new ArrayList<>();
    private VideoStateMachine stateMachine;

    /**
     * Index of the text renderer found by onTracksChanged; 0 until tracks are mapped, so
     * setCaptionsEnabled checks its type before using it.
     */
    private int videoRendererIndex;

    /**
     * Leaves dataSourceFactory and trackSelector null; only the Context constructor below sets up
     * both, and setUpPlayer and the caption code use them.
     */
    public AdVideoPlayer() {
        this.dataSourceFactory = null;
        this.stateMachine = new VideoStateMachine(0, 0);
    }

    /**
     * UserAgentHelper.getUserAgent throws until a user agent name has been set. Both machine
     * states start at 0, which the state names table lists as None.
     */
    AdVideoPlayer(Context context) {
        String applicationName = UserAgentHelper.getUserAgent(context);
        this.dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, applicationName));
        this.stateMachine = new VideoStateMachine(0, 0);
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        trackSelector = new InvalidatingTrackSelector(trackSelectionFactory);
    }

    /**
     * First-time setup: the player is built and prepared only because player is still null, with
     * restart false.
     */
    void start(Context context, PlayerView playerView,
                      VideoPlayerOverlayView videoPlayerOverlayView, VideoPlayerModel playerModel) {
        setUpPlayer(context, playerView, videoPlayerOverlayView, playerModel, false);
    }

    /**
     * Order matters here: the model is stored and handed to the state machine before anything can
     * fire a transition that reads its error message or ad unit. A player is built only when none
     * exists, seeked to the saved position before prepare, and restart re-prepares the existing
     * player with a freshly built media source instead of making a new one.
     */
    private void setUpPlayer(Context context, PlayerView playerView,
                             VideoPlayerOverlayView videoPlayerOverlayView, VideoPlayerModel playerModel,
                             boolean restart) {
        Logger.debug(TAG, String.format("Player initialized with content url: %s", playerModel.getContentVideoUrl()));
        this.model = playerModel;
        stateMachine.setPlayerModel(model);
        this.overlayView = videoPlayerOverlayView;
        overlayView.setOverlayListener(this);

        overlayFrame = playerView.getOverlayFrameLayout();
        playerView.setControllerHideDuringAds(model.getHideControllerDuringAds());
        playerView.setControllerHideOnTouch(model.getHideControllerOnTouch());
        if (model.isControllerTimeoutSet()) {
            playerView.setControllerShowTimeoutMs(model.getControllerTimeoutMs());
        }

        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
            playerView.setPlayer(player);
            // Seeking before prepare makes playback begin at the saved position, e.g. 30000 ms
            // stored by pauseAndSavePosition.
            player.seekTo(model.getCurrentPosition());
            player.prepare(buildMediaSource(model, context, playerView));
        }

        if (restart) {
            // Emptying the frame first lets showOverlay and showIdleOverlay start from no child
            // views; restart has already nulled adsLoader, so buildMediaSource makes a new one for
            // the new ad tag.
            playerView.getOverlayFrameLayout().removeAllViews();
            player.prepare(buildMediaSource(model, context, playerView));
        }

        // Defaults to playing, and only the resume and autoplay-without-next branches keep it
        // true. A position past 0, as after seeking to a saved 30000 ms, restores the saved play
        // flag with no overlay; autoplay without a next video shows overlay 1 with title and
        // plays; autoplay with a next video shows overlay 3 and waits; no autoplay shows overlay 4
        // or 0 and waits.
        boolean shouldPlay = true;

        if (player.getCurrentPosition() > 0) { //Resuming from a saved position.
            shouldPlay = model.wasPlayingWhenReset();
        } else if (model.getShouldAutoPlay()) {
            if (!model.getShouldShowNext()) {
                showOverlay(1, true);
            } else {
                showOverlay(3, true);
                shouldPlay = false;
            }
        } else {
            if (model.getShouldShowNext()) {
                showOverlay(4, true);
            } else {
                showOverlay(0, true);
            }
            shouldPlay = false;
        }

        player.setPlayWhenReady(shouldPlay);

        // Volume is exactly 0 or 1 here, matching toggleMute, which treats 0 as muted.
        if (model.getMutedOnStart()) {
            player.setVolume(0);
        } else {
            player.setVolume(1);
        }

        player.addAnalyticsListener(new EventLogger(trackSelector));
        player.addListener(this);
    }

    /**
     * Flips the model's wish and returns whether captions ended up on; when the text track checks
     * in setCaptionsEnabled fail it returns false and the model flag is left unchanged.
     */
    boolean toggleCaptions() {
        boolean enable = !model.getShowCaptions();
        return setCaptionsEnabled(enable);
    }

    /**
     * Needs mapped track info whose renderer at videoRendererIndex is a text renderer with at
     * least one track group, otherwise returns false without touching the model. Enabling turns
     * the renderer on and forces track 0 of group 0; disabling turns the renderer off and drops
     * any forced selection. The returned value is the model flag after the change.
     */
    private boolean setCaptionsEnabled(boolean enable) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return false;
        }

        int trackType = mappedTrackInfo.getRendererType(videoRendererIndex);
        if (trackType != C.TRACK_TYPE_TEXT) {
            return false;
        }

        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(videoRendererIndex);

        if (trackGroups.length == 0) {
            return false;
        }

        DefaultTrackSelector.SelectionOverride selectionOverride = null;
        if (enable) {
            selectionOverride = new DefaultTrackSelector.SelectionOverride(0, 0);
            model.setShowCaptions(true);
        } else {
            model.setShowCaptions(false);
        }

        DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters();
        // Renderer enablement follows the model flag just set, so captions on means renderer
        // enabled.
        builder.setRendererDisabled(videoRendererIndex, !model.getShowCaptions());
        if (selectionOverride != null) {
            builder.setSelectionOverride(videoRendererIndex, trackGroups, selectionOverride);
        } else {
            builder.clearSelectionOverrides(videoRendererIndex);
        }

        trackSelector.setParameters(builder);

        return model.getShowCaptions();
    }

    /**
     * Returns the new muted state, or false with no player. Saving it as mutedOnStart makes a
     * later setUpPlayer on the same model start with the same volume.
     */
    boolean toggleMute() {
        if (player == null) {
            return false;
        }

        if (player.getVolume() == 0) {
            player.setVolume(1);
            model.setMutedOnStart(false);
            return false;
        } else {
            player.setVolume(0);
            model.setMutedOnStart(true);
            return true;
        }
    }

    /**
     * Content comes from the model URL, or is an EmptyMediaSource when the model is ad-only. With
     * a non-empty ad tag the content is wrapped in an AdsMediaSource that uses this class for ad
     * media and playerView for ad display; without one the bare content source is returned.
     */
    MediaSource buildMediaSource(VideoPlayerModel playerModel, Context context, PlayerView playerView) {

        MediaSource contentMediaSource;

        if (playerModel.isAdPlayerOnly()) {
            contentMediaSource = new EmptyMediaSource();
        } else {
            Uri contentVideoUri = Uri.parse(playerModel.getContentVideoUrl());
            contentMediaSource = createMediaSourceForUri(contentVideoUri);
        }

        if (!TextUtils.isEmpty(playerModel.getAdTagUrl())) {
            Uri adTagUri = Uri.parse(playerModel.getAdTagUrl());
            Logger.debug(TAG, "AdTagUrl: " + playerModel.getAdTagUrl());
            // The loader is reused across calls until restart or release nulls it, so the ad tag
            // of the first call sticks until then.
            if (adsLoader == null) {
                adsLoader = new ImaAdsLoader(context, adTagUri);
                adsLoader.addCallback(this);
                adsLoader.getAdsLoader().addAdsLoadedListener(this);
            }
            // setUpPlayer creates player before calling here, so the loader is attached to the
            // player about to be prepared with this source.
            adsLoader.setPlayer(player);
            return new AdsMediaSource(contentMediaSource, this, adsLoader, playerView);
        }

        Logger.debug(TAG, "Video has no adTagUrl");
        return contentMediaSource;
    }

    /*
        Resets the state machine, releases the ads loader and prepares the player again
        with the given model.
     */
    void restart(Context context, PlayerView playerView,
                 VideoPlayerOverlayView videoPlayerOverlayView, VideoPlayerModel playerModel) {

        // Resetting first sends abandon notifications to listeners for any ad or content still in
        // progress, before setUpPlayer re-prepares.
        stateMachine.reset();
        // Forces the track selector to select tracks again for the media prepared next.
        trackSelector.invalidateSelection();

        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
        }

        if (overlayView != null) {
            // Detached so the overlay listener registration that setUpPlayer makes next is the
            // only one this player holds.
            overlayView.removeOverlayListener(this);
        }

        setUpPlayer(context, playerView, videoPlayerOverlayView, playerModel, true);
    }

    /**
     * Stores position and play intent in the model so a later setUpPlayer resumes, e.g. position
     * 30000 while playing gives seekTo(30000) and shouldPlay true.
     */
    void pauseAndSavePosition() {
        if (player != null) {
            model.setCurrentPosition(player.getCurrentPosition());
            model.setWasPlayingWhenReset(player.getPlayWhenReady());
            player.setPlayWhenReady(false);
        }

        if (overlayView != null) {
            overlayView.onPause();
        }
    }

    /**
     * Clears both lists because addStateListener registers each listener in both.
     */
    private void resetState() {
        stateMachine.clearListeners();
        stateListeners.clear();
    }

    void release() {
        // Abandoning both states while listeners are still registered lets them hear onAdAbandon
        // or onContentAbandon when the current state allows it; from None or Ended the move
        // happens without a lifecycle call.
        stateMachine.transitionAdState(6);
        stateMachine.transitionContentState(6);

        if (player != null) {
            player.release();
            player = null;
        }

        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
        }

        if (overlayView != null) {
            overlayView.removeOverlayListener(this);
        }

        resetState();
    }

    private void showOverlay(int state) {
        showOverlay(state, false);
    }

    /**
     * Does nothing before setUpPlayer has set overlayFrame. The title and description are shown
     * only when requested and both are non-empty. The frame is emptied before adding overlayView,
     * so at most one overlay is shown, and listeners hear onVideoOverlayShown.
     */
    private void showOverlay(int state, boolean showTitle) {
        if (overlayFrame == null) {
            Logger.info(TAG, "Attempted to Show Overlay View but the Overlay Frame is NULL");
            return;
        }

        if (showTitle && !TextUtils.isEmpty(model.getDescription()) && !TextUtils.isEmpty(model.getTitle())) {
            overlayView.showOverlay(state, model.getDescription(), model.getTitle());
        } else {
            overlayView.showOverlay(state);
        }

        overlayFrame.removeAllViews();
        overlayFrame.addView(overlayView);

        if (stateListeners != null) {
            for (VideoStateListener listener : stateListeners) {
                listener.onVideoOverlayShown();
            }
        }
    }

    /**
     * Leaves the frame empty, which is the condition showIdleOverlay checks before showing overlay
     * 2.
     */
    private void hideOverlay() {
        if (overlayFrame == null) {
            Logger.info(TAG, "Attempted to hide Overlay View but the Overlay Frame is NULL");
            return;
        }
        overlayFrame.removeAllViews();

        if (stateListeners != null) {
            for (VideoStateListener listener : stateListeners) {
                listener.onVideoOverlayHidden();
            }
        }
    }

    /**
     * After hiding, a content state of 1 (Loading) means media is still loading, so overlay 2 goes
     * into the now empty frame.
     */
    @Override
    public void onPlayNextClicked() {
        Logger.info(TAG, "Overlay View On Play Next Video Clicked");
        player.setPlayWhenReady(true);
        hideOverlay();

        if (stateMachine.getContentState() == 1) {
            showIdleOverlay();
        }
    }

    /**
     * Same sequence as onPlayNextClicked, for the overlay's own ready signal.
     */
    @Override
    public void onReadyForNextVideo() {
        Logger.info(TAG, "Overlay View On Ready For Next Video");
        player.setPlayWhenReady(true);
        hideOverlay();

        if (stateMachine.getContentState() == 1) {
            showIdleOverlay();
        }
    }

    @Override
    public void onErrorRetryClicked() {
        Logger.info(TAG, "Overlay View On Error Retry Clicked");
        // hideOverlay must come before showIdleOverlay, since overlay 2 is shown only when the
        // frame has no children.
        player.retry();
        hideOverlay();
        showIdleOverlay();
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Logger.debug(TAG, "onTimelineChanged");
    }

    /**
     * Scans every renderer and keeps the last text renderer's index, e.g. video 0, audio 1, text 2
     * gives index 2; the button is offered when that renderer has track groups. Listeners are told
     * the button is visible only when captions are not forced on. When text exists, captions are
     * applied from the forced flag or the model flag, and listeners learn whether they ended up
     * on.
     */
    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Logger.debug(TAG, "onTracksChanged");

        // Show captions button if text tracks are available
        boolean showCaptionsButton = false;
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return;
        }

        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (trackGroups.length != 0) {
                int trackType = mappedTrackInfo.getRendererType(i);
                if (trackType == C.TRACK_TYPE_TEXT) {
                    videoRendererIndex = i;
                    TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(videoRendererIndex);

                    showCaptionsButton = !trackGroupArray.isEmpty();
                }
            }
        }

        for (VideoStateListener listener : stateListeners) {
            // The captions button stays hidden when captions are forced on.
            if (model.getForceShowCaptions()) {
                listener.onCaptionsButtonVisibility(false);
            } else {
                listener.onCaptionsButtonVisibility(showCaptionsButton);
            }
        }

        if (showCaptionsButton) {
            boolean displayImmediately;

            if (model.getForceShowCaptions()) {
                displayImmediately = setCaptionsEnabled(true);
            } else {
                displayImmediately = setCaptionsEnabled(model.getShowCaptions());
            }

            for (VideoStateListener listener : stateListeners) {
                listener.onCaptionDisplayAvailable(displayImmediately);
            }
        }
    }

    @Override
    public void onVolumeChanged(int percentage) {
    }

    /**
     * Loading while not yet READY moves content to Loading and shows overlay 2 if nothing else is
     * on screen.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        Logger.debug(TAG, "onLoadingChanged: " + isLoading);
        if (isLoading && player.getPlaybackState() != Player.STATE_READY) {
            stateMachine.transitionContentState(1);
            showIdleOverlay();
        }
    }

    /**
     * During ads the ad callbacks own the states, so this returns early; onEnded syncs content
     * afterwards. READY with play gives Playing and hides the overlay, READY without play gives
     * Paused, BUFFERING gives Loading with overlay 2, and ENDED gives Ended; IDLE changes nothing.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Logger.debug(TAG, String.format(Locale.US, "playWhenReady: %b, playbackState: %d", playWhenReady, playbackState));
        if (player.isPlayingAd()) { //Ad state transitions are handled by the ad callbacks
            return;
        }
        if (playbackState == Player.STATE_READY) {
            if (playWhenReady) {
                hideOverlay();
                stateMachine.transitionContentState(3);
            } else {
                stateMachine.transitionContentState(2);
            }
        } else if (playbackState == Player.STATE_BUFFERING) {
            stateMachine.transitionContentState(1);
            showIdleOverlay();
        } else if (playbackState == Player.STATE_ENDED) {
            stateMachine.transitionContentState(4);
        }
    }

    /**
     * Skipped during ads and whenever any overlay is already in the frame.
     */
    private void showIdleOverlay() {
        if (!player.isPlayingAd() && overlayFrame.getChildCount() == 0) { //Only shown when no other overlay is displayed
            showOverlay(2);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        Logger.error(TAG, "Player Error: " + e.getMessage(), e);
        // The message is stored before the transition because the Error branches read it from the
        // model for onAdError or onContentError. The error goes to the ad state while an ad plays,
        // else to content, and overlay 7 is shown.
        model.setErrorMessage(e.getMessage());
        if (player.isPlayingAd()) {
            stateMachine.transitionAdState(5);
        } else {
            stateMachine.transitionContentState(5);
        }
        showOverlay(7);
    }

    @Override
    public void onPositionDiscontinuity(int i) {
        Logger.debug(TAG, "onPositionDiscontinuity: " + i);
    }

    /**
     * Called by AdsMediaSource for ad media URIs.
     */
    @Override
    public MediaSource createMediaSource(Uri uri) {
        return createMediaSourceForUri(uri);
    }

    /**
     * Declares the same two types that createMediaSourceForUri can build.
     */
    @Override
    public int[] getSupportedTypes() {
        return new int[] {C.TYPE_HLS, C.TYPE_OTHER};
    }

    /**
     * The type comes from Util.inferContentType, which looks at the URI path, e.g. clip.m3u8 gives
     * HLS and clip.mp4 gives progressive. Any other type, such as a .mpd path, throws
     * IllegalStateException.
     */
    private MediaSource createMediaSourceForUri(Uri contentVideoUri) {
        @C.ContentType int type = Util.inferContentType(contentVideoUri);
        switch (type) {
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(contentVideoUri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(contentVideoUri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Null is ignored. Each listener goes into both lists: this class sends it overlay and caption
     * events, and the state machine sends it lifecycle events.
     */
    void addStateListener(VideoStateListener videoStateListener) {
        if (videoStateListener == null) {
            return;
        }
        stateListeners.add(videoStateListener);
        stateMachine.addListener(videoStateListener);
    }

    void togglePlayPause() {
        if (player == null) {
            return;
        }
        player.setPlayWhenReady(!player.getPlayWhenReady());
    }

    void play() {
        if (player != null)
            player.setPlayWhenReady(true);
    }

    void pausePlayer() {
        if (player != null)
            player.setPlayWhenReady(false);
    }

    /**
     * Stops and then fully releases, which also abandons states and clears listeners; does nothing
     * once player is null.
     */
    void stop() {
        if (player != null) {
            player.stop();
            release();
        }
    }

    VideoPlayerModel getModel() {
        return model;
    }

    /**
     * IMA reports an ad playing. The overlay is hidden when playback is wanted, or in ad-only mode
     * where no content READY event would hide it.
     */
    @Override
    public void onPlay() {
        stateMachine.transitionAdState(3);

        if (player.getPlayWhenReady() || model.isAdPlayerOnly()) {
            hideOverlay();
        }
    }

    @Override
    public void onPause() {
        stateMachine.transitionAdState(2);
    }

    @Override
    public void onLoaded() {
        stateMachine.transitionAdState(1);
    }

    @Override
    public void onResume() {
        stateMachine.transitionAdState(3);
    }

    /**
     * onPlayerStateChanged ignores events while an ad plays, so content state is synced here when
     * the content is already READY after the ad.
     */
    @Override
    public void onEnded() {
        stateMachine.transitionAdState(4);

        if (player.getPlaybackState() == Player.STATE_READY) {
            if (player.getPlayWhenReady()) {
                stateMachine.transitionContentState(3);
            } else {
                stateMachine.transitionContentState(2);
            }
        }
    }

    @Override
    public void onError() {
        stateMachine.transitionAdState(5);
    }

    /**
     * Moves the ad state to Loading; a later onLoaded then tries Loading to Loading, which the ad
     * table rejects, leaving the state unchanged.
     */
    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        stateMachine.transitionAdState(1);

    }

    @Override
    public void onBuffering() {
    }
}
