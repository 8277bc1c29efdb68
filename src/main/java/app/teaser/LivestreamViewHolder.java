/*
 * Plays a livestream teaser inline, muted and without controls, in a VideoPlayerFragment found by
 * id in the activity's fragment manager. bind builds the inline player model from the teaser,
 * hands it to that fragment and wires two buttons. Close reports the teaser to the
 * OnCloseClickListener and logs a dismiss event. Fullscreen logs an open event and starts
 * VideoPlayerActivity with a copy of the model that adds a preroll ad and turns on sound and
 * controls. stopPlayer lets the adapter halt playback when the row is recycled.
 */
package app.teaser;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.video.VideoPlayerFragment;
import com.zaltevio.android.video.VideoPlayerModel;

import app.core.AdUtils;
import app.core.PropertyManager;
import app.core.SettingsHelper;
import app.databinding.LargeTeaserLivestreamBinding;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.activity.VideoPlayerActivity;
import net.telvanor.news.api.model.FacadeTeaser;
import net.telvanor.news.api.model.FacadeTeaserListItemType;

/**
 * ViewHolder for a livestream teaser
 */
public class LivestreamViewHolder extends TeaserAdapter.TeaserViewHolder {
    public static final String TAG = LivestreamViewHolder.class.getSimpleName();
    private OnCloseClickListener closeListener;
    private LargeTeaserLivestreamBinding binding;

    /**
     * The close listener is called without a null check, so it must be non-null whenever the close
     * button can be tapped.
     */
    LivestreamViewHolder(LargeTeaserLivestreamBinding binding, OnCloseClickListener listener) {
        super(binding.getRoot());
        closeListener = listener;
        this.binding = binding;
    }

    void stopPlayer() {
        VideoPlayerFragment player = getPlayerFragment();
        if (player != null) {
            player.stopPlayback();
        }
    }

    /**
     * The cast requires the row's context to be a FragmentActivity. findFragmentById may return
     * null when no fragment with that id is attached, and stopPlayer handles that case.
     */
    private VideoPlayerFragment getPlayerFragment() {
        FragmentActivity fa = ((FragmentActivity) binding.getRoot().getContext());
        FragmentManager fm = fa.getSupportFragmentManager();
        return (VideoPlayerFragment) fm.findFragmentById(R.id.large_teaser_livestream_player_fragment);
    }

    @Override
    public void bind(FacadeTeaserListItemType item) {
        Context context = binding.getRoot().getContext();
        // Items that are not FacadeTeaser leave the row as it was, including the listeners and
        // model from its previous bind.
        if (item instanceof FacadeTeaser) {
            FacadeTeaser teaserItem = (FacadeTeaser) item;
            // Autoplay follows the user's setting. The inline player starts muted, forces captions
            // on and hides playback, screen and accessibility controls.
            final VideoPlayerModel model = new VideoPlayerModel.Builder(
                    teaserItem.getVideoUrl())
                    .setTitle(teaserItem.getTitle())
                    .setPlaceholderImageUrl(teaserItem.getVideoThumbnailUrl())
                    .setShouldAutoPlay(SettingsHelper.isAutoplayAllowed(binding.getRoot().getContext()))
                    .setForceShowCaptions(true)
                    .setShowPlaybackControls(false)
                    .setShowScreenControls(false)
                    .setShowAccessibilityControls(false)
                    .setMutedOnStart(true)
                    .build();

            // This always formats to "station Newsfeed", the label for both the dismiss and the
            // open events.
            String analyticsLabel = String.format("%s %s", "station", "Newsfeed");

            binding.closeButton.setOnClickListener(view -> dismissPlayer(teaserItem, context, analyticsLabel, view));

            binding.fullscreenButton.setOnClickListener(view -> openPlayerActivity(context, analyticsLabel, model, view));

            // The new model replaces whatever model the fragment with this id held before.
            getPlayerFragment().setModel(model);
        }
    }

    /**
     * The holder does not hide the row itself. Removing the teaser is left to the listener, and
     * the analytics event is sent after it returns.
     */
    private void dismissPlayer(FacadeTeaser teaserItem, Context context, String analyticsLabel, View view) {
        closeListener.onCloseClick(teaserItem);

        NewsApplication.getAnalyticsSender(context).sendEventWithLabel("Newsfeed Player", "dismiss", analyticsLabel);
    }

    /**
     * The context is the row's context, which is used both to start the activity and to read
     * settings and app properties.
     */
    private static void openPlayerActivity(Context context, String analyticsLabel, VideoPlayerModel model, View view) {
        NewsApplication.getAnalyticsSender(context).sendEventWithLabel("Newsfeed Player", "Open", analyticsLabel);

        Intent intent = new Intent(context, VideoPlayerActivity.class);
        PropertyManager propertyManager = PropertyManager.getInstance(context);
        String liveNewsPreRollDfpAdUnit = propertyManager.getProperty().getApp().getLiveNewsPreRollDfpAdUnit();
        String adTagUrl = AdUtils.buildPrerollUrl(liveNewsPreRollDfpAdUnit);
        // The fullscreen model copies the inline one and overrides it. It adds the preroll ad unit
        // read from the app properties and an ad tag URL built from that unit. Captions follow the
        // auto-captions setting instead of being forced. Screen and accessibility controls are
        // shown, and sound is on at start.
        VideoPlayerModel fullModel = new VideoPlayerModel.Builder(model)
                .setAdUnit(liveNewsPreRollDfpAdUnit)
                .setAdTagUrl(adTagUrl)
                .setForceShowCaptions(false)
                .setShowCaptions(SettingsHelper.isAutoCaptionsEnabled(context))
                .setShowPlaybackControls(false)
                .setShowScreenControls(true)
                .setShowAccessibilityControls(true)
                .setMutedOnStart(false)
                .build();
        // The model travels as the "model" extra, which requires VideoPlayerModel to be Parcelable
        // or Serializable.
        intent.putExtra("model", fullModel);
        context.startActivity(intent);
    }

    /**
     * Receives the teaser whose inline player the user closed.
     */
    public interface OnCloseClickListener {
        void onCloseClick(FacadeTeaser teaser);
    }
}
