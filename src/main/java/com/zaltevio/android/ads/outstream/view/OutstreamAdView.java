/*
 * Shows an outstream video ad in a collapsible frame that starts hidden and hosts a
 * VideoPlayerFragment, which it finds or adds under this class's simple name. Attaching to the
 * window creates the fragment once, registers one ad-state listener per fragment instance and
 * starts a scroll listener. Detaching removes that listener and stops playback. Each scroll checks
 * whether the view's centre lies on the display, switching playback when that changes and
 * expanding the frame once after content has ended. expand and collapse animate the height over
 * one second and share the animating and playbackAllowed flags with the click, listener and
 * visibility paths.
 */
package com.zaltevio.android.ads.outstream.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaltevio.android.video.VideoPlayerFragment;
import com.zaltevio.android.video.VideoPlayerModel;
import com.zaltevio.android.video.VideoStateListener;

import logging.Logger;
import com.cellit.cellitnews.ktvl.R;

public class OutstreamAdView extends FrameLayout {
    /**
     * Used both as the tag under which the player fragment is added and looked up, and as the log
     * tag.
     */
    private final String TAG = OutstreamAdView.class.getSimpleName();

    /**
     * Read only when onAttachedToWindow builds a new fragment model, so a value set after that has
     * no effect on an existing fragment.
     */
    private String adTagUrl;

    /**
     * onAnimationProgress is called on every frame of both the expand and the collapse animation,
     * when a listener is set.
     */
    public interface OutstreamStateListener {
        void onAdStarted();

        void onAdFailed();

        void onAnimationProgress();
    }
    /**
     * True while the view's centre is on the display; checkVisibility acts only when this flips,
     * not on every scroll.
     */
    private boolean inView = false;
    /**
     * Set when expand or collapse starts and cleared on their last frame; close clicks are ignored
     * while it is true.
     */
    private boolean animating = false;

    /**
     * Set by onContentEnded; checkVisibility only triggers expand once this is true.
     */
    private boolean videoEnded = false;

    /**
     * Fragment that already has the state listener, so reattaching with the same fragment does not
     * add a second listener.
     */
    private VideoPlayerFragment listenedFragment;

    /**
     * Kept as one instance so the removal in onDetachedFromWindow matches the listener added on
     * attach.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::checkVisibility;

    /**
     * Cleared after the first automatic expand, so the frame auto-expands at most once per view
     * instance.
     */
    private boolean autoExpandPending = true;
    public OutstreamStateListener stateListener;

    public void setOutstreamStateListener(OutstreamStateListener stateListener){
        this.stateListener = stateListener;
    }

    public OutstreamAdView(Context context) {
        this(context, null);
    }

