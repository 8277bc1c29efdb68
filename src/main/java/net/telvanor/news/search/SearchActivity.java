/*
 * Runs story searches from a search view and lists the resulting teasers, tracking initial,
 * refined, read and abandoned searches in analytics. Searching needs the site property, which
 * comes from saved state or from PropertyManager's site slug. A SearchController is built only
 * once the property is known, and performSearch does nothing before that. Each submitted query
 * goes through the controller's Single, whose results are stored in the controller and then drawn
 * from it into the adapter. Query, property, results and flags are saved across recreation, so a
 * restored screen shows its old results instead of searching again.
 */
package net.telvanor.news.search;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cellit.cellitnews.ktvl.R;

import app.core.GlobalScope;
import app.core.PropertyManager;
import app.core.TagMatcher;
import app.databinding.SearchBinding;
import app.teaser.TeaserAdapter;

import logging.Logger;
import app.core.NetworkManager2;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.api.model.FacadeTeaser;
import net.telvanor.news.api.model.SearchResultsModel;
import net.telvanor.news.story.StoryDetailsActivity;
import net.telvanor.news.story.StoryTeaserViewModel;
import net.telvanor.news.sync.SearchSyncTask;

public class SearchActivity extends AppCompatActivity implements TeaserAdapter.ItemClickListener {

    private static final String TAG = SearchActivity.class.getSimpleName();

    private NetworkManager2 accessChecker;
    private SearchBinding binding;
    /**
     * Observer of the search in flight; it stays set after completion until the next search
     * disposes it.
     */
    private DisposableObserver<List<FacadeTeaser>> resultsObserver;
    private String property;
    private String query;
    /**
     * True from an ACTION_SEARCH launch until the first submit, choosing between the "Initiate"
     * and "Refines" events.
     */
    private boolean initialQuery;
    /**
     * Set when a story is opened, which stops the "Abandon" event when the screen finishes.
     */
    private boolean clickedStory;
    private SearchController searchController;

    TagMatcher presenter;
    private TeaserAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NewsApplication.getComponent(getApplicationContext()).inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        setupToolbar();

