/*
 * Loads the teasers of one explore section through sync tasks and hands them to the fragment as
 * RxJava observables, while the data itself is stored in the OldSectionPageModel. Fetching needs
 * the site key from PropertyManager: until it arrives, the observe methods return BehaviorSubjects
 * that subscribeSources fills, and after that they return new task observables. Each observable
 * runs its sync task through syncCallback when subscribed, on the given scheduler. moreTeasers
 * holds the last appended page until the fragment clears it.
 */
package net.telvanor.news.explore;

import app.core.AdUtils;
import app.core.EmbedParser;
import app.core.PropertyManager;
import app.core.TagMatcher;
import app.di.AppComponent;
import app.repository.RemoteConfigRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import net.telvanor.news.api.model.FacadeTeaser;
import net.telvanor.news.api.model.FacadeTeaserList;
import net.telvanor.news.api.model.OldSectionPageModel;
import net.telvanor.news.sync.LandingPageSyncTask;
import net.telvanor.news.sync.MoreTeasersSyncTask;
import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;

public class ExploreSectionLoader {

    private static final String tag = ExploreSectionLoader.class.getSimpleName();
    /**
     * BehaviorSubject replays its latest value, so a caller that subscribed before the key arrived
     * still gets the first result; a fetch error is forwarded and ends the subject.
     */
    private BehaviorSubject<List<FacadeTeaserList>> teaserListsSubject = BehaviorSubject.create();
    private BehaviorSubject<List<FacadeTeaser>> teasersSubject = BehaviorSubject.create();
    private boolean pendingLoad;
    private Scheduler scheduler;
    private OldSectionPageModel sectionModel;
    private MoreTeasersSyncTask teaserSync;
    private String sectionKey;
    private List<FacadeTeaser> moreTeasers;
    private final PropertyManager adManager;

    SyncTaskFactory syncFactory;
    SyncTaskManager syncCallback;
    TagMatcher adProvider;
    RemoteConfigRepository featureFlags;

    public ExploreSectionLoader(AppComponent component, Scheduler scheduler, OldSectionPageModel sectionModel,
                                PropertyManager adManager) {
        component.inject(this);

        this.scheduler = scheduler;
        this.sectionModel = sectionModel;
        this.moreTeasers = new ArrayList<>();
        this.adManager = adManager;

        // onKeyLoaded runs for each key this subscription delivers, and each one starts both
        // fetches again.
        adManager.subscribeSiteSlug(createKeyCallback());
    }

    private io.reactivex.functions.Consumer<String> createKeyCallback() {
        return this::onKeyLoaded;
    }

    /**
     * The key is stored before subscribing, because both fetches build their tasks from
     * sectionKey.
     */
    private void onKeyLoaded(String key) throws Exception {
        this.sectionKey = key;
        subscribeSources();
    }

    /**
     * Subscribing triggers doOnSubscribe, which runs the sync task; results and errors go into the
     * two subjects.
     */
    private void subscribeSources() {
        fetchTeaserLists().subscribe(this::emitTeaserLists, getTeaserListsSubject()::onError);
        fetchTeasers().subscribe(this::emitTeasers, getTeasersSubject()::onError);
    }

    private void emitTeaserLists(List<FacadeTeaserList> lists) throws Exception {
        getTeaserListsSubject().onNext((lists));
    }

    private void emitTeasers(List<FacadeTeaser> teasers) throws Exception {
        getTeasersSubject().onNext(teasers);
    }

    private BehaviorSubject<List<FacadeTeaserList>> getTeaserListsSubject() {
        return teaserListsSubject;
    }

    private BehaviorSubject<List<FacadeTeaser>> getTeasersSubject() {
        return teasersSubject;
    }

    /**
     * Before the key is known, the caller waits on the subject that onKeyLoaded will fill;
     * afterwards each call builds and runs a new task.
     */
    public Observable<List<FacadeTeaserList>> observeTeaserLists() {
        if (sectionKey != null) {
            return fetchTeaserLists();
        } else {
            pendingLoad = true;
            return getTeaserListsSubject();
        }
    }

    public Observable<List<FacadeTeaser>> observeTeasers() {
        if (sectionKey != null) {
            return fetchTeasers();
        } else {
            pendingLoad = true;
            return getTeasersSubject();
        }
    }

