/*
 * Holds a private copy of a DataMap's entries and gives the wrapper value semantics by handing
 * equality, hashing and printing to that copy.
 */
package unnamed;

import com.google.android.gms.wearable.DataMap;

public final class WrappedMessage {
    public final DataMap message = new DataMap();

    public WrappedMessage(final DataMap dataMap) {
        // putAll fills this object's own map, so keys added to the argument afterwards do not show
        // up here.
        this.message.putAll(dataMap);
    }

    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof WrappedMessage && this.message.equals(((WrappedMessage)o).message));
    }

    @Override
    public final int hashCode() {
        // Hashing the same map that equals compares keeps the hash codes of equal wrappers equal.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return this.message.toString();
    }
}
