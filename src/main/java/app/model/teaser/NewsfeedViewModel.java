/*
 * Holds the landing page and produces its newsfeed data as RxJava streams. Teaser lists come from
 * a landing-page sync task that starts when subscribed. If the page id has not arrived yet,
 * callers get a BehaviorSubject that is fed once it does. getTeaserListsWithVideo pairs those
 * lists with a live video status that is fetched, forced on by debug settings, or defaulted.
 * applyWrapper writes each pair back into the landing page, adding a livestream teaser at the top
 * when live, and the fragment reads the page through the remaining getters.
 */
package app.model.teaser;

import android.text.TextUtils;

import com.cellit.cellitnews.ktvl.R;

import app.di.AppComponent;
import app.core.PropertyManager;
import app.core.TagMatcher;
import app.repository.RemoteConfigRepository;

import config.PrefStore;

import logging.Logger;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import net.telvanor.news.api.model.Ads;
import net.telvanor.news.api.model.FacadeTeaser;
import net.telvanor.news.api.model.FacadeTeaserList;
import net.telvanor.news.api.model.LandingPageModel;
import net.telvanor.news.api.model.TeaserListVideoStatusWrapper;
import net.telvanor.news.api.model.VideoStatus;
import net.telvanor.news.sync.LandingPageSyncTask;
import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;
import net.telvanor.news.sync.VideoStatusSyncTask;

/**
 * Model of the data presented in {@link NewsfeedFragment}.
 */
public class NewsfeedViewModel {

  private static final String TAG = NewsfeedViewModel.class.getSimpleName();
  /**
   * Receives the teaser lists fetched after a late page id. As a BehaviorSubject, it also replays
   * the latest lists to late subscribers.
   */
  private BehaviorSubject<List<FacadeTeaserList>> teaserListsSubject = BehaviorSubject.create();
  private Scheduler scheduler;
  private LandingPageModel landingPage;
  /**
   * Set when a caller asked for teasers before the page id was known, so that the page id listener
   * knows to fetch.
   */
  private boolean loadRequested;
  /**
   * Both ids arrive asynchronously through PropertyManager subscriptions. pageId stays null until
   * the first site slug is delivered.
   */
  private String pageId;
  private String videoId;
  /**
   * These four are filled by the injection in the constructor, and repository and syncer must be
   * in place before any fetch.
   */
  SyncTaskFactory repository;
  SyncTaskManager syncer;
  TagMatcher prefs;
  RemoteConfigRepository debugSettings;
  /**
   * Read for the debug livestream flags in getTeaserListsWithVideo.
   */
  private PrefStore adsProvider;
  private PropertyManager config;

  /**
   * @param page Landing page model
   * @param config PropertyManager object
   */
  public NewsfeedViewModel(AppComponent component, Scheduler scheduler, LandingPageModel page,
                           PropertyManager config, PrefStore prefStore) {

    // Injection runs first, so repository and syncer exist before the subscriptions below can
    // trigger a fetch.
    component.inject(this);
    this.scheduler = scheduler;
    this.landingPage = page;
    this.config = config;
    config.subscribeSiteSlug(createPageListener());
    // Keeps the video id up to date.
    this.config.subscribeStationId(createVideoListener());
    adsProvider = prefStore;
  }

  /**
   * Stores the page id and reloads the teasers if a load was already requested.
   */
  private Consumer<String> createPageListener() {
    NewsfeedViewModel self = this;
    return (String pageId) -> self.onPageIdChanged(pageId);
  }

  /**
   * While loadRequested stays true, every slug change fetches again and pushes fresh lists to the
   * subject's subscribers.
   */
  private void onPageIdChanged(final String pageId) throws Exception {
    this.pageId = pageId;
    if (loadRequested) {
      emitCachedTeasers();
    }
  }

  private Consumer<String> createVideoListener() {
    NewsfeedViewModel self = this;
    return (String videoId) -> self.setVideoId(videoId);
  }

  private void emitTeasers(final List<FacadeTeaserList> lists) throws Exception {
    teaserListsSubject.onNext(lists);
  }

