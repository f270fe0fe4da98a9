/*
 * Rebuilds twenty different parcelable value types from Parcel data, with one integer chosen at
 * construction deciding which type both methods produce. createFromParcel reads one object written
 * in the SafeParcel layout: it finds where the object ends, reads field headers until that point,
 * stores each known field id into a local variable, skips unknown ids, checks that reading stopped
 * exactly at the end, and passes the locals to the target type's constructor. newArray returns an
 * array whose element type matches the same kind. For any one kind, both methods must keep mapping
 * to the same type.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.WorkSource;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.ConverterWrapper;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.request.DailyTotalRequest;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.gcm.wearable.ApnsTokenData;
import com.google.android.gms.libs.identity.ClientIdentity;
import com.google.android.gms.location.ActivityRecognitionRequest;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.NetworkLocationStatus;
import com.google.android.gms.location.internal.FusedLocationProviderResult;
import com.google.android.gms.location.internal.LocationReceiver;
import com.google.android.gms.location.internal.LocationRequestInternal;
import com.google.android.gms.location.internal.LocationRequestUpdateData;
import com.google.android.gms.people.account.categories.ClassifyAccountTypeResult;
import com.google.android.gms.people.consentprimitive.ContactsConsentsCoarseStatus;
import com.google.android.gms.people.consentprimitive.ContactsConsentsConfig;
import com.google.android.gms.people.consentprimitive.ContactsConsentsDetailedStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parcelable creator shared by several types; {@code kind} selects which type is built.
 */
public final class ParcelableCreatorSwitch implements android.os.Parcelable.Creator {
    /**
     * Selects the target type for both methods and never changes after construction; values 0 to
     * 19 each have their own case, and every other value, negative or larger, falls to the default
     * branch in both switches.
     */
    private final int kind;

    /**
     * Returns an array of length n whose runtime element type matches the kind, so code that fills
     * it with objects from createFromParcel gets no ArrayStoreException.
     */
    @Override
    public final Object[] newArray(final int n) {
        // The default label covers every kind outside 0 to 19 and builds the same type as the
        // default branch of createFromParcel.
        switch (this.kind) {
            default: {
                return new ContactsConsentsDetailedStatus[n];
            }
            case 18: {
                return new ContactsConsentsCoarseStatus[n];
            }
            case 19: {
                return new ContactsConsentsConfig[n];
            }
            case 16: {
                return new LocationRequestUpdateData[n];
            }
            case 15: {
                return new LocationRequestInternal[n];
            }
            case 14: {
                return new LocationReceiver[n];
            }
            case 13: {
                return new FusedLocationProviderResult[n];
            }
            case 12: {
                return new NetworkLocationStatus[n];
            }
            case 11: {
                return new LocationResult[n];
            }
            case 17: {
                return new ClassifyAccountTypeResult[n];
            }
            case 10: {
                return new LocationAvailability[n];
            }
            case 9: {
                return new LastLocationRequest[n];
            }
            case 8: {
                return new DetectedActivity[n];
            }
            case 7: {
                return new ActivityRecognitionResult[n];
            }
            case 6: {
                return new ActivityRecognitionRequest[n];
            }
            case 5: {
                return new ClientIdentity[n];
            }
            case 4: {
                return new ApnsTokenData[n];
            }
            case 3: {
                return new DailyTotalResult[n];
            }
            case 2: {
                return new DailyTotalRequest[n];
            }
            case 1: {
                return new Value[n];
            }
            case 0: {
                return new FastJsonResponse$Field[n];
            }
        }
    }

