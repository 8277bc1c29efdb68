/*
 * Shows a livestream card bound to a LivestreamEmbedViewModel and, on tap, opens
 * VideoPlayerActivity with the model's player model. While the view is visible and attached, it
 * posts a one-shot callback after the model's remaining time. That callback rebinds the layout and
 * posts itself again, so bound values follow the stream reaching its start or end time. Hiding or
 * detaching the view cancels the pending callback.
 */
package net.telvanor.news.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.databinding.LivestreamEmbedBinding;

import logging.Logger;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.activity.VideoPlayerActivity;

public final class LivestreamEmbedView extends FrameLayout {

    /**
     * Companion has a private constructor and no members, so this field is its only instance.
     */
    public static final Companion Companion = new Companion();

    // Runs when the stream's start or expiration time is reached and re-arms the timer
    private final Runnable expirationCallback = () -> {
        Logger.debug("LivestreamEmbedView", "Start/Expiration Runnable is About to Run");
        scheduleExpiration();
    };
    private LivestreamEmbedBinding binding;

    public LivestreamEmbedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the bound layout is this view's child.
        this.binding = LivestreamEmbedBinding.inflate(LayoutInflater.from(context), (ViewGroup)this, true);
    }

    public final void setViewModel(final LivestreamEmbedViewModel viewModel) {
        this.binding.setViewModel(viewModel);
        // Without a URL the view is hidden, and neither the timer nor the click listener is set.
        if (!viewModel.hasUrl()) {
            this.setVisibility(GONE);
        }
        else {
            // Started only after the model is set on the binding, because scheduleExpiration reads
            // the model back from the binding.
            this.scheduleExpiration();
            this.binding.embedContainer.setOnClickListener((OnClickListener)(new OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The stream URL is sent as the event label.
                    NewsApplication.getAnalytics(LivestreamEmbedView.this.getContext()).trackEvent("Launch Livestream Embed", "Launch Livestream", viewModel.getUrl());
                    Intent intent = new Intent(LivestreamEmbedView.this.getContext(), VideoPlayerActivity.class);
                    intent.putExtra("model", (Parcelable)viewModel.createPlayerModel());
                    LivestreamEmbedView.this.getContext().startActivity(intent);
                }
            }));
        }
    }

    private final void scheduleExpiration() {
        // invalidateAll makes every binding expression re-evaluate, so time-dependent values are
        // refreshed before the next delay is read.
        this.binding.invalidateAll();
        LivestreamEmbedViewModel viewModel = this.binding.getViewModel();
        if (viewModel != null) {
            Long timeRemaining = viewModel.getTimeRemaining();
            // A null remaining time posts nothing, which ends the chain. Example: 30000 posts the
            // callback 30 s later, and that callback rebinds and asks for a new remaining time.
            if (timeRemaining != null) {
                long delay = timeRemaining.longValue();
                Logger.debug("LivestreamEmbedView", "Starting Timer for " + delay);
                Handler handler = this.getHandler();
                // getHandler returns null while the view is not attached, so no timer is posted
                // then.
                if (handler != null) {
                    handler.postDelayed(this.expirationCallback, delay);
                }
            }
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Timers run only while the view is visible. Hiding it removes its pending timer from the
        // window's handler, which other views share.
        if (visibility == View.VISIBLE) {
            this.scheduleExpiration();
        } else {
            Handler handler = this.getHandler();
            if (handler != null) {
                handler.removeCallbacks(this.expirationCallback);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A detached view drops its pending timer; attaching again restarts it from
        // onVisibilityChanged.
        this.removeCallbacks(this.expirationCallback);
    }

    /**
     * Passes null attributes, for creation from code rather than XML.
     */
    public LivestreamEmbedView(Context context) {
        this(context, null);
    }

    public static final class Companion {
        private Companion() {}
    }
}
