package unnamed;

/** Fails a second update request while the previous one is still pending (JoviUpdater). */
public final class UpdateInProgressException extends IllegalStateException {
    public UpdateInProgressException(String message) {
        super(message);
    }
}
