/*
 * Declares an AndroidInjector for NewsBriefFragment, with a nested Builder the graph uses per
 * instance.
 */
package app.di;

import dagger.android.AndroidInjector;

import net.telvanor.news.newsbrief.NewsBriefFragment;

public abstract class NewsBriefInjectorModule {

    public interface Factory extends AndroidInjector<NewsBriefFragment> {
        abstract class Builder extends AndroidInjector.Builder<NewsBriefFragment> {}
    }
}
