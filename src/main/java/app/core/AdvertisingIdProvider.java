/*
 * Looks up the device's advertising ID off the main thread and hands it back through LiveData. The
 * background executor runs the blocking AdvertisingIdClient lookup, then posts the ID, or an empty
 * string if the user limited ad tracking or the lookup threw, so each call's LiveData receives one
 * value.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import executor.AppExecutors;
import logging.Logger;

/**
 * Gets the GoogleAdvertisingId from the google advertising library on a background executor.
 */
public final class AdvertisingIdProvider {

  private final Application app;
  private final AppExecutors appExecutors;

  public static final Companion Companion = new Companion();

  public AdvertisingIdProvider(Application app, AppExecutors appExecutors) {
    this.app = app;
    this.appExecutors = appExecutors;
  }

  /** returns the advertising Id string, or an empty string when limited or unavailable. */
  public final LiveData<String> getAdvertisingId() {
    // A new LiveData per call, so each caller observes its own single result and nothing is cached
    // between calls.
    final MutableLiveData liveData = new MutableLiveData();
    this.appExecutors.getBackgroundExecutor().execute((Runnable) (new Runnable() {

      @Override
      public final void run() {
        try {
          AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(
              (Context) AdvertisingIdProvider.this.app);
          MutableLiveData data = liveData;
          // postValue rather than setValue because this runs on the background executor's thread.
          data.postValue(!adInfo.isLimitAdTrackingEnabled() ? adInfo.getId() : "");
        } catch (Exception e) {
          Logger.warn("GoogleAdIdManager", "Unable to retrieve googleAdId", (Throwable) e);
          // A failure still posts a value, so observers are not left waiting.
          liveData.postValue("");
        }
      }
    }));
    return (LiveData) liveData;
  }


  public static final class Companion {

    private Companion() {
    }
  }
}
