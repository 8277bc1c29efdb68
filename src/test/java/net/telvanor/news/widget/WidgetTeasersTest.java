/*
 * Runs the home-screen widget's list lifecycle by hand against the replacement server. The service
 * hands out a factory for the root section, and onCreate and then onDataSetChanged are called as
 * the widget host would. The first row is then inflated to read its headline.
 */
package net.telvanor.news.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.cellit.cellitnews.ktvl.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerSupport;

/** The widget's list, refreshed as on a widget update, holds the latest stories from the server. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTeasersTest {

    @Test
    public void widgetUpdateListsLatestTeasers() throws Exception {
        server.ServerSupport.start();
        Context context = RuntimeEnvironment.getApplication();
        WidgetService service = Robolectric.setupService(WidgetService.class);
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(
                new Intent(context, WidgetService.class).putExtra("widget_section_key", "/"));
        factory.onCreate();

        factory.onDataSetChanged();
        // The teasers may arrive after onDataSetChanged returns, so the main looper is idled until
        // the factory has rows.
        ServerSupport.idleUntil(() -> factory.getCount() > 0);

        assertTrue(factory.getCount() <= 10);
        RemoteViews row = factory.getViewAt(0);
        // RemoteViews are applied to a real parent to inflate them, so the headline's text can be
        // read.
        View view = row.apply(context, new FrameLayout(context));
        String headline = ((TextView) view.findViewById(R.id.widget_teaser_headline)).getText().toString();
        assertFalse(headline.isEmpty());
    }
}
