/*
 * Builds RadarViewModel instances for dependency injection from two providers. get and the
 * instance newInstance both go to the static newInstance, which takes one value from each provider
 * and passes it to the constructor. create is the static way to build the factory.
 */
package net.telvanor.news.weather;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.PropertyRepository;
import app.repository.RemoteConfigRepository;

public final class RadarViewModelFactory implements Factory<RadarViewModel> {
	private final Provider<PropertyRepository> propertyRepositoryProvider;
	private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

	@Override
	public RadarViewModel get() {
		return newInstance();
	}

	public RadarViewModelFactory(
			Provider<PropertyRepository> propertyRepositoryProvider,
			Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
		this.propertyRepositoryProvider = propertyRepositoryProvider;
		this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
	}

	public RadarViewModel newInstance() {
		return newInstance(propertyRepositoryProvider, remoteConfigRepositoryProvider);
	}

	/**
	 * The providers are read on every call, so each view model gets whatever they return at that
	 * moment. A null from either one makes the constructor's not-null checks throw.
	 */
	public static RadarViewModel newInstance(Provider<PropertyRepository> propertyRepositoryProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
		return new RadarViewModel(propertyRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
	}

	public static RadarViewModelFactory create(Provider<PropertyRepository> propertyRepositoryProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
		return new RadarViewModelFactory(propertyRepositoryProvider, remoteConfigRepositoryProvider);
	}
}
