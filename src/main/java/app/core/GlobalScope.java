package app.core;

/** Singleton that starts and stops the application-wide {@link Moshi} scope. */
public final class GlobalScope {

  public static final GlobalScope INSTANCE = new GlobalScope();
  private static final Moshi globalScope = new Moshi("GLOBAL");

  private GlobalScope() {
    // private constructor.
  }

  /**
   * Starts and stops the single scope named "GLOBAL" shared app-wide.
   */
  public final void onStart() {
    globalScope.start();
  }

  public final void onStop() {
    globalScope.stop();
  }
}
