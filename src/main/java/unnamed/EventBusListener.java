package unnamed;

/**
 * An object registered on the UI mode controller's event hub; the hub delivers events to its
 * subscriber-annotated methods.
 */
public interface EventBusListener {
}
