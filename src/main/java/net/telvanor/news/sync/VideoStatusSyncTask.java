/*
 * Fetches the live status of one video and passes the API's result straight to the SyncTask base.
 * The name holds the video id, and a ttl of 0 gives zero TTL.
 */
package net.telvanor.news.sync;

import io.reactivex.Observable;

import java.util.Locale;

import net.telvanor.news.api.LiveStreamStatusApi;
import net.telvanor.news.api.model.VideoStatus;

import retrofit2.Retrofit;

public class VideoStatusSyncTask extends SyncTask<VideoStatus> {
  private final String videoId;

  public VideoStatusSyncTask(String videoId) {
    super(String.format(Locale.US, "VideoStatusSyncTask:%s", videoId), 0);
    this.videoId = videoId;
  }

  @Override
  protected Observable<VideoStatus> fetch(Retrofit retrofit) {
    return retrofit.create(LiveStreamStatusApi.class).getLiveStatus(videoId);
  }
}
