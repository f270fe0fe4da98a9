/*
 * Rebuilds Contact, AncsEventFlags and iOS notification records from parcels for Android's Parcel
 * machinery; createFromParcel and newArray both branch on the type fixed at construction, so one
 * instance always yields one kind.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.clockwork.common.wearable.contacts.types.Contact;
import com.google.android.clockwork.home.ios.notification.AncsEventFlags;
import com.google.android.clockwork.home.ios.notification.AutoValue_IosNotificationRecord;

/**
 * One creator serves three Parcelable types; the typed null passed to the constructor picks which:
 * short[] for Contact, int[] for AncsEventFlags, boolean[] for AutoValue_IosNotificationRecord.
 */
public final class ContactCreator implements Parcelable.Creator {
    /**
     * Set to 0, 1 or 2; any value other than 0 or 1 falls to the iOS notification record in both
     * switches.
     */
    private final int type;

    /**
     * The argument only selects this overload; its value is never read.
     */
    public ContactCreator(short[] contactSelector) {
        this.type = 0;
    }

    public ContactCreator(int[] ancsEventFlagsSelector) {
        this.type = 1;
    }

    public ContactCreator(boolean[] iosNotificationRecordSelector) {
        this.type = 2;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                return new Contact(parcel);
            case 1:
                return new AncsEventFlags(parcel);
            default:
                // Read in the order AutoValue_IosNotificationRecord.writeToParcel writes.
                ClassLoader classLoader = AutoValue_IosNotificationRecord.class.getClassLoader();
                // Each read must match the writer's order exactly; one read out of place shifts
                // every later field and garbles the record.
                int id = parcel.readInt();
                String bundleId = parcel.readString();
                String notificationText = parcel.readString();
                String title = parcel.readString();
                String subtitle = parcel.readString();
                String displayName = parcel.readString();
                long creationTimeInMillis = parcel.readLong();
                // The boolean travels as an int: only 1 gives true, so 0 or any other value gives
                // false.
                boolean deleted = parcel.readInt() == 1;
                // The narrowing cast keeps the low eight bits: an int of 300 becomes byte 44.
                byte eventId = (byte) parcel.readInt();
                // Nested parcelables resolve their classes through the record class's loader taken
                // above.
                AncsEventFlags eventFlags = (AncsEventFlags) parcel.readParcelable(classLoader);
                byte categoryId = (byte) parcel.readInt();
                byte categoryCount = (byte) parcel.readInt();
                Parcelable attachment = parcel.readParcelable(classLoader);
                return new AutoValue_IosNotificationRecord(id, bundleId, notificationText, title, subtitle,
                        displayName, creationTimeInMillis, deleted, eventId, eventFlags, categoryId, categoryCount,
                        attachment);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new Contact[size];
            case 1:
                return new AncsEventFlags[size];
            default:
                // The array's slots start as null, for the Parcel code to fill.
                return new AutoValue_IosNotificationRecord[size];
        }
    }
}
