/*
 * Dagger factory for AppExecutors, handed out as one stateless shared instance.
 */
package executor;

import dagger.internal.Factory;

/**
 * Factory for the shared AppExecutors; each get() makes a new instance, so the component wraps
 * it in a DoubleCheck to share one.
 */
public final class AppExecutorsFactory implements Factory<AppExecutors> {
  private static final AppExecutorsFactory INSTANCE = new AppExecutorsFactory();

  @Override
  public AppExecutors get() {
    // Each call creates new executors and therefore new thread pools.
    return new AppExecutors();
  }

  public static AppExecutorsFactory create() {
    return INSTANCE;
  }
}
