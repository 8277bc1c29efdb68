package app.core;

import android.text.TextUtils;

import java.util.Map;

import net.telvanor.news.api.model.AdPlacement;
import net.telvanor.news.api.model.Ads;

import app.ads.AdsSdk;
import config.RequestParams;

/**
 * Static helpers for ad request URLs, the ad user agent and the A9 placement UUIDs.
 */
public final class AdUtils {

  public static String buildPrerollUrl(String prerollUnitId) {
    Map<String, Object> params = RequestParams.addParams(null);

    String url = AdsSdk.getAdManager().buildVideoTagUrl(prerollUnitId, "preroll", params);

    return url;
  }

  /**
   * The ad unit suffix appended to the base ad path for a section's DFP ad unit, the same as
   * {@link #getUserAgent(String)}: "News_App/<unit>", or "News_App" when there is none.
   */
  public static String getAdUnitSuffix(String dfpAdUnit) {
    return getUserAgent(dfpAdUnit);
  }

  /**
   * Returns "News_App" when flavor is null or empty, otherwise "News_App/<flavor>", e.g.
   * "News_App/demo".
   */
  public static String getUserAgent(String flavor) {

    String userAgent = "News_App";
    if (TextUtils.isEmpty(flavor)) {
      return userAgent;
    }

    userAgent = String.format("%1$s/%2$s", "News_App", flavor);

    return userAgent;
  }

  /**
   * Gets the A9 Android UUID of the medium rectangle placement from the Ads model
   *
   * @param ads the {@link Ads} object used to extract the A9 UUIDs
   */
  public static String getMediumRectangleUuid(Ads ads) {
    // Returns the first placement whose size is "mediumRectangle"; null when ads, placements or a
    // match are absent.
    if (ads != null && ads.getAdPlacements() != null) {
      for (AdPlacement adPlacement : ads.getAdPlacements()) {
        if (adPlacement.getSize().equals("mediumRectangle")) {
          return adPlacement.getPartners().getA9().getAndroidUUID();
        }
      }
    }
    return null;
  }

  /**
   * Gets the A9 Android UUID of the banner placement from the Ads model
   *
   * @param ads the {@link Ads} object used to extract the A9 UUIDs
   */
  public static String getBannerUuid(Ads ads) {
    // Same lookup as the medium rectangle, keyed on the "banner" size.
    if (ads != null && ads.getAdPlacements() != null) {
      for (AdPlacement adPlacement : ads.getAdPlacements()) {
        if (adPlacement.getSize().equals("banner")) {
          return adPlacement.getPartners().getA9().getAndroidUUID();
        }
      }
    }
    return null;
  }
}
