/*
 * Shows one explore section as a pull-to-refresh feed of teasers with ads, loading through
 * ExploreSectionLoader and rendering with ExploreFeedAdapter. A load first fetches the teaser
 * lists; their onNext starts the more-teasers fetch, whose pages go into the loader and are
 * applied by updateList. Observers are disposed in onStop and the load restarts in onStart if the
 * spinner was running. The fragment also drives the host's action bar, the back key and up
 * navigation through a CategoryNavigationListener, and reports failures with a snackbar or an
 * inflatable error view.
 */
package net.telvanor.news.explore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cellit.cellitnews.ktvl.R;
import com.google.android.material.snackbar.Snackbar;
import com.zaltevio.android.ui.view.SinclairTextView;

import app.core.EndlessScrollListener;
import app.core.IntentLauncher;
import app.core.PropertyManager;
import app.databinding.SectionPageBinding;
import app.fragments.LoaderFragment;
import app.fragments.Reloadable;
import logging.Logger;
import app.core.NetworkManager2;
import io.reactivex.observers.DisposableObserver;
import app.teaser.TeaserAdapter;
import app.ui.SnackbarHelper;
import app.ui.decoration.AdDividerDecoration;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.activity.BaseAlertsActivity;
import net.telvanor.news.activity.MainActivity;
import net.telvanor.news.api.model.Ads;
import net.telvanor.news.api.model.FacadeTeaser;
import net.telvanor.news.api.model.FacadeTeaserList;
import net.telvanor.news.api.model.OldSectionPageModel;
import net.telvanor.news.story.StoryDetailsActivity;
import net.telvanor.news.story.StoryTeaserViewModel;

