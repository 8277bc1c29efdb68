/*
 * Unit of work with a typed result, a priority and a run step.
 */
package app.dispatch;

public interface Job<Z> {
  public Z getResult();
  public int getPriority();
  public void run();
}
