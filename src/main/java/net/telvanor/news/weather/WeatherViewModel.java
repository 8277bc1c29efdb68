/*
 * Loads weather data and the site property for the weather screen, and derives text and a URL from
 * them. loadWeather wraps a sync task in a deferred Single that subscribes on the IO scheduler,
 * and stores the delivered data in weatherData. getDisplayText and the forecast getters read
 * weatherData, so they need a finished load first. setProperty stores the property and pushes true
 * into propertyChanged, which drives radarUrl. The four dependency fields are filled from outside
 * by WeatherViewModelInjector.
 */
package net.telvanor.news.weather;

import io.reactivex.schedulers.Schedulers;
import android.text.TextUtils;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import app.repository.PropertyRepository;
import app.repository.RemoteConfigRepository;
import app.core.EmbedParser;
import app.core.FlavorConfig;

import java.util.List;

import net.telvanor.news.api.model.Property;
import net.telvanor.news.api.model.WeatherCurrent;
import net.telvanor.news.api.model.WeatherData;
import net.telvanor.news.api.model.WeatherForecast;
import net.telvanor.news.api.model.WeatherHourly;
import net.telvanor.news.sync.SyncTaskFactory;
import net.telvanor.news.sync.SyncTaskManager;
import net.telvanor.news.sync.WeatherSyncTask;

public class WeatherViewModel extends ViewModel {
	SyncTaskFactory      syncRepository;
	SyncTaskManager      syncTracker;
	PropertyRepository   propertyRepository;
	RemoteConfigRepository remoteConfigRepository;

	private WeatherData weatherData;
	private Property    property;
	private MutableLiveData<Boolean> propertyChanged = new MutableLiveData<>();

	/**
	 * Recomputed on each setProperty call while observed. It reads property and
	 * remoteConfigRepository, so both must be set by then.
	 */
	LiveData<String> radarUrl = Transformations.map(propertyChanged,
			new Function1<Boolean, String>() {
				@Override
				public String invoke(Boolean bool) {
					String url = null;
					if (remoteConfigRepository.isContentUrlEnabled()) {
						url = EmbedParser.toSiteUrl(property.getWeatherContentUrl());
					}
					return url;
				}
			});

	/**
	 * loadWeather subscribes each deferred load on this scheduler.
	 */
	private Scheduler scheduler = Schedulers.io();

	public Single<WeatherData> loadWeather(String url) {
		// The task is created when loadWeather is called, but fetchWeather runs only when the
		// Single is subscribed.
		WeatherSyncTask task = syncRepository.createWeatherTask(url);

		return Single.defer(() -> fetchWeather(task))
		             .subscribeOn(scheduler);
	}

	/**
	 * A task that is already loaded yields its stored value without running again. weatherData is
	 * assigned on both paths.
	 */
	private SingleSource fetchWeather(WeatherSyncTask task) throws Exception {
		if (task.isLoaded()) {
			setWeatherData(task.getValue());
			return Single.just(task.getValue());
		}

		// Starts the task, then takes the first emitted value. If the observable completes without
		// emitting, the Single ends with an error.
		syncTracker.runTask(task);

		return task.getObservable()
		           .doOnNext(this::setWeatherData)
		           .firstOrError();
	}

	private void setWeatherData(WeatherData weatherData) throws Exception {
		this.weatherData = weatherData;
	}

	public LiveData<Property> loadProperty() {
		return propertyRepository.getPropertyByIdentifier(FlavorConfig.Companion.getFlavor());
	}

	/**
	 * property is assigned before propertyChanged fires, so radarUrl reads the new value.
	 */
	public void setProperty(Property property) {
		this.property = property;
		propertyChanged.setValue(true);
	}

	/**
	 * Uses the rich text unless it is empty or exactly "{p}{/p}". In that case it falls back to
	 * the first forecast's day text, then its night text, then the given placeholder, each wrapped
	 * in {p}{/p}. With no forecasts the placeholder is returned unwrapped. Example: rich text
	 * "{p}{/p}", an empty day text and a night text of "Clear" give "{p}Clear{/p}".
	 */
	public String getDisplayText(String FORECAST_UNAVAILABLE) {
		String displayText = getRichText();
		if (TextUtils.isEmpty(displayText) || (displayText.equals("{p}{/p}"))) {
			if (getForecasts() != null && !getForecasts().isEmpty()) {
				String forecast = getForecasts().get(0).getDayForecast();
				String forecast2 = getForecasts().get(0).getNightForecast();
				if (!TextUtils.isEmpty(forecast)) {
					displayText = wrapParagraph(forecast);
				} else if (!TextUtils.isEmpty(forecast2)) {
					displayText = wrapParagraph(forecast2);
				} else {
					displayText = wrapParagraph(FORECAST_UNAVAILABLE);
				}
			} else {
				displayText = FORECAST_UNAVAILABLE;
			}
		}
		return displayText;
	}

	/**
	 * This getter and the two below read weatherData and its forecast without null checks.
	 */
	public WeatherCurrent getCurrentWeather() {
		return weatherData.getForecast()
		                  .getCurrent();
	}

	public List<WeatherForecast> getForecasts() {
		return weatherData.getForecast()
		                  .getWeatherForecasts();
	}

	public List<WeatherHourly> getHourlyForecasts() {
		return weatherData.getForecast()
		                  .getHourlyForecasts();
	}

	private String wrapParagraph(String forecast) {
		return String.format("{p}%1$s{/p}", forecast);
	}

	private String getRichText() {
		return weatherData.getRichText();
	}
}
