/*
 * Sets NewsApplication's package-private injected fields from the injector code in the same
 * package. Values are assigned as given, with no null checks.
 */
package net.telvanor.news;

import android.app.Activity;

import app.repository.CcpaRepository;
import dagger.android.DispatchingAndroidInjector;

/**
 * Sets NewsApplication's injected fields. Each setter overwrites any earlier value.
 */
public final class NewsApplicationInjector {
  public static void injectAndroidInjector(NewsApplication instance,
      DispatchingAndroidInjector<Activity> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectCacheManager(NewsApplication instance, CcpaRepository cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
