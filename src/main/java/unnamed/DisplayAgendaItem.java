/*
 * Serializable value describing one agenda entry: a title, protobuf Timestamp start and end, an
 * all-day flag, and Optional location and event instance. Equality and hashing cover all six
 * fields, comparing timestamps through the protobuf schema rather than by reference. Instances
 * come from the six-argument constructor or from newBuilder().
 */
package unnamed;

import com.google.protobuf.Timestamp;

import com.google.protobuf.Protobuf;

import com.google.common.base.Optional;

import java.io.Serializable;

public final class DisplayAgendaItem implements Serializable {
    public Optional eventInstance;
    public boolean allDay;
    public Optional location;
    public Timestamp startTime;
    public Timestamp endTime;
    public String title;

    public DisplayAgendaItem() {
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DisplayAgendaItem) {
            DisplayAgendaItem displayAgendaItem = (DisplayAgendaItem) obj;
            // Timestamps match when they are the same object, or when both are non-null, of the
            // same class, and equal according to the protobuf schema. The other fields use their
            // own equals, and evaluation stops at the first mismatch.
            return this.title.equals(displayAgendaItem.title)
                    && (this.startTime == displayAgendaItem.startTime || displayAgendaItem.startTime != null && this.startTime.getClass() == displayAgendaItem.startTime.getClass() && Protobuf.INSTANCE.schemaFor(this.startTime).isEqual(this.startTime, displayAgendaItem.startTime))
                    && (this.endTime == displayAgendaItem.endTime || displayAgendaItem.endTime != null && this.endTime.getClass() == displayAgendaItem.endTime.getClass() && Protobuf.INSTANCE.schemaFor(this.endTime).isEqual(this.endTime, displayAgendaItem.endTime))
                    && this.allDay == displayAgendaItem.allDay && this.location.equals(displayAgendaItem.location) && this.eventInstance.equals(displayAgendaItem.eventInstance);
        }
        return false;
    }

    public final int hashCode() {
        int titleHash = this.title.hashCode() ^ 1000003;
        Timestamp start = this.startTime;
        int startHash;
        // A set sign bit in the flags means the cached hash code must not be used.
        if ((start.memoizedState & 0x80000000) != 0) {
            startHash = Protobuf.INSTANCE.schemaFor(start).computeHashCode(start);
        } else {
            startHash = start.memoizedHashCode;
            // Zero means no hash has been cached yet, so it is computed once through the schema
            // and stored on the Timestamp for later calls to reuse.
            if (startHash == 0) {
                startHash = Protobuf.INSTANCE.schemaFor(start).computeHashCode(start);
                start.memoizedHashCode = startHash;
            }
        }
        Timestamp end = this.endTime;
        int endHash;
        if ((end.memoizedState & 0x80000000) != 0) {
            endHash = Protobuf.INSTANCE.schemaFor(end).computeHashCode(end);
        } else {
            endHash = end.memoizedHashCode;
            if (endHash == 0) {
                endHash = Protobuf.INSTANCE.schemaFor(end).computeHashCode(end);
                end.memoizedHashCode = endHash;
            }
        }
        // Each field hash is folded in as h = h * 1000003 ^ next, in the order title, start, end,
        // allDay, location, eventInstance. allDay contributes 1231 for true and 1237 for false,
        // the same values Boolean.hashCode uses.
        return ((((((((((titleHash) * 1000003) ^ startHash) * 1000003) ^ endHash) * 1000003) ^ (true != this.allDay ? 1237 : 1231)) * 1000003) ^ this.location.hashCode()) * 1000003) ^ this.eventInstance.hashCode();
    }

    public static DisplayAgendaItemBuilder newBuilder() {
        return new DisplayAgendaItemBuilder();
    }

    public final String toString() {
        String str = this.title;
        String valueOf = String.valueOf(this.startTime);
        String valueOf2 = String.valueOf(this.endTime);
        boolean z = this.allDay;
        String valueOf3 = String.valueOf(this.location);
        String valueOf4 = String.valueOf(this.eventInstance);
        // The 121 is added to the variable text lengths to cover the fixed labels and the boolean.
        // It only sizes the builder, which grows if needed.
        StringBuilder sb = new StringBuilder(str.length() + 121 + valueOf.length() + valueOf2.length() + valueOf3.length() + valueOf4.length());
        sb.append("DisplayAgendaItem{title=");
        sb.append(str);
        sb.append(", startTime=");
        sb.append(valueOf);
        sb.append(", endTime=");
        sb.append(valueOf2);
        sb.append(", allDay=");
        sb.append(z);
        sb.append(", location=");
        sb.append(valueOf3);
        sb.append(", eventInstance=");
        sb.append(valueOf4);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Arguments are stored as given, in the order title, start, end, all-day flag, location, event
     * instance, with no checks.
     */
    public DisplayAgendaItem(String str, Timestamp detail, Timestamp detail2, boolean z, Optional actionArgsB, Optional actionArgsB2) {
        this.title = str;
        this.startTime = detail;
        this.endTime = detail2;
        this.allDay = z;
        this.location = actionArgsB;
        this.eventInstance = actionArgsB2;
    }
}
