/*
 * Shows one story at a time in a fragment and finds the teaser that follows it so the fragment's
 * footer can offer it. A launch passes a teaser view model, an ad unit and ads in the Intent, and
 * a teaser source through static fields. onCreate then either fetches the full story first or goes
 * straight to the next-teaser lookup. The lookup scans the source's current list forward from the
 * current story for a valid teaser, and otherwise waits on the source's observable. Its completion
 * or error commits the fragment. Both loads are disposed in onStop and restarted in onStart while
 * their loading flags are still set.
 */
package net.telvanor.news.story;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import app.core.PropertyManager;
import app.databinding.StoriesContainerBinding;
import logging.Logger;
import io.reactivex.observers.DisposableObserver;
import app.ui.SnackbarHelper;

import com.cellit.cellitnews.ktvl.R;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import net.telvanor.news.activity.InjectableActivity;
import net.telvanor.news.api.model.Ads;
import net.telvanor.news.api.model.FacadeStory;
import net.telvanor.news.api.model.FacadeTeaser;
import net.telvanor.news.api.model.OldSection;
import net.telvanor.news.sync.DeepLinkMoreSyncTask;
import net.telvanor.news.sync.PagedSyncTask;
import net.telvanor.news.sync.StoryDetailsSyncTask;
import net.telvanor.news.sync.SyncTask;
import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;

public class StoryDetailsActivity extends InjectableActivity implements SnackbarHelper,StoryDetailsFragment.NextStoryClickListener {

	public static final String TAG = StoryDetailsActivity.class.getSimpleName();
	/**
	 * Creates the story-details and schedule tasks. syncService runs them. Neither field is
	 * assigned in this class.
	 */
	SyncTaskFactory storyService;
	SyncTaskManager syncService;
	private StoryTeaserViewModel teaserViewModel;
	/**
	 * Cached footer for the next story. setTeaserViewModel resets it to null, and it is saved to
	 * and restored from instance state.
	 */
	private StoryTeaserDecoratedFooterViewModel decoratedNextTeaserViewModel;
	private FacadeStory story;
	private String dfpAdUnit;
	private Ads ads;
	/**
	 * True while a fragment is given, or would be given, a footer with a null teaser that waits
	 * for the lookup. A valid teaser clears it.
	 */
	private boolean pendingNextTeaserLoad;

	private DisposableObserver nextTeaserDisposable;
	private DisposableObserver<FacadeStory> storyDisposable;
	/**
	 * Stays true until the first fragment is committed. onError also uses it to choose its path.
	 */
	private boolean firstTransaction = true;
	/**
	 * storyLoading and teaserLoading are set before subscribing and cleared when a result arrives.
	 * onStart uses them to restart work that onStop disposed.
	 */
	private boolean storyLoading;
	private boolean teaserLoading;

	/**
	 * These are static, so every instance shares them. They outlive a recreated activity and are
	 * cleared in onDestroy only when it is finishing.
	 */
	private static PagedSyncTask<FacadeTeaser> pendingTeaserSource;
	private static SyncTask<List<FacadeTeaser>> pendingTeaserListSource;

	/**
	 * The paged source travels through the static field, not the Intent. Any list source set
	 * earlier remains, and loadNextTeaser prefers the paged one when both are set.
	 */
	public static void startWithSource(Context context, StoryTeaserViewModel teaserViewModel, String dfpUnit, PagedSyncTask<FacadeTeaser> source, Ads ads) {
		pendingTeaserSource = source;
		Intent intent = new Intent(context, StoryDetailsActivity.class);
		intent.putExtra("view_model", teaserViewModel);
		intent.putExtra("extra_dfp_ad_unit", dfpUnit);
		intent.putExtra("ads", ads);
		context.startActivity(intent);
	}

	public static void startWithListSource(Context context, StoryTeaserViewModel teaserViewModel, String dfpUnit, SyncTask<List<FacadeTeaser>> source, Ads ads) {
		pendingTeaserListSource = source;
		Intent intent = new Intent(context, StoryDetailsActivity.class);
		intent.putExtra("view_model", teaserViewModel);
		intent.putExtra("extra_dfp_ad_unit", dfpUnit);
		intent.putExtra("ads", ads);
		context.startActivity(intent);
	}

