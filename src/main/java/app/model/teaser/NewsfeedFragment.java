/*
 * Shows the landing page's teaser lists in a RecyclerView and keeps them loaded. Loads run through
 * loadFeed, which subscribes on the main thread to the view model's combined teaser and live video
 * stream. For each result, the view model merges the data into the landing page, and then showFeed
 * builds or refreshes the adapter. Lifecycle callbacks cancel an in-flight load in onStop, restart
 * it in onStart, and save the landing page and the end-reached flag for recreation. Failures show
 * an inflated error view while no adapter exists yet, and a retry snackbar through the hosting
 * activity afterwards.
 */
package app.model.teaser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cellit.cellitnews.ktvl.R;
import com.google.android.material.snackbar.Snackbar;
import com.zaltevio.android.video.VideoPlayerFragment;

import app.teaser.TeaserAdapter;
import app.teaser.TeaserListAdapter;

import app.databinding.NewsfeedBinding;

import app.fragments.LoaderFragment;
import app.fragments.Reloadable;

import app.core.IntentLauncher;
import app.core.PropertyManager;
import app.core.SettingsHelper;

import app.ui.SnackbarHelper;

import config.PrefStore;

import logging.Logger;

import app.core.NetworkManager2;


import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.activity.BaseAlertsActivity;
import net.telvanor.news.activity.MainActivity;
import net.telvanor.news.api.model.FacadeTeaser;
import net.telvanor.news.api.model.FacadeTeaserListAdInfo;
import net.telvanor.news.api.model.LandingPageModel;
import net.telvanor.news.api.model.TeaserListVideoStatusWrapper;
import net.telvanor.news.search.SearchActivity;
import net.telvanor.news.story.StoryDetailsActivity;
import net.telvanor.news.story.StoryTeaserViewModel;
import net.telvanor.news.sync.SectionSyncTask;

/**
 * A fragment that shows the newsfeed of teaser lists.
 */
public class NewsfeedFragment extends LoaderFragment implements SwipeRefreshLayout.OnRefreshListener, TeaserAdapter.ItemClickListener, Reloadable, MainActivity.TabFragmentListener {

  private static final String TAG = NewsfeedFragment.class.getSimpleName();
  private NewsfeedViewModel viewModel;
  private NewsfeedBinding binding;
  private SnackbarHelper snackbarListener;
  /**
   * Set once the last item has been completely visible. It gates the one-time End tracking event
   * and survives recreation through the saved state.
   */
  private boolean endReached;
  /**
   * Null until the first result is shown. loadFeed uses this to choose the error view over the
   * snackbar when offline.
   */
  private TeaserListAdapter adapter;
  /**
   * The load currently in flight, if any. cancelLoad disposes and clears it, so a new load never
   * runs alongside an older one.
   */
  private DisposableObserver<TeaserListVideoStatusWrapper> loadSubscription;
  /**
   * Pull-to-refresh throttle: onRefresh takes it, and a delayed callback gives it back five
   * seconds later.
   */
  private AtomicBoolean refreshAllowed;
  private MenuItem searchMenuItem;
  /**
   * Records in onStop that a visible load was cut off, so onStart can restart it.
   */
  private boolean loadInterrupted;
  private LinearLayoutManager layoutManager;
  private NetworkManager2 connectivity;

  public NewsfeedFragment() {}

  public static NewsfeedFragment newInstance() {
    return new NewsfeedFragment();
  }

