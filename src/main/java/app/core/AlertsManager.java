package app.core;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.alerts.AlertModel;
import net.telvanor.news.api.model.DataResponse;
import net.telvanor.news.sync.AlertSyncTask;
import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;

import app.di.AppComponent;
import config.PrefStore;
import io.reactivex.observers.DisposableObserver;
import logging.Logger;

/**
 * <p> {@link AlertsManager} handles fetching {@link AlertModel} objects and delivering them
 * <p> To use, simply call {@link #requestAlerts(DisposableObserver, Context)} and {@link
 * #cancelPending()}
 */
public class AlertsManager {

  private static AlertsManager instance;

  private static final String TAG = AlertsManager.class.getSimpleName();

  private Observable<DataResponse<AlertModel>> alertsObservable;
  private AlertSyncTask currentRequest;
  private ReplaySubject<Pair<DisposableObserver<List<AlertModel>>, Context>> pendingRequests =
          ReplaySubject.create();

  private List<AlertModel> alerts;
  private DisposableObserver<List<AlertModel>> alertsCallback;
  private DisposableObserver<DataResponse<AlertModel>> responseCallback;
  SyncTaskManager alertService;
  SyncTaskFactory syncService;
  private PrefStore prefs;

  private final PropertyManager notifier;

  /**
   * Injection must run before subscribe(), because loadAlerts uses syncService as soon as a site
   * slug arrives.
   */
  private AlertsManager(AppComponent component, PrefStore preferenceStore, PropertyManager notifier){
    component.inject(this);
    this.prefs = preferenceStore;
    this.notifier = notifier;
    subscribe();
  }

  public static AlertsManager getInstance(Context context) {
    if (instance == null) {
      initInstance(context);
    }
    return instance;
  }

  private static void initInstance(Context context){
    if(instance == null){
      instance = new AlertsManager(NewsApplication.getAppComponent(context), PrefStore.getInstance(context), PropertyManager.getInstance(context));
    }
  }

  private void subscribe(){
    notifier.subscribeSiteSlug(this::loadAlerts);
  }

  /**
   * Runs for each site slug token, replacing the current task and observable, so later fetches use
   * the newest site.
   */
  private void loadAlerts(String token) throws Exception{
    // Listen for the response from the service and create an Observable stream
    boolean firstLoad = currentRequest == null;
    currentRequest = syncService.createCategoryTask(token);
    alertsObservable = currentRequest.getObservable().share();

    // Handle the requests that were queued before the alerts task was created
    if (firstLoad) {
      pendingRequests.subscribe(this::handlePending);
    }
  }

  private void handlePending(Pair<DisposableObserver<List<AlertModel>>, Context> pair) throws Exception{
    fetchAlerts(pair.first, pair.second);
  }

  /** Request a {@link DataResponse} object from the service async w/ RX framework */
  public void requestAlerts(DisposableObserver<List<AlertModel>> alertsCallback, Context context) {
    // If the alerts task has not been created yet; queue the request
    if (currentRequest != null) {
      fetchAlerts(alertsCallback, context);
    } else {
      enqueueRequest(alertsCallback, context);
    }
  }