	/**
	 * Sets no teaser source. The teaser view model is built only from the uuid and the extras.
	 */
	public static void startWithUuid(Context context, String uuid, Map<String, String> extras, String dfpUnit, Ads ads) {
		Intent intent = new Intent(context, StoryDetailsActivity.class);
		intent.putExtra("view_model", new StoryTeaserViewModel(uuid, extras));
		intent.putExtra("extra_dfp_ad_unit", dfpUnit);
		intent.putExtra("ads", ads);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StoriesContainerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_story_details);
		// State saved in onSaveInstanceState takes priority over the Intent extras.
		if (savedInstanceState != null) {
			teaserViewModel = savedInstanceState.getParcelable("view_model");
			dfpAdUnit = savedInstanceState.getString("extra_dfp_ad_unit");
			decoratedNextTeaserViewModel = savedInstanceState.getParcelable("decorated_next_teaser_view_model");
			ads = savedInstanceState.getParcelable("ads");
		} else {
			teaserViewModel = getIntent().getParcelableExtra("view_model");
			dfpAdUnit = getIntent().getStringExtra("extra_dfp_ad_unit");
			ads = getIntent().getParcelableExtra("ads");
		}
		// A story type of -1 fetches the full story first. The fragment then appears only after
		// the section lookup that follows the fetch.
		if (teaserViewModel.getStoryType() == -1) {
			pendingNextTeaserLoad = true;
			loadStory();
		} else if (savedInstanceState != null || (pendingTeaserSource == null && pendingTeaserListSource == null)) {
			showStoryFragment(1);
		} else {
			loadNextTeaser();
		}
		alertsEnabled = true;
		this.recyclerView = binding.recyclerView;
	}


	@Override
	protected void openStory(String storyUuid, String dfpAdUnit, Ads ads) {
		// The new teaser has no extras. pendingNextTeaserLoad is set so the fragment shown after
		// the lookup gets a footer with a null teaser.
		teaserViewModel = new StoryTeaserViewModel(storyUuid, null);
		this.dfpAdUnit = dfpAdUnit;

		pendingNextTeaserLoad = true;
		this.ads = ads;
		story = null;
		loadStory();

	}

	private void loadStory() {
		StoryDetailsSyncTask storyDetailsSyncTask = storyService.createStoryDetailsTask(teaserViewModel.getStoryUuid(), teaserViewModel.getExtras());
		Observable<FacadeStory> storyObservable = storyDetailsSyncTask.getObservable().share();
		storyDisposable = new DisposableObserver<FacadeStory>() {
			public void onNext(FacadeStory story) {
				onStoryLoaded(story);
			}

			public void onStoryLoaded(FacadeStory story) {
				// Only success clears storyLoading. An error finishes the activity instead.
				StoryDetailsActivity.this.storyLoading = false;
				StoryDetailsActivity.this.story = story;
				StoryDetailsActivity.this.updateTeaserFromStory();
				// Starts the section lookup, and the fragment is shown only when that lookup ends.
				StoryDetailsActivity.this.loadSectionTeasers(story);
			}

			public void onError(Throwable error) {
				Logger.logError(TAG, "Error in Story Observer", error);
				Toast.makeText(StoryDetailsActivity.this.getApplicationContext(), R.string.story_details_error, Toast.LENGTH_LONG).show();
				StoryDetailsActivity.this.finish();
			}

			public void onComplete() {
			}
		};

		// Set before subscribing so that, if onStop disposes the fetch before a result, onStart
		// fetches again.
		storyLoading = true;
		prepareStoryObservable(storyObservable, storyDetailsSyncTask).subscribe(storyDisposable);
	}

	private void loadSectionTeasers(FacadeStory story) {
		// The section URL is fixed to "/news/local". fetchSectionTeasers runs with each slug and
		// domain pair that the property manager delivers.
		OldSection section = new OldSection();
		section.setUrl("/news/local");
		PropertyManager.getInstance(this).subscribeSlugDomain(slugDomainPair -> {
			fetchSectionTeasers(section, slugDomainPair);
		});
	}

	private void fetchSectionTeasers(OldSection section, PropertyManager.SlugDomainPair s) throws Exception {
		// The schedule task replaces the static paged source, so the lookup that follows reads it.
		// Its URL is the domain followed by the section path. The cast requires createScheduleTask
		// to return a DeepLinkMoreSyncTask.
		DeepLinkMoreSyncTask m = (DeepLinkMoreSyncTask) (pendingTeaserSource = storyService.createScheduleTask(0, s.getSiteSlug(), s.getDomain() + section.getUrl(), 18, 0, 0));
		// The task is started before the lookup subscribes to its observable.
		syncService.runTask(m);
		loadNextTeaser();
	}

	private void updateTeaserFromStory() {
		// Only a type 5 story that has a first video copies that video's poster URL.
		if (story.getType() == 5 && story.getFirstVideo() != null) {
			teaserViewModel.setVideoThumbnailUrl(story.getFirstVideo().getPosterUrl());
		}

		// The teaser takes the fetched story's image parts, title, uuid and type. After a
		// recreation, the saved teaser therefore skips the fetch branch in onCreate unless the
		// story itself reports type -1.
		teaserViewModel.setHeroImageSuffix(story.getHeroImageSuffix());
		teaserViewModel.setHeroImagePrefix(story.getHeroImagePrefix());
		teaserViewModel.setTitle(story.getTitle());
		teaserViewModel.setStoryUuid(story.getUuid());
		teaserViewModel.setStoryType(story.getType());
	}

	private Observable<FacadeStory> prepareStoryObservable(Observable<FacadeStory> observableStory, StoryDetailsSyncTask task) {
		// doOnSubscribe sits above subscribeOn, so runTask starts on an io thread when the
		// observer subscribes. Results arrive on the main thread.
		return observableStory.doOnSubscribe((disposable) -> {
			syncStory(task, disposable);
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

	private void syncStory(StoryDetailsSyncTask task, Disposable disposable) throws Exception {
		syncService.runTask(task);
	}

	private void showStoryFragment(int decorateCode) {

		// While pendingNextTeaserLoad is set, the footer is a new one with a null teaser and the
		// given code. Otherwise the cached footer is passed as it is, possibly null.
		StoryDetailsFragment fragment = StoryDetailsFragment.newInstance(teaserViewModel, story, pendingNextTeaserLoad ? new StoryTeaserDecoratedFooterViewModel(null, decorateCode) : decoratedNextTeaserViewModel, dfpAdUnit, ads);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// The first fragment is added without a back stack entry, so back leaves the activity.
		// Later ones slide in on the back stack, so back returns to the previous story.
		if (firstTransaction) {
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.replace(R.id.story_details_container, fragment, StoryDetailsFragment.TAG);
			transaction.commit();
			firstTransaction = false;
		} else {
			transaction.setCustomAnimations(R.anim.slide_up_enter, R.anim.slide_up_exit, R.anim.slide_down_enter, R.anim.slide_down_exit);
			transaction.replace(R.id.story_details_container, fragment, StoryDetailsFragment.TAG);
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}

	/**
	 * The previous lookup is disposed first so it cannot overwrite the footer. A valid teaser
	 * gives status 4, none or an invalid one gives 2, and an error gives 3. onComplete shows the fragment
	 * with status 1.
	 */
	private void loadNextTeaser() {
		disposeTeaserObserver();
		nextTeaserDisposable = new DisposableObserver<FacadeTeaser>() {
			public void onNext(FacadeTeaser nextTeaser) {
				onNextTeaserLoaded(nextTeaser);
			}

			public void onNextTeaserLoaded(FacadeTeaser nextTeaser) {
				// Null until the first fragment is committed. Until then only the cached footer
				// changes.
				StoryDetailsFragment fragment = (StoryDetailsFragment) StoryDetailsActivity.this.getSupportFragmentManager().findFragmentByTag(StoryDetailsFragment.TAG);
				if (nextTeaser != null && nextTeaser.isValid()) {
					StoryDetailsActivity.this.decoratedNextTeaserViewModel = new StoryTeaserDecoratedFooterViewModel(new StoryTeaserViewModel(nextTeaser), 4);
					// Only a fragment still showing a placeholder is updated here. Otherwise the
					// cached footer is used by the next showStoryFragment.
					if (StoryDetailsActivity.this.pendingNextTeaserLoad) {
						StoryDetailsActivity.this.pendingNextTeaserLoad = false;
						if (fragment != null) {
							fragment.setDecoratedFooter(StoryDetailsActivity.this.decoratedNextTeaserViewModel);
						}
					}
				} else {
					// Unlike the valid case, this updates the shown fragment whether or not
					// pendingNextTeaserLoad is set.
					StoryDetailsActivity.this.decoratedNextTeaserViewModel = new StoryTeaserDecoratedFooterViewModel(null, 2);
					if (fragment != null) {
						fragment.setDecoratedFooter(StoryDetailsActivity.this.decoratedNextTeaserViewModel);
					}
				}

			}

			public void onError(Throwable error) {
				teaserLoading = false;
				// Whichever branch runs, the footer shown carries status 3. The new fragment gets
				// either a fresh status 3 footer or the cached one set just above it. In the
				// second branch it is pushed on the back stack.
				if (firstTransaction) {
					showStoryFragment(3);
				} else {
					StoryDetailsFragment fragment = (StoryDetailsFragment) StoryDetailsActivity.this.getSupportFragmentManager().findFragmentByTag(StoryDetailsFragment.TAG);
					decoratedNextTeaserViewModel = new StoryTeaserDecoratedFooterViewModel(null, 3);
					if (fragment != null) {
						fragment.setDecoratedFooter(decoratedNextTeaserViewModel);
					}
					showStoryFragment(3);
				}

			}

			// A found teaser reaches onNext before onComplete. For example, a valid teaser stores
			// the status 4 footer and clears pendingNextTeaserLoad, so this call passes that
			// cached footer. Code 1 is used only when pendingNextTeaserLoad is still true.
			public void onComplete() {
				teaserLoading = false;
				showStoryFragment(1);
			}
		};
		teaserLoading = true;
		// The paged source wins when both are set. When both are null nothing subscribes, no
		// fragment is shown by this call, and teaserLoading stays true.
		if (pendingTeaserSource == null) {
			if (pendingTeaserListSource != null) {
				// Results are observed on the main thread because the callbacks touch fragments.
				nextTeaserFromListSource(teaserViewModel.getStoryUuid(), pendingTeaserListSource).toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(nextTeaserDisposable);
			}
		} else {
			nextTeaserFromSource(teaserViewModel.getStoryUuid(), pendingTeaserSource).toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(nextTeaserDisposable);
		}

	}

	@Override
	public void onNextStoryClicked(StoryTeaserViewModel nextTeaserViewModel) {
		// A null teaser is ignored. The story isn't fetched here, so the fragment pushed when the
		// lookup ends receives a null story.
		if (nextTeaserViewModel != null) {
			setTeaserViewModel(nextTeaserViewModel);
			loadNextTeaser();
		}

	}

	@Override
	public void onStoryLinkOpened(StoryTeaserViewModel nextTeaserViewModel) {
		// The link path fetches the full story first, and the lookup follows from onStoryLoaded.
		if (nextTeaserViewModel != null) {
			setTeaserViewModel(nextTeaserViewModel);
			loadStory();
		}

	}

	/**
	 * Clears the story and the cached footer so that the next fragment can't carry the previous
	 * story's data.
	 */
	private void setTeaserViewModel(StoryTeaserViewModel teaserViewModel) {
		this.teaserViewModel = teaserViewModel;
		this.story = null;
		this.decoratedNextTeaserViewModel = null;
	}

	public Maybe<FacadeTeaser> nextTeaserFromSource(final String currentStoryUuid, final PagedSyncTask<FacadeTeaser> source) {
		// defer reads the list when the Maybe is subscribed, on an io thread, not when it is
		// built.
		return Maybe.defer(() -> {
			return findNextTeaserFromSource(source, currentStoryUuid);
		}).subscribeOn(Schedulers.io());
	}

	private Maybe findNextTeaserFromSource(PagedSyncTask<FacadeTeaser> source, String currentStoryUuid) throws Exception {
		List<FacadeTeaser> teasers = (List) source.getValue();
		int index = this.indexOfStory(teasers, currentStoryUuid);
		// Example: with the story at index 2 of 5, indexes 3 and 4 are checked, and if neither is
		// valid the result is empty without waiting on the source. A story that is absent, or at
		// the last index, takes the observable path.
		if (index >= 0 && index < teasers.size() - 1) {
			while (index < teasers.size() - 1) {
				++index;
				if (teasers.get(index).isValid()) {
					return Maybe.just(teasers.get(index));
				}
			}
			return Maybe.empty();
		} else {
			// At most two emissions are examined. firstElement ends at the first teaser found, and
			// the result is empty when both emissions yield nothing.
			return source.getObservable().take(2L).flatMap((remoteTeasers) -> {
				return nextTeaserFromLoadedSource(currentStoryUuid, source, remoteTeasers);
			}).firstElement();
		}
	}

	private Observable nextTeaserFromLoadedSource(String currentStoryUuid, PagedSyncTask source, List<FacadeTeaser> remoteTeasers) throws Exception {
		// Starts just after the current story, or at 0 when it is absent, and stops before the
		// last two entries. Example: with size 10, indexes up to 7 are checked. When none is valid
		// the next page is requested and the result is empty.
		for (int index = this.indexOfStory(remoteTeasers, currentStoryUuid) + 1; index < remoteTeasers.size() - 2; ++index) {
			if (remoteTeasers.get(index).isValid()) {
				return Observable.just(remoteTeasers.get(index));
			}
		}
		source.loadNextPage();
		return Observable.empty();
	}

	public Maybe<FacadeTeaser> nextTeaserFromListSource(final String currentStoryUuid, final SyncTask<List<FacadeTeaser>> source) {
		return Maybe.defer(() -> {
			return findNextTeaserFromListSource(source, currentStoryUuid);
		}).subscribeOn(Schedulers.io());
	}

	private Maybe findNextTeaserFromListSource(SyncTask<List<FacadeTeaser>> source, String currentStoryUuid) throws Exception {

		// Same lookup as the paged version, but the loaded list is scanned to its end and no
		// further page is requested.
		List<FacadeTeaser> teasers = source.getValue();
		int index = this.indexOfStory(teasers, currentStoryUuid);
		if (index >= 0 && index < teasers.size() - 1) {
			while (index < teasers.size() - 1) {
				++index;
				if (teasers.get(index).isValid()) {
					return Maybe.just(teasers.get(index));
				}
			}
			return Maybe.empty();
		} else {
			return source.getObservable().flatMap((remoteTeasers) -> {
				return nextTeaserFromLoadedList(currentStoryUuid, remoteTeasers);
			}).firstElement();
		}
	}

	private Observable nextTeaserFromLoadedList(String currentStoryUuid, List<FacadeTeaser> remoteTeasers) throws Exception {
		// An absent story gives -1 + 1, so the scan starts at index 0. Example: with the story at
		// index 3 of 5, only index 4 is checked.
		int index = this.indexOfStory(remoteTeasers, currentStoryUuid) + 1;

		while (index < remoteTeasers.size()) {
			if (remoteTeasers.get(index).isValid()) {
				return Observable.just(remoteTeasers.get(index));
			}
			++index;
		}
		return Observable.empty();
	}

	/**
	 * Scans from the end, so the last match wins. Example: for uuids [A, B, A], looking up A
	 * returns 2. A null list returns -1. currentStoryUuid must be non-null because equals is
	 * called on it.
	 */
	private int indexOfStory(List<FacadeTeaser> storyTeasers, String currentStoryUuid) {
		if (storyTeasers != null) {
			for (int i = storyTeasers.size() - 1; i >= 0; --i) {
				FacadeTeaser pendingNextTeaser = storyTeasers.get(i);
				if (currentStoryUuid.equals(pendingNextTeaser.getStoryUuid())) {
					return i;
				}
			}
		}
		return -1;

	}


	/**
	 * The field stays set after disposal, so onStart can see isDisposed and restart.
	 */
	private void disposeTeaserObserver() {
		if (nextTeaserDisposable != null) {
			nextTeaserDisposable.dispose();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// onCreate reads these keys back when savedInstanceState is non-null.
		outState.putParcelable("view_model", teaserViewModel);
		outState.putParcelable("decorated_next_teaser_view_model", decoratedNextTeaserViewModel);
		outState.putString("extra_dfp_ad_unit", dfpAdUnit);
		outState.putParcelable("ads", ads);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The static sources are kept when the activity is only being recreated, so the new
		// instance still finds them.
		if (isFinishing()) {
			pendingTeaserSource = null;
			pendingTeaserListSource = null;
		}

	}


	@Override
	protected void onStart() {
		super.onStart();
		// At most one load restarts, and the story comes first. A restarted story fetch then
		// starts the lookup itself on success.
		if (storyLoading && storyDisposable != null && storyDisposable.isDisposed()) {
			loadStory();
		} else if (teaserLoading && nextTeaserDisposable != null && nextTeaserDisposable.isDisposed()) {
			loadNextTeaser();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Lookups and the story fetch are disposed on stop and restarted in onStart if unfinished.
		disposeTeaserObserver();
		if (storyDisposable != null) {
			storyDisposable.dispose();
		}

	}



}