public class ExploreSectionFragment extends LoaderFragment implements
        SwipeRefreshLayout.OnRefreshListener, TeaserAdapter.ItemClickListener, Reloadable {

    private static final String tag = ExploreSectionFragment.class.getSimpleName();
    private ExploreSectionLoader viewModel;
    private SectionPageBinding binding;
    private ExploreFeedAdapter adapter;
    /**
     * Kept so that a new load or onStop can dispose the subscription still in flight.
     */
    private DisposableObserver<List<FacadeTeaserList>> initialLoadObserver;
    private EndlessScrollListener scrollListener;
    /**
     * Lets onRefresh start at most one refresh per five seconds; the delayed enableRefresh or a
     * snackbar retry opens it again.
     */
    private AtomicBoolean refreshEnabled;
    /**
     * Set when reloadModel swaps the loader, so the next updateList clears and rebuilds the
     * adapter instead of appending pending teasers.
     */
    private boolean modelReloaded;
    private DisposableObserver<List<FacadeTeaser>> moreLoadObserver;
    /**
     * Carries over from onStop to onStart that a load was disposed before it finished.
     */
    private boolean loadInterrupted;
    private NetworkManager2 networkMonitor;

    private SnackbarHelper snackbarListener;
    private CategoryNavigationListener categoryNavigationListener;

    /**
     * The model travels under the key "extra_model", the same key onCreate reads and
     * onSaveInstanceState writes.
     */
    public static ExploreSectionFragment newInstance(OldSectionPageModel model) {
        ExploreSectionFragment ret = new ExploreSectionFragment();
        Bundle b = new Bundle();
        b.putParcelable("extra_model", model);
        ret.setArguments(b);
        return ret;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The up button and toolbar are set up only when isHostReady holds; onStop hides the
        // toolbar under the same condition.
        if(isHostReady()) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if(actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                this.setHasOptionsMenu(true);
            }

            showToolbar();
        }
    }

    private boolean isHostReady() {
        return getActivity() instanceof MainActivity && ((MainActivity) getActivity()).isStoryShown();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement SnackbarHelper; otherwise attaching fails with a
        // ClassCastException.
        try {
            snackbarListener = (SnackbarHelper) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(getContext().toString()
                    + " must implement SnackbarListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over the arguments, so after recreation the loader gets the model last
        // saved, which may be one set by reloadModel.
        final OldSectionPageModel model = (savedInstanceState != null) ?
                savedInstanceState.getParcelable("extra_model") :
                getArguments().getParcelable("extra_model");
        // Building the loader subscribes it to the site key, so fetching may begin before the view
        // exists.
        viewModel = new ExploreSectionLoader(NewsApplication.getAppComponent(getContext()), Schedulers.io(),
                model, PropertyManager.getInstance(getContext()));

        refreshEnabled = new AtomicBoolean(true);
        modelReloaded = false;

        networkMonitor = new NetworkManager2(getContext().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SectionPageBinding.inflate(inflater, container, false);

        //the recycler view
        LinearLayoutManager llm = new LinearLayoutManager(requireContext());
        binding.sectionRecyclerView.setLayoutManager(llm);

        // Paging is skipped while the adapter reports loadingMore, which loadMoreTeasers'
        // onComplete sets to true and onRefresh sets back to false.
        scrollListener = new EndlessScrollListener(llm) {
            @Override
            public void onLoadMore() {
                if (adapter != null && !adapter.getLoadingMore()) {
                    loadMoreTeasers();
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        };

        binding.sectionRecyclerView.addItemDecoration(new AdDividerDecoration(requireContext()));
        binding.sectionRecyclerView.addOnScrollListener(scrollListener);

        //the refresh control
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        //the error stub
        binding.errorStub.setOnInflateListener(this::onErrorViewInflated);

        //the global key listener
        binding.getRoot().setFocusableInTouchMode(true);
        // The root must hold focus for its key listener to receive the back key.
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener(this::onBackKey);

        return binding.getRoot();
    }

    /**
     * Wires the refresh button of the error view that the stub inflates; inflation happens once,
     * so the listener is set once.
     */
    private void onErrorViewInflated(ViewStub viewStub, View inflated) {
        Button refreshButton = (Button) inflated.findViewById(R.id.error_refresh_btn);
        refreshButton.setOnClickListener(view -> onLoadingStubInflated(viewStub, view));
    }

    /**
     * A tap does nothing while offline; otherwise it refreshes and hides the error view.
     */
    private void onLoadingStubInflated(ViewStub viewStub, View view) {
        if (networkMonitor.isConnected()) {
            onRefresh();
            viewStub.setVisibility(View.INVISIBLE);
        }
    }

    /** Sends a released back key to the category navigation listener and consumes it */
    private boolean onBackKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (categoryNavigationListener != null) {
                categoryNavigationListener.onCategoryNavigation(null);
            }
            return true;
        }

        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A model that already has teaser lists, such as one restored from saved state, is shown
        // without a network fetch: only the channel sync task is created again.
        if (!viewModel.hasTeaserLists()) {
            loadInitialTeasers();
        } else {
            viewModel.startTeaserSync();
            updateList();
        }
    }

    /**
     * The loader is swapped only after PropertyManager supplies the site slug, and only while the
     * fragment has an activity and a view.
     */
    public void reloadModel(OldSectionPageModel newModel) {
        if (getActivity() != null && binding != null) {
            final PropertyManager pm = PropertyManager.getInstance(getContext());
            pm.subscribeSiteSlug(newDomain -> onDomainResolved(newModel, newDomain));
        }
    }

    /**
     * The new loader subscribes to the slug on its own; modelReloaded makes the following
     * updateList rebuild the adapter rather than append.
     */
    private void onDomainResolved(OldSectionPageModel newModel, String newDomain) throws Exception {
        viewModel = new ExploreSectionLoader(NewsApplication.getAppComponent(getActivity().getApplicationContext()), Schedulers.io(),
                newModel, PropertyManager.getInstance(getContext()));

        modelReloaded = true;
        loadInitialTeasers();
        showToolbar();
    }

    /**
     * Offline, nothing is fetched: with no adapter yet the error view is shown, otherwise the
     * snackbar.
     */
    private void loadInitialTeasers() {
        //handle missing connection
        if(!networkMonitor.isConnected()) {
            if(adapter == null) {
                showLoadingStub();
            } else {
                showError();
            }
            return;
        }

        binding.swipeRefreshLayout.setRefreshing(true);

        // Any earlier initial load is disposed first, so only one observer writes into the loader.
        cancelInitialLoad();
        initialLoadObserver = new DisposableObserver<List<FacadeTeaserList>>() {
            @Override
            public void onNext(List<FacadeTeaserList> teaserLists) {
                NewsApplication.getAnalytics(getContext()).trackScreenView(viewModel.getSectionModel().getTitle());
                // The lists are stored in the section model, and the more-teasers fetch is chained
                // from here.
                viewModel.setTeaserLists(teaserLists);
                loadMoreTeasers();
            }

            @Override
            public void onError(Throwable e) {
                Logger.error(tag, "Error Retrieving Initial Teasers", e);
                binding.swipeRefreshLayout.setRefreshing(false);
                showError();
            }

            @Override
            public void onComplete() {
            }
        };
        // Results come back on the main thread because the observers touch views and the adapter.
        loadObservable(viewModel.observeTeaserLists(), R.id.loader_explore_feed)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(initialLoadObserver);
    }

    /**
     * Runs after the teaser lists arrive and from the scroll listener; a fetch still in flight is
     * disposed first.
     */
    private void loadMoreTeasers() {
        binding.swipeRefreshLayout.setRefreshing(true);

        cancelMoreLoad();
        NewsApplication.getAnalytics(getContext()).trackEvent("Category", "View", viewModel.getTitle());
        moreLoadObserver = new DisposableObserver<List<FacadeTeaser>>() {
            @Override
            public void onNext(List<FacadeTeaser> teasers) {
                NewsApplication.getAnalytics(getContext()).trackScreenView(viewModel.getSectionModel().getTitle());
                // The page is kept as pending so that updateList can append just these rows; a
                // success also hides any error snackbar.
                viewModel.appendMoreTeasers(teasers);
                updateList();

                //hide error message
                if(snackbarListener != null) {
                    snackbarListener.hideSnackbar();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Pages that arrived before the failure are still committed by updateList before
                // the error is shown.
                Logger.error(tag, "Error Retrieving More Teasers", e);
                binding.swipeRefreshLayout.setRefreshing(false);

                //commit teasers
                updateList();
                showError();
            }

            @Override
            public void onComplete() {
                // On completion the adapter is replaced by one that has the explore footer and is
                // built from all the loader now holds; loadingMore is then set so the scroll
                // listener stops asking for pages.
                adapter = new ExploreFeedAdapter(
                        viewModel.getLoadedTeaserLists(),
                        viewModel.getMoreTeasers(),
                        R.layout.item_footer_explore_teasers,
                        viewModel.getDfpAdUnit(),
                        viewModel.getGeminiAdUnit(),
                        viewModel.getSectionAdPath(),
                        getAds(),
                        viewModel.getColumnCount(),
                        ExploreSectionFragment.this);
                binding.sectionRecyclerView.setAdapter(adapter);
                adapter.setLoadingMore(true);

                updateList();
            }
        };
        loadObservable(viewModel.observeTeasers(), R.id.loader_explore_feed)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(moreLoadObserver);
    }

    /**
     * Picks one of three cases: with no adapter, creates one without a footer (-1) from the full
     * model; with a pending page and no reload, appends only that page so existing positions and
     * ad spacing stay; otherwise clears the adapter, reapplies the lists and the extra teasers in
     * the order setMoreTeasers needs, and resets modelReloaded.
     */
    private void updateList() {
        if (adapter == null) {
            adapter = new ExploreFeedAdapter(
                    viewModel.getLoadedTeaserLists(),
                    viewModel.getMoreTeasers(),
                    -1,
                    viewModel.getDfpAdUnit(),
                    viewModel.getGeminiAdUnit(),
                    viewModel.getSectionAdPath(),
                    getAds(),
                    viewModel.getColumnCount(),
                    ExploreSectionFragment.this);
            binding.sectionRecyclerView.setAdapter(adapter);
        } else if (viewModel.getPendingMoreTeasers().size() > 0 && !modelReloaded) {
            // The pending list is cleared once appended, so the same page cannot be appended twice
            // by later calls.
            adapter.appendMoreTeasers(viewModel.getPendingMoreTeasers());
            viewModel.clearPendingMoreTeasers();
        } else {
            adapter.clear();
            adapter.setTeasers(viewModel.getLoadedTeaserLists());
            adapter.setMoreTeasers(viewModel.getMoreTeasers());

            //reset flag
            modelReloaded = false;
        }

        // Each path ends by stopping the spinner, so onStop sees no running load after a
        // successful update.
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Disposing stops delivery to the observer; nulling the field keeps the next call from
     * disposing it twice.
     */
    private void cancelInitialLoad() {
        if (initialLoadObserver != null) {
            initialLoadObserver.dispose();
            initialLoadObserver = null;
        }
    }

    private void cancelMoreLoad() {
        if(moreLoadObserver != null) {
            moreLoadObserver.dispose();
            moreLoadObserver = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The loader's current model is saved, so a section swapped in by reloadModel, not the
        // original argument, comes back after recreation.
        outState.putParcelable("extra_model", viewModel.getSectionModel());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A load that onStop disposed while the spinner ran is started again.
        if (loadInterrupted) {
            loadInterrupted = false;
            loadInitialTeasers();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // The spinner's state is read before disposal because a running spinner is what marks an
        // unfinished load for onStart.
        loadInterrupted = binding.swipeRefreshLayout.isRefreshing();
        cancelInitialLoad();
        cancelMoreLoad();

        if(isHostReady()) {
            hideToolbar();
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the up button and options menu that onResume turned on; the host is assumed to be
        // an AppCompatActivity.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            this.setHasOptionsMenu(false);
        }

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener keeps a detached fragment from calling into its old host.
        categoryNavigationListener = null;
    }

    @Override
    public void onRefresh() {
        // Example: two pulls within five seconds. The first sets the flag to false, calls the
        // loader's refresh, turns off the adapter's loadingMore, reloads and resets the scroll
        // listener; the second only stops the spinner.
        if (refreshEnabled.getAndSet(false)) {
            viewModel.refresh();
            if (adapter != null) {
                adapter.setLoadingMore(false);
            }
            // The gate reopens 5000 ms later, posted on the refresh layout.
            binding.swipeRefreshLayout.postDelayed(() -> enableRefresh(), 5000);

            loadInitialTeasers();
            scrollListener.reset();

        } else {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void enableRefresh() {
        refreshEnabled.set(true);
    }

    @Override
    public void onItemClick(int which) {
        // Only teaser rows react to clicks; ad rows are ignored.
        if(adapter.getItem(which) instanceof FacadeTeaser) {
            FacadeTeaser teaser = (FacadeTeaser) adapter.getItem(which);

            // A valid teaser reports this section's path to the navigation listener and opens
            // StoryDetailsActivity with a sync task that holds the whole feed. Other teasers open
            // their URL through a VIEW intent, or show the unavailable message when there is no
            // URL.
            if(teaser.isValid()) {
                //report the current category
                categoryNavigationListener.onCategoryNavigation(viewModel.getSectionModel().getPath());

                //track story open
                NewsApplication.getAnalytics(getContext()).trackEvent("Legacy Teaser", "click", teaser.getTitle());

                //open story
                StoryDetailsActivity.startWithSource(requireContext(),
                        new StoryTeaserViewModel(teaser),
                        viewModel.getDfpAdUnit(), viewModel.createSyncWithMoreTeasers(), getAds());

            } else if(teaser.getStoryUrl() == null || teaser.getStoryUrl().isEmpty()) {
                //no url to open
                showStoryUnavailable();
                NewsApplication.getAnalytics(getContext()).trackEvent("Manual Teaser", "Open", "No URL");

            } else {
                //open the url with a view intent
                Uri uri = Uri.parse(teaser.getStoryUrl());
                // The action is the platform's ACTION_VIEW string, so any activity that views this
                // URI can handle it.
                Intent intent = new Intent();
                intent.setData(uri);
                intent.setAction("android.intent.action.VIEW");

                //show fallback message
                if(!IntentLauncher.launchIntent(intent, getActivity())) {
                    // Reached when IntentLauncher reports that the intent could not be launched.
                    showStoryUnavailable();
                    NewsApplication.getAnalytics(getContext()).trackEvent("Manual Teaser", "Open Fail", uri.toString());
                }
            }
        }
    }

    /**
     * The toast appears only when the host is a BaseAlertsActivity; otherwise the user sees
     * nothing.
     */
    private void showStoryUnavailable() {
        if(getActivity() instanceof BaseAlertsActivity) {
            ((BaseAlertsActivity) getActivity()).showToast(R.string.message_story_unavailable);
        }
    }

    private void showToolbar() {
        // The section title goes into the toolbar's title view only when the host layout has one.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if(actionBar != null) {
            SinclairTextView titleTextView = getActivity()
                    .findViewById(R.id.toolbar_title);
            if(titleTextView != null) {
                titleTextView.setText(viewModel.getTitle());
            }
            actionBar.show();
        }
    }

    private void hideToolbar() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if(actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is consumed only when a listener is set; otherwise the default handling runs.
        if(item.getItemId() == android.R.id.home && categoryNavigationListener != null) {
            categoryNavigationListener.onCategoryNavigation(null);
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Set by the host, and used for the back key, up and story clicks.
     */
    public void setCategoryNavigationListener(CategoryNavigationListener categoryNavigationListener) {
        this.categoryNavigationListener = categoryNavigationListener;
    }

    /**
     * show error message to the user
     */
    private void showError() {
        String msg;
        String action;

        // Message and action text depend on connectivity; the snackbar is indefinite and its
        // action calls onErrorRetry.
        if (!networkMonitor.isConnected()) {
            msg = getString(R.string.err_snackbar_msg_not_connected);
            action = getString(R.string.err_snackbar_action_refresh);
        } else {
            msg = getString(R.string.err_snackbar_msg_something_went_wrong);
            action = getString(R.string.err_snackbar_action_try_again);
        }

        snackbarListener.showSnackbar(R.id.snackbar_error_coordinator_layout_explore_section, msg, Snackbar.LENGTH_INDEFINITE,
                action, this::onErrorRetry, true);
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    private void onErrorRetry(View view) {
        snackbarListener.hideSnackbar();
        // The gate is reopened before onRefresh, so a retry inside the five-second window still
        // reloads.
        refreshEnabled.set(true);
        onRefresh();
    }

    private void showLoadingStub() {
        // The stub is inflated only once; later calls make the inflated view visible again.
        if (!binding.errorStub.isInflated()) {
            binding.errorStub.getViewStub().inflate();
        } else {
            binding.errorStub.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reload() {
        // Reloading here only scrolls the feed back to the top; it fetches nothing.
        if(binding != null && binding.sectionRecyclerView != null) {
            binding.sectionRecyclerView.smoothScrollToPosition(0);
        }
    }

    private Ads getAds() {
        // The section's own ads win when they have placements; otherwise PropertyManager supplies
        // the ads for the section path.
        final Ads ads = viewModel.getSectionModel().getAds();
        if (ads != null && ads.getAdPlacements() != null) {
            return ads;
        }

        final String path = viewModel.getSectionModel().getPath();
        return PropertyManager.getInstance(getContext()).getAdsForSection(path);
    }

    /**
     * Receives null for the back key and up, and the section path when a story is opened from the
     * feed.
     */
    interface CategoryNavigationListener {
        void onCategoryNavigation(String sectionPath);
    }
}
