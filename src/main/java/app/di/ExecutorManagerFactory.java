/*
 * Supplies AdvertisingIdProvider for dependency injection. get() calls provideInstance, which
 * takes an Application and an AppExecutors from the two providers and passes them to
 * AppModule.provideExecutorManager through proxyProvideExecutorManager. Nothing is cached, so
 * every get() runs the module method again and creates a new provider object.
 */
package app.di;

import android.app.Application;

import app.core.AdvertisingIdProvider;
import executor.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExecutorManagerFactory implements Factory<AdvertisingIdProvider> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public ExecutorManagerFactory(AppModule module, Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public AdvertisingIdProvider get() {
    return provideInstance(module, applicationProvider, appExecutorsProvider);
  }

  /**
   * Both providers are read at each call, the application first and then the executors, because
   * Java evaluates arguments left to right.
   */
  public static AdvertisingIdProvider provideInstance(AppModule module,
      Provider<Application> applicationProvider, Provider<AppExecutors> appExecutorsProvider) {
    return proxyProvideExecutorManager(module, applicationProvider.get(), appExecutorsProvider.get());
  }

  public static ExecutorManagerFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new ExecutorManagerFactory(module, applicationProvider, appExecutorsProvider);
  }

  public static AdvertisingIdProvider proxyProvideExecutorManager(AppModule instance, Application app,
      AppExecutors appExecutors) {
    // checkNotNull turns a null result from the module method into a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideExecutorManager(app, appExecutors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
