/*
 * Declares an AndroidInjector for WeatherFragment, whose Builder the graph uses per fragment
 * instance.
 */
package app.di;

import dagger.android.AndroidInjector;

import net.telvanor.news.weather.WeatherFragment;

public abstract class WeatherInjectorModule {

    public interface Factory extends AndroidInjector<WeatherFragment> {
        abstract class Builder extends AndroidInjector.Builder<WeatherFragment> {}
    }
}
