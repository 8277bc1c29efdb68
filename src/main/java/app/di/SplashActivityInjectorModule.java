/*
 * Registers a Dagger subcomponent that injects the members of FeatureSpotlightDialogFragment;
 * dagger.android reaches it through FactoryBuilder, which is seeded with the fragment instance
 * before build.
 */
package app.di;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import net.telvanor.news.splash.FeatureSpotlightDialogFragment;

@Module(subcomponents = SplashActivityInjectorModule.Factory.class)
public abstract class SplashActivityInjectorModule {

    @Subcomponent
    public interface Factory extends AndroidInjector<FeatureSpotlightDialogFragment> {

        @Subcomponent.Builder
        public static abstract class FactoryBuilder extends AndroidInjector.Builder<FeatureSpotlightDialogFragment> {
        }
    }
}
