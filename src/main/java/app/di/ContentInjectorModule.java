/*
 * Declares an AndroidInjector for MapFragment, with a Builder the graph uses per instance.
 */
package app.di;

import dagger.android.AndroidInjector;

import app.fragments.MapFragment;

public abstract class ContentInjectorModule {

    public interface Factory extends AndroidInjector<MapFragment> {
        abstract class Builder extends AndroidInjector.Builder<MapFragment> {}
    }
}
