/*
 * Supplies AccessState for dependency injection. Each get() calls AppModule.provideStateManager,
 * which constructs a new AccessState, so no state is shared between the objects this factory
 * returns.
 */
package app.di;

import app.core.AccessState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StateManagerFactory implements Factory<AccessState> {
  private final AppModule module;

  public StateManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AccessState get() {
    return provideInstance(module);
  }

  public static AccessState provideInstance(AppModule module) {
    return proxyProvideStateManager(module);
  }

  public static StateManagerFactory create(AppModule module) {
    return new StateManagerFactory(module);
  }

  public static AccessState proxyProvideStateManager(AppModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideStateManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