    public OutstreamAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the ad layout into this frame and hides it; the frame stays GONE until expand runs.
     */
    public OutstreamAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_outstream_ad, this);

        setVisibility(GONE);
    }

    /**
     * Returns the fragment tagged TAG only if it is a VideoPlayerFragment. Returns null when there
     * is no fragment manager or no such fragment.
     */
    private VideoPlayerFragment getVideoPlayerFragment(){
        FragmentManager fm = getFragmentManagerFromContext();
        if (null != fm) {
            Fragment fragment = fm.findFragmentByTag(TAG);
            if (fragment instanceof VideoPlayerFragment) {
                return ((VideoPlayerFragment)fragment);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The close button comes from the layout inflated in the constructor.
        findViewById(R.id.close_button).setOnClickListener(this::onCloseClicked);
        FragmentManager fm = getFragmentManagerFromContext();

            if (fm != null) {
            // Reuses a fragment already added under TAG, so reattaching does not create a second
            // player.
            VideoPlayerFragment vpFragment = getVideoPlayerFragment();
            if (null == vpFragment) {
                // Builds an ad-only, muted player model with every control hidden except volume,
                // carrying the current adTagUrl.
                VideoPlayerModel model = new VideoPlayerModel.Builder("FAKE_URL")
                        .setAdTagUrl(adTagUrl)
                        .setAdPlayerOnly(true)
                        .setShowPlaybackControls(false)
                        .setShowScreenControls(false)
                        .setShowAccessibilityControls(false)
                        .setControlBackgroundResourceId(R.color.color_transparent)
                        .setControllerTimeoutMs(0)
                        .setHideControllerDuringAds(false)
                        .setHideControllerOnTouch(false)
                        .setShowVolumeControls(true)
                        .setMutedOnStart(true)
                        .build();
                vpFragment = VideoPlayerFragment.newInstance(model, null);

                FragmentTransaction ft = fm.beginTransaction();
                // replace puts the new fragment into the frame from the inflated layout and
                // removes any fragment already added to that container.
                ft.replace(R.id.outstream_video_frame, vpFragment, TAG);
                ft.commit();
            }
            // Registered once per fragment instance, including when the fragment was reused.
            if (vpFragment != listenedFragment) {
            listenedFragment = vpFragment;
            vpFragment.addListener(new VideoStateListener() {
                @Override
                public void onContentEnded() {
                    // Looks the fragment up by tag again, so the callback acts on whatever
                    // fragment is attached now.
                    VideoPlayerFragment vpFragment = getVideoPlayerFragment();
                    if(null != vpFragment) {
                        // playbackAllowed is false once expand has finished, so content is not
                        // resumed while the frame is fully open.
                        if(playbackAllowed)
                            vpFragment.resumePlayback();
                    }

                    // Enables the one-time auto-expand in checkVisibility.
                    videoEnded = true;
                }

                @Override
                public void onAdError(String errorType, String errorMessage) {
                    Logger.log(VideoStateListener.TAG, errorMessage);
                    // On an ad error the host is told of the failure, playback resumes and the
                    // frame collapses, but only while the fragment can still be found by tag.
                    VideoPlayerFragment vpFragment = getVideoPlayerFragment();
                    if (null != vpFragment) {
                        stateListener.onAdFailed();
                        vpFragment.resumePlayback();
                        collapse();
                    }
                }

                @Override
                public void onAdAbandon() {
                    // On abandon the content resumes and the frame collapses, without notifying
                    // the host.
                    VideoPlayerFragment vpFragment = getVideoPlayerFragment();
                    if(null != vpFragment) {
                        vpFragment.resumePlayback();
                        collapse();
                    }
                }
            });
            }

        }

        // Registered outside the fragment-manager check, so visibility tracking runs even when no
        // fragment manager is found.
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    private void onCloseClicked(View v) {

        // Ignored during an animation; otherwise collapses the frame and stops the player.
        if (!animating) {
            collapse();
            VideoPlayerFragment vpFragment = getVideoPlayerFragment();
            if (null != vpFragment) {
                vpFragment.stopPlayback();
            }
        }
    }

    /**
     * False from the end of expand until the end of collapse; gates the resume in onContentEnded.
     */
    private boolean playbackAllowed = true;
    /**
     * Treats the view as on screen when its centre lies strictly inside the display. For example,
     * width 400 at x = -150 gives centre 50, which is on screen, while x = -250 gives centre -50,
     * which is off. Only changes between on and off screen trigger any action.
     */
    private void checkVisibility() {
        int[] position=new int[2];
        getLocationOnScreen(position);

        final DisplayMetrics dm = new DisplayMetrics();
        ((Activity)getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);

        int halfHeight = getHeight() / 2;
        int halfWidth = getWidth() / 2;

        boolean onScreenX = (position[0] + halfWidth ) < dm.widthPixels && (position[0] + halfWidth) > 0;
        boolean onScreenY = (position[1] + halfHeight ) < dm.heightPixels && (position[1] + halfHeight) > 0;

        if(onScreenX && onScreenY) {
            if (!inView) {
                inView = true;
                // The first entry after content has ended expands the frame, once.
                if(videoEnded && autoExpandPending){
                    expand();
                    autoExpandPending = false;
                }
                VideoPlayerFragment vpFragment = getVideoPlayerFragment();
                if (null != vpFragment) {
                    // Entering the view stops playback; leaving it, below, resumes it.
                    vpFragment.stopPlayback();
                }
            }
        } else {
            if(inView) {
                inView = false;
                VideoPlayerFragment vpFragment = getVideoPlayerFragment();
                if(null != vpFragment) {
                    vpFragment.resumePlayback();
                }
            }
        }
    }

    /**
     * Returns the support fragment manager only for a FragmentActivity context; otherwise logs and
     * returns null, and every caller checks for null.
     */
    private FragmentManager getFragmentManagerFromContext() {
        FragmentManager fm = null;
        if(getContext() instanceof FragmentActivity){
            fm= ((FragmentActivity)getContext()).getSupportFragmentManager();
        } else {
            Logger.log(TAG, "View Context is NOT instance of FragmentActivity, but must be.");
        }
        return fm;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the listener added in onAttachedToWindow so it no longer fires for a detached
        // view.
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);

        FragmentManager fm = getFragmentManagerFromContext();
        if(fm != null) {
            VideoPlayerFragment vpFragment = (VideoPlayerFragment) fm.findFragmentByTag(TAG);
            if(vpFragment != null) {
                // Stops playback when the view leaves the window.
                vpFragment.stopPlayback();
            }
        }
    }

    /**
     * Stores the tag URL for the next fragment created on attach and tells the host the ad has
     * started.
     */
    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
        stateListener.onAdStarted();
    }

    /**
     * Measures the frame at the parent's exact width with unbounded height to get its full height,
     * then grows it from 0 over 1000 ms. For example, with a full height of 600, interpolatedTime
     * 0.25 gives 150.
     */
    private void expand() {

//setup expanding
        measure(View.MeasureSpec.makeMeasureSpec(((View) getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targtetHeight = getMeasuredHeight();



        // Starts at height 0 before becoming visible, so the first frame does not appear at full
        // height.
        getLayoutParams().height = 0;
        setVisibility(VISIBLE);

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    // On the last frame the height switches to WRAP_CONTENT so the frame follows
                    // later size changes, and resuming playback is no longer allowed.
                    getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    animating=false;
                    playbackAllowed = false;

                }
                else
                {
                    getLayoutParams().height = (int)(targtetHeight * interpolatedTime);
                    requestLayout();
                }
                if(null != stateListener){
                    stateListener.onAnimationProgress();
                }

            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(1000);
        startAnimation(a);
        // Set after startAnimation and cleared by the animation's final frame.
        animating = true;
    }


    /**
     * Shrinks from the current measured height to 0 over 1000 ms. For example, from 600,
     * interpolatedTime 0.25 gives 600 - 150 = 450.
     */
    private void collapse() {

        final int initialHeight = getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){

                    // On the last frame the view is hidden rather than left at height 0, and
                    // playbackAllowed is restored.
                    setVisibility(GONE);
                    animating=false;
                    playbackAllowed = true;
                }
                else{
                    getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    requestLayout();
                }
                if(null != stateListener){
                    stateListener.onAnimationProgress();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(1000);
        startAnimation(a);
        animating = true;
    }

}
