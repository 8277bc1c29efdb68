/*
 * Factory that creates a new FeatureSpotlightViewModel on each get call; the shared INSTANCE holds
 * no state, so one copy serves every caller.
 */
package net.telvanor.news.splash;

public final class RemoteConfigDialogViewModelProvider implements dagger.internal.Factory {

    @Override
    public FeatureSpotlightViewModel get() {
        return createViewModel();
    }

    public FeatureSpotlightViewModel createViewModel() {
        return newViewModel();
    }

    private static final RemoteConfigDialogViewModelProvider INSTANCE =
            new RemoteConfigDialogViewModelProvider();

    /**
     * Static path that both get and createViewModel end in.
     */
    public static FeatureSpotlightViewModel newViewModel() {
        return new FeatureSpotlightViewModel();
    }

    public static RemoteConfigDialogViewModelProvider getInstance() {
        return INSTANCE;
    }
}
