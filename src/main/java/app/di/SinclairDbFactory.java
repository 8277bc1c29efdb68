/*
 * Supplies the SinclairDb database for dependency injection. get() runs provideInstance, which
 * takes the Application from applicationProvider and passes it to AppModule.provideSinclairDb
 * through proxyProvideSinclairDb. That method runs Room.databaseBuilder(...).build() at every
 * call, so each get() returns a new database object.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.telvanor.news.data.db.SinclairDb;

public final class SinclairDbFactory implements Factory<SinclairDb> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public SinclairDbFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SinclairDb get() {
    return provideInstance(module, applicationProvider);
  }

  public static SinclairDb provideInstance(AppModule module,
      Provider<Application> applicationProvider) {
    return proxyProvideSinclairDb(module, applicationProvider.get());
  }

  public static SinclairDbFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new SinclairDbFactory(module, applicationProvider);
  }

  public static SinclairDb proxyProvideSinclairDb(AppModule instance, Application app) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSinclairDb(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
