/*
 * Shows a horizontal, snapping strip of alerts in a RecyclerView that a subclass supplies, and
 * offers a single Snackbar slot and a toast helper. On each resume, if alertsEnabled is set,
 * alerts are requested from the shared AlertsManager. The result is stored and handed to
 * setupAlerts, which builds or refreshes the adapter and starts a repeating timer that advances
 * the strip. Clicking an alert removes it, records it as dismissed, logs analytics and opens the
 * linked story; closing one logs it and removes it. onStop cancels pending requests, the timer and
 * any snackbar shown here, and the alert set survives recreation through the saved-state bundle.
 */
package net.telvanor.news.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.cellit.cellitnews.ktvl.R;
import com.google.android.material.snackbar.Snackbar;

import app.core.AlertsManager;
import app.core.EmbedParser;
import app.core.PropertyManager;
import logging.Logger;
import app.ui.SnackbarHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.alerts.AlertAdapter;
import net.telvanor.news.alerts.AlertModel;
import net.telvanor.news.api.model.Ads;
import net.telvanor.news.story.StoryDetailsActivity;

/**
 * Generic activity base class with Snackbar helpers and {@link AlertModel} support
 */
public abstract class BaseAlertsActivity extends AppCompatActivity implements SnackbarHelper {

    private static final String TAG = BaseAlertsActivity.class.getSimpleName();

    /**
     * Seconds between automatic advances; it is also the delay before the first one, because
     * Observable.interval waits one full period before its first emission.
     */
    private static final long SCROLL_DELAY_SECONDS = 4;

    /**
     * Subclasses set this before onResume; when it is false no alerts are requested here, so
     * alerts stays null and setupAlerts has nothing to show.
     */
    protected boolean alertsEnabled;

    protected AlertsManager alertManager;

    /**
     * Handle to the auto-scroll interval, null when no timer runs; it is only assigned right after
     * cancelScrollTimer, so at most one timer is active.
     */
    private Disposable scrollTimer;

    /**
     * Latest list delivered by AlertsManager; it is null until the first load, and setupAlerts
     * returns early while it is null.
     */
    private List<AlertModel> alerts;

    /**
     * Created on the first setupAlerts that has both a RecyclerView and a list; later loads reuse
     * it through updateAlerts.
     */
    private AlertAdapter alertsAdapter;

    /**
     * The subclass must assign this before alerts arrive, or setupAlerts logs and returns without
     * showing them.
     */
    protected RecyclerView recyclerView;

    protected Snackbar snackbar;
    /**
     * Set when showSnackbar shows the snackbar and cleared by hideSnackbar, so hideSnackbar only
     * dismisses a snackbar this class showed.
     */
    private boolean snackbarShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // Be sure to call the super class.

        alertManager = AlertsManager.getInstance(getApplicationContext());