  /**
   * Forwards the fetch result into the subject. A failure terminates the subject with the error,
   * so it emits nothing after that.
   */
  private void emitCachedTeasers() {
    NewsfeedViewModel self = this;
    this.fetchTeaserLists().subscribe((List<FacadeTeaserList> list) -> self.emitTeasers(list),
            (Throwable error) -> self.teaserListsSubject.onError(error));
  }

  private void setVideoId(final String videoId) {
    this.videoId = videoId;
  }

  /**
   * @return observable of the teaser lists; until the page id is known, the subject
   * that receives them once it is.
   */
  public Observable<List<FacadeTeaserList>> getTeaserListsObservable() {
    // With a page id, each call gets its own fresh fetch. Otherwise the caller waits on the
    // subject, and loadRequested makes the later page id trigger the fetch.
    if(pageId != null) {
      return fetchTeaserLists();
    } else {
      loadRequested = true;
      return subjectObservable();
    }
  }

  private Observable<List<FacadeTeaserList>> subjectObservable() {
    return teaserListsSubject;
  }

  /**
   * An observable of the teaser lists that runs the sync task when subscribed.
   */
  private Observable<List<FacadeTeaserList>> fetchTeaserLists() {
    // The task is built when this method is called, from the current pageId and the landing page's
    // path and list size. It only runs once the stream is subscribed.
    final LandingPageSyncTask fetchPair =
            repository.createProgramTask(pageId,
                    landingPage.getPath(),
                    landingPage.getTeaserListSize());
    final NewsfeedViewModel self = this;
    // Running the task in doOnSubscribe ties each fetch to a subscription. subscribeOn moves that
    // subscription, and so the task start, onto the injected scheduler.
    return fetchPair.getObservable()
            .doOnSubscribe((Disposable disposable) -> self.onFetchSubscribed(fetchPair, disposable))
            .subscribeOn(scheduler);
  }

  private void onFetchSubscribed(final LandingPageSyncTask fetchPair,
                                 final Disposable disposable) throws Exception {

    syncer.runTask(fetchPair);
  }

  public Single<VideoStatus> fetchLiveStatus() {
    // The status task is built for the videoId current at call time. defer postpones the loaded
    // check and any sync run until subscription on the scheduler.
    final VideoStatusSyncTask task = repository.createVideoStatusTask(videoId);
    final NewsfeedViewModel self = this;
    return Single.defer(() ->
            self.loadStatus(task)).subscribeOn(scheduler);
  }

  private SingleSource loadStatus(VideoStatusSyncTask task) throws Exception {
    // A task that already holds a value answers at once. Otherwise the task is run and the first
    // emitted status is taken; an empty stream becomes an error through firstOrError.
    if (task.isLoaded()) {
      return Single.just(task.getValue());
    } else {
      syncer.runTask(task);

      return task.getObservable()
              .doOnNext((Consumer<VideoStatus>) liveStatus -> logLiveStatus(liveStatus))
              .firstOrError();
    }
  }

  private static void logLiveStatus(final VideoStatus liveStatus) throws Exception {
    Logger.info(TAG, "LiveStatusEndpoint isLive: " + liveStatus.getIsLive());
  }

  /**
   * An observable for the combined data needed to display the newsfeed:
   * the list of teasers, and for the featured story, the live video status.
   * @return Observable of TeaserListVideoStatusWrapper
   */
  public Observable<TeaserListVideoStatusWrapper> getTeaserListsWithVideo() {

    // Shared default, returned when livestream is disabled and when the status fetch fails.
    VideoStatus videoStatus = new VideoStatus();
    Observable<VideoStatus> statusObservable;
    if (config.isLivestreamEnabled()) {
      // Debug settings can force the livestream to be live
      if (adsProvider.getBooleanByResId(R.string.settings_debug_enabled, false) &&
              adsProvider.getBooleanByResId(R.string.settings_debug_livestream_newsfeed_force_endpoint_on, false)) {
        VideoStatus forcedStatus = new VideoStatus();
        forcedStatus.setIsLive(true);
        statusObservable = Observable.just(forcedStatus);
      } else {
        // A failed fetch is turned into the default status, so the teasers still display.
        statusObservable = fetchLiveStatus()
                .toObservable()
                .onErrorReturn((Throwable e1) -> fallbackStatus(
                        videoStatus, e1));
      }
    } else {
      statusObservable = Observable.just(videoStatus);
    }

    // combineLatest emits only after both sources have emitted, then again whenever either one
    // does. The teasers therefore wait for the first video status.
    return Observable.combineLatest(
            getTeaserListsObservable(),
            statusObservable,
            TeaserListVideoStatusWrapper::new);
  }

