package net.telvanor.news.weather;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cellit.cellitnews.ktvl.R;
import com.google.android.gms.ads.AdSize;

import app.ads.AdRequestManager;
import app.ads.AdsSdk;
import app.ads.DfpBannerOptions;
import app.ads.TrackedView;
import app.core.AdUtils;
import app.databinding.WeatherCastBinding;
import app.fragments.LoaderFragment;
import logging.Logger;
import net.telvanor.news.NewsApplication;
import net.telvanor.news.activity.VideoPlayerActivity;
import net.telvanor.news.api.model.Ads;
import net.telvanor.news.api.model.Property;
import net.telvanor.news.api.model.Video;
import io.reactivex.observers.DisposableObserver;

/**
 * Displays the weather cast video for weather fragment
 */
public class WeatherCastFragment extends LoaderFragment {
    public static final String TAG = WeatherCastFragment.class.getSimpleName();

    private WeatherCastViewModel viewModel;
    private WeatherCastBinding binding;
    private Ads ads;
    private DisposableObserver<Video> videoSubscriber;

    /**
     * Creates an instance of the fragment with the current ads and property name
     * @param propertyName the property name to get the weather cast for
     * @param ads the ads for the weather/news article page
     * @return a weather cast fragment instance
     */
    public static WeatherCastFragment newInstance(String propertyName, Ads ads) {
        // These keys must match the ones read in onCreate and written in onSaveInstanceState.
        WeatherCastFragment fragment = new WeatherCastFragment();
        Bundle extras = new Bundle();
        extras.putString("extra_property_name", propertyName);
        extras.putParcelable("ads", ads);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get the property name from the bundle
        String propertyName = null;

        // video to bind to the view model
        Video video = null;

        // Saved state is preferred over arguments. A restored video skips the network fetch in
        // onActivityCreated.
        if (savedInstanceState != null) {
            propertyName = savedInstanceState.getString("extra_property_name");
            video = savedInstanceState.getParcelable("view_model");
            this.ads = savedInstanceState.getParcelable("ads");
        } else if (getArguments() != null) {
            propertyName = getArguments().getString("extra_property_name");
            this.ads = getArguments().getParcelable("ads");
        }

        // set the view model
        viewModel = new WeatherCastViewModel(
                NewsApplication.getComponent(requireContext()),
                propertyName,
                "Weather",
                video
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The local binding shadows the field until it is assigned just below.
        WeatherCastBinding binding = WeatherCastBinding.inflate(inflater, container, false);

        // set the view
        this.binding = binding;

        // bind action from xml to method on fragment
        binding.thumbnail.setOnClickListener(this::onPlayClicked);

        // load the property
        viewModel.getPropertyLiveData().observe(getViewLifecycleOwner(), this::onPropertyReceived);

        // return the root view
        return binding.getRoot();
    }

    /**
     * Called from the play button when it's clicked
     * @param v the play button
     */
    private void onPlayClicked(View v) {
        openVideoPlayer();
    }

    /**
     * Called when the property is received from the server so it can be passed to view model
     * @param property the weathercast property
     */
    private void onPropertyReceived(Property property) {
        // Setting the property makes the view model emit a content URL, which drives loadAd once
        // the player is bound.
        viewModel.setProperty(property);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // there may already by a video set on the view model
        if (viewModel.getVideo() == null) {
            loadVideo();
        } else {
            bindPlayer();
        }
    }

    private void loadVideo() {
        // Any request still in flight is disposed first, so only one subscriber updates the views.
        cancelVideoRequest();

        videoSubscriber = new DisposableObserver<Video>() {
            @Override
            public void onNext(Video video) {
                viewModel.setVideo(video);
                // The thumbnail and play overlay are shown only once a video exists; on error both
                // stay hidden.
                binding.thumbnail.setVisibility(View.VISIBLE);
                binding.playOverlay.setVisibility(View.VISIBLE);
                bindPlayer();
            }

            @Override
            public void onError(Throwable e) {
                Logger.error(TAG, "Error Retrieving weather video", e);
                binding.thumbnail.setVisibility(View.GONE);
                binding.playOverlay.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
            }
        };

        loadObservable(viewModel.loadVideo().toObservable(), R.id.loader_weather_video)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(videoSubscriber);
    }

    private void bindPlayer() {
        // Binds the view model to the layout; its thumbnail getter needs the video set. Ads then
        // follow every content URL emission, including a null URL.
        binding.setCast(this.viewModel);
        viewModel.weatherContentUrl.observe(getViewLifecycleOwner(), this::loadAd);
    }

    /**
     * The ad unit suffix comes from the view model's display title, and the rectangle UUID comes
     * from the ads passed in.
     */
    private void loadAd(String url) {
        DfpBannerOptions options = new DfpBannerOptions.DfpBannerOptionsBuilder(
                AdSize.MEDIUM_RECTANGLE,
                new AdRequestManager.DfpAdListener() {
                    @Override
                    public void onBannerLoaded(TrackedView trackedView) {
                        binding.adContainer.setVisibility(View.VISIBLE);
                        // The previous banner is removed, so the container never holds more than
                        // one.
                        binding.adContainer.removeAllViews();
                        binding.adContainer.addView(trackedView.getView());
                    }

                    @Override
                    public void onBannerFailed(String error) {
                        Logger.warn(TAG, "Weathercast dfp ad not loaded: " + error);
                        binding.adContainer.setVisibility(View.GONE);
                    }
                })
                .withAdUnitSuffix(viewModel.getDisplayTitle())
                .withRectUuid(AdUtils.getMediumRectangleUuid(ads))
                .withContentUrl(url)
                .build();

        AdsSdk.getAdManager().loadBannerAd(options);
    }

    private void cancelVideoRequest() {
        if (videoSubscriber != null) {
            videoSubscriber.dispose();
            videoSubscriber = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The property name, video and ads are saved so a recreated fragment can bind without refetching.
        outState.putString("extra_property_name",
                getArguments() != null ? getArguments().getString("extra_property_name") : null);
        outState.putParcelable("view_model", viewModel.getVideo());
        outState.putParcelable("ads", ads);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A request that onStop disposed before the video arrived is made again.
        if (videoSubscriber == null && viewModel.getVideo() == null) {
            loadVideo();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A pending request is disposed here, so its callbacks never touch the views after the
        // fragment stops; onStart makes it again.
        cancelVideoRequest();
    }

    private void openVideoPlayer() {
        // Clicks before a video has loaded do nothing.
        if (viewModel.getVideo() != null) {
            Intent intent = new Intent(requireContext(), VideoPlayerActivity.class);
            intent.putExtra("model", viewModel.createPlayerModel());
            intent.putExtra("extra_analytics_info", viewModel.createAnalyticsInfo());
            startActivity(intent);
        }
    }
}
