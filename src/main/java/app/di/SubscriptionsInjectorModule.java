/*
 * Declares an AndroidInjector for PaywallDialogFragment, with a nested Builder the graph uses per
 * dialog instance.
 */
package app.di;

import dagger.android.AndroidInjector;

import net.telvanor.news.subscriptions.PaywallDialogFragment;

public abstract class SubscriptionsInjectorModule {

    public interface Factory extends AndroidInjector<PaywallDialogFragment> {
        abstract class Builder extends AndroidInjector.Builder<PaywallDialogFragment> {}
    }
}
