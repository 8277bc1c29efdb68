/*
 * Declares the AndroidInjector subcomponent for TrafficActivity and the abstract Builder subclass
 * that creates it.
 */
package app.di;

import dagger.android.AndroidInjector;
import net.telvanor.news.traffic.TrafficActivity;

public abstract class TrafficActivityModule {
   public interface TrafficActivitySubcomponent extends AndroidInjector<TrafficActivity> {
      public abstract class TrafficActivityBuilder extends Builder<TrafficActivity> {
      }
   }
}
