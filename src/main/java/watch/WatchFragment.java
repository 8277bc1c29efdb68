/*
 * Shows a paged list of video teasers under one embedded child video player. Pages come from a
 * WatchTeaserFeed observable into FeedSubscriber on the main thread, which stores each page as
 * pending teasers and calls renderTeasers to append them; the first render also starts the first
 * teaser. Player callbacks (content end, fullscreen, captions) and adapter callbacks (item click,
 * autoplay toggle) lead into playTeaser, which rebuilds the player model and updates the analytics
 * tracker. The feed is created only inside the site-slug subscription, so any method that reads
 * dataSource depends on that callback having run first. Swipe refresh, the error-view retry and
 * the snackbar action all go through reloadWatchData, whose resetPending flag makes the next page
 * replace the list instead of appending to it.
 */
package watch;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cellit.cellitnews.ktvl.R;
import com.google.android.material.snackbar.Snackbar;
import com.zaltevio.android.video.VideoPlayerFragment;
import com.zaltevio.android.video.VideoPlayerModel;
import com.zaltevio.android.video.VideoStateListener;

import app.databinding.FragmentOldWatchBinding;
import app.core.AdUtils;
import app.core.EndlessScrollListener;
import app.core.PropertyManager;
import app.core.SettingsHelper;
import app.core.VideoAnalyticsTracker;
import app.fragments.LoaderFragment;
import app.fragments.Reloadable;
import app.ui.SnackbarHelper;

import logging.Logger;
import app.core.NetworkManager2;
import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.activity.MainActivity;
import net.telvanor.news.api.model.AnalyticsInfo;
import net.telvanor.news.api.model.OldWatchResponse;
import net.telvanor.news.api.model.OldWatchTeaser;

