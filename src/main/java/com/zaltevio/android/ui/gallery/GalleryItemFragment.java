/*
 * Shows one gallery page. Depending on the item, it inflates an ad, video, GIF or zoomable image
 * layout. In onActivityCreated it then either requests a banner into the root view or loads the
 * picture with ImageLoader. The item, ad unit and content URL arrive through the arguments Bundle
 * from newInstance, and onSaveInstanceState writes them back under the same keys, so onCreate can
 * read either source. Taps, double taps, pinch zoom and video clicks go to the parent fragment, or
 * to the host context if there is none, through ImageTapListener and OnVideoClickListener. On the
 * zoomable view, ZoomTouchListener feeds a GestureDetector running TapGestureListener and tracks
 * scale changes through lastScale and scalesEqual.
 */
package com.zaltevio.android.ui.gallery;

import imageloader.ImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.ads.AdRequestManager;
import app.ads.DfpBannerOptions;
import app.ads.AdsSdk;
import app.ads.TrackedView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.gallery.ResourceIds;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.gms.ads.AdSize;
import com.zaltevio.android.ui.view.SinclairSubsamplingScaleImageView;

import logging.Logger;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import config.ParamCodec;

/**
 * Instances of this class are fragments representing a single
 * object in our collection.
 */
public class GalleryItemFragment extends Fragment {
    private static final String LOG_TAG = GalleryItemFragment.class.getSimpleName();

    /**
     * Keys shared by the arguments Bundle and the saved-state Bundle, so onCreate reads the same
     * names from whichever one is present.
     */
    private static
    final String ARG_GALLERY_ITEM = "view_model";
    private static final String ARG_AD_UNIT = "extra_dfp_ad_unit";
    private static final String CONTENT_URL = "content_url";
    /**
     * Set only in the zoomable branch of onActivityCreated; it stays null for ad, GIF and video
     * pages.
     */
    private SinclairSubsamplingScaleImageView scalingImageView;

    private View rootView;

    private GalleryItem galleryItem;

    private GalleryPagerAdapter.OnVideoClickListener videoClickListener;

    private ImageTapListener imageTapListener;

    private String adUnitId;
    private String contentUrl;

    public GalleryItemFragment() {
    }

