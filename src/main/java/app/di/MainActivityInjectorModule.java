/*
 * Declares an AndroidInjector for MainActivity, whose Builder the graph uses per activity
 * instance.
 */
package app.di;

import dagger.android.AndroidInjector;

import net.telvanor.news.activity.MainActivity;

public abstract class MainActivityInjectorModule {

    public interface Factory extends AndroidInjector<MainActivity> {
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
    }
}
