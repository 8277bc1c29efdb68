/*
 * Declares an AndroidInjector for WatchFragment2, with a Builder the graph uses per instance.
 */
package app.di;

import dagger.android.AndroidInjector;

import watch.WatchFragment2;

public abstract class WatchInjectorModule {

    public interface Factory extends AndroidInjector<WatchFragment2> {
        abstract class Builder extends AndroidInjector.Builder<WatchFragment2> {}
    }
}
