/*
 * A key whose value is always null, shared through INSTANCE. Every NullKey hashes to 31, which is
 * 31 times 1 plus 0 for the single null, and equality between two NullKeys rests on comparing null
 * with null.
 */
package unnamed;

import java.util.Arrays;

public final class NullKey implements Key, KeyValidator {
    public static final NullKey INSTANCE = new NullKey();

    private final String key = null;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NullKey)) {
            return false;
        }
        String key = ((NullKey)o).key;
        return AnimatorResources.objectsEqual(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { null });
    }
}
