/*
 * Wraps a DataMap for value-based comparison: the constructor copies the given entries into a map
 * of its own, and equals, hashCode and toString all defer to that map.
 */
package unnamed;

import com.google.android.gms.wearable.DataMap;

public final class MessageWrapper2 {
    public final DataMap message = new DataMap();

    /**
     * Later puts or removes on the passed map do not reach this copy. Editing message itself,
     * however, changes hashCode.
     */
    public MessageWrapper2(DataMap dataMap) {
        this.message.putAll(dataMap);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MessageWrapper2)) {
            return false;
        }
        return this.message.equals(((MessageWrapper2) obj).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return this.message.toString();
    }
}
