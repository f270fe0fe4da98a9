/*
 * Rebuilds calendar values from a Parcel, chosen by the type given at construction: 13 gives an
 * Attendee, 14 a ContactInfo, 15 an EventInstance, and 16 or any other value a Reminder. newArray
 * follows the same mapping. Each case reads its fields in one fixed order, which must be the order
 * they were written in, because a Parcel carries no field names. Nested contact infos, reminders
 * and attendees are read with their own class's loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.clockwork.common.calendar.Attendee;
import com.google.android.clockwork.common.calendar.AutoValue_Attendee$Builder;
import com.google.android.clockwork.common.calendar.AutoValue_ContactInfo;
import com.google.android.clockwork.common.calendar.AutoValue_ContactInfo$Builder;
import com.google.android.clockwork.common.calendar.ContactInfo;
import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.common.calendar.Reminder;
import com.google.protobuf.ByteString;

import java.util.ArrayList;

/** The calendar types' Parcelable.Creator (types 13 to 16 of the shared ParcelCreator, split out). */
public final class CalendarParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        switch (this.type) {
            case 13: {
                AttendeeBuilder builder = Attendee.newBuilder();
                builder.setEventId(in.readLong());
                String email = in.readString();
                // TextUtils.isEmpty is true for null and for "", so both leave the builder's email
                // unset rather than storing an empty string.
                if (!TextUtils.isEmpty(email)) {
                    ((AutoValue_Attendee$Builder) builder).email = email;
                }
                String name = in.readString();
                if (!TextUtils.isEmpty(name)) {
                    ((AutoValue_Attendee$Builder) builder).name = name;
                }
                builder.setStatus(in.readInt());
                builder.setRelationship(in.readInt());
                // A null ContactInfo leaves the attendee without one.
                ContactInfo contactInfo = (ContactInfo) in.readParcelable(ContactInfo.class.getClassLoader());
                if (contactInfo != null) {
                    ((AutoValue_Attendee$Builder) builder).contactInfo = contactInfo;
                }
                return builder.build();
            }
            case 14: {
                AutoValue_ContactInfo$Builder builder2 = new AutoValue_ContactInfo$Builder();
                builder2.contactId = in.readInt();
                // initBits 1 records that contactId has been set. The completeness check below
                // requires it.
                builder2.initBits = 1;
                // Unlike the attendee case, email and displayName are required here. A null string
                // throws NullPointerException and aborts the read, while an empty string is
                // accepted.
                String email = in.readString();
                if (email == null) {
                    throw new NullPointerException("Null email");
                }
                builder2.email = email;
                String displayName = in.readString();
                if (displayName == null) {
                    throw new NullPointerException("Null displayName");
                }
                builder2.displayName = displayName;
                // createByteArray returns null when a null array was written, and profileAssetData
                // then stays unset. Otherwise the bytes are copied into an immutable ByteString.
                byte[] avatar = in.createByteArray();
                if (avatar != null) {
                    builder2.profileAssetData = ByteString.copyFrom(avatar);
                }
                // Builds only when contactId is marked as set and both strings are present.
                if (builder2.initBits == 1 && builder2.email != null && builder2.displayName != null) {
                    return new AutoValue_ContactInfo(builder2.contactId, builder2.email, builder2.displayName, builder2.profileAssetData);
                }
                // Each missing name is appended with a leading space, so a missing email alone
                // gives the message "Missing required properties: email".
                StringBuilder missing = new StringBuilder();
                if (builder2.initBits == 0) {
                    missing.append(" contactId");
                }
                if (builder2.email == null) {
                    missing.append(" email");
                }
                if (builder2.displayName == null) {
                    missing.append(" displayName");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            case 15: {
                EventInstance eventInstance = new EventInstance();
                eventInstance.id = in.readLong();
                eventInstance.eventId = in.readLong();
                eventInstance.title = in.readString();
                eventInstance.begin = in.readLong();
                eventInstance.end = in.readLong();
                // allDay is stored as an int; any non-zero value reads as true.
                eventInstance.allDay = in.readInt() != 0;
                eventInstance.location = in.readString();
                eventInstance.description = in.readString();
                eventInstance.eventColor = in.readInt();
                eventInstance.calColor = in.readInt();
                eventInstance.ownerAccount = in.readString();
                // A null reminder array leaves eventInstance.reminders unassigned. Otherwise each
                // element is cast to Reminder, so an element of another type throws
                // ClassCastException.
                Parcelable[] reminders = in.readParcelableArray(Reminder.class.getClassLoader());
                if (reminders != null) {
                    eventInstance.reminders = new ArrayList<>(reminders.length);
                    for (Parcelable parcelable : reminders) {
                        eventInstance.reminders.add((Reminder) parcelable);
                    }
                }
                // Attendees follow the same rule, with Attendee as the element type.
                Parcelable[] attendees = in.readParcelableArray(Attendee.class.getClassLoader());
                if (attendees != null) {
                    eventInstance.attendees = new ArrayList<>(attendees.length);
                    for (Parcelable parcelable2 : attendees) {
                        eventInstance.attendees.add((Attendee) parcelable2);
                    }
                }
                eventInstance.dataItemName = in.readString();
                // The owner's avatar comes before the event's own, and swapping these reads would
                // put each image in the other field.
                byte[] calendarAvatar = in.createByteArray();
                if (calendarAvatar != null) {
                    eventInstance.ownerProfileAssetData = ByteString.copyFrom(calendarAvatar);
                }
                byte[] eventAvatar = in.createByteArray();
                if (eventAvatar != null) {
                    eventInstance.profileAssetData = ByteString.copyFrom(eventAvatar);
                }
                eventInstance.url = in.readString();
                eventInstance.status = in.readInt();
                eventInstance.type = in.readInt();
                return eventInstance;
            }
            // Unknown types fall through to the reminder case, so a wrong type code misreads the
            // parcel instead of failing.
            case 16:
            default: {
                ReminderBuilder builder3 = Reminder.newBuilder();
                builder3.setEventId(in.readLong());
                builder3.setMinute(in.readInt());
                builder3.setMethod(in.readInt());
                return builder3.build();
            }
        }
    }

    /**
     * Returns a typed array of the requested size using the same mapping, so Parcel code that
     * reads arrays of these values gets the right element class.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 13: {
                return new Attendee[size];
            }
            case 14: {
                return new ContactInfo[size];
            }
            case 15: {
                return new EventInstance[size];
            }
            case 16:
            default: {
                return new Reminder[size];
            }
        }
    }

    /**
     * Set once in the constructor and read by both methods; nothing checks its range.
     */
    private final int type;

    public CalendarParcelCreator(int type) {
        this.type = type;
    }
}
