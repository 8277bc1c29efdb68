/*
 * Keeps the app's current property configuration, loaded from a saved copy and, when an update is
 * due, from the network, and answers ad-unit, section and feature-flag queries from it. Each
 * source is a sync task wrapped in a shared Observable; a DisposableObserver per source stores
 * each emitted property, rebuilds the url-to-section index and publishes identifiers. Construction
 * runs the cache load first and then the endpoint load, and a failed endpoint load falls back to
 * the cache again. The site slug, slug-domain pair and station id go out through AsyncSubjects,
 * which take the first non-empty value, complete, and replay it to later subscribers.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.cellit.cellitnews.ktvl.R;

import config.PrefStore;

import logging.Logger;


import app.di.AppComponent;
import app.di.AppModule;

import io.reactivex.functions.Consumer;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.AsyncSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.api.model.Ads;
import net.telvanor.news.api.model.LandingPageModel;
import net.telvanor.news.api.model.OldProperty;
import net.telvanor.news.api.model.OldSection;
import net.telvanor.news.api.model.OldSectionPageModel;
import net.telvanor.news.explore.ExploreCategoryViewModel;
import net.telvanor.news.sync.PropertySyncTask;
import net.telvanor.news.sync.SavedPropertySyncTask;
import net.telvanor.news.sync.SyncTask;
import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;
import net.telvanor.news.sync.SyncTaskService;

import retrofit2.Retrofit;

public class PropertyManager {

    private static final String TAG = PropertyManager.class.getSimpleName();

    /**
     * Single shared instance; whichever of getInstance or init runs first creates it, and later
     * calls to either keep that one.
     */
    private static PropertyManager instance;
    private Observable<OldProperty> endpointObservable;
    /**
     * Index built by indexSections from top-level explore sections and their direct subsections,
     * keyed by url path; on a repeated url the first section seen wins.
     */
    private Map<String, OldSection> sectionsByUrl;
    /**
     * Property from whichever source emitted last; null until a load delivers one, and every
     * getter falls back to a default while it is null.
     */
    private OldProperty property = null;
    /**
     * True once a subscription has started the current endpoint sync task; reset when a loaded
     * task is replaced with a new one.
     */
    private boolean endpointSynced;
    private boolean cacheSynced;
    private PropertySyncTask endpointSyncTask;
    /**
     * Last property delivered by the endpoint source, kept apart from the cache copy.
     */
    private OldProperty endpointProperty;
    private OldProperty cacheProperty;
    private Observable<OldProperty> cacheObservable;
    private SavedPropertySyncTask cacheSyncTask;

    /**
     * Package-private so PropertySyncInjector, in the same package, can assign these two.
     */
    SyncTaskFactory endpointSync;
    SyncTaskManager cacheSync;
    private boolean ready = false;
    private NetworkManager2 storage;
    private DisposableObserver<OldProperty> endpointObserver;
    private DisposableObserver<OldProperty> cacheObserver;

    /**
     * Streaming subjects
     */
    private AsyncSubject<String> siteSlugSubject;
    /**
     * Emits a pair with the site slug and domain; only the domain is checked as non-empty, so the
     * slug inside can be empty.
     */
    private AsyncSubject<SlugDomainPair> slugDomainSubject;
    private AsyncSubject<String> stationIdSubject;
    /**
     * Scheduler both sources subscribe on; getInstance passes Schedulers.io().
     */
    private Scheduler scheduler;
    private PrefStore debugSettings;

    /**
     * Used by getInstance: the component's inject fills the fields it targets before initialize
     * needs cacheSync to run tasks.
     */
    private PropertyManager(Scheduler scheduler, AppComponent appComponent, Context context){
        appComponent.inject(this);
        initialize(scheduler, context);
    }

    private AppModule appModule;
    /**
     * Sets cacheSync directly from the module's sync client and Retrofit instead of relying on
     * injection.
     */
    public PropertyManager(Scheduler scheduler, AppModule appModule, Context context){
        this.appModule = appModule;
        this.cacheSync = appModule.provideSyncClient(appModule.provideRetrofit());
        initialize(scheduler, context);
    }

    /**
     * Subjects and the index must exist before any load starts, because a load can emit and call
     * publishSubjects and indexSections.
     */
    private  void initialize(Scheduler scheduler, Context context){
        siteSlugSubject = AsyncSubject.create();
        slugDomainSubject = AsyncSubject.create();
        stationIdSubject = AsyncSubject.create();

        storage = new NetworkManager2(context);
        debugSettings = PrefStore.getInstance(context);

        sectionsByUrl = new HashMap<>();
        this.scheduler = scheduler;

        initEndpointSource(context);
        initCacheSource(context);
        // The saved property is always requested first so the app has configuration while a
        // network update, if due, is in flight.
        loadFromCache(context);

        // The endpoint is only contacted when SettingsHelper reports the stored property as due
        // for an update.
        if (SettingsHelper.isPropertyUpdateDue(context)) {
            loadFromEndpoint(context);
        }
    }

    /**
     * Lazily builds the instance on the io scheduler with the application component, using the
     * application context so no activity is held.
     */
    public static PropertyManager getInstance(Context context) {
        if (instance == null){
            initInstance(Schedulers.io(), NewsApplication.getComponent(context.getApplicationContext()), context.getApplicationContext());
        }

        return PropertyManager.instance;
    }

    private static void initInstance(Scheduler scheduler, AppComponent appComponent, Context context) {
        if (PropertyManager.instance == null) {
            PropertyManager.instance = new PropertyManager(scheduler, appComponent, context);
        }
    }

    /**
     * Lets setup code create the instance with its own scheduler and module before getInstance
     * would create the default one; it does nothing once an instance exists.
     */
    public static void init(Scheduler scheduler, AppModule appModule, Context context) {
        if (PropertyManager.instance == null) {
            PropertyManager.instance = new PropertyManager(scheduler, appModule, context);
        }

    }

    public OldProperty getProperty() {
        return property;
    }

    /**
     * Get app's property zip id
     *
     * @return app's property zip id
     */
    public String getAppZip() {
        if (getProperty() != null) {
            return getProperty().getApp().getZip();
        } else {
            return "";
        }
    }

    public LandingPageModel getLandingPageModel() {
        // Built from the current property, so it holds defaults ("/", 0, ad units from an empty
        // Ads) while no property has loaded.
        return new LandingPageModel(getNewsfeedUrl(), getTeaserListSize(), getDfpAdUnit(), getGeminiAdUnit(), getAds());
    }

    public String getNewsfeedUrl() {
        if (getProperty() != null) {
            return getProperty().getNewsfeed().getUrl();
        } else {
            return "/";
        }
    }

    public int getTeaserListSize() {
        if (getProperty() != null) {
            return getProperty().getNewsfeed().getTeaserListSize();
        } else {
            return 0;
        }
    }

    /**
     * Get the dfp ad unit for the newsfeed
     *
     * @return dfp ad unit
     */
    public String getDfpAdUnit() {
        Ads ads = getAds();
        String unit = ads != null ? ads.getDfpAdUnit() : "";
        // The newsfeed unit, or "" when there are no ads, goes through AdUtils.getUserAgent before
        // being returned.
        return AdUtils.getUserAgent(unit);
    }

    public String getGeminiAdUnit() {
        Ads ads = getAds();
        if (ads != null) {
            return ads.getGeminiAdUnitAndroid();
        }

        // Null only when a loaded property's newsfeed has no Ads; without a property getAds
        // returns an empty Ads instead.
        return null;
    }

    public Ads getAds() {
        if (getProperty() != null) {
            return getProperty().getNewsfeed().getAds();
        } else {
            // A fresh empty Ads, not null, so callers without a loaded property still get an
            // object.
            return new Ads();
        }
    }

    /**
     * Index the property sections by url path for quick lookups
     */
    private void indexSections() {
        if (getProperty() != null && getProperty().getExplore() != null) {
            sectionsByUrl.clear();

            for (OldSection section : getProperty().getExplore()) {
                // A top-level section with no unit of its own takes the one from its own Ads, if
                // it has any.
                if (TextUtils.isEmpty(section.getDfpAdUnit()) && section.getAds() != null) {
                    section.setDfpAdUnit(section.getAds().getDfpAdUnit());
                }

                if (TextUtils.isEmpty(section.getGeminiAdUnitAndroid()) && section.getAds() != null) {
                    section.setGeminiAdUnitAndroid(section.getAds().getGeminiAdUnitAndroid());
                }

                if (!sectionsByUrl.containsKey(section.getUrl())) {
                    sectionsByUrl.put(section.getUrl(), section);
                }

                // Only one level of subsections is indexed; deeper sections are not reachable by
                // url here.
                if (section.getSections() != null) {
                    for (OldSection subSection : section.getSections()) {
                        // Fallback order for a subsection's unit is its own Ads, then the parent's
                        // unit (copying the parent's Ads), then the parent's Ads; e.g. a
                        // subsection with no Ads under a parent whose unit is "X" gets "X" and the
                        // parent's Ads.
                        if (TextUtils.isEmpty(subSection.getDfpAdUnit())) {
                            if (subSection.getAds() != null) {
                                subSection.setDfpAdUnit(subSection.getAds().getDfpAdUnit());
                            } else if (!TextUtils.isEmpty(section.getDfpAdUnit())) {
                                subSection.setDfpAdUnit(section.getDfpAdUnit());
                                subSection.setAds(section.getAds());
                            } else if (section.getAds() != null) {
                                subSection.setDfpAdUnit(section.getAds().getDfpAdUnit());
                                subSection.setAds(section.getAds());
                            }
                        }

                        // Runs after the dfp step, which may already have copied the parent's Ads
                        // onto the subsection, so in that case the Gemini unit comes from those
                        // copied Ads in the first branch.
                        if (TextUtils.isEmpty(subSection.getGeminiAdUnitAndroid())) {
                            if (subSection.getAds() != null) {
                                subSection.setGeminiAdUnitAndroid(subSection.getAds().getGeminiAdUnitAndroid());
                            } else if (!TextUtils.isEmpty(section.getGeminiAdUnitAndroid())) {
                                subSection.setGeminiAdUnitAndroid(section.getGeminiAdUnitAndroid());
                                subSection.setAds(section.getAds());
                            } else if (section.getAds() != null) {
                                subSection.setGeminiAdUnitAndroid(section.getAds().getGeminiAdUnitAndroid());
                                subSection.setAds(section.getAds());
                            }
                        }

                        if (!sectionsByUrl.containsKey(subSection.getUrl())) {
                            sectionsByUrl.put(subSection.getUrl(), subSection);
                        }
                    }
                }
            }
        }
    }


    /**
     * Replaces any earlier endpoint observer before subscribing, so only one endpoint result
     * handler is ever active.
     */
    private void loadFromEndpoint(Context context) {
        Logger.debug(TAG, "Loading splash screen...");

        disposeEndpointObserver();
        endpointObserver = new DisposableObserver<OldProperty>() {
            @Override
            public void onNext(OldProperty object) {
                handleProperty(object);
            }

            public void handleProperty(OldProperty property) {
                Logger.debug(TAG, property.getApp().getDomain() + " Property loaded from endpoint");
                // Sets the shared current property; a later cache emission would overwrite it the
                // same way.
                PropertyManager.this.property = property;
                endpointProperty = property;
                indexSections();
                publishSubjects(property);
            }

            @Override
            public void onError(Throwable error) {
                Logger.debug(TAG, "Error loading property", error);

                // On network failure the saved property is requested again so the app keeps a
                // usable configuration.
                loadFromCache(context);
            }

            @Override
            public void onComplete() {
                Logger.debug(TAG, "Done loading property");
            }
        };

        getEndpointObservable(context).subscribe(endpointObserver);
    }


    /**
     * Replaces any earlier cache observer; called at construction and again after an endpoint
     * error.
     */
    private void loadFromCache(Context context) {
        Logger.debug(TAG, "Loading property from cache...");

        disposeCacheObserver();
        cacheObserver = new DisposableObserver<OldProperty>() {
            @Override
            public void onNext(OldProperty object) {
                handleProperty(object);
            }

            public void handleProperty(OldProperty property) {
                Logger.debug(TAG, property.getApp().getDomain() + " Property loaded from cache");
                PropertyManager.this.property = property;
                cacheProperty = property;
                indexSections();
                publishSubjects(property);
            }

            @Override
            public void onError(Throwable error) {
                // Only logged; with no saved property, getProperty stays null or keeps its
                // previous value.
                Logger.debug(TAG, "Error loading property from cache", error);
            }

            @Override
            public void onComplete() {
                Logger.debug(TAG, "Done loading property from Cache");

            }
        };

        getCacheObservable(context).subscribe(cacheObserver);

    }

    /**
     * Each subject takes only the first property that has a non-empty value for it; later
     * properties, even with different values, do not change what subscribers get.
     */
    private void publishSubjects(OldProperty property) {
        if (!siteSlugSubject.hasValue() && !TextUtils.isEmpty(property.getApp().getSiteSlug())) {
            // Callers set this.property to the same object just before calling, so reading it here
            // matches the checked argument.
            siteSlugSubject.onNext(this.property.getApp().getSiteSlug());
            siteSlugSubject.onComplete();
        }

        if (!slugDomainSubject.hasValue() && !TextUtils.isEmpty(property.getApp().getDomain())) {
            slugDomainSubject.onNext(new SlugDomainPair(this.property.getApp().getSiteSlug(), property.getApp().getDomain()));
            slugDomainSubject.onComplete();
        }

        if (!stationIdSubject.hasValue() && !TextUtils.isEmpty(property.getApp().getStationId())) {
            stationIdSubject.onNext(this.property.getApp().getStationId());
            stationIdSubject.onComplete();
        }
    }


    private void disposeCacheObserver() {
        if (cacheObserver != null) {
            cacheObserver.dispose();
            cacheObserver = null;
        }
    }


    private void disposeEndpointObserver() {
        if (endpointObserver != null) {
            endpointObserver.dispose();
            endpointObserver = null;
        }
    }

    /**
     * A new task and a new shared Observable; share lets every subscriber use one upstream
     * subscription to the task's observable.
     */
    private void initEndpointSource(Context context) {
        endpointSyncTask = new PropertySyncTask(context);

        endpointObservable = endpointSyncTask.getObservable().share();
    }

    private void initCacheSource(Context context) {
        cacheSyncTask = new SavedPropertySyncTask(context);
        cacheObservable = cacheSyncTask.getObservable().share();
    }

    private Observable<OldProperty> getEndpointObservable(Context context) {
        // A task that has already loaded is swapped for a fresh one and the flag reset, so the
        // next subscription runs a new load.
        if (endpointSyncTask.isLoaded()) {
            initEndpointSource(context);
            endpointSynced = false;
        }

        // Run the sync task only once, on the first subscription
        return endpointObservable
                .doOnSubscribe(disposable -> {
                    if (!endpointSynced) {
                        endpointSynced = true;
                        cacheSync.runTask(endpointSyncTask);
                        // The background service runs it again when the saved property expires.
                        SyncTaskService.schedule(context, endpointSyncTask, endpointSyncTask.ttlSeconds);
                    }
                })
                .subscribeOn(scheduler);
    }


    private Observable<OldProperty> getCacheObservable(Context context) {
        if (cacheSyncTask.isLoaded()) {
            initCacheSource(context);
            cacheSynced = false;
        }

        // Same one-run rule as the endpoint source, but the saved-property task is not scheduled
        // for repeats.
        return cacheObservable.doOnSubscribe(disposable -> {
            if (!cacheSynced) {
                cacheSynced = true;
                cacheSync.runTask(cacheSyncTask);
            }
        }).subscribeOn(scheduler);
    }

    public void runSync(SyncTask task, Retrofit retrofit) {
        runSyncTasks(new SyncTask[]{task}, retrofit);
    }

    /**
     * Loads every task with the given Retrofit and merges their Observables; emitted items are
     * ignored and the observer disposes itself on completion or on the first error, which merge
     * passes on and which ends the merged stream.
     */
    public void runSyncTasks(SyncTask[] tasks, Retrofit retrofit) {
        List observables = new ArrayList<>();
        for (SyncTask task : tasks) {
            observables.add(task.load(retrofit));
        }

        Logger.debug(TAG, "Running sync tasks");
        Observable.merge(observables)
                .subscribe(new DisposableObserver<Object>() {
                    @Override
                    public void onError(Throwable error) {
                        dispose();
                    }

                    @Override
                    public void onNext(Object object) {
                        // Not used
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }
                });
    }

    /**
     * Default error handler for subscribeSiteSlug; it only logs.
     */
    private static void logSlugError(Throwable throwable) throws Exception {
        Logger.error(TAG, "Error getting property identifier", throwable);
    }

    /**
     * Get OldSectionPageModel from an explore category
     *
     * @param items explore category
     * @return OldSectionPageModel
     */
    public OldSectionPageModel getSectionPageModel(ExploreCategoryViewModel items) {
        if (getProperty() != null && items != null) {
            // Looks up the category's url directly; a url not in the index gives null.
            OldSection section = sectionsByUrl.get(items.getUrl());
            if (section != null) {
                return new OldSectionPageModel(section, getProperty().getApp().getDomain());
            }
        }

        return null;
    }

    /**
     * Get OldSectionPageModel from Uri
     *
     * @param uri Uri
     * @return OldSectionPageModel
     */
    public OldSectionPageModel getSectionPageModelForUri(Uri uri) {
        if (getProperty() != null && uri != null && !TextUtils.isEmpty(uri.getPath())) {
            OldSection section = sectionsByUrl.get(uri.getPath());
            if (section != null) {
                OldSectionPageModel sectionPageModel = new OldSectionPageModel(section, getProperty().getApp().getDomain());
                sectionPageModel.setPath(uri.getPath());

                return sectionPageModel;
            } else if (uri.getPathSegments().size() == 2) {
                OldSectionPageModel sectionPageModel = new OldSectionPageModel();
                sectionPageModel.setPath(uri.getPath());
                sectionPageModel.setTitle(uri.getPathSegments().get(1));
                sectionPageModel.setDomain(getProperty().getApp().getDomain());
                sectionPageModel.setDfpAdUnit(getDfpAdUnit());
                sectionPageModel.setGeminiAdUnit(getGeminiAdUnit());

                return sectionPageModel;
            }
        }

        return null;
    }

    /**
     * Get Ads for section using the section url
     *
     * @param sectionPath section url
     * @return Ad
     */
    public Ads getAdsForSection(String sectionPath) {
        if (sectionPath != null && sectionsByUrl.containsKey(sectionPath)) {
            return sectionsByUrl.get(sectionPath).getAds();
        }

        return null;
    }

    public Ads getWeatherAds(Context context) {
        // Tries the weather path first and falls back to the news weather path when no section or
        // Ads are found.
        Ads ads = getAdsForSection(context.getResources().getString(R.string.in_app_linking_weather_path));

        if (ads == null) {
            ads = getAdsForSection(context.getResources().getString(R.string.in_app_linking_news_weather_path));
        }

        return ads;
    }

    /**
     * Get dfpAdUnit for section using the section url
     *
     * @param sectionPath section url
     * @return dfpAdUnit
     */
    public String getDfpAdUnitForSection(String sectionPath) {
        // An unknown or null path passes "" to AdUtils.getUserAgent rather than returning null.
        return AdUtils.getUserAgent(sectionPath != null && sectionsByUrl.containsKey(sectionPath) ? sectionsByUrl.get(sectionPath).getDfpAdUnit() : "");
    }

    /**
     * Subscribe to site slug observable.
     *
     * @param onNext consumer
     * @return Disposable
     */
    public Disposable subscribeSiteSlug(Consumer<String> onNext) {
        // With debug mode on, the stored debug slug is emitted at once instead of waiting for a
        // loaded property.
        if (debugSettings.getBooleanByResId(R.string.settings_debug_enabled, false)) {
            return Observable.just(debugSettings.getStringByResId(R.string.settings_debug_property_file_site_slug))
                    .subscribe(onNext);
        } else {
            return subscribeSiteSlugWithError(onNext, PropertyManager::logSlugError);
        }
    }

    /**
     * Subscribe to site slug observable.
     *
     * @param onNext  consumer
     * @param onError onError
     * @return Disposable
     */
    public Disposable subscribeSiteSlugWithError(Consumer<String> onNext, Consumer<Throwable> onError) {
        // Subscribers added after the subject completed receive the stored slug immediately.
        return siteSlugSubject.subscribe(onNext, onError);
    }

    /**
     * Subscribe to slug domain observable
     *
     * @param onNext consumer
     * @return Disposable
     */
    public Disposable subscribeSlugDomain(Consumer<SlugDomainPair> onNext) {
        return slugDomainSubject.subscribe(onNext);
    }

    /**
     * Subscribe to station id observable
     *
     * @param onNext consumer
     * @return Disposable
     */
    public Disposable subscribeStationId(Consumer<String> onNext) {
        return stationIdSubject.subscribe(onNext);
    }

    /**
     * Get app name
     */
    public static String getAppName() {
        String appName = "";

        // The literal is non-empty, so the check always passes and this returns "ktvl".
        if (!TextUtils.isEmpty("ktvl")) {
            appName = "ktvl";
        }
        return appName;
    }

    public String getWatchDfpAdUnit() {
        OldProperty property = getProperty();

        if (property != null) {
            if (property.getApp() != null) {
                return AdUtils.getUserAgent(property.getApp().getWatchDfpAdUnit());
            }
        }

        return null;
    }

    public String getSearchDfpAdUnit() {
        OldProperty property = getProperty();

        if (property != null) {
            if (property.getApp() != null) {
                return AdUtils.getUserAgent(property.getApp().getSearchDfpAdUnit());
            }
        }

        return null;
    }

    public String getWatchSection() {
        Logger.info(TAG, "Getting Watch Section");
        OldProperty property = getProperty();

        String sectionPath = "/";
        if (property != null) {
            if (property.getApp() != null && !TextUtils.isEmpty(property.getApp().getWatchSection())) {
                Logger.info(TAG, "Watch Section Available");
                sectionPath = property.getApp().getWatchSection();
            }
        }

        return sectionPath;
    }

    public boolean isGADemographicsEnabled() {
        Logger.info(TAG, "Checking if GA Demographics is Enabled");
        OldProperty property = getProperty();

        if (property != null) {
            if (property.getApp() != null) {
                return property.getApp().getEnableGADemographics();
            }
        }

        return false;
    }

    public boolean isLivestreamEnabled() {
        Logger.info(TAG, "Checking if newsfeed livestream is Enabled");
        OldProperty property = getProperty();

        // Returns true only when debug mode and the livestream debug flag are both on; otherwise
        // the property's flag decides, defaulting to false.
        if (!debugSettings.getBooleanByResId(R.string.settings_debug_enabled, false)
                || !debugSettings.getBooleanByResId(R.string.settings_debug_livestream_newsfeed_feature_flag, false)) {
            if (property != null) {
                if (property.getApp() != null) {
                    return property.getApp().getNewsfeedLivestreamEnabled();
                }
            }
        } else {
            return true;
        }

        return false;
    }

    public boolean isNativeDfpEnabled() {
        Logger.info(TAG, "Checking if Native DFP is Enabled");

        OldProperty property = getProperty();

        if (property != null) {
            if (property.getApp() != null) {
                return property.getApp().getNativeDfpEnabled();
            }
        }

        return false;
    }

    /**
     * Inner (non-static) class, so each pair holds a reference to its PropertyManager.
     */
    public class SlugDomainPair {
        private String siteSlug;
        private String domain;

        public SlugDomainPair(String siteSlug, String domain) {
            this.siteSlug = siteSlug;
            this.domain = domain;
        }

        public String getSiteSlug() {
            return siteSlug;
        }

        public String getDomain() {
            return domain;
        }
    }


}
