package unnamed;

import com.google.common.base.Strings;

public final class LogTagChecker {

    /**
     * Rejects null, empty (per Strings.isNullOrEmpty) and tags longer than 23 characters. A tag of exactly 23
     * characters is accepted.
     */
    public static void checkTag(String str) {
        str.getClass();
        if (Strings.isNullOrEmpty(str)) {
            throw new IllegalArgumentException("The log tag must not be empty");
        } else if (str.length() > 23) {
            String valueOf = String.valueOf(str);
            throw new IllegalArgumentException("The log tag must be shorter than 23 characters: ".concat(valueOf));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // throw null raises NullPointerException, so equals, hashCode and toString fail on any
        // instance.
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