        // Putting the saved list back into the shared manager after recreation keeps its alert set
        // in line with what was on screen before.
        if (savedInstanceState != null) {
            ArrayList<AlertModel> alerts = savedInstanceState.getParcelableArrayList("alerts_set_saved_state");
            alertManager.setAlerts(alerts);
        }
    }

    /**
     * Uses the same bundle key that onCreate reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // save current alerts set
        outState.putParcelableArrayList("alerts_set_saved_state", (ArrayList<AlertModel>) alertManager.getAlerts());
    }

    /**
     * Runs after each alert load. The first call that has both a RecyclerView and a list builds
     * the adapter, layout manager and snap helper; later calls only push the new list into the
     * adapter. Every call that gets past the checks restarts the timer.
     */
    protected void setupAlerts() {
        if (recyclerView == null) {
            Logger.debug(TAG, "Attempted to initalize Alerts without setting up RecyclerView, ignoring");
            return;
        }

        // wait until alerts are ready
        if (alerts == null) {
            return;
        }

        if (alertsAdapter == null) {
            // initialize adapter
            alertsAdapter = new AlertAdapter(alerts, new AlertAdapter.AlertActionListener() {
                @Override
                public void onAlertClicked(int position) {
                    // The alert is removed before anything else, so the strip updates and the
                    // manager records the dismissal even when there is no link to open.
                    AlertModel alertModel = dismissAlert(position);

                    // no link to open, only log the click
                    if (alertModel == null || alertModel.getPrimaryLink() == null) {
                        // Clicks on alerts without a link are still logged, with a null label.
                        reportAlertClicked((String) null);
                        return;
                    }

                    String storyUuid = alertModel.getPrimaryLink().getUuid();

                    // not a valid story, so exit
                    if (TextUtils.isEmpty(storyUuid)) {
                        reportAlertClicked((String) null);
                        return;
                    }

                    // get ad properties for the alert's section
                    String section = EmbedParser.getPathFromUrl(alertModel.getPrimaryLink().getUrl());
                    // The section path taken from the link's URL decides which ad unit and ad
                    // settings the story screen receives.
                    PropertyManager propertyManager = PropertyManager.getInstance(getApplicationContext());
                    String adUnit = propertyManager.getDfpAdUnitForSection(section);
                    Ads ads = propertyManager.getAdsForSection(section);

                    // log alert click
                    reportAlertClicked(alertModel.getPrimaryLink().getUrl());

                    // push that story
                    openStory(storyUuid, adUnit, ads);
                }

                @Override
                public void onAlertClosed(int position) {
                    // track closes
                    reportAlertClosed(position);
                    // Removal comes after reporting because reportAlertClosed looks the alert up
                    // in the adapter by this position, and after removal it would find the next
                    // alert or nothing.
                    dismissAlert(position);
                }
            });

            // setup layout manager
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

            // needed for pager behavior
            SnapHelper snapHelper = new LinearSnapHelper();
            // LinearSnapHelper settles a fling on the nearest item, so the strip comes to rest on
            // one alert at a time.
            snapHelper.attachToRecyclerView(recyclerView);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(alertsAdapter);
        } else {
            // Later loads keep the layout manager and snap helper attached on the first call and
            // only swap the data.
            alertsAdapter.updateAlerts(alerts);
        }

        // cancel existing timer
        cancelScrollTimer();

        // setup timer to scroll alerts
        if (alertsAdapter.getItemCount() > 1) {
            // A timer is started only when more than one alert exists; the emitted tick count is
            // ignored, and each tick runs autoScrollAlerts on the main thread.
            scrollTimer = Observable.interval(SCROLL_DELAY_SECONDS, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::autoScrollAlerts);
        }
    }

    /**
     * Moves one item past the first fully visible alert and wraps at the end. With 3 alerts and
     * item 2 fully visible, (2 + 1) % 3 = 0 goes back to the first; mid-scroll no item may be
     * fully visible, the finder then gives -1, and the target is 0.
     */
    private void autoScrollAlerts(Long aLong) throws Exception {
        // calculate next alert position
        int currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() + 1;
        int nextPosition = currentPosition % alerts.size();
        recyclerView.smoothScrollToPosition(nextPosition);
    }

    /*
     * Report Alert Analytics
     */

    private void reportAlertClosed(int position) {
        String uri = null;
        // Must run before the alert leaves the adapter; a missing alert or link sends the close
        // event with a null label.
        AlertModel alertModel = alertsAdapter.getAlert(position);

        if (alertModel != null && alertModel.getPrimaryLink() != null) {
            uri = alertModel.getPrimaryLink().getUrl();
        }

        // log alert dismissed
        NewsApplication.getAnalyticsManager(getApplicationContext().getApplicationContext()).trackEvent(
                "Alert", "closed", uri);
    }

    /**
     * Subclasses may override this to open stories another way; the default starts
     * StoryDetailsActivity with the uuid and the section's ad data.
     */
    protected void openStory(String uuid, String adUnit, Ads ads) {
        StoryDetailsActivity.startWithUuid(this, uuid, null, adUnit, ads);
    }

    private void reportAlertClicked(String query) {
        NewsApplication.getAnalyticsManager(getApplicationContext().getApplicationContext()).trackEvent(
                "Alert", "click", query);
    }

    /**
     * Returns the removed alert, or null if the adapter gave none; in that case AlertsManager is
     * not told about any uuid.
     */
    private AlertModel dismissAlert(int position) {
        AlertModel alertModel = alertsAdapter.removeAlert(position);

        if (alertModel != null) {
            alertManager.dismissAlert(alertModel.getUuid());
        }

        // stop auto-scrolling once at most one alert remains
        if (alertsAdapter.getItemCount() <= 1) {
            cancelScrollTimer();
        }

        return alertModel;
    }

    /**
     * Can be called any number of times: it disposes the timer and clears the handle, so the next
     * setupAlerts starts with no timer.
     */
    private void cancelScrollTimer() {
        if (scrollTimer != null) {
            scrollTimer.dispose();
            scrollTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // request alerts if enabled
        if (alertsEnabled) {
            // A fresh request is made on every resume because onStop cancels pending work and the
            // timer; the new list restarts both through setupAlerts.
            DisposableObserver<List<AlertModel>> alertsObserver = new DisposableObserver<List<AlertModel>>() {
                @Override
                public void onNext(List<AlertModel> alertModels) {
                    onAlertsLoaded(alertModels);
                }

                // Helper on the observer that onNext calls; each emission replaces the activity's
                // list before setupAlerts reads it.
                public void onAlertsLoaded(List<AlertModel> alertModels) {
                    alerts = alertModels;
                    setupAlerts();
                }

                @Override
                public void onError(Throwable t) {
                    // Errors are only logged; any earlier list and adapter stay as they were.
                    Logger.error(TAG, "alerts check error", t);
                }

                @Override
                public void onComplete() {

                }
            };

            alertManager.requestAlerts(alertsObserver, getApplicationContext());
        }
    }

    @Override
    protected void onStop() {
        // dismiss snackbar anyway if showing
        hideSnackbar();

        super.onStop();

        // Pending alert requests and the scroll timer stop while the activity is not visible;
        // onResume requests alerts again.
        alertManager.cancelPending();
        cancelScrollTimer();
    }

    @Override
    public void hideSnackbar() {
        // dismiss snackbar anyway if showing
        if (snackbar != null && snackbarShown) {
            snackbar.dismiss();
            snackbarShown = false;
        }
    }

    @Override
    public void showSnackbar(int viewId, String message, int length, String action,
                             View.OnClickListener listener, boolean errorMessage) {
        // dismiss current snackbar if visible
        hideSnackbar();

        // The view is looked up on each call, so the id passed in must exist in the current
        // content view.
        View view = findViewById(viewId);

        if (view == null) {
            Logger.error(TAG, "Attempted to show Snackbar with a NULL view");
            return;
        }

        boolean existingSnackbar = (snackbar == null);

        // only modify a snackbar that exists and is showing
        if (existingSnackbar || !snackbarShown) {
            // generate a new snackbar
            snackbar = Snackbar.make(view, message, length);
        } else {
            // update existing snackbar
            snackbar.setText(message).setDuration(length);
        }

        // if an action set
        if (!TextUtils.isEmpty(action)) {
            // default listener if not specified yet
            if (listener == null) {
                // Without a caller listener, tapping the action only dismisses the snackbar
                // through hideSnackbar, which also clears the shown flag.
                listener = v -> onSnackbarActionClick(v);
            }

            // set the action attributes
            snackbar.setAction(action, listener);
            // Any action text is drawn in the app's white colour resource.
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_white));
        }

        // Shows when nothing is showing.
        if (!snackbarShown) {
            // show only when not already visible
            snackbar.show();
            // Marks the snackbar as shown, so hideSnackbar and onStop can dismiss it later.
            snackbarShown = true;
        }
    }

    private void onSnackbarActionClick(View v) {
        // default action dismisses the snackbar
        hideSnackbar();
    }

    public void showToast(int messageId) {
        // Uses the application context, so the toast holds no reference to this activity.
        Toast.makeText(getApplicationContext(), messageId, Toast.LENGTH_SHORT).show();
    }
}
