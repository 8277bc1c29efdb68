package app.core;

import androidx.test.espresso.idling.CountingIdlingResource;

/** Singleton that starts and stops the application-wide {@link CountingIdlingResource}. */
public final class GlobalScope {

  public static final GlobalScope INSTANCE = new GlobalScope();
  private static final CountingIdlingResource globalScope = new CountingIdlingResource("GLOBAL");

  private GlobalScope() {
    // private constructor.
  }

  /**
   * Starts and stops the single scope named "GLOBAL" shared app-wide.
   */
  public final void onStart() {
    globalScope.increment();
  }

  public final void onStop() {
    globalScope.decrement();
  }
}
