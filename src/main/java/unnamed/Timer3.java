/*
 * Value wrapper around one nullable, mutable delegate, with equality and hashing based on the
 * delegate.
 */
package unnamed;

public final class Timer3 {
    public static final Timer3 EMPTY = new Timer3(null);
    /**
     * This field is mutable, so changing it while the object is a hash key changes its hash code.
     */
    public Object delegate;

    public Timer3() {
        this(null);
    }

    public Timer3(Object obj) {
        this.delegate = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Timer3)) {
            return false;
        }
        Timer3 timer3 = (Timer3) obj;
        Object obj2 = this.delegate;
        Object obj3 = timer3.delegate;
        // Two null delegates are equal; a null and a non-null delegate are not.
        if (obj2 == null) {
            return obj3 == null;
        }
        return obj2.equals(obj3);
    }

    @Override
    public final int hashCode() {
        Object obj = this.delegate;
        // A null delegate hashes to 1000003, which agrees with equals treating two nulls as equal.
        return (obj == null ? 0 : obj.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.delegate);
        StringBuilder sb = new StringBuilder(valueOf.length() + 18);
        sb.append("Timer{delegate=");
        sb.append(valueOf);
        sb.append("}");
        return sb.toString();
    }
}
