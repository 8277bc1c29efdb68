/*
 * Hosts the gallery pager and its bottom panel with a caption and page counter. GalleryViewerState
 * wraps the parcelled model and supplies the items, ad spacing, ad unit, content URL, selected
 * index and animation length to the GalleryPagerAdapter built in onCreateView. Page fragments are
 * created through the child fragment manager, so they attach to this fragment and call its tap,
 * zoom and video methods. Those methods slide the panel and switch pager paging on or off. Page
 * selections and video taps are forwarded to an optional GalleryViewerListener set through
 * setViewerListener.
 */
package com.zaltevio.android.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.gallerybinding.GalleryViewerBinding;

import logging.Logger;

public class GalleryViewerFragment extends Fragment implements ViewPager.OnPageChangeListener,
        GalleryItemFragment.ImageTapListener,
        GalleryPagerAdapter.OnVideoClickListener {
    public static final String TAG = GalleryViewerFragment.class.getSimpleName();

    private static final String EXTRA_MODEL = "model";

    private GalleryViewerState viewerState;

    private GalleryViewerListener viewerListener;

    private GalleryPagerAdapter pagerAdapter;

    /**
     * True only on first creation from arguments. It marks the model's selected index as a content
     * index that still has to be converted to a pager index.
     */
    private boolean initialPresentation;
    private boolean bottomPanelShown = true;
    /**
     * Records that the panel was visible when an ad page hid it, so the next content page brings
     * it back.
     */
    private boolean bottomPanelHiddenByAd;

    private GalleryViewerBinding binding;
    private ViewPropertyAnimatorCompat panelAnimator;

    public static GalleryViewerFragment newInstance(GalleryViewerModel model){
        GalleryViewerFragment fragment = new GalleryViewerFragment();

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_MODEL, model);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * A restored model already holds a pager index, because onPageSelected writes pager positions
     * into it. A null model leaves viewerState null and returns early.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GalleryViewerModel model = null;
        if(savedInstanceState != null){
            model = savedInstanceState.getParcelable(EXTRA_MODEL);

            initialPresentation = false;
        }
        else if(getArguments() != null){
            model = getArguments().getParcelable(EXTRA_MODEL);
            initialPresentation = true;
        }

        if(model == null){
            Logger.debug(TAG, "Attempted to user GalleryViewerFragment with a NULL Model");
            return;
        }

        viewerState = new GalleryViewerState(model);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GalleryViewerBinding.inflate(inflater, container, false);

        // bottomPanelShown outlives the view, so a panel that was hidden before the view was
        // recreated starts out hidden.
        if(!bottomPanelShown){
            binding.bottomPanel.setVisibility(View.GONE);
        }

        pagerAdapter = new GalleryPagerAdapter(getChildFragmentManager(),
                                                viewerState.getAdStart(),
                                                viewerState.getAdInterval(),
                                                viewerState.getItems(),
                                                viewerState.getAdUnit(),
                                                viewerState.getContentUrl());

        binding.caption.setText(pagerAdapter.getItemTitle(viewerState.getSelectedPosition()));

        // The page counter is hidden when the model has exactly one item.
        if(viewerState.getItems().size() == 1) {
            binding.order.setVisibility(View.GONE);
        }
        else {
            binding.order.setText(pagerAdapter.getPageCounterText(viewerState.getSelectedPosition()));
        }

        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(this);

        // Converts the content index once; for example, content index 4 becomes pager index 5 when
        // an ad sits at 4. Clearing the flag stops a later view recreation from converting an
        // index that is already converted.
        if(initialPresentation){
            viewerState.setSelectedPosition(pagerAdapter.getSourceIndex(viewerState.getSelectedPosition()));
            initialPresentation = false;
        }

        // Jumps to the selected page without smooth scrolling.
        binding.viewPager.setCurrentItem(viewerState.getSelectedPosition(), false);

        return binding.getRoot();
    }

    public void setViewerListener(GalleryViewerListener viewerListener) {
        this.viewerListener = viewerListener;
    }

    /**
     * Shows or hides the bottom panel
     */
    private void toggleBottomPanel(){
        if(!bottomPanelShown){
            showBottomPanel();
        }
        else {
            hideBottomPanel();
        }
    }

    /**
     * Shows the bottom panel with an animation
     */
    private void showBottomPanel(){
        // Places the panel one full height below its resting spot and slides it up to 0.
        // Visibility and bottomPanelShown change when the animation starts, so a tap during the
        // slide already sees the panel as shown.
        binding.bottomPanel.setTranslationY(binding.bottomPanel.getHeight());

        panelAnimator = ViewCompat.animate(binding.bottomPanel);
        panelAnimator.translationY(0F)
                .setDuration(viewerState.getAnimationDuration())
                .setListener(
                        new ViewPropertyAnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(View view) {
                                binding.bottomPanel.setVisibility(View.VISIBLE);
                                bottomPanelShown = true;
                            }

                            @Override
                            public void onAnimationEnd(View view) {

                            }
                        }
                )
                .start();
    }

    /**
     * Hides the bottom panel with an animation
     */
    private void hideBottomPanel(){
        // Slides the panel down by its height. bottomPanelShown becomes false when the animation
        // starts, but GONE is applied only at the end, so the panel stays visible while it slides.
        panelAnimator = ViewCompat.animate(binding.bottomPanel);
        panelAnimator.translationY(binding.bottomPanel.getHeight())
                .setDuration(viewerState.getAnimationDuration())
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(View view) {
                        bottomPanelShown = false;
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        binding.bottomPanel.setVisibility(View.GONE);
                    }
                })
                .start();
    }

    /**
     * We update the UI for the bottom panel or hide it if it's an Ad
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        viewerState.setSelectedPosition(position);

        GalleryItem item = pagerAdapter.getGalleryItem(position);

        // Kind 1 pages hide the panel and remember whether it was visible. Content pages restore
        // the panel if an ad hid it, refresh the caption and counter, and notify the listener. Ad
        // pages are never passed to the listener.
        if(item.getKind() == 1) {
            bottomPanelHiddenByAd = bottomPanelShown;
            hideBottomPanel();
        }
        else {
            if(bottomPanelHiddenByAd){
                bottomPanelHiddenByAd = false;
                showBottomPanel();
            }

            String title = pagerAdapter.getItemTitle(position);
            String itemNumberText = pagerAdapter.getPageCounterText(position);

            binding.caption.setText(title);
            binding.order.setText(itemNumberText);

            if(viewerListener != null) {
                viewerListener.onGalleryItemSelected(item);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onVideoClick(GalleryVideo model) {
        if(viewerListener != null){
            viewerListener.onVideoSelected(model);
        }
    }

    /**
     * Hides the panel and locks paging, so panning a zoomed image does not swipe to another page.
     */
    @Override
    public void onZoomIn() {
        hideBottomPanel();
        binding.viewPager.setPagingEnabled(false);
    }

    /**
     * Always hides the panel; true locks paging and false unlocks it.
     */
    @Override
    public void onImageDoubleTap(boolean withAnimation) {
        hideBottomPanel();
        if(withAnimation){
            binding.viewPager.setPagingEnabled(false);
        }
        else{
            binding.viewPager.setPagingEnabled(true);
        }
    }

    @Override
    public void onImageTap() {
        toggleBottomPanel();
    }

    /**
     * Paging stays locked while zoomed in and is unlocked once the image is back at minimum scale.
     */
    @Override
    public void onZoomChanged(boolean zoomedIn) {
        if(zoomedIn){
            binding.viewPager.setPagingEnabled(false);
        }
        else {
            binding.viewPager.setPagingEnabled(true);
        }
    }

    /**
     * The model is saved under the same key onCreate reads, so the items and selection survive
     * recreation. The position and panel flags are written alongside it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if(viewerState != null) {
            outState.putParcelable(EXTRA_MODEL, viewerState.getModel());
            outState.putInt("selected_position", viewerState.getSelectedPosition());
        }

        outState.putBoolean("bottom_panel_hid_by_ad", bottomPanelHiddenByAd);
        outState.putBoolean("bottom_panel_shown", bottomPanelShown);
    }

    public interface GalleryViewerListener {
        /**
         * Fires when a gallery item is selected in the view pager
         *
         * @param galleryItem The selected item
         */
        void onGalleryItemSelected(GalleryItem galleryItem);

        /**
         * Fires when the user tap a video.
         *
         * @param model - The tapped video
         */
        void onVideoSelected(GalleryVideo model);
    }
}
