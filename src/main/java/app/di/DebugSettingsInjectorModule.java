/*
 * Registers a Dagger subcomponent that injects the members of DebugSettingsActivity; its
 * FactoryBuilder takes the activity instance before building the injector.
 */
package app.di;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import net.telvanor.news.debug.DebugSettingsActivity;

@Module(subcomponents = DebugSettingsInjectorModule.Factory.class)
public abstract class DebugSettingsInjectorModule {

    @Subcomponent
    public interface Factory extends AndroidInjector<DebugSettingsActivity> {

        @Subcomponent.Builder
        public static abstract class FactoryBuilder extends AndroidInjector.Builder<DebugSettingsActivity> {
        }
    }
}
