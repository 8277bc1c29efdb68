/*
 * Declares the AndroidInjector subcomponent for WeatherRadarActivity plus the abstract Builder
 * subclass that creates instances of it.
 */
package app.di;

import dagger.android.AndroidInjector;
import net.telvanor.news.weather.WeatherRadarActivity;

public abstract class WeatherRadarActivityModule {
   public interface WeatherRadarActivitySubcomponent extends AndroidInjector<WeatherRadarActivity> {
      public abstract class WeatherRadarActivityBuilder extends Builder<WeatherRadarActivity> {
      }
   }
}
