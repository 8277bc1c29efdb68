/*
 * Receives ad and content lifecycle, state change, caption, mute, fullscreen and overlay events.
 * Every method has a default that only logs, so an implementer overrides just what it needs.
 * VideoStateMachine calls the lifecycle and state change methods during its transitions, and
 * AdVideoPlayer calls the caption and overlay ones; a listener added with
 * AdVideoPlayer.addStateListener receives both. Calls are made in registration order.
 */
package com.zaltevio.android.video;

import logging.Logger;

public interface VideoStateListener {
    String TAG = VideoStateListener.class.getSimpleName();

    default void onAdStarted() { Logger.info(TAG, "Default onAdStarted"); }

    default void onAdResumed() { Logger.info(TAG, "Default onAdResumed"); }

    default void onAdPaused() { Logger.info(TAG, "Default onAdPaused"); }

    /**
     * The ad unit and message come from the player model when an ad moves to Error.
     */
    default void onAdError(String adUnit, String message) { Logger.info(TAG,"Default onAdError. AdUnit: " + adUnit + " message: " + message); }

    default void onAdEnd() { Logger.info(TAG,"Default onAdEnd"); }

    default void onAdAbandon() { Logger.info(TAG,"Default onAdAbandon"); }

    default void onContentStart() { Logger.info(TAG,"Default onContentStart"); }

    default void onContentResume() { Logger.info(TAG,"Default onContentResume"); }

    default void onContentPause() { Logger.info(TAG,"Default onContentPause"); }

    default void onContentError(String error) { Logger.info(TAG,"Default onContentError: " + error); }

    default void onContentEnded() { Logger.info(TAG,"Default onContentEnded"); }

    default void onContentAbandon() { Logger.info(TAG,"Default onContentAbandon"); }

    default void onFullscreenEnable() { Logger.info(TAG, "Default onFullscreenEnable"); }

    default void onFullscreenDisable() { Logger.info(TAG, "Default onFullscreenDisable"); }

    /**
     * The machine is passed after its new state has been stored, so getContentState already
     * returns the new value.
     */
    default void onAdStateChange(VideoStateMachine stateMachine) { Logger.info(TAG, "Default onAdStateChange"); }

    default void onContentStateChange(VideoStateMachine stateMachine) { Logger.info(TAG, "Default onContentStateChange"); }

    default void onCaptionsButtonVisibility(boolean show) { Logger.info(TAG, "Default onShowCaptionsButton"); }

    /**
     * True when setCaptionsEnabled left captions on, false when the text track checks failed or
     * captions were turned off.
     */
    default void onCaptionDisplayAvailable(boolean available) { Logger.info(TAG, "Default onCaptionDisplayIfAvailable"); }

    default void onUserCaptionsChange(boolean enable) { Logger.info(TAG, "Default onUserCaptionsChange"); }

    default void onUserEnableMute() { Logger.info(TAG, "Default onUserEnableMute"); }

    default void onUserDisableMute() { Logger.info(TAG, "Default onUserDisableMute"); }

    default void onVideoOverlayShown() { Logger.info(TAG, "Default onVideoOverlayShown"); }

    default void onVideoOverlayHidden() { Logger.info(TAG, "Default onVideoOverlayHidden"); }
}
