/*
 * Writes the fragment injector into InjectableActivity's package-private field; until this runs,
 * supportFragmentInjector returns null.
 */
package net.telvanor.news.activity;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class InjectableActivityMembersInjector {
  public static void injectAndroidInjector(InjectableActivity instance,
      DispatchingAndroidInjector<Fragment> androidInjector) {
    instance.dispatchingAndroidInjector = androidInjector;
  }
}
