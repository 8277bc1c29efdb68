/*
 * Declares an AndroidInjector for NewsBriefDebugFragment, whose Builder the graph uses to inject
 * each instance.
 */
package app.di;

import dagger.android.AndroidInjector;

import net.telvanor.news.debug.NewsBriefDebugFragment;

public abstract class DebugInjectorModule {

    public interface Factory extends AndroidInjector<NewsBriefDebugFragment> {
        abstract class Builder extends AndroidInjector.Builder<NewsBriefDebugFragment> {}
    }
}