public class WatchFragment extends LoaderFragment
        implements SwipeRefreshLayout.OnRefreshListener, VideoStateListener, Reloadable, WatchTeaserAdapter.AutoPlayListener,
        WatchTeaserAdapter.ItemClickListener, MainActivity.TabFragmentListener {
    /**
     * Also used as the tag of the child player fragment, so getPlayerFragment finds the player by
     * this value.
     */
    public static final String TAG = WatchFragment.class.getSimpleName();
    private FragmentOldWatchBinding binding;
    private WatchTeaserAdapter adapter;
    /**
     * Non-null while a load subscription is live. cancelLoad disposes it and nulls it, and
     * onLoadMore and onStart both branch on that null.
     */
    private DisposableObserver<List<OldWatchTeaser>> teasersObserver;
    private WatchTeaserFeed dataSource;
    private SnackbarHelper snackbarListener;
    /**
     * Set by reloadWatchData. The next page FeedSubscriber receives then clears the feed and
     * adapter before being added. It is also passed as startPlaying on the first render, so a
     * reload auto-starts the first teaser and the very first load does not.
     */
    private boolean resetPending;
    /**
     * Holds the captions setting, not audio state. It is read from the auto-captions preference
     * and passed to the player as setShowCaptions.
     */
    private boolean muted;
    private EndlessScrollListener endlessScrollListener;
    /**
     * While false, the next renderTeasers plays the first teaser. Once true, later renders only
     * append rows.
     */
    private boolean initialLoadDone;
    /**
     * When true, the next teaser starts by itself after the current content ends.
     */
    private boolean autoPlay;
    private NetworkManager2 connectivity;
    /**
     * True while a swipe refresh may start a reload. onRefresh closes it, and a delayed post
     * reopens it after 5000 ms.
     */
    private AtomicBoolean refreshGate;
    /**
     * Tracks landscape mode from the fullscreen callbacks and configuration changes. It decides
     * whether the back key is consumed and whether the live badge and title are updated.
     */
    private boolean landscape;
    /**
     * Last built player model. It is the base for the next model so unchanged settings carry over,
     * and it is saved and restored with instance state.
     */
    private VideoPlayerModel model;
    /**
     * Created on the first playTeaser and only updated after that. It is registered as a player
     * listener only when the player fragment is first created.
     */
    private VideoAnalyticsTracker analyticsTracker;
    //member to store if this was the first time selecting this tab
    private boolean firstTimeTab = true;

    public static WatchFragment newInstance() {
        return new WatchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectivity = new NetworkManager2(requireContext().getApplicationContext());
        // Captions start from the saved auto-captions preference. onUserCaptionsChange keeps the
        // preference and this field in step.
        muted = SettingsHelper.isAutoCaptionsEnabled(requireContext());
        // The gate starts open so the first swipe refresh reloads immediately.
        refreshGate = new AtomicBoolean(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOldWatchBinding.inflate(inflater, container, false);
        LinearLayoutManager listManager = new LinearLayoutManager(requireContext());
        // Runs when the list nears its end. If a subscription is still live, the feed is asked to
        // toggleSync instead of subscribing again. Otherwise a fresh load starts, with
        // initialLoadDone set first so renderTeasers appends the page without replaying the first
        // teaser.
        endlessScrollListener = new EndlessScrollListener(listManager) {
            @Override
            public void onLoadMore() {
                Logger.debug(WatchFragment.TAG, "Loading Next Page");
                if (teasersObserver != null) {
                    dataSource.toggleSync();
                } else {
                    initialLoadDone = true;
                    loadTeasers();
                }
                NewsApplication.getAnalytics(requireContext()).trackEvent("On Demand", "View", "Next page");
            }
        };
        binding.watchList.setLayoutManager(listManager);
        binding.swipeRefresh.setOnRefreshListener(this);
        // The root must be focusable and focused, or the key listener below never receives the
        // back key.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener(this::onKey);
        // The retry button exists only after the stub inflates, so its click handler is attached
        // from the inflate callback.
        binding.errorStub.setOnInflateListener(this::bindRetryButton);
        return binding.getRoot();
    }

    /**
     * Consumes only the back key's ACTION_UP while in landscape with a player present, returning
     * to portrait instead of leaving. Returning false lets normal back handling run, including for
     * the ACTION_DOWN of the same press.
     */
    private boolean onKey(View view, int key, KeyEvent event) {
        Logger.debug(TAG, "onKeyListener isLandscape: " + landscape);
        if (key == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && landscape && getPlayerFragment() != null) {
            setPortrait();
            return true;
        } else {
            Logger.debug(TAG, "Didn't consume onKey");
            return false;
        }
    }

    private void bindRetryButton(ViewStub stub, View inflated) {
        Button retry = inflated.findViewById(R.id.error_refresh_btn);
        retry.setOnClickListener(button -> onRetryClick(stub, button));
    }

    private void onRetryClick(ViewStub view, View clicked) {
        // While offline the click does nothing and the error view stays. When connected, it
        // reloads and hides the stub.
        if (connectivity.isConnected()) {
            reloadWatchData();
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        resetPending = false;
        OldWatchResponse watchViewModel = null;
        // The section position defaults to 1. Saved state takes priority over fragment arguments,
        // and arguments are read only when there is no saved state.
        int position = 1;
        if (savedInstanceState != null) {
            watchViewModel = savedInstanceState.getParcelable("extra_watch_view_model");
            model = savedInstanceState.getParcelable("model");
            position = savedInstanceState.getInt("extra_position", 1);
            firstTimeTab = savedInstanceState.getBoolean("first_time_tab_key", true);
        } else if (getArguments() != null) {
            position = getArguments().getInt("extra_position", 1);
        }
        // Final copies so the slug lambda below can capture them.
        final OldWatchResponse response = watchViewModel;
        final int sectionPosition = position;
        final Bundle state = savedInstanceState;
        // Creating the feed waits until the property manager delivers a site slug, because the
        // feed needs it.
        PropertyManager.getInstance(getContext()).subscribeSiteSlug(slug -> loadDataSource(response, sectionPosition, state, slug));

        autoPlay = SettingsHelper.isAutoplayNextEnabled(requireContext());
    }

    /**
     * Builds the feed from the saved response (or null) and the section position, then picks one
     * of three start paths depending on whether the feed has a response and whether state was
     * restored.
     */
    private void loadDataSource(OldWatchResponse watchViewModel, int position, Bundle state, String slugDomain) throws Exception {
        // Initialize WatchTeaserFeed
        dataSource = new WatchTeaserFeed(getContext(), NewsApplication.getApiService(requireContext()), Schedulers.io(),
                watchViewModel, slugDomain, PropertyManager.getInstance(getContext()).getWatchSection(), position);
        //control the watch data retrieval and reloading based on the saved instance
        if (dataSource.hasNoResponse()) {
            // No response yet: fetch the first page from the network.
            loadTeasers();
        } else if (state == null) {
            // The feed already has a response, but nothing was restored: render it and play the
            // first teaser as on a first load.
            renderTeasers(false);
        } else {
            // Restored state: marking the initial load done makes renderTeasers highlight the
            // saved teaser instead of restarting the first one. The restored player fragment is
            // found by tag and given this new fragment instance as its listener again.
            initialLoadDone = true;
            renderTeasers(true);
            VideoPlayerFragment player = getPlayerFragment();
            if (player != null) {
                player.addListener(this);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement SnackbarHelper. Otherwise attaching fails at once
            // with a ClassCastException.
            snackbarListener = (SnackbarHelper) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(getContext().toString() + " must implement SnackbarListener");
        }
    }

    @SuppressWarnings("unchecked")
    private void loadTeasers() {
        // Shows the spinner, then disposes any earlier subscription, so at most one load is active
        // at a time.
        binding.swipeRefresh.setRefreshing(true);
        cancelLoad();
        teasersObserver = new FeedSubscriber();
        // Results are observed on the main thread because FeedSubscriber touches views and the
        // adapter.
        loadObservable(dataSource.observeTeasers(), R.id.loader_watch_data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(teasersObserver);
    }

    /**
     * The first call creates the adapter from the pending teasers and later calls append to it.
     * The restore flag only matters once the initial load is done.
     */
    private void renderTeasers(boolean restore) {
        Logger.debug(TAG, "Rendering Watch Teasers");
        if (adapter == null) {
            adapter = new WatchTeaserAdapter(dataSource.takePendingTeasers(), autoPlay, this, this, getContext());
            binding.watchList.setAdapter(adapter);
        } else {
            adapter.addTeasers(dataSource.takePendingTeasers());
        }
        // The scroll listener is added on every render. reloadWatchData and onComplete remove it
        // with clearOnScrollListeners.
        binding.watchList.addOnScrollListener(endlessScrollListener);
        if (!initialLoadDone) {
            initialLoadDone = true;
            // First render: starts the first teaser, auto-playing only when this render follows a
            // reload, and highlights the feed's current index.
            playTeaser(dataSource.getFirstTeaser(), resetPending, false);
            adapter.setSelectedPosition(dataSource.getTeaserIndex());
        } else if (restore) {
            adapter.setSelectedPosition(dataSource.getTeaserIndex());
            // The bounds check keeps the title update to a valid saved index. For example, index 3
            // with 4 teasers passes, but index 4 with 4 teasers skips the title and badge update.
            if (dataSource.getResponse() != null && dataSource.getResponse().getTeasers() != null && dataSource.getTeaserIndex() >= 0
                    && dataSource.getResponse().getTeasers().size() > dataSource.getTeaserIndex()) {
                OldWatchTeaser selectedTeaser = dataSource.getCurrentTeaser();
                if (selectedTeaser != null) {
                    binding.badgeText.setText(selectedTeaser.getTitle());
                    if (!landscape) {
                        updateLiveVisibility(selectedTeaser.getIsLive());
                    }
                }
            }
        }
        binding.swipeRefresh.setRefreshing(false);
    }

    private void playTeaser(OldWatchTeaser selectedTeaser, boolean startPlaying, boolean advancedTeaser) {
        // A null teaser, for example from an empty feed, leaves the player and labels untouched.
        if (selectedTeaser == null) {
            Logger.debug(TAG, "Attempted to Add/Update VideoPlayerFragment with a NULL Teaser");
            return;
        }
        String category = "On Demand";
        String action = "NOT_SET";
        String categoryLabel = "Weather Cast";
        String label;
        // Maps the video type to analytics fields. Type 1 gives Livestream, type 3 gives On
        // Demand, and type 2 gives On Demand with fixed Weather Cast labels. Any other type leaves
        // category and action as NOT_SET. For example, type 2 yields category On Demand, action
        // Weather Video Pre-Roll and label Weather Cast.
        if (selectedTeaser.getVideoType() == 1) {
            category = "Livestream";
            action = "Livestream Pre-Roll";
            categoryLabel = selectedTeaser.getAnalyticsLabel();
            label = selectedTeaser.getAnalyticsLabel();
        } else if (selectedTeaser.getVideoType() == 3) {
            action = "On Demand Pre-Roll";
            categoryLabel = selectedTeaser.getAnalyticsLabel();
            label = selectedTeaser.getAnalyticsLabel();
        } else if (selectedTeaser.getVideoType() == 2) {
            action = "Weather Video Pre-Roll";
            categoryLabel = "Weather Cast";
            label = "Weather Cast";
        } else {
            category = "NOT_SET";
            categoryLabel = selectedTeaser.getAnalyticsLabel();
            label = selectedTeaser.getAnalyticsLabel();
        }
        String adUnit = PropertyManager.getInstance(getContext()).getWatchDfpAdUnit();
        // Each playback gets a pre-roll ad tag built from the configured DFP ad unit.
        String adTagUrl = AdUtils.buildPrerollUrl(adUnit);
        //create video model.
        VideoPlayerModel.Builder builder = (model == null) ? new VideoPlayerModel.Builder(selectedTeaser.getVideoUrl())
                : new VideoPlayerModel.Builder(model).setContentVideoUrl(selectedTeaser.getVideoUrl());
        model = builder
                .setAdTagUrl(adTagUrl)
                .setAdUnit(adUnit)
                .setTitle(selectedTeaser.getTitle())
                .setPlaceholderImageUrl(selectedTeaser.getThumbUrl())
                .setShouldAutoPlay(startPlaying)
                .setShouldShowNext(advancedTeaser)
                .setShowCaptions(muted)
                .setShowPlaybackControls(!selectedTeaser.getIsLive())
                .build();
        VideoPlayerFragment player = getPlayerFragment();
        if (analyticsTracker == null) {
            analyticsTracker = new VideoAnalyticsTracker(requireContext(),
                    new AnalyticsInfo(action, categoryLabel, category, label));
        } else {
            analyticsTracker.updateAnalytics(action, categoryLabel, category, label);
        }

        // An existing player just receives the new model. Otherwise a new player is created, given
        // both listeners and added under TAG so later calls find it.
        if (player != null) {
            player.setModel(model);
        } else {
            player = VideoPlayerFragment.newInstance(model, null);
            player.addListener(this);
            player.addListener(analyticsTracker);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.watch_player_frame, player, TAG);
            fragmentTransaction.commit();
        }
        binding.badgeText.setText(selectedTeaser.getTitle());
        // In landscape the badge and title stay hidden. onConfigurationChanged sets them again on
        // the return to portrait.
        if (!landscape) {
            updateLiveVisibility(selectedTeaser.getIsLive());
        }
    }

    /**
     * The argument is the live flag. A live teaser shows the title and hides the now-playing
     * badge, and a non-live teaser shows the badge and hides the title.
     */
    private void updateLiveVisibility(boolean visible) {
        binding.nowPlayingBadge.setVisibility(visible ? View.GONE : View.VISIBLE);
        binding.titleText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private VideoPlayerFragment getPlayerFragment() {
        // Returns null before the player is added, or if the tag holds some other fragment type.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(TAG);
        if (fragment instanceof VideoPlayerFragment) {
            return (VideoPlayerFragment) fragment;
        }
        return null;
    }

    /**
     * Resets state so the next page replaces the list and replays the first teaser. Results are
     * posted to the main thread after this returns, so clearing the scroll listeners last does not
     * remove the one renderTeasers adds for the new page.
     */
    private void reloadWatchData() {
        resetPending = true;
        snackbarListener.hideSnackbar();
        initialLoadDone = false;
        endlessScrollListener.reset();
        loadTeasers();
        binding.watchList.clearOnScrollListeners();
    }

    private void setLandscape() {
        landscape = true;
        // Requesting the orientation triggers onConfigurationChanged, which resizes the player
        // frame.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void setPortrait() {
        landscape = false;
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * The first error inflates the stub, which also wires the retry button. Later errors only make
     * the inflated view visible again.
     */
    private void showErrorView() {
        if (!binding.errorStub.isInflated()) {
            binding.errorStub.getViewStub().inflate();
        } else {
            binding.errorStub.getRoot().setVisibility(View.VISIBLE);
        }
    }

    private void showSnackbar() {
        binding.swipeRefresh.setRefreshing(false);
        String errorMsg;
        String actionMsg;
        // The message depends on connectivity: offline shows "not connected / refresh", and
        // otherwise a generic "try again". Both stay on screen until the action, which runs
        // reloadWatchData.
        if (!connectivity.isConnected()) {
            errorMsg = getString(R.string.err_snackbar_msg_not_connected);
            actionMsg = getString(R.string.err_snackbar_action_refresh);
        } else {
            errorMsg = getString(R.string.err_snackbar_msg_something_went_wrong);
            actionMsg = getString(R.string.err_snackbar_action_try_again);
        }
        snackbarListener.showSnackbar(R.id.snackbar_err_frame_layout, errorMsg, Snackbar.LENGTH_INDEFINITE,
                actionMsg, this::onSnackbarRetry, true);
    }

    private void onSnackbarRetry(View v) {
        reloadWatchData();
    }

    /**
     * Nulling the observer matters: onLoadMore and onStart treat null as "no load running".
     */
    private void cancelLoad() {
        if (teasersObserver != null) {
            teasersObserver.dispose();
            teasersObserver = null;
        }
    }

    @Override
    public void onRefresh() {
        // getAndSet lets at most one reload start per 5000 ms window. For example, pulls at 0 s
        // and 3 s reload only once and the second just stops the spinner, while a pull at 6 s
        // reloads again.
        if (refreshGate.getAndSet(false)) {
            reloadWatchData();
            binding.swipeRefresh.postDelayed(this::resetRefreshGate, 5000);
        } else {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    private void resetRefreshGate() {
        refreshGate.set(true);
    }

    @Override
    public void onUserCaptionsChange(boolean showCaptions) {
        // Stores the user's choice so later players start with the same caption state.
        muted = showCaptions;
        SettingsHelper.setAutoCaptionsEnabled(requireContext(), muted);
    }

    @Override
    public void onContentEnded() {
        // Only advances when the feed has another teaser. The current row is highlighted before
        // nextTeaser moves the index and again afterwards, so the highlight lands on the new
        // teaser.
        if (dataSource.hasNextTeaser()) {
            Logger.debug(TAG, "onVideoEnded() Position - " + dataSource.getTeaserIndex());
            adapter.setSelectedPosition(dataSource.getTeaserIndex());
            OldWatchTeaser teaser = dataSource.nextTeaser();
            if (teaser != null) {
                // The next teaser starts by itself only when autoplay is on, with the player's
                // next indicator shown. The Auto play event is tracked only in that case.
                playTeaser(teaser, autoPlay, true);
                adapter.setSelectedPosition(dataSource.getTeaserIndex());
                if (autoPlay) {
                    NewsApplication.getAnalytics(requireContext()).trackEvent("On Demand", "Auto play", teaser.getAnalyticsLabel());
                }
            }
        }
    }

    @Override
    public void onFullscreenEnable() {
        setLandscape();
    }

    @Override
    public void onFullscreenDisable() {
        setPortrait();
    }

    @Override
    public void reload() {
        // Only scrolls to the top without refetching. binding is null before the view is created.
        if (binding != null && binding.watchList != null) {
            binding.watchList.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onItemClick(int pos) {
        Logger.debug(TAG, "onItemSelected() index: " + pos);
        // Tapping the teaser that is already current does nothing. Any other teaser starts playing
        // at once, whatever the autoplay setting.
        if (dataSource.getTeaserIndex() != pos) {
            OldWatchTeaser teaser = dataSource.getTeaserAt(pos);
            NewsApplication.getAnalytics(requireContext()).trackEvent("Teaser", "Select", teaser.getAnalyticsLabel());
            playTeaser(teaser, true, false);
        }
    }

    @Override
    public void onAutoPlayChanged(boolean autoPlay) {
        // Persists the toggle and updates this fragment's copy. The adapter updates its own copy
        // in the header holder.
        SettingsHelper.setAutoplayNextEnabled(requireContext(), autoPlay);
        this.autoPlay = autoPlay;
        if (autoPlay) {
            NewsApplication.getAnalytics(requireContext()).trackEvent("Watch Now", "click", "Turn on Autoplay");
        } else {
            NewsApplication.getAnalytics(requireContext()).trackEvent("Watch Now", "click", "Turn off Autoplay");
        }
    }

    @Override
    public void onTabSelected() {
        Logger.info(TAG, "On Tab Selected Being Called");

        // Does nothing until the player exists. On the first selection, which is tracked across
        // saved state, it restarts the list from the first teaser, and playback then resumes only
        // if autoplay is allowed.
        VideoPlayerFragment player = getPlayerFragment();
        if (player != null) {
            if (firstTimeTab) {
                //if this was the first time we selected watch we want to start with the first video in the list
                playTeaser(dataSource.getFirstTeaser(), SettingsHelper.isAutoplayAllowed(requireContext()), false);
                firstTimeTab = false;
            }
            if (SettingsHelper.isAutoplayAllowed(getContext())) {
                player.resumePlayback();
            }
        }
    }

    @Override
    public void onTabUnselected() {
        Logger.info(TAG, "On Other Tab Selected Being Called");
        VideoPlayerFragment player = getPlayerFragment();
        if (player != null) {
            // Pauses the player whenever another tab takes over.
            player.pausePlayback();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A first load cancelled by onStop is started again.
        if (teasersObserver == null && dataSource != null && dataSource.hasNoResponse()) {
            loadTeasers();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposes any running load. onStart restarts only a first load, and a later page is
        // fetched again by onLoadMore, which sees the null observer.
        cancelLoad();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (dataSource != null) {
            // Saves the feed response, the player model, the adapter's selected row (which counts
            // the header row) and the first-tab flag. onActivityCreated reads these keys back.
            outState.putParcelable("extra_watch_view_model", dataSource.getResponse());
        }
        outState.putParcelable("model", model);
        if (adapter != null) {
            outState.putInt("extra_position", adapter.getSelectedPosition());
        }
        //save whether or not we've selected the tab before
        outState.putBoolean("first_time_tab_key", firstTimeTab);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape makes the player frame fill the parent and hides the badge and title. Portrait
        // restores the fixed player height and the live-dependent badge. Other orientation values
        // change nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            RelativeLayout.LayoutParams playerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            binding.playerFrame.setLayoutParams(playerParams);
            binding.nowPlayingBadge.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            landscape = true;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            int playerPortraitHeight = getResources().getDimensionPixelSize(R.dimen.watch_player_vertical_height);
            RelativeLayout.LayoutParams playerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    playerPortraitHeight);
            binding.playerFrame.setLayoutParams(playerParams);
            OldWatchTeaser teaser = dataSource.getCurrentTeaser();
            if (teaser != null) {
                updateLiveVisibility(teaser.getIsLive());
            }
            landscape = false;
        }
    }

    /**
     * Receives pages from the feed. Each onNext is treated as one page of teasers.
     */
    private class FeedSubscriber extends DisposableObserver<List<OldWatchTeaser>> {

        @Override
        public void onNext(List<OldWatchTeaser> teasers) {
            onTeasersLoaded(teasers);
        }

        public void onTeasersLoaded(List<OldWatchTeaser> response) {
            Logger.debug(WatchFragment.TAG, "Adding " + response.size() + " watch teasers");
            // A reload clears the old list only on its first page. resetPending is cleared after
            // rendering, so later pages append.
            if (resetPending && adapter != null) {
                dataSource.clearResponse();
                adapter.clearTeasers();
                adapter.setLoadComplete(false);
            }
            // The page is stashed in the feed first, because renderTeasers reads it back through
            // takePendingTeasers.
            dataSource.setPendingTeasers(response);
            renderTeasers(false);
            resetPending = false;
        }

        @Override
        public void onError(Throwable e) {
            Logger.error(WatchFragment.TAG, "Error in Watch Data Observer", e);
            binding.swipeRefresh.setRefreshing(false);
            // With no data at all, the full error view replaces the list. Otherwise the shown
            // teasers stay and a snackbar offers a retry.
            if (dataSource.hasNoResponse()) {
                showErrorView();
            } else {
                showSnackbar();
            }
            resetPending = false;
        }

        @Override
        public void onComplete() {
            Logger.debug(WatchFragment.TAG, "Received onComplete in mObserver in onRetrieveData");
            binding.swipeRefresh.setRefreshing(false);
            //remove the scroll listener
            binding.watchList.clearOnScrollListeners();
            adapter.setLoadComplete(true);
        }
    }
}
