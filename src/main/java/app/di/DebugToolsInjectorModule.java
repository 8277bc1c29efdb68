/*
 * Declares an AndroidInjector for FeatureFlagsDebugFragment, with a nested Builder the graph uses
 * per fragment instance.
 */
package app.di;

import dagger.android.AndroidInjector;

import net.telvanor.news.debug.FeatureFlagsDebugFragment;

public abstract class DebugToolsInjectorModule {

    public interface Factory extends AndroidInjector<FeatureFlagsDebugFragment> {
        abstract class Builder extends AndroidInjector.Builder<FeatureFlagsDebugFragment> {}
    }
}
