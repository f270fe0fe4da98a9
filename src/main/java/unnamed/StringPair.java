/*
 * Immutable pair of non-null strings, a name and a category, with value equality over both.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class StringPair {
    public final String name;
    private final String category;

    public StringPair(String name, String category) {
        // Null in either field throws NullPointerException here, so equals and hashCode never see
        // null.
        Preconditions.checkNotNull(name);
        this.name = name;
        Preconditions.checkNotNull(category);
        this.category = category;
    }


    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof StringPair)) {
            return false;
        }
        StringPair other = (StringPair) object;
        return other.name.equals(this.name) && other.category.equals(this.category);
    }

    @Override
    public final int hashCode() {
        // Same shape as 31*(31*17 + name) + category. For example, hashes 97 and 98 give 624*31 +
        // 98 = 19442. Int overflow wraps.
        return (this.name.hashCode() + 527) * 31 + this.category.hashCode();
    }

    @Override
    public final String toString() {
        return "[" + this.name + ", " + this.category + "]";
    }
}
