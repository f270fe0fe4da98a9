/*
 * A flag provider that reports whether it is on, plus a shared NONE holder built from a null byte
 * array.
 */
package unnamed;

public interface FlagSource extends FlagProvider {
    FeatureFlagsHolder NONE = new FeatureFlagsHolder((byte[]) null);

    boolean isEnabled();
}
