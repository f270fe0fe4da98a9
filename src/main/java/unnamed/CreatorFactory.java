/*
 * Rebuilds people-API objects from Binder parcels. createFromParcel and newArray switch on the
 * same type code fixed at construction: 8 through 18 each pick one class, and every other code
 * falls to PhotoEntity. Except for the MatrixCursor layout, each reader follows one pattern: take
 * the end position from the object header, loop over field headers until that position, dispatch
 * on the field id, skip unknown ids, then check that the parcel stopped exactly at the end. Values
 * are collected into locals and passed to the constructor only after the loop, often in an order
 * that differs from the field ids. Nested entities are read with their own CREATORs, and the
 * metadata field through one shared helper.
 */
package unnamed;

import android.database.MatrixCursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.people.internal.MatrixCursorParcelable;
import com.google.android.gms.people.internal.SyncStatus;
import com.google.android.gms.people.protomodel.BackedUpContactsPerDeviceEntity;
import com.google.android.gms.people.protomodel.BirthdayEntity;
import com.google.android.gms.people.protomodel.DeviceVersionEntity;
import com.google.android.gms.people.protomodel.EmailEntity;
import com.google.android.gms.people.protomodel.FetchBackUpDeviceContactInfoResponseEntity;
import com.google.android.gms.people.protomodel.NameEntity;
import com.google.android.gms.people.protomodel.PersonEntity;
import com.google.android.gms.people.protomodel.PersonFieldMetadataEntity;
import com.google.android.gms.people.protomodel.PhoneEntity;
import com.google.android.gms.people.protomodel.PhotoEntity;
import com.google.android.gms.people.protomodel.SourceStatsEntity;

import java.util.List;

/**
 * One Parcelable.Creator shared by the people parcelables; type picks the class. Each branch reads
 * the fields by the ids that class's writeToParcel writes. A boxed field left null by the writer is
 * absent from the parcel and stays null here.
 */
public final class CreatorFactory implements Parcelable.Creator {
    /**
     * Set once by the constructor; both switches must keep the same code-to-class pairs, or Parcel
     * would build arrays of one class for objects of another.
     */
    private final int type;

