/*
 * Holds long-lived executors whose threads serve repository work for the app's life.
 */
package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors shared by the repositories: one thread for database work and a small pool for
 * network work. The background executor is the database one.
 */
public class AppExecutors {
  /**
   * A single thread, so database tasks run one at a time in submission order.
   */
  private final Executor diskIO = Executors.newSingleThreadExecutor();

  private final Executor networkIO = Executors.newFixedThreadPool(3);

  public Executor diskIO() {
    return diskIO;
  }

  public Executor networkIO() {
    return networkIO;
  }

  /**
   * The same instance as diskIO(), so background tasks queue behind database work.
   */
  public Executor getBackgroundExecutor() {
    return diskIO;
  }
}
