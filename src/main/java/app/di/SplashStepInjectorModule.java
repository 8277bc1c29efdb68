/*
 * Declares an AndroidInjector for SplashFragment, whose Builder the graph uses per fragment
 * instance.
 */
package app.di;

import dagger.android.AndroidInjector;

import net.telvanor.news.splash.SplashFragment;

public abstract class SplashStepInjectorModule {

    public interface Factory extends AndroidInjector<SplashFragment> {
        abstract class Builder extends AndroidInjector.Builder<SplashFragment> {}
    }
}