  /**
   * Only the most recent caller keeps receiving alerts; the previous callback is cancelled before
   * this one is stored.
   */
  private void fetchAlerts(DisposableObserver<List<AlertModel>> alertsCallback, Context context) {

    // Handle RX stream termination for previous requests
    cancelAlertsCallback();
    // Store the new callback for future termination
    this.alertsCallback = alertsCallback;

    // On start, determine if the request should be made or the data should only be displayed
    alertsObservable
            .doOnSubscribe(disposable -> handleFetchStart(context, disposable))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createResponseCallback(context));
  }

  /** Helper callback method used to determine if the service should be called to refresh data */
  private void handleFetchStart(Context context, Disposable t) throws Exception {
    // Refresh the {@link DataResponse} when the status timestamp is stale or no alerts are loaded

    if (shouldRefresh(context)) {
      // The delivery to alertsCallback happens later, in applyResponse, once the task emits.
      alertService.runTask(currentRequest);
    } else {
      // Deliver the alerts that have not been dismissed
      alertsCallback.onNext(getVisibleAlerts());
    }
  }

  private void enqueueRequest(DisposableObserver<List<AlertModel>> alertsCallback, Context context) {
    pendingRequests.onNext(new Pair<>(alertsCallback, context));
  }

  /** First, cancel the previous response callback, then create another */
  private DisposableObserver<DataResponse<AlertModel>> createResponseCallback(final Context context) {
    // Cancels the previous response callback
    cancelResponseCallback();

    // Serves a callback for the {@link DataResponse}
    responseCallback =
        new DisposableObserver<DataResponse<AlertModel>>() {
          @Override
          public void onNext(DataResponse<AlertModel> t) {
            scheduleResponse(t);
          }

          /** Applies the response after a one second delay */
          public void scheduleResponse(DataResponse<AlertModel> response) {
            // The response is applied on the main thread one second after it arrives. The alerts
            // callback is read then, so a newer request in the meantime receives it.
            Single.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (pending) -> {
                              applyResponse(response, context, pending);
                            });
          }

          private void applyResponse(DataResponse<AlertModel> response, Context context, Long delay)
                  throws Exception {
            // Store the received alerts
            alerts = response.data;

            // Deliver the alerts that have not been dismissed
            alertsCallback.onNext(getVisibleAlerts());

            // Record when the alerts were last refreshed
            updateStatusTimestamp(context);
          }

          @Override
          public void onError(Throwable t) {
            Logger.error(TAG, "AlertsUtil failed to get DataResponse from server", t);
          }

          @Override
          public void onComplete() {
            // no-op
          }
        };

    return responseCallback;
  }

  /**
   * Keeps alerts that have an allowed type and are not dismissed. The stored dismissed set is
   * rewritten to hold only UUIDs still present among allowed alerts. Dismissals of alerts that are
   * gone, or whose type is not allowed, are dropped, so the set does not grow without bound. With
   * no cached alerts, the set is cleared.
   */
  private List<AlertModel> getVisibleAlerts(){
    final List<AlertModel> visibleAlerts = new ArrayList<>();
    // Copies the stored set so the returned instance is never edited in place.
    Set<String> dismissedSet = new HashSet<>(prefs.getStringSet("alerts_dismissed_set_key", new LinkedHashSet<>()));
    Set<String> updatedDismissedSet = new HashSet<>();

    if(alerts != null) {
        for (AlertModel alert : alerts) {
          if(isAlertTypeAllowed(alert.getType())) {
            if (!dismissedSet.contains(alert.getUuid())) {
              visibleAlerts.add(alert);
            } else {
              updatedDismissedSet.add(alert.getUuid());
            }
          }
        }
    }
    prefs.putStringSet("alerts_dismissed_set_key", updatedDismissedSet);
    prefs.apply();
    return visibleAlerts;
  }

  private void cancelResponseCallback() {
    if (responseCallback != null) {
      responseCallback.dispose();
    }
  }

  private void cancelAlertsCallback() {
    if (alertsCallback != null) {
      alertsCallback.dispose();
    }
  }

  private void updateStatusTimestamp(Context context) {
    SettingsHelper.markAlertsTimestamp(context);
  }

  private boolean shouldRefresh(Context context) {
    // Refreshes after 10 minutes since the last applied response, or when nothing has been loaded
    // or set yet.
    return SettingsHelper.isAlertsStale(context) || alerts == null;
  }

  /**
   * A null, empty or unlisted type is never shown.
   */
  private boolean isAlertTypeAllowed(String alertType){
    if(TextUtils.isEmpty(alertType))
      return false;

    switch(alertType){
      case "breaking-news":
      case "general-alert":
      case "live-event":
      case "school-closure":
      case "weather":
      case "town-hall":{
        return true;
      }
      default:{
        return false;
      }
    }
  }

  /** Close the {@link DisposableObserver} data and response callbacks */
  public void cancelPending() {
    cancelAlertsCallback();
    cancelResponseCallback();
  }

  /**
   * Serves these alerts on the next fetch, unless the timestamp is stale.
   */
  public void setAlerts(ArrayList<AlertModel> alerts){
    this.alerts = alerts;
  }

  public List<AlertModel> getAlerts() {
    return alerts;
  }

  /**
   * Edits a copy of the stored set; the UUID stays hidden until getVisibleAlerts prunes it once
   * the alert is no longer received.
   */
  public void dismissAlert(String uuid){
    Set<String> dismissedSet = new HashSet<>(prefs.getStringSet("alerts_dismissed_set_key", Collections.emptySet()));
    dismissedSet.add(uuid);
    prefs.putStringSet("alerts_dismissed_set_key", dismissedSet);
    prefs.apply();
  }


}
