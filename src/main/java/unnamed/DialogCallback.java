package unnamed;

/**
 * Type of DialogDelegate's callback field. No code in the project sets or calls it, so it
 * declares no methods.
 */
public interface DialogCallback {
}
