/*
 * Registers a Dagger subcomponent that injects the members of DebugSettingsFragment; its
 * FactoryBuilder takes the fragment instance before building the injector.
 */
package app.di;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import net.telvanor.news.debug.DebugSettingsFragment;

@Module(subcomponents = DebugActivityInjectorModule.Factory.class)
public abstract class DebugActivityInjectorModule {

    @Subcomponent
    public interface Factory extends AndroidInjector<DebugSettingsFragment> {

        @Subcomponent.Builder
        public static abstract class FactoryBuilder extends AndroidInjector.Builder<DebugSettingsFragment> {
        }
    }
}