    public CreatorFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A code outside 8 to 18 is not rejected: it reaches default and the parcel is parsed as a
        // PhotoEntity.
        switch (this.type) {
            // Codes 8 and 9 are the internal cursor and sync-status types, and 10 to 18 the
            // protomodel entities in alphabetical order of class name; any new code must be added
            // to both switches.
            case 8:
                return readMatrixCursor(parcel);
            case 9:
                return readSyncStatus(parcel);
            case 10:
                return readBackedUpContactsPerDevice(parcel);
            case 11:
                return readBirthday(parcel);
            case 12:
                return readDeviceVersion(parcel);
            case 13:
                return readEmail(parcel);
            case 14:
                return readFetchBackUpDeviceContactInfoResponse(parcel);
            case 15:
                return readName(parcel);
            case 16:
                return readPerson(parcel);
            case 17:
                return readPersonFieldMetadata(parcel);
            case 18:
                return readPhone(parcel);
            default:
                return readPhoto(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Mirrors the createFromParcel switch, including the PhotoEntity default, so typed arrays
        // match the objects read.
        switch (this.type) {
            case 8:
                return new MatrixCursorParcelable[size];
            case 9:
                return new SyncStatus[size];
            case 10:
                return new BackedUpContactsPerDeviceEntity[size];
            case 11:
                return new BirthdayEntity[size];
            case 12:
                return new DeviceVersionEntity[size];
            case 13:
                return new EmailEntity[size];
            case 14:
                return new FetchBackUpDeviceContactInfoResponseEntity[size];
            case 15:
                return new NameEntity[size];
            case 16:
                return new PersonEntity[size];
            case 17:
                return new PersonFieldMetadataEntity[size];
            case 18:
                return new PhoneEntity[size];
            default:
                return new PhotoEntity[size];
        }
    }

    /** Column count, column names, row count, then one object array per row. */
    private static MatrixCursorParcelable readMatrixCursor(Parcel parcel) {
        // No object header or field ids here: the layout is plain and sequential, so these reads
        // must stay in exactly this order, and unknown data cannot be skipped.
        int columnCount = parcel.readInt();
        String[] columnNames = parcel.createStringArray();
        int rowCount = parcel.readInt();
        // rowCount only gives the cursor its initial capacity; the loop below still adds each row.
        MatrixCursor cursor = new MatrixCursor(columnNames, rowCount);
        for (int i = 0; i < rowCount; i++) {
            // The class loader of this class resolves any parcelable or serializable values inside
            // a row.
            Object[] row = parcel.readArray(CreatorFactory.class.getClassLoader());
            // A null row is replaced by columnCount nulls, so 3 columns give {null, null, null}
            // and the cursor still ends with rowCount rows; addRow needs the row length to equal
            // the number of column names.
            cursor.addRow(row != null ? row : new Object[columnCount]);
        }
        return new MatrixCursorParcelable(cursor);
    }

    private static SyncStatus readSyncStatus(Parcel parcel) {
        // Returns the absolute position where this object ends, computed from the size in its
        // header; the loop and ensureAtEnd both measure against it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int statusCode = 0;
        String message = null;
        long timestamp = 0;
        // Fields can come in any order; the loop consumes one header per field until the end
        // position.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The header carries both the field id and the field's size, so each read helper knows
            // how many bytes to take.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: statusCode = SafeParcelReader.readInt(parcel, header); break;
                case 3: message = SafeParcelReader.createString(parcel, header); break;
                case 4: timestamp = SafeParcelReader.readLong(parcel, header); break;
                // Skipping by the encoded size keeps the parcel aligned, so a writer with extra
                // fields still parses.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the position is not exactly at end, for example when a field ran past the
        // declared object size.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SyncStatus(statusCode, message, timestamp);
    }

    private static BackedUpContactsPerDeviceEntity readBackedUpContactsPerDevice(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String deviceId = null;
        List sourceStats = null;
        String deviceName = null;
        Long contactCount = null;
        Long backupSize = null;
        Long lastBackupTime = null;
        DeviceVersionEntity deviceVersion = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: deviceId = SafeParcelReader.createString(parcel, header); break;
                // Each element of the typed list is built by SourceStatsEntity.CREATOR.
                case 3: sourceStats = SafeParcelReader.createTypedList(parcel, header, SourceStatsEntity.CREATOR); break;
                case 4: deviceName = SafeParcelReader.createString(parcel, header); break;
                case 5: contactCount = SafeParcelReader.readLong(parcel, header); break;
                case 6: backupSize = SafeParcelReader.readLong(parcel, header); break;
                case 7: lastBackupTime = SafeParcelReader.readLong(parcel, header); break;
                // A nested object with its own header, decoded by DeviceVersionEntity.CREATOR and
                // cast to that class.
                case 8: deviceVersion = (DeviceVersionEntity) SafeParcelReader.createParcelable(parcel, header, DeviceVersionEntity.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order is not id order: lastBackupTime (id 7) goes second, right after deviceId
        // (id 2).
        return new BackedUpContactsPerDeviceEntity(deviceId, lastBackupTime, sourceStats, deviceName, contactCount, backupSize, deviceVersion);
    }

    private static BirthdayEntity readBirthday(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PersonFieldMetadataEntity metadata = null;
        Long date = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                // Field 2 holds the shared metadata entity, read by the same helper as in the
                // email, name, phone and photo readers.
                case 2: metadata = readMetadataField(parcel, header); break;
                case 3: date = SafeParcelReader.readLong(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BirthdayEntity(metadata, date);
    }

    private static DeviceVersionEntity readDeviceVersion(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Integer version = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // With only one known id, an if replaces the switch; every other id is skipped.
            if (SafeParcelReader.getFieldId(header) == 2) {
                version = SafeParcelReader.readInt(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DeviceVersionEntity(version);
    }

    private static EmailEntity readEmail(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PersonFieldMetadataEntity metadata = null;
        String address = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                // Same metadata-then-value layout as birthday: id 2 is the metadata, id 3 the
                // address string.
                case 2: metadata = readMetadataField(parcel, header); break;
                case 3: address = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new EmailEntity(metadata, address);
    }

    private static FetchBackUpDeviceContactInfoResponseEntity readFetchBackUpDeviceContactInfoResponse(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        List devices = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 2) {
                // Each device entry is itself a BackedUpContactsPerDeviceEntity read by its
                // CREATOR, so one response nests device lists, source stats and device versions.
                devices = SafeParcelReader.createTypedList(parcel, header, BackedUpContactsPerDeviceEntity.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FetchBackUpDeviceContactInfoResponseEntity(devices);
    }

    private static NameEntity readName(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PersonFieldMetadataEntity metadata = null;
        String displayName = null;
        String honorificPrefix = null;
        String familyName = null;
        String middleName = null;
        String honorificSuffix = null;
        String phoneticFullName = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: metadata = readMetadataField(parcel, header); break;
                case 3: displayName = SafeParcelReader.createString(parcel, header); break;
                case 4: honorificPrefix = SafeParcelReader.createString(parcel, header); break;
                case 5: familyName = SafeParcelReader.createString(parcel, header); break;
                case 6: middleName = SafeParcelReader.createString(parcel, header); break;
                case 7: honorificSuffix = SafeParcelReader.createString(parcel, header); break;
                // Id 17 follows id 7 directly; any field with an id from 8 to 16 falls to the
                // default and is skipped.
                case 17: phoneticFullName = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order differs from the ids: phoneticFullName (id 17) is third and
        // honorificPrefix (id 4) is last.
        return new NameEntity(metadata, displayName, phoneticFullName, familyName, middleName, honorificSuffix, honorificPrefix);
    }

    private static PersonEntity readPerson(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String personId = null;
        List names = null;
        List photos = null;
        List birthdays = null;
        List emails = null;
        List phones = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Only ids 2, 4, 5, 9, 11 and 13 are kept; ids 3, 6 to 8, 10, 12 and any higher id are
            // skipped.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: personId = SafeParcelReader.createString(parcel, header); break;
                case 4: names = SafeParcelReader.createTypedList(parcel, header, NameEntity.CREATOR); break;
                case 5: photos = SafeParcelReader.createTypedList(parcel, header, PhotoEntity.CREATOR); break;
                case 9: birthdays = SafeParcelReader.createTypedList(parcel, header, BirthdayEntity.CREATOR); break;
                case 11: emails = SafeParcelReader.createTypedList(parcel, header, EmailEntity.CREATOR); break;
                case 13: phones = SafeParcelReader.createTypedList(parcel, header, PhoneEntity.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Emails (id 11) and phones (id 13) are passed before birthdays (id 9).
        return new PersonEntity(personId, names, photos, emails, phones, birthdays);
    }

    private static PersonFieldMetadataEntity readPersonFieldMetadata(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Integer priority = null;
        Boolean primary = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids start at 3 here; an id 2, which holds metadata in the other entities, is
            // skipped.
            switch (SafeParcelReader.getFieldId(header)) {
                case 3: priority = SafeParcelReader.readInt(parcel, header); break;
                case 4: primary = SafeParcelReader.readBoolean(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Priority (id 3) and primary (id 4) are passed in id order.
        return new PersonFieldMetadataEntity(priority, primary);
    }

    private static PhoneEntity readPhone(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PersonFieldMetadataEntity metadata = null;
        // This String local shadows the creator's int type field for the rest of the method.
        String type = null;
        String number = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: metadata = readMetadataField(parcel, header); break;
                case 3: type = SafeParcelReader.createString(parcel, header); break;
                case 4: number = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow id order: metadata, type, number.
        return new PhoneEntity(metadata, type, number);
    }

    /**
     * Also reached by every code the switch does not match.
     */
    private static PhotoEntity readPhoto(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PersonFieldMetadataEntity metadata = null;
        String url = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: metadata = readMetadataField(parcel, header); break;
                case 3: url = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PhotoEntity(metadata, url);
    }

    /**
     * Used by the birthday, email, name, phone and photo readers for their field 2; the header
     * passed in gives the nested object's position and size.
     */
    private static PersonFieldMetadataEntity readMetadataField(Parcel parcel, int header) {
        return (PersonFieldMetadataEntity) SafeParcelReader.createParcelable(parcel, header, PersonFieldMetadataEntity.CREATOR);
    }
}
