/*
 * Value object for one haptic step, holding a primitive id, a scale and a delay, with field-wise
 * equality.
 */
package com.google.android.clockwork.common.wearable.haptic;

import java.util.Arrays;

public final class HapticEvent {
    public final int primitiveId;

    public final float scale;

    public final int delay;

    public HapticEvent(int primitiveId, float scale, int delay) {
        this.primitiveId = primitiveId;
        this.scale = scale;
        this.delay = delay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof HapticEvent)) {
            return false;
        } else {
            HapticEvent hapticEvent = (HapticEvent) obj;
            // Float.compare treats NaN as equal to itself and 0.0f and -0.0f as different, unlike
            // ==.
            return primitiveId == hapticEvent.primitiveId && Float.compare(scale, hapticEvent.scale)
                == 0 && delay == hapticEvent.delay;
        }
    }

    @Override
    public final int hashCode() {
        // Boxes the three fields, which matches equals because Float hashing follows the same
        // bit-based rule as Float.compare.
        return Arrays.hashCode(new Object[] { primitiveId, scale, delay });
    }
}
