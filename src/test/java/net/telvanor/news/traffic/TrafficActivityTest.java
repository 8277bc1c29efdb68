/*
 * Drives the traffic screen end to end. The replacement server and the launch into the main screen
 * come first, then the test waits for the activity's map fragment. Two rows of the layers dialog
 * are picked and confirmed, and then the map's raster layer and traffic overlays are checked. It
 * runs with the same Play services shadow as the radar test.
 */
package net.telvanor.news.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.cellit.cellitnews.ktvl.R;
import com.wsi.mapsdk.map.WSIMapGeoOverlay;
import com.wsi.mapsdk.map.WSIMapView;

import app.fragments.MapFragment;
import net.telvanor.news.HostSupport;
import net.telvanor.news.weather.WeatherRadarActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ServerSupport;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeatherRadarActivityTest.PlayServicesInstalled.class,
        instrumentedPackages = "com.google.android.gms.common")
public class TrafficActivityTest {

    @Test
    public void roadWeatherWithIncidentsReplacesTheTrafficFlows() throws Exception {
        ServerSupport.start();
        HostSupport.launchToMain(10000);
        TrafficActivity activity = Robolectric.buildActivity(TrafficActivity.class).setup().get();
        // The map fragment and its view appear only after startup work on the main looper, so the
        // test idles until both exist.
        ServerSupport.idleUntil(() -> map(activity) != null && map(activity).getView() != null);

        shadowOf(activity).clickMenuItem(R.id.menu_action_radar_layers);
        HostSupport.idleFor(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView layers = dialog.getListView();
        // A ListView makes its row views only when laid out, so it is measured and laid out before
        // getChildAt can return the rows.
        layers.measure(0, 0);
        layers.layout(0, 0, 480, 800);
        layers.getChildAt(2).performClick();
        layers.getChildAt(3).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HostSupport.idleFor(100);

        WSIMapView mapView = map(activity).requireView().findViewById(R.id.map_view);
        assertEquals("RoadWeather", mapView.getWSIMap().getActiveRasterLayer().getName());
        for (WSIMapGeoOverlay overlay : mapView.getWSIMap().getGeoOverlaysGroups().get("Traffic")) {
            // Within the Traffic group only the TrafficIncidents overlay may be on; the overlay's
            // name is the failure message.
            assertEquals(overlay.getName(), overlay.getName().equals("TrafficIncidents"), overlay.isTurnedOn());
        }
        assertFalse(activity.isFinishing());
    }

    private static MapFragment map(TrafficActivity activity) {
        return (MapFragment) activity.getSupportFragmentManager().findFragmentByTag("extra_fragment");
    }
}
