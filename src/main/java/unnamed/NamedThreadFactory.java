/*
 * Builds threads through the JDK default factory, each running its task inside a PriorityRunnable
 * that carries the configured priority and policy, then gives every thread the same fixed name
 * instead of the default numbered one.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
  private final ThreadFactory defaultFactory;
  private final String threadName;
  private final int priority;
  private final Shim policy;

  @Override
  public final Thread newThread(Runnable task) {
    Thread thread = this.defaultFactory.newThread(new PriorityRunnable(task, this.priority, this.policy));
    thread.setName(this.threadName);
    return thread;
  }

  public NamedThreadFactory(String threadName, int priority, Shim policy) {
    defaultFactory = Executors.defaultThreadFactory();
    this.threadName = threadName;
    this.priority = priority;
    this.policy = policy;
  }
}
