package unnamed;

/**
 * The kind of a singleton that ComponentFactory3 builds for TAGGED_LOGGER; it declares no
 * operations of its own.
 */
public interface LoggerComponent {
}
