/*
 * Factory that builds a new BlockingViewModel on every get, exposed through one shared INSTANCE
 * that holds no state.
 */
package net.telvanor.news.splash;

public final class SplashViewModelProvider implements dagger.internal.Factory {

    @Override
    public BlockingViewModel get() {
        return createViewModel();
    }

    public BlockingViewModel createViewModel() {
        return newViewModel();
    }

    private static final SplashViewModelProvider INSTANCE = new SplashViewModelProvider();

    /**
     * Static path that both get and createViewModel end in.
     */
    public static BlockingViewModel newViewModel() {
        return new BlockingViewModel();
    }

    public static SplashViewModelProvider getInstance() {
        return INSTANCE;
    }

}
