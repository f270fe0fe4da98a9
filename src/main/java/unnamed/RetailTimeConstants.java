/*
 * Holds one static SingletonProvider built from the retail mode time factory with the tag
 * "RetailBaseTimeProvider".
 */
package unnamed;

public final class RetailTimeConstants {
    public static final SingletonProvider logger;

    static {
        logger = new SingletonProvider(InstanceFactory2.retailModeTime, "RetailBaseTimeProvider");
    }
}
