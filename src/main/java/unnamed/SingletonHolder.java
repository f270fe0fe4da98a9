/*
 * Provides the single shared instance of an empty class whose constructor is private.
 */
package unnamed;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();

    private SingletonHolder(){}
}
