/*
 * Supplies a ViewModelFactory to the injection graph, built from the map that links view-model
 * classes to their providers. Each get resolves the map provider again and wraps the result in a
 * new factory; create only stores the map provider.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider) {
    this.providerMapProvider = providerMapProvider;
  }

  @Override
  public ViewModelFactory get() {
    return createFactory(providerMapProvider);
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider) {
    return new ViewModelFactoryProvider(providerMapProvider);
  }

  public static ViewModelFactory createFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider) {
    // The map is fetched when the factory is made, not when a view model is later requested.
    return new ViewModelFactory(providerMapProvider.get());
  }
}
