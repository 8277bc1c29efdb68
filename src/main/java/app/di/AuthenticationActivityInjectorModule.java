/*
 * Registers a Dagger subcomponent that injects the members of AuthenticationErrorDialog;
 * dagger.android reaches it through FactoryBuilder, which is seeded with the dialog instance
 * before build.
 */
package app.di;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import net.telvanor.news.authentication.AuthenticationErrorDialog;

@Module(subcomponents = AuthenticationActivityInjectorModule.Factory.class)
public abstract class AuthenticationActivityInjectorModule {

    @Subcomponent
    public interface Factory extends AndroidInjector<AuthenticationErrorDialog> {

        @Subcomponent.Builder
        public static abstract class FactoryBuilder extends AndroidInjector.Builder<AuthenticationErrorDialog> {
        }
    }
}