        accessChecker = new NetworkManager2(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.searchRecyclerView.setLayoutManager(layoutManager);
        binding.searchRecyclerView.addItemDecoration(new DividerItemDecoration(SearchActivity.this, DividerItemDecoration.VERTICAL));
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                Logger.debug(TAG, "Story Search Query: " + query);
                binding.searchView.clearFocus();

                if(initialQuery){
                    NewsApplication.getAnalytics(SearchActivity.this).trackEvent("Search", "Initiate", query);
                }
                else{
                    NewsApplication.getAnalytics(SearchActivity.this).trackEvent("Search", "Refines", query);
                }
                initialQuery = false;

                SearchActivity.this.query = query;
                performSearch();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves text changes to the view's default handling, so typing
                // alone never starts a search.
                return false;
            }
        });

        SearchResultsModel model = null;

        if(savedInstanceState != null){
            model = savedInstanceState.getParcelable("extra_model");
            query = savedInstanceState.getString("extra_search_query");
            property = savedInstanceState.getString("extra_search_property");
            initialQuery = savedInstanceState.getBoolean("extra_initial_query");
            clickedStory = savedInstanceState.getBoolean("extra_search_clicked_story");

            // The restored query is put back without submitting, so no new search starts here.
            binding.searchView.setQuery(query, false);
        }

        if(property == null) {
            // model is reassigned above, so the lambda needs this final copy.
            final SearchResultsModel restoredModel = model;
            // The search property comes from the site slug once it is known. A slug still loading
            // arrives on a background thread, and the results touch the views.
            PropertyManager.getInstance(this).subscribeSiteSlug(s -> runOnUiThread(() -> {
                this.property = s;
                loadResults(restoredModel, savedInstanceState);
            }));
        }
        else{
            loadResults(model, savedInstanceState);
        }
    }

    /**
     * Builds the controller from any restored results. With results they are shown at once; on a
     * fresh launch the intent's query is searched; a restore without results waits for the user to
     * submit.
     */
    private void loadResults(SearchResultsModel model, Bundle savedInstanceState) {
        searchController = new SearchController(NewsApplication.getComponent(getApplicationContext()),
                Schedulers.io(), model);

        if(searchController.hasResults()){
            showResults();
        }
        else{
            if(savedInstanceState == null) {
                readIntentQuery();
            }
        }
    }

    private void readIntentQuery() {
        final Intent queryIntent = getIntent();
        final String queryAction = queryIntent.getAction();

        if(Intent.ACTION_SEARCH.equals(queryAction)){
            query = queryIntent.getStringExtra(SearchManager.QUERY);
            initialQuery = true;
            // Submitting through the view runs onQueryTextSubmit, which logs "Initiate" because
            // initialQuery was just set, then clears the flag and searches.
            binding.searchView.setQuery(query, true);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void showLoading(){
        binding.emptyState.setType(3);
    }

    private void showEmpty(){
        binding.emptyState.setType(2);
    }

    private void showNoConnection(){
        // Both retry states rerun the current query through the empty-state button.
        binding.emptyState.setButtonClickListener(view -> performSearch());
        binding.emptyState.setType(1);
    }

    private void showError(){
        binding.emptyState.setButtonClickListener(view -> performSearch());
        binding.emptyState.setType(0);
    }

    private void hideStatus(){
        binding.emptyState.setVisibility(View.GONE);
    }

    private void performSearch(){

        // The controller only exists once the property is known.
        if(searchController == null){
            return;
        }

        // Offline, the no-connection state is shown and nothing is fetched.
        if(!accessChecker.isConnected()) {
            showNoConnection();
        }
        else {
            // This onStart is matched by onStop in the error and completion callbacks.
            GlobalScope.INSTANCE.onStart();
            showLoading();
            // The previous observer is disposed before the new one is assigned, so only the latest
            // query can update the screen.
            cancelPendingSearch();
            resultsObserver = new DisposableObserver<List<FacadeTeaser>>() {
                @Override
                public void onNext(List<FacadeTeaser> teasers) {

                    // A null or empty list shows the empty state; otherwise the teasers are read
                    // back from the controller, which stored them before this callback ran.
                    if (teasers == null || teasers.size() == 0) {
                        showEmpty();

                    } else {
                        showResults();
                        hideStatus();
                    }
                }

                @Override
                public void onError(Throwable error) {
                    Logger.error(TAG, "Error in Search Results Observer", error);
                    showError();
                    GlobalScope.INSTANCE.onStop();
                }

                @Override
                public void onComplete() {
                    GlobalScope.INSTANCE.onStop();
                }
            };

            // The controller's Single runs on the IO scheduler it was built with; results are
            // delivered on the main thread because the callbacks touch views.
            searchController.search(property, query).toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resultsObserver);
        }
    }

    private void showResults(){
        // A copy of the controller's teasers feeds the adapter, which is built on the first call
        // and updated afterwards.
        List uiModels = new ArrayList<>(searchController.getTeasers());

        if(adapter == null) {
            adapter = new TeaserAdapter(uiModels, -1, "","", null, null,this);
            binding.searchRecyclerView.setAdapter(adapter);
        }
        else{
            adapter.setItems(uiModels);
        }
        hideStatus();
    }

    private void cancelPendingSearch(){
        if(resultsObserver != null){
            resultsObserver.dispose();
            resultsObserver = null;
        }
    }

    @Override
    public void onItemClick(int position) {

        Object model = adapter.getItem(position);

        // Only valid FacadeTeaser items open a story; other adapter items are ignored.
        if(!(model instanceof FacadeTeaser)){
            return;
        }

        FacadeTeaser teaser = (FacadeTeaser)model;
        if(teaser.isValid()) {

            final int SEARCH_LIMIT = 50;
            final int SEARCH_OFFSET = 0;

            // A fresh task with the same limit and offset as the controller's search is run again
            // and handed to the story screen as its list source.
            final SearchSyncTask searchTask = searchController.service
                    .createSearchTask(property, query, SEARCH_LIMIT, SEARCH_OFFSET);

            searchController.syncManager.runTask(searchTask);

            NewsApplication.getAnalytics(this).trackEvent("Search", "read story", teaser.getTitle());
            clickedStory = true;

            StoryDetailsActivity.startWithListSource(this, new StoryTeaserViewModel(teaser),
                    PropertyManager.getInstance(this).getSearchDfpAdUnit(), searchTask, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting focus on the root takes it away from the search view when the screen returns.
        if(binding != null){
            View root = binding.getRoot();
            root.requestFocus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only a real finish counts as abandonment, not recreation, and only if no story was
        // opened.
        if(isFinishing() && !clickedStory){
            NewsApplication.getAnalytics(this).trackEvent("Search", "Abandon", query);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Results are saved only when the controller exists; before the property arrives there is
        // nothing to save.
        if(searchController != null){
            outState.putParcelable("extra_model", searchController.getResults());
        }

        outState.putString("extra_search_query", query);
        outState.putString("extra_search_property", property);
        outState.putBoolean("extra_initial_query", initialQuery);
        outState.putBoolean("extra_search_clicked_story", clickedStory);

        super.onSaveInstanceState(outState);
    }
}