  private static VideoStatus fallbackStatus(VideoStatus fallbackStatus,
                                            Throwable error) throws Exception {
    // If there's an error from livestream endpoint, use the default status (not live)
    Logger.info(TAG, "Error in video status call for landing page", error);
    return fallbackStatus;
  }

  LandingPageModel getLandingPage() {
    return landingPage;
  }

  List<FacadeTeaserList> currentTeaserLists() {
    return landingPage.getTeaserLists();
  }

  public void applyWrapper(TeaserListVideoStatusWrapper wrapper) {
    // Stores the lists and the status on the landing page. When live, it inserts a livestream
    // teaser at position 0 of the first list, so a live status requires that list to exist. The
    // teaser uses the status thumbnail, or the configured placeholder when that is empty, and the
    // configured live news URL.
    landingPage.setTeaserLists(wrapper.getTeaserLists());
    landingPage.setVideoStatus(wrapper.getVideoStatus());

    // First check if video is live and create a teaser and insert in teaser list
    boolean isLive = wrapper.getVideoStatus().getIsLive();
    if (isLive) {
      String thumbURL = landingPage.getVideoStatus().getThumbURL();
      // TextUtils.isEmpty treats both a null and an empty thumbnail as missing.
      if(TextUtils.isEmpty(thumbURL)){
        thumbURL = config.getProperty().getApp().getLiveVideoPlaceholderImageUrl();
      }
      FacadeTeaser livestreamTeaser = new FacadeTeaser();
      livestreamTeaser.setIsLivestreamTeaser(true);
      livestreamTeaser.setVideoThumbnailUrl(thumbURL);
      livestreamTeaser.setVideoUrl(config.getProperty().getApp().getLiveNewsUrl());
      landingPage.getTeaserLists().get(0).addTeaser(0, livestreamTeaser);
    }
  }

  boolean hasTeaserLists() {
    return landingPage.hasTeaserLists();
  }

  public String getDfpAdUnit() {
    return landingPage.getDfpAdUnit();
  }

  String getGeminiAdUnit() {
    return landingPage.getGeminiAdUnit();
  }

  /** Determines the ad frequency value that will be used in the teaser list:
   * 7 when native DFP is enabled, otherwise 4.
   */
  int getAdFrequency() {
    if (config.isNativeDfpEnabled()) {
      return 7;
    } else {
      return 4;
    }
  }

  public Ads getAds() {
    return landingPage.getAds();
  }

  public void removeLivestreamTeaser(){
    // Removes the head of the first list only when it is a livestream teaser, undoing the
    // insertion made in applyWrapper. Any other teaser at the top is left in place.
    FacadeTeaserList firstTeaserList = landingPage.getTeaserLists().get(0);
    if(firstTeaserList != null && firstTeaserList.getTeaser(0) != null &&
            firstTeaserList.getTeaser(0).getIsLivestreamTeaser()){
      landingPage.getTeaserLists().get(0).removeTeaser(0);
    }
  }

  public boolean hasLivestreamTeaser() {
    // Checks each step down to the first teaser and answers false when any of them is missing, so
    // it can be called before any load.
    if (landingPage == null) return false;
    if (landingPage.getTeaserLists() == null) return false;
    if (landingPage.getTeaserLists().size() > 0) {
      FacadeTeaserList firstTeaserList = landingPage.getTeaserLists().get(0);
      if (firstTeaserList != null &&
              firstTeaserList.getTeaser(0) != null) {
        return firstTeaserList.getTeaser(0).getIsLivestreamTeaser();
      }
    }
    return false;
  }

  public String getHomeUrl() {
    // Returns a fixed content URL only when the debug content-URL setting is on; otherwise the
    // adapter receives null.
    if(debugSettings.isContentUrlEnabled()) {
      return "https://station.example/";
    }
    return null;
  }
}
