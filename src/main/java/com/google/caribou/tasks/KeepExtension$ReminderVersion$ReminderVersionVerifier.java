/*
 * Checks whether an integer is a known reminder version number through one shared verifier
 * instance.
 */
package com.google.caribou.tasks;

import com.google.protobuf.Internal;

final class KeepExtension$ReminderVersion$ReminderVersionVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new KeepExtension$ReminderVersion$ReminderVersionVerifier();

    private KeepExtension$ReminderVersion$ReminderVersionVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        // Any number that forNumber maps to null, such as 4 or -1, counts as out of range.
        return KeepExtension$ReminderVersion.forNumber(i) != null;
    }
}
