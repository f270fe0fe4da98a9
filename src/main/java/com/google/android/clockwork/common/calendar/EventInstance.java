/*
 * Mutable, parcelable calendar event occurrence with public fields that callers fill directly.
 * writeToParcel flattens every field, including the deprecated ones, in a fixed order that CREATOR
 * must mirror. nextReminderTime turns reminder offsets into the earliest future alert time.
 * buildKey produces a fixed-width text key. toString logs lengths and counts instead of most text
 * contents.
 */
package com.google.android.clockwork.common.calendar;

import com.google.common.base.MoreObjects;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.protobuf.ByteString;
import unnamed.CalendarParcelCreator;

public class EventInstance implements Parcelable {
    public static final Parcelable.Creator CREATOR;
    public long id;
    public long eventId;
    public String title;
    /**
     * Millisecond timestamps: toString passes them to Date, and nextReminderTime subtracts minute
     * offsets converted to milliseconds from begin.
     */
    public long begin;
    public long end;
    public boolean allDay;
    public String location;
    public String description;
    public int eventColor;
    public int calColor;
    public String ownerAccount;
    public List reminders;
    public List attendees;
    public String displayName;
    @Deprecated
    public String dataItemName;
    @Deprecated
    public ByteString ownerProfileAssetData;
    @Deprecated
    public ByteString profileAssetData;
    @Deprecated
    public String url;
    @Deprecated
    public int status;
    @Deprecated
    public int type;

    public EventInstance() {
        this.status = 0;
        this.type = 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeLong(this.eventId);
        parcel.writeString(this.title);
        parcel.writeLong(this.begin);
        parcel.writeLong(this.end);
        parcel.writeInt(this.allDay ? 1 : 0);
        parcel.writeString(this.location);
        parcel.writeString(this.description);
        parcel.writeInt(this.eventColor);
        parcel.writeInt(this.calColor);
        parcel.writeString(this.ownerAccount);
        List list = this.reminders;
        // The lists are copied into typed arrays, so reminders may hold only Reminder objects and
        // attendees only Attendee objects, or toArray throws ArrayStoreException; a null list is
        // written as a null array.
        parcel.writeParcelableArray(list == null ? null : (Reminder[]) list.toArray(new Reminder[0]), 0);
        List list2 = this.attendees;
        parcel.writeParcelableArray(list2 == null ? null : (Attendee[]) list2.toArray(new Attendee[0]), 0);
        // The deprecated fields are still written, so readers must keep consuming them to stay
        // aligned with the following values.
        parcel.writeString(this.dataItemName);
        ByteString byteArrays = this.ownerProfileAssetData;
        parcel.writeByteArray(byteArrays == null ? null : byteArrays.toByteArray());
        ByteString byteArrays2 = this.profileAssetData;
        parcel.writeByteArray(byteArrays2 == null ? null : byteArrays2.toByteArray());
        parcel.writeString(this.url);
        parcel.writeInt(this.status);
        parcel.writeInt(this.type);
    }

    /**
     * Returns the earliest reminder time strictly after current, or Long.MAX_VALUE when there are
     * no reminders or none still lie ahead. For example, with begin at 10:00 and reminders of 15
     * and 5 minutes, at current 9:50 the 9:45 time is skipped and 9:55 is returned.
     */
    public final long nextReminderTime(long current) {
        List list = this.reminders;
        long jm = Long.MAX_VALUE;
        if (list != null && !list.isEmpty()) {
            for (Reminder reminder : (List<Reminder>) this.reminders) {
                long expectedTime = this.begin - TimeUnit.MINUTES.toMillis(reminder.getMinute());
                // The strict greater-than also skips a reminder due exactly at current, so the
                // result always lies in the future.
                if (expectedTime > current && expectedTime < jm) {
                    jm = expectedTime;
                }
            }
        }
        return jm;
    }

    /**
     * Zero-pads begin and end to 14 digits so that, for non-negative times, keys sort as text by
     * begin, then end, then eventId. For example, begin 1000, end 2000 and eventId 7 give
     * "00000000001000-00000000002000-7". The z prefix puts all-day keys after every timed key,
     * because z sorts after the digits.
     */
    public final String buildKey() {
        Object[] objArr = new Object[3];
        objArr[0] = Long.valueOf(this.begin);
        objArr[1] = Long.valueOf(this.end);
        objArr[2] = Long.valueOf(this.eventId);
        // All-day events get a "z" prefix in their key.
        String s = true != this.allDay ? "%014d-%014d-%d" : "z%014d-%014d-%d";
        return String.format(s, objArr);
    }

    @Override
    public final String toString() {
        // The title, ownerAccount and url appear only as their lengths, ownerProfileAssetData as
        // its byte size, and attendees as its element count, each in the form "<n chars>".
        // Reminders are printed in full.
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("dataItemName", this.dataItemName);
        helper.add("id", this.id);
        helper.add("eventId", this.eventId);
        String title = this.title;
        int titleLen = title == null ? 0 : title.length();
        String titleAnn = "<" + titleLen + " chars>";
        helper.add("title", titleAnn);

        long begin = this.begin;
        String beginAnn = begin + "{" + new Date(begin).toString() + "}";
        helper.add("begin", beginAnn);

        long end = this.end;
        String endAnn = end + "{" + new Date(end).toString() + "}";
        helper.add("end", endAnn);

        helper.add("eventColor", this.eventColor);
        helper.add("calColor", this.calColor);
        helper.add("allDay", this.allDay);

        String owner = this.ownerAccount;
        int ownerLen = owner == null ? 0 : owner.length();
        String ownerAnn = "<" + ownerLen + " chars>";
        helper.add("ownerAccount", ownerAnn);

        helper.add("status", this.status);

        ByteString assetArr = this.ownerProfileAssetData;
        int assetCount = assetArr == null ? 0 : assetArr.size();
        String assetAnn = "<" + assetCount + " chars>";
        helper.add("ownerProfileAssetData", assetAnn);

        helper.add("reminders", this.reminders);

        List atts = this.attendees;
        int attCount = atts == null ? 0 : atts.size();
        String attAnn = "<" + attCount + " chars>";
        helper.add("attendees", attAnn);

        helper.add("type", this.type);

        String d = this.url;
        int urlLen = d == null ? 0 : d.length();
        String urlAnn = "<" + urlLen + " chars>";
        helper.add("url", urlAnn);

        return helper.toString();
    }

    static {
        // The reading side must consume fields in the same order and with the same types that
        // writeToParcel writes them.
        CREATOR = new CalendarParcelCreator(15);
    }
}
