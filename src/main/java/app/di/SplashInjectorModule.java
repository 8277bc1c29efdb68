/*
 * Declares an AndroidInjector for RemoteConfigDialogFragment, with a nested Builder the graph uses
 * per dialog instance.
 */
package app.di;

import dagger.android.AndroidInjector;

import net.telvanor.news.splash.RemoteConfigDialogFragment;

public abstract class SplashInjectorModule {

    public interface Factory extends AndroidInjector<RemoteConfigDialogFragment> {
        abstract class Builder extends AndroidInjector.Builder<RemoteConfigDialogFragment> {}
    }
}
