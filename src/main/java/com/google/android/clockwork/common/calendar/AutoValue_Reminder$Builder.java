/*
 * Builds reminders while tracking which of the three required primitives were set, one bit each in
 * initBits. build refuses to construct an object unless all three bits are set. The public
 * constructor starts with no bits, whereas Reminder.newBuilder sets all three to 0 at once.
 */
package com.google.android.clockwork.common.calendar;

import unnamed.ReminderBuilder;

final class AutoValue_Reminder$Builder extends ReminderBuilder {
    private long eventId;
    private int minute;
    private int method;
    // Bit 1: eventId, bit 2: minute, bit 4: method have been set.
    private byte initBits;

    public AutoValue_Reminder$Builder() {
    }

    @Override
    public final void setEventId(long eventId) {
        this.eventId = eventId;
        this.initBits = (byte) (this.initBits | 1);
    }

    @Override
    public final void setMinute(int minute) {
        this.minute = minute;
        this.initBits = (byte) (this.initBits | 2);
    }

    @Override
    public final void setMethod(int method) {
        this.method = method;
        this.initBits = (byte) (this.initBits | 4);
    }

    @Override
    public final Reminder build() {
        // With every setter called, the bits add up to 7. For example, a builder from the bare
        // constructor with only setMinute called has initBits 2, giving "Missing required
        // properties: eventId method".
        if (this.initBits != 7) {
            StringBuilder missing = new StringBuilder();
            if ((this.initBits & 1) == 0) {
                missing.append(" eventId");
            }
            if ((this.initBits & 2) == 0) {
                missing.append(" minute");
            }
            if ((this.initBits & 4) == 0) {
                missing.append(" method");
            }
            throw new IllegalStateException(new StringBuilder(18 + String.valueOf(missing).length()).append("Missing required properties:").append(missing).toString());
        }
        return new AutoValue_Reminder(this.eventId, this.minute, this.method);
    }
}
