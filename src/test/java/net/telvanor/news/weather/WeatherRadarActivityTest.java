/*
 * Tests the radar screen against the replacement server and holds the Play services shadow that
 * this test and the traffic test use. After startup, the layers dialog is opened from the menu and
 * its second row is clicked and confirmed. The test then checks the map's raster layer, the view
 * model's legend name and the legend image.
 */
package net.telvanor.news.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.cellit.cellitnews.ktvl.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.wsi.mapsdk.map.WSIMapView;

import app.fragments.MapFragment;
import net.telvanor.news.HostSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import server.ServerSupport;

/**
 * instrumentedPackages lets Robolectric instrument the Play services common classes, so the shadow
 * below can replace GoogleApiAvailability's check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeatherRadarActivityTest.PlayServicesInstalled.class,
        instrumentedPackages = "com.google.android.gms.common")
public class WeatherRadarActivityTest {

    /** A device with Google Play services, which the radar screen requires. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesInstalled {
        /**
         * Every availability check answers SUCCESS, so the screen proceeds as on a device with
         * Play services.
         */
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Test
    public void theLayerPickedInTheLayerDialogGoesOnTheMap() throws Exception {
        ServerSupport.start();
        HostSupport.launchToMain(10000);
        WeatherRadarActivity activity = Robolectric.buildActivity(WeatherRadarActivity.class).setup().get();
        ServerSupport.idleUntil(() -> map(activity) != null && map(activity).getView() != null);

        shadowOf(activity).clickMenuItem(R.id.menu_action_radar_layers);
        HostSupport.idleFor(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView layers = dialog.getListView();
        layers.measure(0, 0);
        // Laying out the dialog's ListView creates its row views, so getChildAt(1) returns the
        // second row.
        layers.layout(0, 0, 480, 800);
        layers.getChildAt(1).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HostSupport.idleFor(100);

        WSIMapView mapView = map(activity).requireView().findViewById(R.id.map_view);
        assertEquals("Temperature", mapView.getWSIMap().getActiveRasterLayer().getName());
        // Picking Temperature also switches the legend, which the view model names and the legend
        // view draws.
        assertEquals("legendstemperature", map(activity).getViewModel().getLegendName());
        ImageView legend = map(activity).requireView().findViewById(R.id.basic_map_legend);
        assertNotNull(legend.getDrawable());
        assertFalse(activity.isFinishing());
    }

    /**
     * Finds the map fragment by the tag it is added under; returns null until it is attached.
     */
    private static MapFragment map(WeatherRadarActivity activity) {
        return (MapFragment) activity.getSupportFragmentManager().findFragmentByTag("extra_fragment");
    }
}
