/*
 * Wraps a Long identifier as a value object: two holders are equal when their Longs are equal, the
 * hash code is the Long's, and toString renders it as [id:N], for example [id:42].
 */
package unnamed;

public final class IdHolder {
    private final Long value;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false before any cast.
        if (!(object instanceof IdHolder)) {
            return false;
        }
        object = (IdHolder)object;
        return this.value.equals((Object)((IdHolder)object).value);
    }

    public IdHolder(Long l) {
        this.value = l;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[id:");
        sb.append(this.value);
        sb.append("]");
        return sb.toString();
    }
}
