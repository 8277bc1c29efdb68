/*
 * Plays one video in a VideoPlayerFragment, described by the VideoPlayerModel under the "model"
 * extra, with an optional overlay model and optional analytics. On first launch it builds the
 * fragment and registers itself as a listener, along with a VideoAnalyticsTracker when analytics
 * info was given. After recreation it finds the fragment by TAG and registers the new activity and
 * a new tracker on it. The fragment's fullscreen callbacks switch the requested orientation, and
 * the analytics info and overlay model are kept in saved state so each recreation can rebuild the
 * tracker.
 */
package net.telvanor.news.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.video.VideoPlayerFragment;
import com.zaltevio.android.video.VideoPlayerModel;
import com.zaltevio.android.video.VideoStateListener;
import com.zaltevio.android.video.view.VideoPlayerOverlayModel;

import app.core.VideoAnalyticsTracker;

import net.telvanor.news.api.model.AnalyticsInfo;

/**
 * Generic Video Player Activity
 * <p>
 * Requires a valid {@link VideoPlayerModel} to be set and passed in as extra data in the Intent.
 * Supports user set-able full-screen by making the activity orientation 'landscape'.
 */
public class VideoPlayerActivity extends AppCompatActivity implements VideoStateListener {

    public static final String TAG = VideoPlayerActivity.class.getSimpleName();

    private AnalyticsInfo analyticsInfo;

    private VideoPlayerOverlayModel overlayModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        // After recreation, saved state is used in place of the intent; either value may be null.
        if (savedInstanceState != null) {
            analyticsInfo = savedInstanceState.getParcelable("extra_analytics_info");
            overlayModel = savedInstanceState.getParcelable("overlay_model");
        } else {
            analyticsInfo = getIntent().getParcelableExtra("extra_analytics_info");
            overlayModel = getIntent().getParcelableExtra("overlay_model");
        }

        // set up analytics if provided
        VideoAnalyticsTracker analyticsTracker = null;
        // A tracker is built on every onCreate, and only when analytics info exists; without it no
        // analytics listener is added.
        if (analyticsInfo != null) {
            analyticsTracker = new VideoAnalyticsTracker(getApplicationContext(), analyticsInfo);
        }

        if (savedInstanceState == null) {
            // model describing the video to play
            VideoPlayerModel model = getIntent().getParcelableExtra("model");

            // Without a model there is nothing to play, so the activity shows an error toast and
            // finishes before any fragment is added.
            if (model == null) {
                Toast.makeText(getApplicationContext(), R.string.video_error_unknown_text, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            // The overlay model is null here when the caller sent none.
            VideoPlayerFragment fragment = VideoPlayerFragment.newInstance(model, overlayModel);
            fragment.addListener(this);

            if (analyticsTracker != null) {
                fragment.addListener(analyticsTracker);
            }

            // replace the current fragment
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            ft.replace(R.id.video_frame, fragment, TAG);
            ft.commit();
        } else {
            // The model is not read again on recreation; the fragment committed earlier under TAG
            // is reused and gets this instance as its listener.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG);

            if (fragment instanceof VideoPlayerFragment) {
                ((VideoPlayerFragment) fragment).addListener(this);
                if (analyticsTracker != null) {
                    ((VideoPlayerFragment) fragment).addListener(analyticsTracker);
                }
            }
        }
    }

    // always request landscape mode
    @Override
    public void onFullscreenEnable() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    // always return to portrait mode
    @Override
    public void onFullscreenDisable() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("extra_analytics_info", analyticsInfo);
        outState.putParcelable("overlay_model", overlayModel);
    }
}
