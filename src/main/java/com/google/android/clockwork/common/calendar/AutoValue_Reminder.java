package com.google.android.clockwork.common.calendar;

/**
 * Immutable reminder value of event id, minute offset and method, with equals comparing all three
 * through the other object's getters, so any Reminder implementation with the same values matches.
 */
public final class AutoValue_Reminder extends Reminder {
    private final long eventId;
    private final int minute;
    public final int method;

    public AutoValue_Reminder(long eventId, int minute, int method) {
        this.eventId = eventId;
        this.minute = minute;
        this.method = method;
    }

    @Override
    public final long getEventId() {
        return this.eventId;
    }

    @Override
    public final int getMinute() {
        return this.minute;
    }

    @Override
    public final int getMethod() {
        return this.method;
    }

    @Override
    public final String toString() {
        return new StringBuilder(74).append("Reminder{eventId=").append(this.eventId).append(", minute=").append(this.minute).append(", method=").append(this.method).append("}").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Reminder) {
            Reminder reminder = (Reminder) o;
            if (this.eventId == reminder.getEventId() && this.minute == reminder.getMinute() && this.method == reminder.getMethod()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long eventId = this.eventId;
        // XORs the two halves of eventId first, so -1 (all bits set) folds to 0, like eventId 0.
        // Then it chains minute and method by multiply and XOR, starting from 1000003.
        return ((((((int) (eventId ^ eventId >>> 32)) ^ 1000003) * 1000003) ^ this.minute) * 1000003) ^ this.method;
    }
}
