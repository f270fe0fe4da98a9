/*
 * Gives access to a flag store and reports whether it is available or still loading.
 */
package unnamed;

public interface FlagProvider {
    FlagRepository getFlagStore();
    boolean isAvailable();
    boolean isLoading();
}
