/*
 * Takes one untyped object; SnapshotLogTask hands every consumer one builder.
 */
package unnamed;

public interface MessageConsumer {
  public abstract void accept(Object obj);
}
