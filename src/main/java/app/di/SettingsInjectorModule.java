/*
 * Declares an AndroidInjector for SettingsFragment, whose nested Builder the graph uses to inject
 * each instance.
 */
package app.di;

import dagger.android.AndroidInjector;

import net.telvanor.news.settings.SettingsFragment;

public abstract class SettingsInjectorModule {

    public interface Factory extends AndroidInjector<SettingsFragment> {
        abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {}
    }
}
