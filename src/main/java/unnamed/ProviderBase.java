/*
 * Abstract base returning one provider; only same-package classes can subclass it.
 */
package unnamed;

public abstract class ProviderBase {
    ProviderBase() {}

    public abstract Provider2 getProvider();
}