    private Observable<List<FacadeTeaserList>> fetchTeaserLists() {
        LandingPageSyncTask task = syncFactory.createProgramTask(sectionKey, sectionModel.getPath(),
                sectionModel.getTeaserListSize());

        // The task is handed to syncCallback when the observable is subscribed, not when it is
        // built, so an observable nobody subscribes to starts no sync.
        return task.getObservable().doOnSubscribe(disposable -> onTeaserListRequested(task, disposable))
                .subscribeOn(scheduler);
    }

    /**
     * startTeaserSync replaces teaserSync on every call, so the returned observable belongs to the
     * task created here.
     */
    private Observable<List<FacadeTeaser>> fetchTeasers() {
        startTeaserSync();
        MoreTeasersSyncTask task = teaserSync;

        return task.getObservable().doOnSubscribe(disposable -> onTeasersRequested(task, disposable)).subscribeOn(scheduler);
    }

    /**
     * The channel task is keyed by domain plus path, with the fixed value 18 and the model's total
     * teaser count; before the key arrives sectionKey is still null.
     */
    public void startTeaserSync() {
        teaserSync = syncFactory.createChannelTask(sectionKey, sectionModel.getDomain() + sectionModel.getPath(), 18, getTotalNumberOfTeasers());
    }

    private void onTeasersRequested(MoreTeasersSyncTask task, Disposable d) throws Exception {
        syncCallback.runTask(task);
    }

    private void onTeaserListRequested(LandingPageSyncTask task, Disposable d) throws Exception {
        syncCallback.runTask(task);
    }

    /**
     * An existing task is reset rather than replaced; one is created only if none exists yet.
     */
    public void refresh() {
        if(teaserSync == null) {
            startTeaserSync();

        } else {
            teaserSync.reset();
        }

        sectionModel.clearTeasers();
    }

    public boolean hasTeaserLists() {
        return sectionModel.hasTeaserLists();
    }

    public String getDfpAdUnit() {
        return AdUtils.getUserAgent(sectionModel.getDfpAdUnit());
    }

    public String getGeminiAdUnit() {
        return sectionModel.getGeminiAdUnit();
    }

    public void setTeaserLists(List<FacadeTeaserList> lists) {
        sectionModel.setTeaserLists(lists);
    }

    public String getTitle() {
        return sectionModel.getTitle();
    }

    public OldSectionPageModel getSectionModel() {
        return sectionModel;
    }

    public List<FacadeTeaserList> getLoadedTeaserLists() {
        return sectionModel.getTeaserLists();
    }

    public List<FacadeTeaser> getMoreTeasers() {
        return sectionModel.getMoreTeasers();
    }

    /**
     * The model receives the page, and the same list object is kept as the pending page that
     * updateList in the fragment appends and then clears.
     */
    public void appendMoreTeasers(List<FacadeTeaser> moreTeasers) {
        sectionModel.appendMoreTeasers(moreTeasers);
        this.moreTeasers = moreTeasers;
    }

    public List<FacadeTeaser> getPendingMoreTeasers() {
        return moreTeasers;
    }

    /**
     * Empties the list object stored by appendMoreTeasers instead of replacing it.
     */
    public void clearPendingMoreTeasers() {
        moreTeasers.clear();
    }

    public int getTotalNumberOfTeasers() {
        return sectionModel.getTotalNumberOfTeasers();
    }

    /**
     * Returns null while the content URL flag is off; otherwise the site URL for the section path.
     */
    public String getSectionAdPath() {
        if (!featureFlags.isContentUrlEnabled()) {
            return null;
        }
        return EmbedParser.toSiteUrl(sectionModel.getPath());
    }

    /**
     * 8 when native DFP is enabled, else 4; the fragment passes this to the adapter as its ad slot
     * type.
     */
    public int getColumnCount() {
        if(adManager.isNativeDfpEnabled()) {
            return 8;
        } else {
            return 4;
        }
    }

    /**
     * Collects the teasers of every loaded list, then the extra teasers, so a story screen opened
     * from the feed gets a channel task that already holds the whole feed in the order shown.
     */
    public MoreTeasersSyncTask createSyncWithMoreTeasers() {
        //build teaser list
        List<FacadeTeaser> allTeasers = new ArrayList<>();
        for(FacadeTeaserList list : getLoadedTeaserLists()) {
            allTeasers.addAll(list.getTeasers());
        }
        allTeasers.addAll(getMoreTeasers());

        //create the sync task
        return syncFactory.createChannelTaskWithList(sectionKey,
                sectionModel.getDomain() + sectionModel.getPath(),
                18,
                getTotalNumberOfTeasers(),
                allTeasers);
    }
}
