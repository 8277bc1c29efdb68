// Stand-in for ExoPlayer 2.10's SimpleExoPlayer. It renders nothing: it prepares the media source
// it is given (timeline, then a period, then its tracks), keeps the playback state, the play/pause
// intent, the volume and the position (advanced by the clock while playing, ended once a known
// duration is reached), and reports each change to its listeners on the looper that built it, as
// the real player does. While the IMA stand-in plays its ad, the player reports the ad and holds
// the content, which starts once the ad ends.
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
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<AnalyticsListener> analyticsListeners = new CopyOnWriteArrayList<>();
    private final Runnable endRunnable = this::onReachedEnd;

    private MediaSource mediaSource;
    private MediaPeriod mediaPeriod;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean loading;
    private float volume = 1f;
    private long positionMs;
    private long positionClockMs;
    private long durationMs = C.TIME_UNSET;
    private boolean playingAd;

    SimpleExoPlayer(Context context, TrackSelector trackSelector) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new Handler(looper);
    }

    public void prepare(MediaSource source) {
        releaseSource();
        mediaSource = source;
        durationMs = C.TIME_UNSET;
        setLoading(true);
        setPlaybackState(STATE_BUFFERING);
        source.prepareSource(this, null);
        try {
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
        durationMs = C.usToMs(timeline.getDurationUs());
        post(listener -> listener.onTimelineChanged(timeline, manifest, TIMELINE_CHANGE_REASON_PREPARED));
        if (mediaPeriod == null) {
            mediaPeriod = source.createPeriod(new MediaSource.MediaPeriodId(0), null, positionMs * 1000);
            mediaPeriod.prepare(this, positionMs * 1000);
        }
    }

    @Override
    public void onPrepared(MediaPeriod period) {
        if (period != mediaPeriod) {
            return;
        }
        post(listener -> listener.onTracksChanged(period.getTrackGroups(), new TrackSelectionArray()));
        setLoading(false);
        setPlaybackState(STATE_READY);
    }

    public void retry() {
        if (mediaSource != null && playbackState == STATE_IDLE) {
            prepare(mediaSource);
        }
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
        this.positionClockMs = SystemClock.elapsedRealtime();
        post(listener -> listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK));
        if (playbackState == STATE_ENDED && !reachedEnd()) {
            setPlaybackState(STATE_READY);
        }
        scheduleEnd();
    }

    @Override
    public long getCurrentPosition() {
        long position = positionMs;
        if (isAdvancing()) {
            position += SystemClock.elapsedRealtime() - positionClockMs;
        }
        return durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        positionMs = getCurrentPosition();
        positionClockMs = SystemClock.elapsedRealtime();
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

    /** Called by the IMA stand-in when its ad starts and ends. */
    public void setPlayingAd(boolean playingAd) {
        positionMs = getCurrentPosition();
        positionClockMs = SystemClock.elapsedRealtime();
        this.playingAd = playingAd;
        scheduleEnd();
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    @Override
    public void stop() {
        positionMs = getCurrentPosition();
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
        playingAd = false;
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

    private boolean isAdvancing() {
        return playbackState == STATE_READY && playWhenReady && !playingAd;
    }

    private boolean reachedEnd() {
        return durationMs != C.TIME_UNSET && getCurrentPosition() >= durationMs;
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endRunnable);
        if (isAdvancing() && durationMs != C.TIME_UNSET) {
            handler.postDelayed(endRunnable, Math.max(0, durationMs - getCurrentPosition()));
        }
    }

    private void onReachedEnd() {
        if (isAdvancing() && reachedEnd()) {
            positionMs = durationMs;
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
        positionMs = getCurrentPosition();
        positionClockMs = SystemClock.elapsedRealtime();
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
