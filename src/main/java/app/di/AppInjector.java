/*
 * Hooks injection into the Android lifecycle: injectApplication registers an activity callback
 * whose onActivityCreated calls injectIfNeeded. That method injects activities implementing
 * HasSupportFragmentInjector. For any FragmentActivity it also registers a fragment callback that
 * injects each created fragment implementing ComponentMarker. injectApplication must run before
 * any activity is created, since callbacks registered later miss activities that already exist.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;
import net.telvanor.news.NewsApplication;

public final class AppInjector {
   /**
    * The only instance, since the constructor is private; the nested callbacks reach
    * injectIfNeeded through it.
    */
   public static final AppInjector INSTANCE = new AppInjector();

   private AppInjector() {
   }

   public final void injectApplication(NewsApplication newsApplication) {
      // Each call adds another callback object, so calling this twice would inject every activity
      // twice.
      newsApplication.registerActivityLifecycleCallbacks(new AppInjector.ActivityInjectionCallbacks());
   }

   // Injects the activity and, for fragment activities, each marked fragment once it is created.
   private final void injectIfNeeded(Activity activity) {
      if (activity instanceof HasSupportFragmentInjector) {
         AndroidInjection.inject(activity);
      }

      // The true flag makes the callback also cover fragments held in child fragment managers, not
      // just top-level ones.
      if (activity instanceof FragmentActivity) {
         ((FragmentActivity)activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new AppInjector.FragmentInjectionCallbacks(), true);
      }

   }

   public static final class ActivityInjectionCallbacks implements Application.ActivityLifecycleCallbacks {
      ActivityInjectionCallbacks() {
      }

      /**
       * The other callbacks in this class are empty; only activity creation triggers injection.
       */
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
         AppInjector.INSTANCE.injectIfNeeded(activity);
      }

      @Override
      public void onActivityStarted(Activity activity) {
      }

      @Override
      public void onActivityResumed(Activity activity) {
      }

      @Override
      public void onActivityPaused(Activity activity) {
      }

      @Override
      public void onActivityStopped(Activity activity) {
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
      }
   }

   public static final class FragmentInjectionCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
      FragmentInjectionCallbacks() {
      }

      @Override
      public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
         // Fragments without ComponentMarker are skipped; injection runs after the fragment's
         // onCreate but before its view is built.
         if (f instanceof ComponentMarker) {
            AndroidSupportInjection.inject(f);
         }

      }
   }
}
