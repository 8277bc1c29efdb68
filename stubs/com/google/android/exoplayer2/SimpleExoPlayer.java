// Stand-in for ExoPlayer 2.10's SimpleExoPlayer. It renders nothing: it prepares the media source
// it is given (timeline, then a period, then its tracks), keeps the playback state, the play/pause
// intent, the volume and the position (advanced by the main looper's clock while ready and
// playing), and reports each change to its listeners on the looper that built it.
//
// Order of a playback, each step reported to the listeners:
// - prepare(source) starts from position 0 (a seek made before it is dropped, as prepare(source)
//   resets the position) with playback state BUFFERING and loading on.
// - Once the source has its timeline and its period is prepared, the player is READY on the next
//   turn of the looper, loading off. A source prepared with a preroll (the ads stand-in's timeline,
//   Timeline.getPrerollDurationUs) makes the ad the current period first: isPlayingAd() is true
//   and the position is the ad's.
// - At the end of the ad the player moves to the content: a position discontinuity, BUFFERING,
//   then READY on the next turn, from content position 0.
// - The content plays for its timeline's duration (a 30-second placeholder from the stand-in
//   sources, see BaseMediaSource), then ENDED.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player, MediaSource.SourceInfoRefreshListener, MediaPeriod.Callback {
    private final Handler handler;
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<AnalyticsListener> analyticsListeners = new CopyOnWriteArrayList<>();
    private final Runnable endRunnable = this::onReachedEnd;
    private final Runnable readyRunnable = this::onBuffered;

    private MediaSource mediaSource;
    private MediaPeriod mediaPeriod;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean loading;
    private float volume = 1f;
    // The position in the current period: the ad's while playingAd, else the content's.
    private long positionMs;
    private long positionClockMs;
    private long contentPositionMs;
    private long contentDurationMs = C.TIME_UNSET;
    private long adDurationMs = C.TIME_UNSET;
    private boolean playingAd;

    SimpleExoPlayer(Context context, TrackSelector trackSelector) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new Handler(looper);
    }

    public void prepare(MediaSource source) {
        prepare(source, true);
    }

    private void prepare(MediaSource source, boolean resetPosition) {
        releaseSource();
        mediaSource = source;
        contentDurationMs = C.TIME_UNSET;
        if (resetPosition) {
            contentPositionMs = 0;
        }
        setPosition(contentPositionMs);
        // A new source always reports loading on, even if the previous one was still loading.
        loading = false;
        setLoading(true);
        setPlaybackState(STATE_BUFFERING);
        source.prepareSource(this, null);
        try {
            // Reads the refresh error only once, right after prepareSource, whereas ExoPlayer
            // keeps checking it while preparing, so a failure reported later reaches the listeners
            // there but never here.
            source.maybeThrowSourceInfoRefreshError();
        } catch (IOException e) {
            onError(ExoPlaybackException.createForSource(e));
        }
    }

    @Override
    public void onSourceInfoRefreshed(MediaSource source, Timeline timeline, Object manifest) {
        if (source != mediaSource) {
            return;
        }
        contentDurationMs = C.usToMs(timeline.getDurationUs());
        adDurationMs = C.usToMs(timeline.getPrerollDurationUs());
        if (adDurationMs != C.TIME_UNSET && mediaPeriod == null) {
            playingAd = true;
            setPosition(0);
        }
        post(listener -> listener.onTimelineChanged(timeline, manifest, TIMELINE_CHANGE_REASON_PREPARED));
        if (mediaPeriod == null) {
            mediaPeriod = source.createPeriod(new MediaSource.MediaPeriodId(0), null, contentPositionMs * 1000);
            mediaPeriod.prepare(this, contentPositionMs * 1000);
        }
    }

    @Override
    public void onPrepared(MediaPeriod period) {
        if (period != mediaPeriod) {
            return;
        }
        post(listener -> listener.onTracksChanged(period.getTrackGroups(), new TrackSelectionArray()));
        handler.post(readyRunnable);
    }

    private void onBuffered() {
        if (playbackState == STATE_BUFFERING) {
            setLoading(false);
            setPlaybackState(STATE_READY);
        }
    }

    public void retry() {
        if (mediaSource != null && playbackState == STATE_IDLE) {
            prepare(mediaSource, false);
        }
    }

    /** Seeks in the content; during the ad, the content starts there once the ad is over. */
    @Override
    public void seekTo(long positionMs) {
        contentPositionMs = Math.max(0, positionMs);
        if (!playingAd) {
            setPosition(contentPositionMs);
            // Goes from ENDED straight to READY, whereas in ExoPlayer such a seek passes through
            // BUFFERING before READY.
            if (playbackState == STATE_ENDED && !reachedEnd()) {
                setPlaybackState(STATE_READY);
            }
            scheduleEnd();
        }
        post(listener -> listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK));
    }

    @Override
    public long getCurrentPosition() {
        long position = positionMs;
        if (isAdvancing()) {
            position += SystemClock.elapsedRealtime() - positionClockMs;
        }
        long durationMs = currentDurationMs();
        return durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        setPosition(getCurrentPosition());
        this.playWhenReady = playWhenReady;
        notifyStateChanged();
        scheduleEnd();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public boolean isPlayingAd() {
        return playingAd;
    }

    /**
     * Only stores the value that getVolume returns, whereas ExoPlayer also applies it to the audio
     * renderers and reports it to its audio listeners.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    /** A listener already added is not added twice. */
    @Override
    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    @Override
    public void stop() {
        if (!playingAd) {
            contentPositionMs = getCurrentPosition();
        }
        releaseSource();
        setLoading(false);
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void release() {
        releaseSource();
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        analyticsListeners.clear();
        playbackState = STATE_IDLE;
    }

    private void releaseSource() {
        handler.removeCallbacks(endRunnable);
        handler.removeCallbacks(readyRunnable);
        playingAd = false;
        adDurationMs = C.TIME_UNSET;
        if (mediaSource != null) {
            if (mediaPeriod != null) {
                mediaSource.releasePeriod(mediaPeriod);
                mediaPeriod = null;
            }
            mediaSource.releaseSource(this);
        }
    }

    private void onError(ExoPlaybackException error) {
        releaseSource();
        setLoading(false);
        setPlaybackState(STATE_IDLE);
        post(listener -> listener.onPlayerError(error));
    }

    private long currentDurationMs() {
        return playingAd ? adDurationMs : contentDurationMs;
    }

    private boolean isAdvancing() {
        return playbackState == STATE_READY && playWhenReady;
    }

    private boolean reachedEnd() {
        long durationMs = currentDurationMs();
        return durationMs != C.TIME_UNSET && getCurrentPosition() >= durationMs;
    }

    private void setPosition(long positionMs) {
        this.positionMs = positionMs;
        this.positionClockMs = SystemClock.elapsedRealtime();
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endRunnable);
        long durationMs = currentDurationMs();
        if (isAdvancing() && durationMs != C.TIME_UNSET) {
            handler.postDelayed(endRunnable, Math.max(0, durationMs - getCurrentPosition()));
        }
    }

    /** The end of the ad moves on to the content, which buffers first; the end of the content ends. */
    private void onReachedEnd() {
        if (!isAdvancing() || !reachedEnd()) {
            return;
        }
        if (playingAd) {
            playingAd = false;
            setPosition(contentPositionMs);
            post(listener -> listener.onPositionDiscontinuity(DISCONTINUITY_REASON_AD_INSERTION));
            setPlaybackState(STATE_BUFFERING);
            handler.post(readyRunnable);
        } else {
            setPosition(contentDurationMs);
            setPlaybackState(STATE_ENDED);
        }
    }

    private void setLoading(boolean loading) {
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        post(listener -> listener.onLoadingChanged(loading));
        for (AnalyticsListener listener : analyticsListeners) {
            handler.post(() -> listener.onLoadingChanged(loading));
        }
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        setPosition(getCurrentPosition());
        playbackState = state;
        notifyStateChanged();
        scheduleEnd();
    }

    private void notifyStateChanged() {
        boolean playWhenReady = this.playWhenReady;
        int state = this.playbackState;
        post(listener -> listener.onPlayerStateChanged(playWhenReady, state));
        for (AnalyticsListener listener : analyticsListeners) {
            handler.post(() -> listener.onPlayerStateChanged(playWhenReady, state));
        }
    }

    private interface ListenerEvent {
        void send(EventListener listener);
    }

    private void post(ListenerEvent event) {
        handler.post(() -> {
            for (EventListener listener : listeners) {
                event.send(listener);
            }
        });
    }
}
