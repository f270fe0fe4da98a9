/*
 * Singleton absent value: accessors return the given fallback or the supplier's result, return
 * null or false, or throw, and equality is identity.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class AbsentOptional extends iwx {
    private static final long serialVersionUID = 0;
    public static final AbsentOptional INSTANCE = new AbsentOptional();

    private AbsentOptional() {
    }

    /**
     * Deserialization swaps any copy that was read back for INSTANCE, which keeps identity
     * equality valid.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final iwx a(iwx other) {
        return other;
    }

    @Override
    public final Object b() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public final Object c(ixo supplier) {
        return supplier.get();
    }

    @Override
    public final Object d(Object obj) {
        // A null fallback fails here with Guava's NullPointerException and this message.
        Preconditions.checkNotNull(obj, "use Optional.orNull() instead of Optional.or(null)");
        return obj;
    }

    @Override
    public final Object e() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final boolean f() {
        return false;
    }

    @Override
    public final int hashCode() {
        // A fixed hash is consistent with equals, because only this one instance is ever equal to
        // itself.
        return 2040732332;
    }

    @Override
    public final String toString() {
        return "Optional.absent()";
    }
}
