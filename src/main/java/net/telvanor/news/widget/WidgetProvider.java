package net.telvanor.news.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.cellit.cellitnews.ktvl.R;

import logging.Logger;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.splash.SplashActivity;

/**
 * Implementation of App Widget functionality.
 */
public class WidgetProvider extends AppWidgetProvider {
    public static final String TAG = WidgetProvider.class.getSimpleName();

    /**
     * Called every user-specified widget update period or when the widget is added for the first time.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Logger.debug(TAG, "OnUpdate");
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Updates the list service and the views of the specified widget.
     *
     * @param context Current context
     * @param appWidgetManager AppWidgetManager for the widget
     * @param widgetId Identifies the specific widget to update
     */
    private void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId){
        Logger.debug(TAG, String.format("Widget updating id: %s", Integer.toString(widgetId)));

        // Initialize RemoteViewsService as remoteAdapter for ListView
        final Intent serviceIntent = new Intent(context, WidgetService.class);
        serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        serviceIntent.putExtra("widget_section_key", "/");
        // The data URI encodes the extras, including the widget id. Intent equality ignores
        // extras, so without this every widget would bind to the same list factory.
        serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));

        // Template for the Teaser taps
        final Intent openStoryIntent = new Intent(context, WidgetProvider.class);
        openStoryIntent.setAction("action_open_story");
        openStoryIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // Each list item supplies the story URL, title and position through its fill-in intent,
        // and these are merged into this template.
        final PendingIntent openStoryPendingIntent = PendingIntent.getBroadcast(context, 0, openStoryIntent, 0);

        final Intent refreshIntent = new Intent(context, WidgetProvider.class);
        refreshIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent with these
        // ones. The action differs from the story template, so the two never match. onReceive
        // refreshes every widget, whatever id this carries.
        final PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        views.setRemoteAdapter(R.id.widget_teaser_list, serviceIntent);
        // The empty view shows whenever the factory reports zero items, and its button sends the
        // refresh broadcast.
        views.setEmptyView(R.id.widget_teaser_list, R.id.widget_empty_view);
        views.setOnClickPendingIntent(R.id.widget_empty_view_button, refreshPendingIntent);
        views.setPendingIntentTemplate(R.id.widget_teaser_list, openStoryPendingIntent);

        // Below API 21 the icon is drawn into a bitmap at its intrinsic size and sent instead of
        // the resource id. A null drawable leaves the image view as the layout defines it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            views.setImageViewResource(R.id.widget_property_image, R.drawable.ic_notification_icon);
        } else {
            final Drawable icon = ContextCompat.getDrawable(context, R.drawable.ic_notification_icon);
            if (icon != null) {
                Bitmap b = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                icon.setBounds(0, 0, c.getWidth(), c.getHeight());
                icon.draw(c);
                views.setImageViewBitmap(R.id.widget_property_image, b);
            }
        }
        appWidgetManager.updateAppWidget(widgetId, views);
        // This makes the factory's onDataSetChanged run, so the list is fetched again and does not
        // just redraw cached rows.
        appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.widget_teaser_list);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // A resize or other options change rebuilds the widget just like a periodic update.
        updateWidget(context, appWidgetManager, appWidgetId);
    }

    /**
     * Called when the first widget is added.
     *
     * @param context Current context
     */
    @Override
    public void onEnabled(Context context) {
        NewsApplication.getAnalytics(context).trackEvent("Widget", "adds first", context.getResources().getString(R.string.widget_recent_stories));
    }

    /**
     * Called when the last widget is removed.
     *
     * @param context Current context
     */
    @Override
    public void onDisabled(Context context) {
        NewsApplication.getAnalytics(context).trackEvent("Widget", "remove last", context.getResources().getString(R.string.widget_recent_stories));
    }

    /**
     * Represents a tap on a story from the widget.  First tracks click.  Then builds an Intent
     * for the story and passes it to SplashActivity for processing.
     * On an update broadcast, refreshes all widgets instead.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug(TAG, "OnReceive " + intent.getAction());
        // Taps without a story URL are ignored. A missing position defaults to -1, so the event
        // label becomes "click story 0". Position 2 is labelled "click story 3".
        if ("action_open_story".equals(intent.getAction())) {
            final String storyUrl = intent.getStringExtra("extra_story_widget_url");
            if (!TextUtils.isEmpty(storyUrl)) {
                final int position = intent.getIntExtra("extra_story_position", -1);
                final String storyTitle = intent.getStringExtra("extra_story_title");
                NewsApplication.getAnalytics(context).trackEvent("Widget", String.format("click story %s", Integer.toString(position + 1)), storyTitle);
                final Intent storyIntent = new Intent(context, SplashActivity.class);
                storyIntent.setData(Uri.parse(storyUrl));
                // A receiver context has no task of its own, so the activity needs NEW_TASK to
                // start.
                storyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                storyIntent.putExtra("extra_from_push_notification", false);
                context.startActivity(storyIntent);
            }
        } else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
            // Every widget of this provider is refreshed, not only the one named in the intent.
            final AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            final int [] widgetIds = mgr.getAppWidgetIds(new ComponentName(context.getPackageName(), WidgetProvider.class.getName()));
            for (int widgetId : widgetIds) {
                updateWidget(context, mgr, widgetId);
            }
        }
        // super turns framework broadcasts into onUpdate, onEnabled and onDisabled. For an update
        // broadcast carrying EXTRA_APPWIDGET_IDS, it also calls onUpdate for those ids.
        super.onReceive(context, intent);
    }

    /**
     * Not used.
     *
     * @param context Current context
     * @param appWidgetIds Widget ids
     */
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
	}

}
