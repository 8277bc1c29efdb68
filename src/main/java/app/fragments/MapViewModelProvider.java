/*
 * Dagger factory for MapViewModel with one shared provider instance; each get() call builds a new,
 * separate view model.
 */
package app.fragments;

import dagger.internal.Factory;

public final class MapViewModelProvider implements Factory<MapViewModel> {
    /**
     * Created once in the static block and returned by getInstance.
     */
    private static final MapViewModelProvider instance;

    @Override
    public MapViewModel get() {
        return this.provide();
    }

    public MapViewModel provide() {
        return createViewModel();
    }

    public static MapViewModel createViewModel() {
        return new MapViewModel();
    }

    public static MapViewModelProvider getInstance() {
        return instance;
    }

    static {
        MapViewModelProvider provider = new MapViewModelProvider();
        instance = provider;
    }
}
