/*
 * Maps watch-face layer constants to and from wire numbers 0 to 3. UNRECOGNIZED carries -1 but has
 * no usable number.
 */
package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.Internal;

public enum WatchFaceLayer implements Internal.EnumLite {
    WATCH_FACE_LAYER_UNSPECIFIED(0),
    WATCH_FACE_LAYER_BASE(1),
    WATCH_FACE_LAYER_COMPLICATIONS(2),
    WATCH_FACE_LAYER_COMPLICATIONS_OVERLAY(3),
    UNRECOGNIZED(-1);
    
    private final int value;

    WatchFaceLayer(int value) {
        this.value = value;
    }

    /**
     * Example: forNumber(2) returns WATCH_FACE_LAYER_COMPLICATIONS, while forNumber(4) or
     * forNumber(-1) returns null rather than UNRECOGNIZED, so callers must handle null.
     */
    public static WatchFaceLayer forNumber(int number) {
        if (number != 0) {
            if (number != 1) {
                if (number != 2) {
                    if (number != 3) {
                        return null;
                    }
                    return WATCH_FACE_LAYER_COMPLICATIONS_OVERLAY;
                }
                return WATCH_FACE_LAYER_COMPLICATIONS;
            }
            return WATCH_FACE_LAYER_BASE;
        }
        return WATCH_FACE_LAYER_UNSPECIFIED;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED throws IllegalArgumentException, and so does toString, which depends on
        // getNumber.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Override
    public final String toString() {
        // Prints the number, not the name; for example, WATCH_FACE_LAYER_COMPLICATIONS_OVERLAY
        // gives "3".
        return Integer.toString(getNumber());
    }
}