  /**
   * The host context must act as the snackbar helper. A context of any other type fails here with
   * a ClassCastException.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      snackbarListener = (SnackbarHelper) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(getContext().toString() + " must implement " + "SnackbarListener");
    }
  }

  /**
   * Builds the view model from the saved landing page when restoring, otherwise from the
   * configured landing page. A restored page that already holds teaser lists is then shown without
   * fetching again (see onActivityCreated).
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final PropertyManager config = PropertyManager.getInstance(getContext());
    setHasOptionsMenu(true);
    connectivity = new NetworkManager2(requireContext().getApplicationContext());
    LandingPageModel page;
    if (savedInstanceState != null) {
      page = savedInstanceState.getParcelable("extra_model");
      endReached = savedInstanceState.getBoolean("has_newsfeed_reached_end", false);
    } else {
      page = config.getLandingPageModel();
    }
    // The view model does its sync work on the io scheduler. loadFeed moves the results to the
    // main thread.
    viewModel = new NewsfeedViewModel(
            NewsApplication.getAppComponent(requireContext()),
            Schedulers.io(),
            page,
            PropertyManager.getInstance(getContext()),
            PrefStore.getInstance(requireContext())
    );
    refreshAllowed = new AtomicBoolean(true);
  }

  /**
   * Inflates the binding and wires scrolling, pull-to-refresh and the lazy error view. The adapter
   * is attached later, by showFeed.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = NewsfeedBinding.inflate(inflater, container, false);
    layoutManager = new LinearLayoutManager(requireContext());
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.addOnScrollListener(scrollListener);
    binding.swipeRefresh.setOnRefreshListener(this);
    // The error view is a stub inflated only when needed. Its refresh button is wired at that
    // moment, once.
    binding.errorStub.setOnInflateListener((stub, inflated) -> bindErrorView(stub, inflated));
    return binding.getRoot();
  }

  private void bindErrorView(ViewStub stub, View inflated) {
    Button button = inflated.findViewById(R.id.error_refresh_btn);
    button.setOnClickListener((view) -> onErrorInflated(stub, view));
  }

  /**
   * Retries only when connected, hiding the error view once the load has started. While offline
   * the tap does nothing and the error view stays.
   */
  private void onErrorInflated(ViewStub stub, View view) {
    if (connectivity.isConnected()) {
      loadFeed();
      stub.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Fetches only when the landing page has no teaser lists yet; a page that already has them is
    // drawn directly.
    if (!viewModel.hasTeaserLists()) {
      loadFeed();
    } else {
      showFeed();
    }
  }

  /**
   * Sends search queries to SearchActivity. The max-width call removes the width cap on the
   * expanded search field.
   */
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.search_menu, menu);
    SearchManager searchManager = (SearchManager) requireActivity().getSystemService(Context.SEARCH_SERVICE);
    searchMenuItem = menu.findItem(R.id.menu_action_search);
    SearchView searchView = (SearchView) menu.findItem(R.id.menu_action_search).getActionView();
    searchView.setMaxWidth(Integer.MAX_VALUE);
    if (searchManager != null) {
      searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(requireActivity(), SearchActivity.class)));
    }
  }

  @Override
  public void onResume() {
    // On return, collapses a search left open, then re-checks the livestream player.
    super.onResume();
    if (searchMenuItem != null) {
      searchMenuItem.collapseActionView();
    }
    updateAutoPlay();
  }

  /**
   * Online, it shows the spinner, drops any earlier load, and subscribes a new observer that
   * applies each emitted wrapper and redraws. Offline, it shows the error view if nothing has been
   * displayed yet. Otherwise it shows the snackbar, so the existing teasers stay visible.
   */
  private void loadFeed() {
     if (connectivity.isConnected()) {
      NewsApplication.getTracker(requireContext()).trackEvent("Front Page View", "View", "NewData");
      binding.swipeRefresh.setRefreshing(true);
      cancelLoad();
      loadSubscription = new DisposableObserver<TeaserListVideoStatusWrapper>() {
        @Override
        public void onNext(@NonNull TeaserListVideoStatusWrapper wrapper) {
          // Every emission rewrites the landing page, not just the first one, because
          // combineLatest emits again whenever the teasers or the video status change.
          viewModel.applyWrapper(wrapper);
          showFeed();
        }

        @Override
        public void onError(@NonNull Throwable error) {
          Logger.error(TAG, "Error Retrieving Newsfeed", error);
          // The snackbar helper also turns the spinner off.
          showErrorSnackbar();
        }

        @Override
        public void onComplete() {

        }
      };
      // Wrapped by the LoaderFragment helper under the news feed loader id. Results are delivered
      // on the main thread because the observer touches views.
      loadObservable(viewModel.getTeaserListsWithVideo(), R.id.loader_news_feed)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(loadSubscription);
    } else {
      if (adapter == null) {
        inflateErrorStub();
      } else {
        showErrorSnackbar();
      }
    }
  }


  /**
   * The first result creates the adapter, passing the view model's ad units, ads, ad frequency and
   * home URL, plus a teaser callback. Later results only swap the new teaser lists into the same
   * adapter. Both paths end by stopping the spinner.
   */
  private void showFeed() {
    final NewsfeedFragment self = this;
    if (adapter == null) {
      adapter = new TeaserListAdapter(viewModel.currentTeaserLists(), new FacadeTeaserListAdInfo(viewModel.getDfpAdUnit(), viewModel.getGeminiAdUnit()),
              self, viewModel.getAds(), viewModel.getAdFrequency(), viewModel.getHomeUrl(),
              (FacadeTeaser teaser) -> self.openTeaser(teaser));
      binding.recyclerView.setAdapter(adapter);
    } else {
      adapter.setTeaserLists(viewModel.currentTeaserLists());
    }
    binding.swipeRefresh.setRefreshing(false);
  }

  /**
   * Drops the livestream teaser at the head of the first list from the model, if one is there. It
   * then hands the adapter the updated lists and the teaser the adapter reported.
   */
  private void openTeaser(FacadeTeaser teaser){
    viewModel.removeLivestreamTeaser();
    adapter.updateAndRemoveTeaser(viewModel.currentTeaserLists(), teaser);
  }

  /**
   * Clearing the field after disposing lets onStop tell whether a load still exists, and makes
   * repeated calls do nothing.
   */
  private void cancelLoad() {
    if (loadSubscription != null) {
      loadSubscription.dispose();
      loadSubscription = null;
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // By now the landing page holds the applied teaser lists and video status, so onCreate can
    // restore them.
    outState.putParcelable("extra_model", viewModel.getLandingPage());
    outState.putBoolean("has_newsfeed_reached_end", endReached);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Restarts a load that onStop cut off. The flag is cleared first, so the load restarts only
    // once.
    if (loadInterrupted) {
      loadInterrupted = false;
      loadFeed();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // A load counts as interrupted only if it exists and the spinner is still showing. A load that
    // has already delivered has turned the spinner off in showFeed.
    loadInterrupted = loadSubscription != null && binding.swipeRefresh.isRefreshing();
    cancelLoad();
  }

  @Override
  public void onDestroyView() {
    binding.unbind();
    super.onDestroyView();
  }

  /**
   * Fires the End tracking event at most once. With 12 items, position 11 becoming completely
   * visible sets endReached, which stops all further checks.
   */
  RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrolled(final RecyclerView view, final int dx, final int dy) {

      if (!endReached) {
        final int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
        if (lastVisibleItem == adapter.getItemCount() - 1) {
          NewsApplication.getTracker(requireContext()).trackEvent("Front Page View", "View", "End");
          endReached = true;
        }
      }
    }
  };

  @Override
  public void onRefresh() {
    // getAndSet lets only the first pull in each window start a load. Later pulls just hide the
    // spinner until allowRefresh runs.
    if (refreshAllowed.getAndSet(false)) {
      // Start a load and set up the refresh to be allowed again in 5 secs.
      loadFeed();
      final NewsfeedFragment self = this;
      // Posting through the view runs the reset on the main thread.
      binding.swipeRefresh.postDelayed(() -> self.allowRefresh(), 5000);
    } else {
      binding.swipeRefresh.setRefreshing(false);
    }
  }

  private void allowRefresh() {
    refreshAllowed.set(true);
  }

  @Override
  public void onItemClick(final int tappedPosition) {
    // A valid teaser opens in-app story details backed by a sync task over the tapped teaser's
    // whole list. An invalid teaser with a story URL opens that URL with a VIEW intent. Anything
    // else shows the unavailable toast. Each outcome is tracked.
    final FacadeTeaser teaser = adapter.getTeaser(tappedPosition);
    // Need full list of loaded teasers for story list.
    final List<FacadeTeaser> filteredTeaserList = adapter.getTeaserList(tappedPosition).getTeasers();
    // The adapter may report no teaser or no list for the position; the tap is then ignored.
    if (teaser == null || filteredTeaserList == null) {
      return;
    }
    if (teaser.isValid()) {
      // Create a sync task for the story list.
      final SectionSyncTask syncTask = viewModel.repository.createSectionTask(filteredTeaserList, filteredTeaserList.size(), 0);
      // The task is started before the details screen launches, and the same task object is handed
      // to that screen.
      viewModel.syncer.runTask(syncTask);
      NewsApplication.getTracker(requireContext()).trackEvent("Large Teaser", "click", teaser.getTitle());
      StoryDetailsActivity.startWithListSource(requireContext(), new StoryTeaserViewModel(teaser), viewModel.getDfpAdUnit(), syncTask, viewModel.getAds());
    } else if (teaser.getStoryUrl() != null && !teaser.getStoryUrl().isEmpty()) {
      final Uri url = Uri.parse(teaser.getStoryUrl());
      final Intent urlIntent = new Intent();
      urlIntent.setData(url);
      urlIntent.setAction(Intent.ACTION_VIEW);
      // A false result means nothing handled the URL. That case is tracked as an open failure,
      // together with the URL.
      boolean launched = IntentLauncher.launchIntent(urlIntent, getActivity());
      if (!launched) {
        showUnavailableMessage();
        NewsApplication.getTracker(requireContext()).trackEvent("Manual Teaser", "Open Fail", url.toString());
      }
    } else {
      showUnavailableMessage();
      NewsApplication.getTracker(requireContext()).trackEvent("Manual Teaser", "Open", "No URL");
    }
  }

  private void showUnavailableMessage() {
    // Only hosts derived from BaseAlertsActivity can show the toast; in any other host the message
    // is dropped.
    if (getActivity() instanceof BaseAlertsActivity) {
      ((BaseAlertsActivity) getActivity()).showToast(R.string.message_story_unavailable);
    }
  }

  /**
   * Picks the not-connected or the generic wording from the current connectivity. It then shows an
   * indefinite snackbar whose action hides it and retries, and stops the spinner.
   */
  private void showErrorSnackbar() {
    String msg, btnTxt;
    if (!connectivity.isConnected()) {
      msg = getString(R.string.err_snackbar_msg_not_connected);
      btnTxt = getString(R.string.err_snackbar_action_refresh);
    } else {
      msg = getString(R.string.err_snackbar_msg_something_went_wrong);
      btnTxt = getString(R.string.err_snackbar_action_try_again);
    }
    final NewsfeedFragment self = this;
    snackbarListener.showSnackbar(R.id.snackbar_error_coordinator_layout,
            msg, Snackbar.LENGTH_INDEFINITE, btnTxt,
            (View view) -> self.onSnackbarRetry(view), true);
    binding.swipeRefresh.setRefreshing(false);
  }

  private void onSnackbarRetry(final View view) {
    snackbarListener.hideSnackbar();
    loadFeed();
  }

  private void inflateErrorStub() {
    // Inflates the stub the first time. Afterwards the stub is gone or already inflated, so the
    // existing error view is just made visible again.
    if (binding.errorStub.getViewStub() != null && !binding.errorStub.isInflated()) {
      binding.errorStub.getViewStub().inflate();
    } else {
      binding.errorStub.getRoot().setVisibility(View.VISIBLE);
    }
  }

  // From Reloadable
  @Override
  public void reload() {
    // Scrolls smoothly back to the top. This is skipped when no binding exists yet.
    if (binding != null && binding.recyclerView != null) {
      binding.recyclerView.smoothScrollToPosition(0);
    }
  }

  /**
   * Looks up the livestream player by fragment id. Returns null when it is absent or of another
   * type.
   */
  private VideoPlayerFragment livestreamPlayer() {
    Fragment fragment = requireFragmentManager().findFragmentById(R.id.large_teaser_livestream_player_fragment);
    if (fragment instanceof VideoPlayerFragment) {
      return (VideoPlayerFragment) fragment;
    }
    return null;
  }

  @Override
  public void onTabSelected() {
    Logger.debug(TAG, "On Tab Selected Being Called");
    updateAutoPlay();
  }

  private void updateAutoPlay() {
    // Acts only while resumed and with a livestream teaser at the top. It refreshes the whole
    // adapter so the player item rebinds, then tracks whether the settings allow autoplay.
    if (isResumed() && viewModel.hasLivestreamTeaser()) {
      VideoPlayerFragment playerFragment = livestreamPlayer();
      if (playerFragment != null) {
        adapter.notifyDataSetChanged();
        // Track whether the newsfeed player auto plays
        String autoplayMode;
        if (SettingsHelper.isAutoplayAllowed(requireContext())) {
          autoplayMode = "Auto play";
        } else {
          autoplayMode = "no play";
        }
        NewsApplication.getTracker(requireContext()).trackEvent("Newsfeed Player", autoplayMode, String.format("%s %s", "station", "Newsfeed"));
      }
    }
  }

  @Override
  public void onTabUnselected() {
    Logger.debug(TAG, "On Other Tab Selected Being Called");
    // Stops the livestream player's playback when another tab is chosen, if the player exists.
    VideoPlayerFragment playerFragment = livestreamPlayer();
    if (playerFragment != null) {
      playerFragment.stopPlayback();
    }
  }
}
