package unnamed;

/** A callable could not be scheduled at all. */
public final class SchedulingException extends Exception {
    public SchedulingException(String message) {
        super(message);
    }
}
