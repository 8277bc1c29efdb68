/*
 * Player state listener that turns ad and content starts and ends into tracker events. Categories
 * and labels are read from the AnalyticsInfo at the moment each event fires.
 */
package app.core;

import android.content.Context;

import com.zaltevio.android.video.VideoStateListener;

import net.telvanor.news.NewsApplication;
import net.telvanor.news.api.model.AnalyticsInfo;

/**
 * Tracks a player's pre-roll and content starts and ends under the categories and labels of its
 * AnalyticsInfo, which can be changed when the player moves to another video.
 */
public class VideoAnalyticsTracker implements VideoStateListener {
  private final Context context;
  private final AnalyticsInfo analyticsInfo;

  public VideoAnalyticsTracker(Context context, AnalyticsInfo analyticsInfo) {
    // Only the application context is kept, so the listener holds no activity.
    this.context = context.getApplicationContext();
    this.analyticsInfo = analyticsInfo;
  }

  public void updateAnalytics(String adCategory, String adLabel, String contentCategory, String contentLabel) {
    // Changes the AnalyticsInfo object given to the constructor in place, so later events, and any
    // other holder of that object, see the new values.
    analyticsInfo.setAdCategory(adCategory);
    analyticsInfo.setAdLabel(adLabel);
    analyticsInfo.setContentCategory(contentCategory);
    analyticsInfo.setContentLabel(contentLabel);
  }

  @Override
  public void onAdStarted() {
    NewsApplication.getTracker(context).trackEvent(analyticsInfo.getAdCategory(), "Ad Start", analyticsInfo.getAdLabel());
  }

  @Override
  public void onAdEnd() {
    NewsApplication.getTracker(context).trackEvent(analyticsInfo.getAdCategory(), "Ad Complete", analyticsInfo.getAdLabel());
  }

  @Override
  public void onContentStart() {
    // Content events use only the content category and label, never the ad ones.
    NewsApplication.getTracker(context).trackEvent(analyticsInfo.getContentCategory(), "Play", analyticsInfo.getContentLabel());
  }

  @Override
  public void onContentEnded() {
    NewsApplication.getTracker(context).trackEvent(analyticsInfo.getContentCategory(), "Complete", analyticsInfo.getContentLabel());
  }
}
