/*
 * Tracks two independent lifecycles, ad and content, each held as an int index into stateNames.
 * transitionAdState and transitionContentState accept a move only if the current state's branch
 * allows it, send lifecycle notifications such as start, pause, resume, end, error or abandon,
 * then store the state through the setters, which notify state change listeners. A rejected move
 * returns null and changes nothing. The flags keep start and end notifications from repeating
 * across pauses and buffering until reset clears them. setPlayerModel must have been called before
 * any Error transition, because those read the model.
 */
package com.zaltevio.android.video;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class VideoStateMachine {
    public static final String TAG = VideoStateMachine.class.getSimpleName();

    private int adState;
    private int contentState;
    private int previousAdState;
    private int previousContentState;
    /**
     * Set on the first move to Playing so onContentStart fires once per session; reset uses it to
     * decide whether content was abandoned.
     */
    private boolean contentStarted;
    private boolean adStarted;
    /**
     * Set on every ad pause and cleared when the ad plays again.
     */
    private boolean adPaused;
    /**
     * Set when content pauses from Loading or Playing, so Loading to Playing sends onContentResume
     * only after a real pause, not after plain buffering.
     */
    private boolean pendingContentResume;
    /**
     * Guarantees a single onContentEnded per session until reset.
     */
    private boolean contentEndNotified;

    private List<VideoStateListener> listeners = new ArrayList<>();
    private VideoPlayerModel playerModel;

    // State values are indices into this array.
    private String[] stateNames = {"None", "Loading", "Paused", "Playing", "Ended", "Error", "Abandoned"};

    VideoStateMachine(int adState, int contentState) {
        this.adState = adState;
        this.contentState = contentState;
    }

    /**
     * Unchecked: stores the previous state and notifies listeners even when the state does not
     * change.
     */
    void setContentState(int state) {
        this.previousContentState = this.contentState;
        this.contentState = state;

        for (VideoStateListener listener : listeners) {
            listener.onContentStateChange(this);
        }
    }

    void setAdState(int state) {
        this.previousAdState = this.adState;
        this.adState = state;

        for (VideoStateListener listener : listeners) {
            listener.onAdStateChange(this);
        }
    }

    void addListener(VideoStateListener listener) {
        if (listener == null) {
            Logger.error(TAG, "Video state listener is null");
            return;
        }
        this.listeners.add(listener);
    }

    void clearListeners() {
        listeners.clear();
    }

    /**
     * Sends abandon for an ad that is neither None, Ended nor Abandoned, and for content that
     * started but neither ended nor was abandoned. Both states then return to None through the
     * unchecked setters, so listeners get
     * state-change calls even when nothing changed.
     */
    void reset() {
        if (adState != 0 && adState != 4 && adState != 6) {
            notifyAdAbandoned();
        }
        if (contentStarted && !contentEndNotified && contentState != 6) {
            notifyContentAbandoned();
        }
        // Content goes back to None before ad, so listeners see the content change first.
        setContentState(0);
        setAdState(0);
        adStarted = false;
        adPaused = false;
        pendingContentResume = false;
        contentStarted = false;
        contentEndNotified = false;
    }

    /**
     * Example: None to Loading is silent, Loading to Playing sends onContentStart once, Playing to
     * Paused sends onContentPause and sets pendingContentResume, and Paused to Playing sends
     * onContentResume. Loading to Loading is accepted silently, so repeated buffering is harmless.
     * Returns this on success.
     */
    VideoStateMachine transitionContentState(int newState) {
        boolean valid = false;

        // A newState outside 0 to 6 throws ArrayIndexOutOfBoundsException from this lookup before
        // any check.
        Logger.info(TAG, String.format("CONTENT_STATE_CHANGE_ATTEMPT - From: %s To: %s", stateNames[contentState], stateNames[newState]));

        // State 6 has no case, so Abandoned accepts no move; only reset or the setters leave it.
        switch (contentState) {
            case 0:
                if (newState == 1 || newState == 6) {
                    valid = true;
                }
                break;
            case 1:
                if (newState == 1) {
                    valid = true;
                } else if (newState == 2) {
                    pendingContentResume = true;
                    notifyContentPaused();
                    valid = true;
                } else if (newState == 6) {
                    // Abandon from Loading is reported only if content never started; once
                    // started, this move is silent.
                    if (!contentStarted) {
                        notifyContentAbandoned();
                    }
                    valid = true;
                } else if (newState == 3) {
                    if (!contentStarted) {
                        notifyContentStarted();
                        contentStarted = true;
                    }
                    if (pendingContentResume) {
                        pendingContentResume = false;
                        notifyContentResumed();
                    }
                    valid = true;
                } else if (newState == 5) {
                    notifyContentError(playerModel.getErrorMessage());
                    valid = true;
                }
                break;

            // When content paused before ever playing, as with no autoplay (Loading, then READY
            // without play gives Paused), pressing play sends onContentResume and then
            // onContentStart.
            case 2:
                if (newState == 1) {
                    valid = true;
                } else if (newState == 3) {
                    pendingContentResume = false;
                    notifyContentResumed();
                    if (!contentStarted) {
                        notifyContentStarted();
                        contentStarted = true;
                    }
                    valid = true;
                } else if (newState == 6) {
                    notifyContentAbandoned();
                    valid = true;
                }
                break;
            case 3:
                if (newState == 1) {
                    valid = true;
                } else if (newState == 2) {
                    pendingContentResume = true;
                    notifyContentPaused();
                    valid = true;
                } else if (newState == 5) {
                    notifyContentError(playerModel.getErrorMessage());
                    valid = true;
                } else if (newState == 6) {
                    notifyContentAbandoned();
                    valid = true;
                } else if (newState == 4) {
                    if (!contentEndNotified) {
                        contentEndNotified = true;
                        notifyContentEnded();
                    }
                    valid = true;
                }
                break;

            // Ended leads only to Loading or Abandoned, both silent; Ended to Playing is rejected.
            case 4:
                if (newState == 1 || newState == 6) {
                    valid = true;
                }
                break;

            // Coming back from Error to Playing sends onContentStart only if content never
            // started, and never sends a resume.
            case 5:
                if (newState == 1) {
                    valid = true;
                } else if (newState == 3) {
                    pendingContentResume = false;
                    if (!contentStarted) {
                        notifyContentStarted();
                        contentStarted = true;
                    }
                    valid = true;
                } else if (newState == 6) {
                    notifyContentAbandoned();
                    valid = true;
                }
                break;

            default:
                break;
        }

        if (valid) {
            Logger.info(TAG, "Video content state transition valid");
            setContentState(newState);
        } else {
            Logger.info(TAG, "Video content state transition invalid");
            return null;
        }

        return this;
    }

    /**
     * Same pattern as the content table, fed by IMA callbacks. Unlike content, Loading to Loading
     * is rejected, and None accepts only Loading or Abandoned, so an ad play report before a load
     * report is dropped. Returns this on success, null otherwise.
     */
    VideoStateMachine transitionAdState(int newState) {
        boolean valid = false;

        Logger.info(TAG, String.format("AD_STATE_CHANGE_ATTEMPT - From: %s To: %s", stateNames[adState], stateNames[newState]));

        switch (adState) {
            case 0:
                if (newState == 1 || newState == 6) {
                    valid = true;
                }
                break;

            case 1:
                if (newState == 3) {
                    // The first Playing after Loading sends onAdStarted; adStarted stays true
                    // until reset, so later ads in the session never send it again.
                    if (!adStarted) {
                        notifyAdStarted();
                        adStarted = true;
                    }
                    if (adPaused) {
                        notifyAdResumed();
                        adPaused = false;
                    }
                    valid = true;
                } else if (newState == 2) {
                    notifyAdPaused();
                    adPaused = true;
                    valid = true;
                } else if (newState == 6) {
                    notifyAdAbandoned();
                    valid = true;
                } else if (newState == 5) {
                    notifyAdError(playerModel.getAdUnit(), playerModel.getErrorMessage());
                    valid = true;
                }
                break;

            case 2:
                if (newState == 6) {
                    notifyAdAbandoned();
                    valid = true;
                } else if (newState == 3) {
                    notifyAdResumed();
                    adPaused = false;
                    valid = true;
                }
                break;

            case 3:
                if (newState == 1) {
                    valid = true;
                } else if (newState == 6) {
                    notifyAdAbandoned();
                    valid = true;
                } else if (newState == 2) {
                    notifyAdPaused();
                    adPaused = true;
                    valid = true;
                } else if (newState == 5) {
                    notifyAdError(playerModel.getAdUnit(), playerModel.getErrorMessage());
                    valid = true;
                } else if (newState == 4) {
                    notifyAdEnded();
                    valid = true;
                }
                break;

            // Ended accepts only Abandoned, silently, so a later Loading is rejected until reset.
            case 4:
                if (newState == 6) {
                    valid = true;
                }
                break;

            // Error to Playing sends onAdStarted only if no ad had started, and clears the pause
            // flag without sending a resume.
            case 5:
                if (newState == 1) {
                    valid = true;
                } else if (newState == 6) {
                    notifyAdAbandoned();
                    valid = true;
                } else if (newState == 3) {
                    adPaused = false;
                    if (!adStarted) {
                        notifyAdStarted();
                        adStarted = true;
                    }
                    valid = true;
                }
                break;
            default:
                break;
        }

        if (valid) {
            Logger.info(TAG, "Video ad state transition valid");
            setAdState(newState);
        } else {
            Logger.info(TAG, "Video ad state transition invalid");
            return null;
        }

        return this;
    }

    /**
     * The notify helpers call every registered listener in the order added.
     */
    private void notifyAdStarted() {
        for (VideoStateListener listener : listeners) {
            listener.onAdStarted();
        }
    }

    private void notifyAdResumed() {
        for (VideoStateListener listener : listeners) {
            listener.onAdResumed();
        }
    }

    private void notifyAdPaused() {
        for (VideoStateListener listener : listeners) {
            listener.onAdPaused();
        }
    }

    private void notifyAdError(String adUnit, String message) {
        for (VideoStateListener listener : listeners) {
            listener.onAdError(adUnit, message);
        }
    }

    private void notifyAdEnded() {
        for (VideoStateListener listener : listeners) {
            listener.onAdEnd();
        }
    }

    private void notifyAdAbandoned() {
        for (VideoStateListener listener : listeners) {
            listener.onAdAbandon();
        }
    }

    private void notifyContentStarted() {
        for (VideoStateListener listener : listeners) {
            listener.onContentStart();
        }
    }

    private void notifyContentResumed() {
        for (VideoStateListener listener : listeners) {
            listener.onContentResume();
        }
    }

    private void notifyContentPaused() {
        for (VideoStateListener listener : listeners) {
            listener.onContentPause();
        }
    }

    private void notifyContentError(String error) {
        for (VideoStateListener listener : listeners) {
            listener.onContentError(error);
        }
    }

    private void notifyContentEnded() {
        for (VideoStateListener listener : listeners) {
            listener.onContentEnded();
        }
    }

    private void notifyContentAbandoned() {
        for (VideoStateListener listener : listeners) {
            listener.onContentAbandon();
        }
    }

    /**
     * AdVideoPlayer compares this with 1 (Loading) to decide whether overlay 2 is needed after a
     * click.
     */
    public int getContentState() {
        return contentState;
    }

    /**
     * Supplies the ad unit and error message that the Error transitions read; AdVideoPlayer sets
     * it in setUpPlayer.
     */
    void setPlayerModel(VideoPlayerModel playerModel) {
        this.playerModel = playerModel;
    }
}
