/*
 * Decides whether to show a one-time feature spotlight and builds its content. getSpotlightModel
 * returns null when the user has already seen it and it is not forced, or when the ID is unknown;
 * markSpotlightSeen stores the flag that hasSeenSpotlight reads back. Only ID 0, the widget
 * spotlight, has both a key and content.
 */
package app.core;

import android.app.Application;

import com.cellit.cellitnews.ktvl.R;

import net.telvanor.news.splash.FeatureSpotlightBlockingModel;

public final class SpotlightProvider {

  private final Application app;
  private final PrefsManager prefsManager;

  public SpotlightProvider(Application app, PrefsManager prefsManager) {
    this.app = app;
    this.prefsManager = prefsManager;
  }

  /**
   * When mask has the 2 bit set, the passed forceShow is replaced by false before delegating;
   * marker is ignored.
   */
  public static FeatureSpotlightBlockingModel getSpotlightModel$default(
      SpotlightProvider provider, int spotlightId, boolean forceShow, int mask, Object marker) {
    if ((mask & 2) != 0) {
      forceShow = false;
    }

    return provider.getSpotlightModel(spotlightId, forceShow);
  }

  public final FeatureSpotlightBlockingModel getSpotlightModel(int spotlightId, boolean forceShow) {
    boolean hasUserSeen = hasSeenSpotlight(spotlightId);
    FeatureSpotlightBlockingModel model = null;
    // A seen spotlight is still built when forceShow is true.
    if (hasUserSeen) {
      if (!forceShow) {
        return model;
      }
    }

    if (spotlightId == 0) {
      String title = this.app.getString(R.string.widget_spotlight_title);
      String subtext = this.app.getString(R.string.widget_spotlight_subtext);
      String continueButton = this.app.getString(R.string.widget_spotlight_continue_button);
      int imageRes = R.drawable.widget_preview;
      model = new FeatureSpotlightBlockingModel(title, subtext, continueButton, imageRes);
    }

    return model;
  }

  public final void markSpotlightSeen(int spotlightId) {
    String spotlightKey = this.getSpotlightKey(spotlightId);
    // Unknown IDs have no key, so nothing is stored for them.
    if (spotlightKey != null) {
      this.prefsManager.putBoolean(spotlightKey, true);
      this.prefsManager.apply();
    }
  }

  private final boolean hasSeenSpotlight(int spotlightId) {
    String spotlightKey = this.getSpotlightKey(spotlightId);
    // Unknown IDs count as unseen, yet getSpotlightModel still returns null for them because no
    // content is built.
    if (spotlightKey != null) {
      return this.prefsManager.getBoolean(spotlightKey, false);
    }
    return false;
  }

  private final String getSpotlightKey(int spotlightId) {
    String key = null;
    if (spotlightId == 0) {
      key = "has_seen_widget_V1_spotlight_key";
    }
    return key;
  }
}
