/*
 * Exposes one shared provider built from a factory key and this class's simple name as its tag.
 */
package unnamed;

public final class TaggedLogger implements LoggerComponent {
    private static final String TAG;
    public static final SingletonProvider logger;

    static {
        TAG = TaggedLogger.class.getSimpleName();
        logger = new SingletonProvider(ComponentFactory3.TAGGED_LOGGER, TaggedLogger.TAG);
    }
}
