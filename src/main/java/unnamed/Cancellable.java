/*
 * Lets a pending operation be stopped and asked whether it was.
 */
package unnamed;

public interface Cancellable {
    public abstract void cancel();

    public abstract boolean isCancelled();
}
