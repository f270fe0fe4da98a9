/*
 * Keeps its own DataMap, filled from the one it is given, and takes its equality, hash code and
 * string form from that map. As a result, two holders with equal entries compare equal and hash
 * alike.
 */
package unnamed;

import com.google.android.gms.wearable.DataMap;

public final class ProtoHolder {
    public final DataMap message = new DataMap();

    public ProtoHolder(DataMap dataMap) {
        message.putAll(dataMap);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ProtoHolder)) {
            return false;
        }
        return message.equals(((ProtoHolder) object).message);
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return message.toString();
    }
}
