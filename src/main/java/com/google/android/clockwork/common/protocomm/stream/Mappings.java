/*
 * Supplies a fixed connection state: getConnectionState always returns the boxed integer 1.
 */
package com.google.android.clockwork.common.protocomm.stream;

final class Mappings {
    public static Integer getConnectionState() {
        return Integer.valueOf(1);
    }
}
