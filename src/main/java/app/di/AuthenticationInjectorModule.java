/*
 * Declares an AndroidInjector for LoginFragment, whose nested Builder the graph uses to inject
 * each fragment instance.
 */
package app.di;

import dagger.android.AndroidInjector;

import net.telvanor.news.authentication.LoginFragment;

public abstract class AuthenticationInjectorModule {

    public interface Factory extends AndroidInjector<LoginFragment> {
        abstract class Builder extends AndroidInjector.Builder<LoginFragment> {}
    }
}
