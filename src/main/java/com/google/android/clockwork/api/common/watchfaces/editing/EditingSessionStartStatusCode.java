/*
 * Turns an index into a status number by subtracting two, so 3 gives 1 and 2 gives 0.
 */
package com.google.android.clockwork.api.common.watchfaces.editing;

public final class EditingSessionStartStatusCode {
    public static int getNumber(int i) {
        return i - 2;
    }
}
