/*
 * Immutable attendee value holding the six fields passed to its constructor, with value-based
 * equals and hashCode. equals compares against any Attendee through its getters, so it also
 * matches other implementations. Email, name and contactInfo may be null; both equals and hashCode
 * treat null consistently, as equal only to null and hashing to 0.
 */
package com.google.android.clockwork.common.calendar;

public final class AutoValue_Attendee extends Attendee {
    public final long eventId;
    public final String email;
    private final String name;
    private final int status;
    private final int relationship;
    private final ContactInfo contactInfo;

    public AutoValue_Attendee(long eventId, String email, String name, int status, int relationship, ContactInfo contactInfo) {
        this.eventId = eventId;
        this.email = email;
        this.name = name;
        this.status = status;
        this.relationship = relationship;
        this.contactInfo = contactInfo;
    }

    @Override
    public final long getEventId() {
        return this.eventId;
    }

    @Override
    public final String getEmail() {
        return this.email;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final int getStatus() {
        return this.status;
    }

    @Override
    public final int getRelationship() {
        return this.relationship;
    }

    @Override
    public final ContactInfo getContactInfo() {
        return this.contactInfo;
    }

    @Override
    public final String toString() {
        // The 177 given to StringBuilder is only a starting capacity; longer strings grow the
        // buffer.
        return new StringBuilder(177).append("Attendee{eventId=").append(this.eventId).append(", email=").append(this.email).append(", name=").append(this.name).append(", status=").append(this.status).append(", relationship=").append(this.relationship).append(", contactInfo=").append(this.contactInfo).append("}").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches on the abstract Attendee type and reads the other side's values through getters
        // rather than its fields, so any Attendee implementation with the same values compares
        // equal.
        if (o instanceof Attendee) {
            Attendee attendee = (Attendee) o;
            if (this.eventId == attendee.getEventId() && (this.email == null ? attendee.getEmail() == null : this.email.equals(attendee.getEmail())) && (this.name == null ? attendee.getName() == null : this.name.equals(attendee.getName())) && this.status == attendee.getStatus() && this.relationship == attendee.getRelationship() && (this.contactInfo == null ? attendee.getContactInfo() == null : this.contactInfo.equals(attendee.getContactInfo()))) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high and low halves; for example
        // 4294967297 (both halves equal to 1) folds to 0, the same hash input as eventId 0.
        long eventId = this.eventId;
        long eventIdHash = eventId ^ eventId >>> 32;
        String str = this.email;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.name;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        int hashCode3 = this.status;
        int hashCode4 = this.relationship;
        ContactInfo contactInfo = this.contactInfo;
        // Starts from 1000003 and, for each field in declaration order, multiplies by 1000003 and
        // XORs in that field's hash. Any two objects that are equal under equals therefore get the
        // same result.
        return ((((hashCode2 ^ ((((int) eventIdHash ^ 1000003) * 1000003) ^ hashCode) * 1000003) * 1000003 ^ hashCode3) * 1000003 ^ hashCode4) * 1000003) ^ (contactInfo != null ? contactInfo.hashCode() : 0);
    }
}
