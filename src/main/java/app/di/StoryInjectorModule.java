/*
 * Declares an AndroidInjector for StoryDetailsFragment, whose nested Builder the graph uses per
 * instance.
 */
package app.di;

import dagger.android.AndroidInjector;

import net.telvanor.news.story.StoryDetailsFragment;

public abstract class StoryInjectorModule {

    public interface Factory extends AndroidInjector<StoryDetailsFragment> {
        abstract class Builder extends AndroidInjector.Builder<StoryDetailsFragment> {}
    }
}
