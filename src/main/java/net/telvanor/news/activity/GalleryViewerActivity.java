/*
 * Full-screen gallery screen that hosts a GalleryViewerFragment built from the GalleryViewerModel
 * under the "model" extra, and acts as that fragment's listener. Page changes are sent to
 * analytics as a screen view plus a caption event. Video items launch VideoPlayerActivity with a
 * pre-roll ad tag built from the gallery's ad unit. The ad unit is read from the model on first
 * launch and kept in saved state, because after recreation the model is not read again and the
 * fragment comes back from the FragmentManager under its tag.
 */
package net.telvanor.news.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cellit.cellitnews.ktvl.R;
import com.zaltevio.android.ui.gallery.GalleryItem;
import com.zaltevio.android.ui.gallery.GalleryVideo;
import com.zaltevio.android.ui.gallery.GalleryViewerFragment;
import com.zaltevio.android.ui.gallery.GalleryViewerModel;
import com.zaltevio.android.video.VideoPlayerModel;

import app.core.AdUtils;
import logging.Logger;
import app.ui.SnackbarActivity;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.api.model.AnalyticsInfo;

/**
 * Fullscreen Gallery Viewer
 */
public class GalleryViewerActivity extends SnackbarActivity implements GalleryViewerFragment.GalleryViewerListener {

    public static final String TAG = GalleryViewerActivity.class.getSimpleName();

    private String adUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gallery_viewer);

        // The screen view is tracked only on first launch, not after recreation, and before the
        // model is checked, so a launch without a model is still counted.
        if (savedInstanceState == null) {
            // track initial view
            trackInlineGalleryView();

            GalleryViewerModel model = getIntent().getParcelableExtra("model");

            if (model == null) {
                showToast(R.string.err_gallery_empty);
                finish();
                return;
            }

            // dfp ad unit to use
            adUnit = model.getAdUnit();

            // build the fragment
            GalleryViewerFragment fragment = GalleryViewerFragment.newInstance(model);
            // The listener is passed through a setter, so the recreation branch below hands the
            // new activity instance to the restored fragment in the same way.
            fragment.setViewerListener(this);

            // replace the current fragment
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            // Using GalleryViewerFragment.TAG lets the recreation branch find this fragment again.
            ft.replace(R.id.gallery_viewer_frame, fragment, GalleryViewerFragment.TAG);
            ft.commit();
        } else {
            // Restores the ad unit saved in onSaveInstanceState, since the model is not read again
            // on this path.
            adUnit = savedInstanceState.getString("extra_dfp_ad_unit");
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(GalleryViewerFragment.TAG);

            if (fragment instanceof GalleryViewerFragment) {
                ((GalleryViewerFragment) fragment).setViewerListener(this);
            }
        }

    }

    private void trackInlineGalleryView() {
        NewsApplication.getAnalyticsManager(getApplicationContext()).trackScreen("Inline Gallery");
    }

    @Override
    public void onGalleryItemSelected(GalleryItem galleryItem) {
        Logger.debug(TAG, "On Page Selected: " + galleryItem.getCaption());
        // Each selected page counts as another gallery screen view, plus a Galleries/View event
        // labelled with the caption.
        trackInlineGalleryView();
        NewsApplication.getAnalyticsManager(getApplicationContext()).trackEvent("Galleries", "View", galleryItem.getCaption());
    }

    @Override
    public void onVideoSelected(GalleryVideo galleryItem) {
        Logger.debug(TAG, "On Video Clicked: " + galleryItem.getCaption());

        // show video when a video item is clicked
        String adTag = AdUtils.buildPrerollUrl(adUnit);
        // The same ad unit feeds both the player model and the pre-roll tag URL that AdUtils
        // builds.
        VideoPlayerModel model = new VideoPlayerModel.Builder(galleryItem.getVideoUrl())
                .setAdUnit(adUnit)
                .setAdTagUrl(adTag)
                .setTitle(galleryItem.getUrl())
                .setPlaceholderImageUrl(galleryItem.getPosterUrl())
                .build();

        // build analytics
        AnalyticsInfo analyticsInfo = new AnalyticsInfo("On Demand Pre-Roll", galleryItem.getCaption(),
                "On Demand", galleryItem.getCaption());

        // start the video player
        Intent intent = new Intent(getApplicationContext(), VideoPlayerActivity.class);
        // These keys match the ones VideoPlayerActivity reads: "model" for the player model and
        // "extra_analytics_info" for tracking.
        intent.putExtra("model", model);
        intent.putExtra("extra_analytics_info", analyticsInfo);

        startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extra_dfp_ad_unit", adUnit);
    }

}
