/*
 * Collects attendee fields and checks, at build time, that the three primitive properties were
 * set, using one flag bit per property in initBits. Email, name and contactInfo are plain public
 * fields with no flag, so build never requires them and passes them through as they are, possibly
 * null.
 */
package com.google.android.clockwork.common.calendar;

import unnamed.AttendeeBuilder;

public final class AutoValue_Attendee$Builder extends AttendeeBuilder {
    private long eventId;
    public String email;
    public String name;
    private int status;
    private int relationship;
    public ContactInfo contactInfo;
    // Bit 1: eventId, bit 2: status, bit 4: relationship have been set.
    private byte initBits;

    @Override
    public final void setEventId(long eventId) {
        this.eventId = eventId;
        this.initBits = (byte) (this.initBits | 1);
    }

    @Override
    public final void setStatus(int status) {
        this.status = status;
        this.initBits = (byte) (this.initBits | 2);
    }

    @Override
    public final void setRelationship(int relationship) {
        this.relationship = relationship;
        this.initBits = (byte) (this.initBits | 4);
    }

    @Override
    public final Attendee build() {
        // 7 means all three bits are set; any other value lists the missing names. For example, if
        // only setEventId ran, initBits is 1 and the message reads "Missing required properties:
        // status relationship".
        if (this.initBits != 7) {
            StringBuilder missing = new StringBuilder();
            if ((this.initBits & 1) == 0) {
                missing.append(" eventId");
            }
            if ((this.initBits & 2) == 0) {
                missing.append(" status");
            }
            if ((this.initBits & 4) == 0) {
                missing.append(" relationship");
            }
            // The number passed to StringBuilder is only an initial capacity and does not limit
            // the message length.
            throw new IllegalStateException(new StringBuilder(18 + String.valueOf(missing).length()).append("Missing required properties:").append(missing).toString());
        }
        return new AutoValue_Attendee(this.eventId, this.email, this.name, this.status, this.relationship, this.contactInfo);
    }
}
