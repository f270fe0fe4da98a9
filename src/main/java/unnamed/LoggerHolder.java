/*
 * Exposes one static SingletonProvider built from ComponentFactory3.STREAM_PREFERENCES and this
 * class's simple name.
 */
package unnamed;

public final class LoggerHolder {
    public static final SingletonProvider LOGGER = new SingletonProvider(ComponentFactory3.STREAM_PREFERENCES, LoggerHolder.class.getSimpleName());

    private LoggerHolder() {
    }
}
