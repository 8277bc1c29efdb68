/*
 * Declares an AndroidInjector for StartupPolicyDialogFragment, with a nested Builder the graph
 * uses to inject each dialog instance.
 */
package app.di;

import dagger.android.AndroidInjector;

import net.telvanor.news.startup_policy.StartupPolicyDialogFragment;

public abstract class StartupPolicyInjectorModule {

    public interface Factory extends AndroidInjector<StartupPolicyDialogFragment> {
        abstract class Builder extends AndroidInjector.Builder<StartupPolicyDialogFragment> {}
    }
}
