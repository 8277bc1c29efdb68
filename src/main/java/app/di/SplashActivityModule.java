/*
 * Declares the AndroidInjector subcomponent type for SplashActivity and the abstract Builder
 * subclass that creates it.
 */
package app.di;

import dagger.android.AndroidInjector;
import net.telvanor.news.splash.SplashActivity;

public abstract class SplashActivityModule {
   public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
      public abstract class SplashActivityBuilder extends Builder<SplashActivity> {
      }
   }
}
