/*
 * Converts between null and empty strings in both directions.
 */
package com.google.common.base;

public final class NullStringConversions {
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String emptyToNull(String str) {
        return Platform.stringIsNullOrEmpty(str) ? null : str;
    }
}
