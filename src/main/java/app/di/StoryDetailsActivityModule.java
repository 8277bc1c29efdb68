/*
 * Declares the AndroidInjector subcomponent for StoryDetailsActivity together with the abstract
 * Builder subclass used to create it.
 */
package app.di;

import dagger.android.AndroidInjector;
import net.telvanor.news.story.StoryDetailsActivity;

public abstract class StoryDetailsActivityModule {
   public interface StoryDetailsActivitySubcomponent extends AndroidInjector<StoryDetailsActivity> {
      public abstract class StoryDetailsActivityBuilder extends Builder<StoryDetailsActivity> {
      }
   }
}