    /**
     * Every branch has the same shape: locals start at their defaults, and a field that is absent
     * from the parcel leaves its default in place. When a field id appears twice, the later read
     * overwrites the earlier one. Field order in the parcel does not matter, because each header
     * is dispatched by its id rather than by position.
     */
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // The field is copied to a final local before the switch, and the switch reads only that
        // local.
        final int kind = this.kind;
        switch (kind) {
            // Handles kind 20 and any other unlisted value: field 1 is read as an int (0 if
            // absent) and field 2 as a Bundle (null if absent).
            default: {
                // Reads the object's own header and size and returns the parcel position just past
                // its payload, which bounds the loop below.
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                int intValue = 0;
                Bundle bundle = null;
                // The loop keeps going until the read position reaches end, so every field
                // belonging to this object is consumed and nothing past it is touched.
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    // Each header int carries the field id and lets the reader find how long the
                    // payload is. The matching case reads exactly that payload.
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            // Moves past the payload of a field id this branch does not know, so
                            // data from writers with extra fields still parses.
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            intValue = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            bundle = SafeParcelReader.createBundle(parcel, header);
                            continue;
                        }
                    }
                }
                // Throws when the position is not exactly end, for example when a field's payload
                // ran past the object's declared size.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ContactsConsentsDetailedStatus(intValue, bundle);
            }
            case 18: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                // Unlike the other string locals in this method, this one starts as the empty
                // string, so a parcel without field 5 gives the constructor "" rather than null.
                String text = "";
                ArrayList firstAccounts = null;
                ArrayList secondAccounts = null;
                ArrayList thirdAccounts = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 2: {
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 3: {
                            // Fields 3, 4 and 7 are each read as a list of Account built by
                            // Account.CREATOR, and each stays null when absent.
                            firstAccounts = SafeParcelReader.createTypedList(parcel, header, Account.CREATOR);
                            continue;
                        }
                        case 4: {
                            secondAccounts = SafeParcelReader.createTypedList(parcel, header, Account.CREATOR);
                            continue;
                        }
                        case 5: {
                            text = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 6: {
                            thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 7: {
                            thirdAccounts = SafeParcelReader.createTypedList(parcel, header, Account.CREATOR);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor receives fields in id order 1 to 7: two flags, two account
                // lists, the string, a third flag, and the third account list.
                return new ContactsConsentsCoarseStatus(firstFlag, secondFlag, firstAccounts, secondAccounts, text,
                        thirdFlag, thirdAccounts);
            }
            case 19: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                // Kind 19 has six boolean fields (ids 1, 2, 3, 5, 6, 9), one nested Account (id
                // 4), a string (id 7) and an Account list (id 8). All objects default to null and
                // all flags to false.
                Account account = null;
                String text = null;
                ArrayList accounts = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                boolean sixthFlag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 2: {
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 3: {
                            thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 4: {
                            account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            continue;
                        }
                        case 5: {
                            fourthFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 6: {
                            fifthFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 7: {
                            text = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 8: {
                            accounts = SafeParcelReader.createTypedList(parcel, header, Account.CREATOR);
                            continue;
                        }
                        case 9: {
                            sixthFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow field ids 1 through 9 in order, so the nested Account lands
                // fourth, between the third and fourth flags.
                return new ContactsConsentsConfig(firstFlag, secondFlag, thirdFlag, account, fourthFlag, fifthFlag,
                        text, accounts, sixthFlag);
            }
            case 16: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                // This int starts at 1, not 0, so an update parcel without field 1 still passes 1
                // to the constructor.
                int intValue = 1;
                LocationRequestInternal locationRequestInternal = null;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                PendingIntent pendingIntent = null;
                IBinder thirdBinder = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            intValue = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            // The nested request is decoded with LocationRequestInternal.CREATOR,
                            // which can lead to the kind 15 logic of this same switch if that
                            // CREATOR is an instance of this class.
                            locationRequestInternal = (LocationRequestInternal) SafeParcelReader.createParcelable(parcel,
                                    header, LocationRequestInternal.CREATOR);
                            continue;
                        }
                        case 3: {
                            firstBinder = SafeParcelReader.readIBinder(parcel, header);
                            continue;
                        }
                        case 4: {
                            pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header,
                                    PendingIntent.CREATOR);
                            continue;
                        }
                        case 5: {
                            secondBinder = SafeParcelReader.readIBinder(parcel, header);
                            continue;
                        }
                        case 6: {
                            thirdBinder = SafeParcelReader.readIBinder(parcel, header);
                            continue;
                        }
                        // This branch reads field ids 1 to 6 and 8. A field 7 header, if present,
                        // goes to skipUnknownField.
                        case 8: {
                            text = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The argument order differs from the field ids: secondBinder (field 5) comes
                // before pendingIntent (field 4), and thirdBinder (field 6) comes after it. For
                // example, a parcel carrying only fields 1=2 and 5=b gives (2, null, null, b,
                // null, null, null).
                return new LocationRequestUpdateData(intValue, locationRequestInternal, firstBinder, secondBinder,
                        pendingIntent, thirdBinder, text);
            }
            case 15: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                // Defaults to Long.MAX_VALUE when field 14 is absent, and goes as the last
                // constructor argument.
                long longValue = Long.MAX_VALUE;
                LocationRequest locationRequest = null;
                ArrayList clientIdentities = null;
                String firstText = null;
                String secondText = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            locationRequest = (LocationRequest) SafeParcelReader.createParcelable(parcel, header,
                                    LocationRequest.CREATOR);
                            continue;
                        }
                        // Field 5 is a typed list built with the common.internal ClientIdentity
                        // CREATOR named here in full, not the imported ClientIdentity type used by
                        // kinds 5 and 9.
                        case 5: {
                            clientIdentities = SafeParcelReader.createTypedList(parcel, header,
                                    com.google.android.gms.common.internal.ClientIdentity.CREATOR);
                            continue;
                        }
                        case 11: {
                            thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 13: {
                            secondText = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 8: {
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 12: {
                            fourthFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 10: {
                            firstText = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 14: {
                            longValue = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 9: {
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes fields in the order 1, 5, 8, 9, 10, 11, 12, 13, 14. Ids 2
                // to 4, 6 and 7 are never read and pass through skipUnknownField.
                return new LocationRequestInternal(locationRequest, clientIdentities, firstFlag, secondFlag, firstText,
                        thirdFlag, fourthFlag, secondText, longValue);
            }
            case 14: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                // Kind 14 reads int field 1, two binder fields (2, 3), a PendingIntent (4) and a
                // string (6). Field 5 is not read.
                int intValue = 0;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                PendingIntent pendingIntent = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            intValue = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            firstBinder = SafeParcelReader.readIBinder(parcel, header);
                            continue;
                        }
                        case 3: {
                            secondBinder = SafeParcelReader.readIBinder(parcel, header);
                            continue;
                        }
                        case 4: {
                            pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header,
                                    PendingIntent.CREATOR);
                            continue;
                        }
                        case 6: {
                            text = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LocationReceiver(intValue, firstBinder, secondBinder, pendingIntent, text);
            }
            case 13: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                // The result wraps a single Status read from field 1, and it stays null when that
                // field is missing.
                Status status = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            status = (Status) SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FusedLocationProviderResult(status);
            }
            case 12: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                // Both longs default to -1 and both ints to 1. For example, a parcel with only
                // field 1 = 3 gives NetworkLocationStatus(3, 1, -1, -1).
                long long1 = -1L;
                long long2 = -1L;
                int firstInt = 1;
                int secondInt = 1;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            firstInt = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            secondInt = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 3: {
                            long1 = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 4: {
                            long2 = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new NetworkLocationStatus(firstInt, secondInt, long1, long2);
            }
            case 11: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                // When field 1 is absent, the constructor gets an empty list instead of null.
                List locations = Collections.emptyList();
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            // A present field 1 replaces the empty default with a list of Location
                            // built by Location.CREATOR.
                            locations = SafeParcelReader.createTypedList(parcel, header, Location.CREATOR);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LocationResult(locations);
            }
            case 10: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                long longValue = 0L;
                NetworkLocationStatus[] statuses = null;
                // Field 4 supplies this value and it defaults to 1000, while fields 1 and 2
                // default to 1 and field 3 to 0.
                int firstInt = 1000;
                int secondInt = 1;
                int thirdInt = 1;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            secondInt = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            thirdInt = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 3: {
                            longValue = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 4: {
                            firstInt = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 5: {
                            // Field 5 is read as a typed array of NetworkLocationStatus, so each
                            // element comes from that type's CREATOR.
                            statuses = (NetworkLocationStatus[]) SafeParcelReader.createTypedArray(parcel, header,
                                    NetworkLocationStatus.CREATOR);
                            continue;
                        }
                        case 6: {
                            // field 6 is read but not used
                            SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The argument order is field 4, 1, 2, 3, 5. For example, a parcel with field 1 =
                // 2 and field 2 = 3 and nothing else gives LocationAvailability(1000, 2, 3, 0L,
                // null).
                return new LocationAvailability(firstInt, secondInt, thirdInt, longValue, statuses);
            }
            case 17: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                // Kind 17 reads two strings (fields 1, 2) and two ints (fields 3, 4). The
                // constructor gets them in that same order, and they default to null and 0.
                String firstText = null;
                String secondText = null;
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            firstText = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 2: {
                            secondText = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 3: {
                            firstInt = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 4: {
                            secondInt = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ClassifyAccountTypeResult(firstText, secondText, firstInt, secondInt);
            }
            case 9: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                String text = null;
                ClientIdentity clientIdentity = null;
                int intValue = 0;
                // Field 1 defaults to Long.MAX_VALUE when absent and goes first into
                // LastLocationRequest. Field 5 is read with the CREATOR of the imported
                // ClientIdentity type.
                long longValue = Long.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            longValue = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 2: {
                            intValue = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 3: {
                            flag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 4: {
                            text = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 5: {
                            clientIdentity = (ClientIdentity) SafeParcelReader.createParcelable(parcel, header,
                                    ClientIdentity.CREATOR);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LastLocationRequest(longValue, intValue, flag, text, clientIdentity);
            }
            case 8: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                // Both ints default to 0, so an empty DetectedActivity parcel yields
                // DetectedActivity(0, 0).
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            firstInt = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            secondInt = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new DetectedActivity(firstInt, secondInt);
            }
            case 7: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                long long1 = 0L;
                long long2 = 0L;
                ArrayList activities = null;
                Bundle bundle = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            // Each element of field 1 is decoded by DetectedActivity.CREATOR,
                            // which can lead to kind 8 of this switch if that CREATOR is an
                            // instance of this class.
                            activities = SafeParcelReader.createTypedList(parcel, header, DetectedActivity.CREATOR);
                            continue;
                        }
                        case 2: {
                            long1 = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 3: {
                            long2 = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 4: {
                            intValue = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 5: {
                            bundle = SafeParcelReader.createBundle(parcel, header);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow field ids 1 to 5: the activity list, two longs, an int and
                // a Bundle.
                return new ActivityRecognitionResult(activities, long1, long2, intValue, bundle);
            }
            case 6: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                long long1 = 0L;
                long long2 = 0L;
                WorkSource workSource = null;
                String firstText = null;
                int[] ints = null;
                String secondText = null;
                String thirdText = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            long1 = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 2: {
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 3: {
                            workSource = (WorkSource) SafeParcelReader.createParcelable(parcel, header,
                                    WorkSource.CREATOR);
                            continue;
                        }
                        case 4: {
                            firstText = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 5: {
                            // Field 5 arrives as an int array, and it stays null rather than empty
                            // when absent.
                            ints = SafeParcelReader.createIntArray(parcel, header);
                            continue;
                        }
                        case 6: {
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 7: {
                            secondText = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 8: {
                            long2 = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 9: {
                            thirdText = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // All nine fields go to the constructor in id order 1 to 9. Both longs default to
                // 0, the flags to false, and the references to null.
                return new ActivityRecognitionRequest(long1, firstFlag, workSource, firstText, ints, secondFlag,
                        secondText, long2, thirdText);
            }
            case 5: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                final int defaultValue = ClientIdentityDefaults.defaultValue;
                // The list of Feature starts from a shared default, and field 8 replaces it with a
                // freshly read list when present.
                List features = FeatureListDefaults.defaultList;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                ClientIdentity clientIdentity = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            intValue = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 3: {
                            firstText = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 4: {
                            secondText = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 6: {
                            thirdText = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 7: {
                            clientIdentity = (ClientIdentity) SafeParcelReader.createParcelable(parcel, header,
                                    ClientIdentity.CREATOR);
                            continue;
                        }
                        case 8: {
                            features = SafeParcelReader.createTypedList(parcel, header, Feature.CREATOR);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes fields 1, 3, 4, 6, 8, 7 in that order: the feature list
                // (field 8) comes before the nested ClientIdentity (field 7). Fields 2 and 5 are
                // skipped.
                return new ClientIdentity(intValue, firstText, secondText, thirdText, features, clientIdentity);
            }
            case 4: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        // Kind 4 reads only field ids 2 and 3. A field 1 header, if present, is
                        // skipped like any unknown id.
                        case 2: {
                            firstText = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 3: {
                            secondText = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ApnsTokenData(firstText, secondText);
            }
            case 3: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                Status status = null;
                DataSet dataSet = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            status = (Status) SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                            continue;
                        }
                        case 2: {
                            // Field 2 is a DataSet decoded with its own CREATOR. Both arguments
                            // are null when their fields are absent.
                            dataSet = (DataSet) SafeParcelReader.createParcelable(parcel, header, DataSet.CREATOR);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new DailyTotalResult(status, dataSet);
            }
            case 2: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                DataType dataType = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            binder = SafeParcelReader.readIBinder(parcel, header);
                            continue;
                        }
                        case 2: {
                            dataType = (DataType) SafeParcelReader.createParcelable(parcel, header, DataType.CREATOR);
                            continue;
                        }
                        // Field 4 is the flag. Field 3 is not read, so a parcel containing it is
                        // skipped without error.
                        case 4: {
                            flag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new DailyTotalRequest(binder, dataType, flag);
            }
            case 1: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                Bundle bundle = null;
                int[] ints = null;
                float[] floats = null;
                byte[] bytes = null;
                int intValue = 0;
                boolean flag = false;
                float floatValue = 0.0f;
                // Kind 1 handles fields 1 to 8, which its cases list out of id order. The
                // constructor still receives them in id order: int, flag, float, string, Bundle,
                // int array, float array, byte array.
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 5: {
                            bundle = SafeParcelReader.createBundle(parcel, header);
                            continue;
                        }
                        case 1: {
                            intValue = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 4: {
                            text = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 3: {
                            floatValue = SafeParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 2: {
                            flag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 7: {
                            floats = SafeParcelReader.createFloatArray(parcel, header);
                            continue;
                        }
                        case 8: {
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            continue;
                        }
                        case 6: {
                            ints = SafeParcelReader.createIntArray(parcel, header);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Any field that is absent keeps its default. For example, a parcel with only
                // field 1 = 2 and field 3 = 1.5f gives Value(2, false, 1.5f, null, null, null,
                // null, null).
                return new Value(intValue, flag, floatValue, text, bundle, ints, floats, bytes);
            }
            case 0: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                ConverterWrapper converterWrapper = null;
                int firstInt = 0;
                int secondInt = 0;
                boolean firstFlag = false;
                int thirdInt = 0;
                boolean secondFlag = false;
                int fourthInt = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            firstInt = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            secondInt = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 3: {
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 4: {
                            thirdInt = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 5: {
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 6: {
                            firstText = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 7: {
                            fourthInt = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 8: {
                            secondText = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 9: {
                            converterWrapper = (ConverterWrapper) SafeParcelReader.createParcelable(parcel, header,
                                    ConverterWrapper.CREATOR);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow field ids 1 to 9: four ints and two flags interleaved as 1
                // int, 2 int, 3 flag, 4 int, 5 flag, then string 6, int 7, string 8 and the
                // ConverterWrapper from field 9.
                return new FastJsonResponse$Field(firstInt, secondInt, firstFlag, thirdInt, secondFlag, firstText, fourthInt,
                        secondText, converterWrapper);
            }
        }
    }

    /**
     * The kind is fixed here, and it alone decides what both newArray and createFromParcel produce
     * for this instance.
     */
    public ParcelableCreatorSwitch(final int kind) {
        this.kind = kind;
    }
}
