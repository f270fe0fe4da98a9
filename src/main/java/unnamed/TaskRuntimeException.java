/*
 * Unchecked exception that wraps another throwable as its cause.
 */
package unnamed;

public final class TaskRuntimeException extends RuntimeException {
    public TaskRuntimeException(Throwable cause) {
        super(cause);
    }
}