    public static GalleryItemFragment newInstance(GalleryItem item, String adUnit, String contentUrl) {
        GalleryItemFragment fragment = new GalleryItemFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_GALLERY_ITEM, item);
        args.putString(ARG_AD_UNIT, adUnit);
        args.putString(CONTENT_URL, contentUrl);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Finds the one object that must implement both callback interfaces: the parent fragment when
     * this fragment is nested, otherwise the attaching context. If either cast fails, a
     * ClassCastException naming that class is thrown, so a host missing an interface fails at
     * attach time rather than on the first tap.
     */
    @Override
    public void onAttach(Context context) {
        Object listener = context;

        super.onAttach(context);

        if(getParentFragment() != null){
            listener = getParentFragment();
        }

        try {
            imageTapListener = (ImageTapListener) listener;
            videoClickListener = (GalleryPagerAdapter.OnVideoClickListener) listener;
        } catch (ClassCastException _e) {
            throw new ClassCastException(listener.getClass().getSimpleName() + " must implement ImageTapListener and OnVideoClickListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over arguments, so after recreation the values come from
        // onSaveInstanceState. If neither Bundle exists, all three fields stay null.
        if(savedInstanceState != null){
            galleryItem = savedInstanceState.getParcelable(ARG_GALLERY_ITEM);
            adUnitId = savedInstanceState.getString(ARG_AD_UNIT);
            contentUrl = savedInstanceState.getString(CONTENT_URL);
        }
        else if (getArguments() != null) {
            galleryItem = getArguments().getParcelable(ARG_GALLERY_ITEM);
            adUnitId = getArguments().getString(ARG_AD_UNIT);
            contentUrl = getArguments().getString(CONTENT_URL);
        }
    }

    /**
     * Kind is checked before type. Kind 1, which is handled as GalleryAdItem, gets the ad layout
     * whatever its type. Then type 4 gets the video layout, type 3 the GIF layout, and every other
     * type the zoomable image layout. galleryItem must already be set by onCreate.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(galleryItem.getKind() == 1 ? ResourceIds.GalleryLayoutIdConstants.gallery_item_ad :
                        galleryItem.getType() == 4 ? ResourceIds.GalleryLayoutIdConstants.gallery_item_video  :
                                galleryItem.getType() == 3 ? ResourceIds.GalleryLayoutIdConstants.gallery_item_gif  :
                                        ResourceIds.GalleryLayoutIdConstants.gallery_item_image,
                container,
                false);

        return rootView;
    }

    /**
     * Returns the URL to load for types 2, 3 and 4, casting to the matching subclass. Type 3
     * passes through ParamCodec.withPrefix and type 4 yields the video poster. Any other type
     * returns null; for type 1, onActivityCreated replaces that null with a ParamCodec.buildKey
     * result.
     */
    private String getImageUrl(){
        String result = null;

        int type = galleryItem.getType();
        if(type == 2) {
            GalleryExternalImage externalImage = (GalleryExternalImage) galleryItem;
            result = externalImage.getExternalUrl();
        }
        else if(type == 3) {
            GalleryGifImage gifImage = (GalleryGifImage) galleryItem;

            result = ParamCodec.withPrefix(gifImage.getGifUrl());
        }
        else if(type == 4) {
            GalleryVideo vidItem = (GalleryVideo) galleryItem;

            result = vidItem.getPosterUrl();
        }

        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Ad pages request a medium-rectangle banner instead of an image, passing the ad unit
        // suffix, the item position and the content URL in the request options.
        if(galleryItem.getKind() == 1) {

            final GalleryAdItem adItem = (GalleryAdItem) galleryItem;

            DfpBannerOptions options =
                    new DfpBannerOptions.DfpBannerOptionsBuilder(AdSize.MEDIUM_RECTANGLE,
                            new AdRequestManager.DfpAdListener() {
                                @Override
                                public void onBannerLoaded(TrackedView trackedBanner) {
                                    FrameLayout adContainer = (FrameLayout) rootView;

                                    // The banner can arrive after the fragment has left its host,
                                    // so the root view's children are swapped for the banner only
                                    // while the fragment is still added. The ad layout's root must
                                    // be a FrameLayout for the cast above.
                                    if (isAdded()) {
                                        adContainer.removeAllViews();
                                        adContainer.addView(trackedBanner.getView());
                                    }
                                }

                                @Override
                                public void onBannerFailed(String message) {
                                    Logger.info(LOG_TAG, "DFP Ad Failed to Load: " + message);
                                }
                            })
                            .withAdUnitSuffix(adUnitId)
                            .withPageName("gallery")
                            .withPosition(adItem.getPosition())
                            .withContentUrl(contentUrl)
                            .build();

            AdsSdk.getAdManager().loadBannerAd(options);
        }
        else {
            String imageUrl = getImageUrl();
            // GIF pages use a plain ImageView. DATA disk caching keeps the fetched source data,
            // and a click goes straight to onImageTap.
            if(galleryItem.getType() == 3){
                ImageView galleryImage = (ImageView) rootView.findViewById(ResourceIds.GalleryViewIds.gallery_viewer_image);
                galleryImage.setOnClickListener(v -> onImageClicked(v));

                ImageLoader.with(getContext())
                        .load(imageUrl)
                        .cacheStrategy(DiskCacheStrategy.DATA)
                        .into(galleryImage);
            }
            else if(galleryItem.getType() == 4){
                // Video pages show the poster image, and a click hands the item to the video
                // listener instead of toggling the panel.
                ImageView galleryImage = (ImageView) rootView.findViewById(ResourceIds.GalleryViewIds.gallery_viewer_image);
                galleryImage.setOnClickListener(v -> onVideoClicked(v));

                ImageLoader.with(getContext())
                        .load(imageUrl)
                        .into(galleryImage);
            }
            else {
                // All remaining types load as a bitmap into the subsampling view, which supplies
                // pinch and double-tap zoom.
                scalingImageView = (SinclairSubsamplingScaleImageView) rootView.findViewById(ResourceIds.GalleryViewIds.gallery_viewer_scaling_image);
                scalingImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);

                // Type 1 items build their URL from the image URL, the rendition URL and the
                // rendition the view reports, overriding the null from getImageUrl.
                if(galleryItem.getType() == 1){
                    GalleryRenditionImage renditionImage = (GalleryRenditionImage) galleryItem;
                    imageUrl = ParamCodec.buildKey(renditionImage.getImageUrl(), renditionImage.getRenditionUrl(), scalingImageView.getImageRendition());

                    Logger.info(LOG_TAG, "Rendition Image URL: " + imageUrl);
                }

                // The bitmap goes to a SimpleTarget rather than straight into a view, because the
                // scaling view takes its content through ImageSource.
                ImageLoader.with(getContext())
                        .load(imageUrl)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                                scalingImageView.setImage(ImageSource.bitmap(bitmap));
                            }

                        });

                // ZoomTouchListener passes every touch to this detector first, so tap recognition
                // and zoom tracking see the same event stream.
                GestureDetector gestureDetector = new GestureDetector(getContext(), new TapGestureListener(scalingImageView));
                scalingImageView.setOnTouchListener(new ZoomTouchListener(gestureDetector, scalingImageView));
            }
        }
    }

    private void onImageClicked(View view){
        imageTapListener.onImageTap();
    }

    private void onVideoClicked(View view){
        videoClickListener.onVideoClick((GalleryVideo) galleryItem);
    }

    /**
     * Compares two scales with a 0.001 tolerance, since they come from floating-point gesture
     * math. For example, 1.0 and 1.0005 count as equal, but 1.0 and 1.002 do not.
     */
    private boolean scalesEqual(float leftSide, float rightSide){
        return Math.abs(rightSide - leftSide) < 0.001F;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(ARG_GALLERY_ITEM, galleryItem);
        outState.putString(ARG_AD_UNIT, adUnitId);
        outState.putString(CONTENT_URL, contentUrl);
    }

    @Override
    public void onPause() {
        super.onPause();

        if(rootView != null){
            rootView.postInvalidate();
        }
    }

    /**
     * Drops the references to the root view, the tap listener and the item when the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        rootView = null;
        imageTapListener = null;
        galleryItem = null;
    }

    /**
     * Turns confirmed single taps and double taps on the zoomable view into ImageTapListener
     * calls, reading galleryItem from the enclosing fragment.
     */
    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        private SubsamplingScaleImageView scalingView;

        TapGestureListener(SubsamplingScaleImageView imageView) {
            scalingView = imageView;
        }

        /**
         * Fires only once the detector has ruled out a double tap. Ad items only log; any other
         * item asks the parent to toggle its panel.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if(galleryItem.getKind() == 1){
                Logger.info(LOG_TAG, "Ad was clicked");
            }
            else {
                imageTapListener.onImageTap();
            }

            return false;
        }

        /**
         * Only types 1 and 2 report double taps. At minimum scale true is sent, at maximum scale
         * false, and at any scale in between true. The parent locks paging for true and unlocks it
         * for false. For example, with min 1.0, max 3.0 and current 2.0, true is sent.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if(galleryItem.getType() == 1 ||
                    galleryItem.getType() == 2){
                float max = scalingView.getMaxScale();

                if(scalesEqual(scalingView.getScale(), scalingView.getMinScale())){
                    imageTapListener.onImageDoubleTap(true);
                }
                else if(scalesEqual(scalingView.getScale(), max)){
                    imageTapListener.onImageDoubleTap(false);
                }
                else{
                    imageTapListener.onImageDoubleTap(true);
                }
            }

            return false;
        }
    }

    /**
     * The scale recorded at ACTION_DOWN. updateZoomState compares against it to tell whether the
     * gesture actually changed the zoom.
     */
    private float lastScale;

    /**
     * Reports nothing if the scale has not changed since the finger went down, so plain drags and
     * taps leave paging alone. A change ending at minimum scale calls onZoomChanged(false), which
     * re-enables paging. Any other change calls onZoomIn, which hides the panel and locks paging.
     * For example, lastScale 1.0, min 1.0 and current 1.8 give onZoomIn.
     */
    private void updateZoomState(final SubsamplingScaleImageView imageView){
        final float currentScale = imageView.getScale();

        if(!scalesEqual(lastScale, currentScale)) {
            // The image was scaled
            if(scalesEqual(imageView.getMinScale(), currentScale)){
                // The scale is normal
                imageTapListener.onZoomChanged(false);
            }
            else {
                // The scale is greater than normal
                imageTapListener.onZoomIn();
            }
        }
    }

    /**
     * Keeps the pager's paging state in step with pinch zoom on the scaling view. It always
     * returns false, so the view still receives and handles every event itself.
     */
    private class ZoomTouchListener implements View.OnTouchListener {
        int touchCount = 0;
        /**
         * Counts pointers beyond the first. POINTER_DOWN raises it and POINTER_UP lowers it, so it
         * returns to 0 when only one finger remains.
         */
        int activePointers = 0;
        private GestureDetector detector;
        private SubsamplingScaleImageView scalingView;

        ZoomTouchListener(GestureDetector gestureDetector, SubsamplingScaleImageView view){
            detector = gestureDetector;
            scalingView = view;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The detector sees each event before the early return, so single taps still reach
            // TapGestureListener for type 1. Type 1 skips the zoom tracking below.
            detector.onTouchEvent(event);

            if(galleryItem.getType() == 1) {
                return false;
            }

            int action = event.getAction();
            // Masking strips the pointer-index bits, so a secondary finger's down and up events
            // match ACTION_POINTER_DOWN and ACTION_POINTER_UP whichever pointer it is.
            final int maskedAction = action & MotionEvent.ACTION_MASK;
            switch (maskedAction) {
                case MotionEvent.ACTION_UP: {
                    touchCount--;
                    updateZoomState(scalingView);
                    break;
                }
                case MotionEvent.ACTION_DOWN:
                    touchCount++;
                    lastScale = scalingView.getScale();
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // We have 1 (or more) fingers down and more went up. NOT the cleanest way to handle this but the only practical way we have to.
                    activePointers--;
                    // Once the extra fingers have lifted, paging is locked if the scale is not at
                    // its minimum and unlocked if it is.
                    if (activePointers == 0) {
                        final float currentScale = scalingView.getScale();
                        boolean isZoomedIn = !scalesEqual(scalingView.getMinScale(), currentScale);
                        imageTapListener.onZoomChanged(isZoomedIn);
                    }
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    // We have 1 (or more) fingers down and more went down. NOT the cleanest way to handle this but the only practical way we have to.
                    activePointers++;
                    Logger.debug(LOG_TAG, "Pointer Count: " + activePointers);
                    // An added finger means a pinch has begun, so the parent hides its panel and
                    // stops paging before the zoom takes effect.
                    if (activePointers >= 1) {
                        imageTapListener.onZoomIn();
                    }
                    break;
                case MotionEvent.ACTION_MOVE: {
                    updateZoomState(scalingView);
                    break;
                }
            }

            return false;
        }
    }

    /**
     * Callback interface to receive information about gallery image objects.
     */
    public interface ImageTapListener {
        /**
         * Called when the user clicks the image.
         */
        void onImageTap();

        /**
         * Called when the user double-taps the image for zoom purposes.
         *
         * @param withAnimation - True if the double tap zooms in and paging should be disabled.
         */
        void onImageDoubleTap(boolean withAnimation);

        /**
         * Called when the image is scaled greater than normal due to the user's two finger zoom.
         */
        void onZoomIn();

        /**
         * Called when the image scale changes to normal due to two finger zoom and we need to allow scrolling.
         *
         * @param zoomedIn - True if zoomedIn and false if not
         */
        void onZoomChanged(boolean zoomedIn);
    }
}
