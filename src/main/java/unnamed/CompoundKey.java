/*
 * Pairs two values into one key made through of(); equality and hashing both go through Objects,
 * so either part may be null and the pair can serve as a hash map key.
 */
package unnamed;

import java.util.Objects;

/**
 * A two-part map key, such as (config package, account); equal when both parts are equal.
 */
public final class CompoundKey {
    public final Object first;
    public final Object second;

    private CompoundKey(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public static CompoundKey of(Object first, Object second) {
        return new CompoundKey(first, second);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CompoundKey)) {
            return false;
        }
        CompoundKey other = (CompoundKey) obj;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public final int hashCode() {
        // Objects.hash counts null as 0 and weighs position, so (a, b) and (b, a) usually hash
        // apart; a part mutated after insertion can strand the entry.
        return Objects.hash(first, second);
    }

    @Override
    public final String toString() {
        return "(" + first + ", " + second + ")";
    }
}
