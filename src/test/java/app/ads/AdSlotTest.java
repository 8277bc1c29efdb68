package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A banner slot asks the app's ad manager (set up by the Application) and shows what it loads. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotTest {

    @Test
    public void bannerSlotLoadsThePlaceholderAd() {
        final List<TrackedView> loaded = new ArrayList<>();
        DfpBannerOptions options = new DfpBannerOptions.DfpBannerOptionsBuilder(AdSize.MEDIUM_RECTANGLE,
                new AdRequestManager.DfpAdListener() {
                    @Override
                    public void onBannerLoaded(TrackedView trackedAd) {
                        loaded.add(trackedAd);
                    }

                    @Override
                    public void onBannerFailed(String errorMessage) {
                        throw new AssertionError(errorMessage);
                    }
                })
                .withAdUnitSuffix("news")
                .withRectUuid("slot-uuid")
                .withPageName("story")
                .withPosition(1)
                .build();

        AdsSdk.getAdManager().loadBannerAd(options);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, loaded.size());
        ViewGroup banner = (ViewGroup) loaded.get(0).getView();
        assertTrue(banner.getChildAt(0) instanceof TextView);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
    }

    @Test
    public void videoTagUrlCarriesTheSectionUnitAndEncodedTargeting() {
        java.util.Map<String, Object> params = new java.util.LinkedHashMap<>();
        params.put("w", 640);
        params.put("h", 480);

        String url = AdsSdk.getAdManager().buildVideoTagUrl("radar", "preroll", params);

        assertTrue(url, url.contains("iu=/1000/ktvl/radar&vpos=preroll&"));
        assertTrue(url, url.endsWith("&cust_params=w%3D640%26h%3D480"));
    }
}
