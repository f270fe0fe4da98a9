/*
 * Rebuilds Google Play services objects from SafeParcel-encoded Parcels, with one creator class
 * serving twenty-one types chosen by the kind number given to the constructor. Both newArray and
 * createFromParcel switch on the same kind, so each number must name the same type in both
 * methods; kinds 0 to 19 select a listed type and any other value falls to RawDataPoint. Each
 * decoding branch follows the same path. It reads an object header to learn where the object ends,
 * then loops over tagged fields by id into locals that start at defaults, skipping ids it does not
 * know. It then checks that it stopped exactly at the end and passes the locals to the type's
 * constructor.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.ConverterWrapper;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.StringToIntConverter$Entry;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;
import com.google.android.gms.common.server.response.FieldMappingDictionary;
import com.google.android.gms.common.server.response.FieldMappingDictionary$Entry;
import com.google.android.gms.common.server.response.FieldMappingDictionary$FieldMapPair;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.fitness.data.Application;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Device;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.MapValue;
import com.google.android.gms.fitness.data.RawDataPoint;
import com.google.android.gms.fitness.data.Value;

import java.util.ArrayList;

/**
 * Implements the raw Parcelable.Creator, so both methods return Object and the caller casts to
 * whatever type kind selects for this instance.
 */
public final class ParcelCreator2 implements Parcelable.Creator {
    /**
     * Set once in the constructor and never changed, so every call on an instance decodes or
     * allocates the same type; 0 to 19 map to specific types and every other int maps to
     * RawDataPoint.
     */
    private final int kind;

    @Override
    public final Object[] newArray(int i) {
        // Allocates an array of length i of the type for kind, with every element null; for
        // example kind 14 with i 3 gives a DataSet[3], while kind 25 or -1 gives a
        // RawDataPoint[3].
        switch (kind) {
            case 0: return new ResolveAccountRequest[i];
            case 1: return new MethodInvocation[i];
            case 2: return new ResolveAccountResponse[i];
            case 3: return new RootTelemetryConfiguration[i];
            case 4: return new TelemetryData[i];
            case 5: return new ConverterWrapper[i];
            case 6: return new StringToIntConverter[i];
            case 7: return new StringToIntConverter$Entry[i];
            case 8: return new FieldMappingDictionary$FieldMapPair[i];
            case 9: return new FieldMappingDictionary[i];
            case 10: return new FieldMappingDictionary$Entry[i];
            case 11: return new SafeParcelResponse[i];
            case 12: return new Application[i];
            case 13: return new DataPoint[i];
            case 14: return new DataSet[i];
            case 15: return new DataSource[i];
            case 16: return new DataType[i];
            case 17: return new Device[i];
            case 18: return new Field[i];
            case 19: return new MapValue[i];
            // Catches 20 and every out-of-range kind, so a wrong kind yields RawDataPoint arrays
            // instead of an exception; createFromParcel has the matching default.
            default: return new RawDataPoint[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each branch reads one object from the parcel's current position onward and, when it
        // succeeds, leaves the cursor at that object's end, which lets nested creators called from
        // here read inner objects in the middle of an outer one.
        switch (kind) {
            case 0: {
                // Reads the object header and returns the absolute position where this object's
                // fields stop; the loop below keeps reading fields until the cursor reaches it.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Locals hold the values used when a field is missing from the parcel: zero or
                // false for primitives, null for objects and strings.
                int field1 = 0;
                Account account = null;
                int field3 = 0;
                GoogleSignInAccount signInAccount = null;
                // Fields may arrive in any order and any of them may be absent; each pass consumes
                // exactly one field, its header first and then its body.
                while (parcel.dataPosition() < end) {
                    // The header carries the field id and the body size; getFieldId pulls out the
                    // id for dispatch, and each read call is given the header so it consumes the
                    // right number of bytes.
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // A nested parcelable decoded by Account.CREATOR from inside this
                            // field's bytes; it stays null when field 2 is absent.
                            account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 3:
                            field3 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            signInAccount = (GoogleSignInAccount) SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        default:
                            // Unknown ids are skipped by the size in their header, so a parcel
                            // carrying extra fields still decodes and the cursor stays aligned on
                            // the next header.
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Fails if the cursor is not exactly at end, for example when a field body ran
                // past the length declared in the object header.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Field ids 1 to 4 map to the constructor arguments in id order.
                return new ResolveAccountRequest(field1, account, field3, signInAccount);
            }
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                long field4 = 0;
                long field5 = 0;
                String field6 = null;
                String field7 = null;
                int field8 = 0;
                // Field 9 defaults to -1 rather than 0, so a parcel without field 9 reaches the
                // constructor with -1.
                int field9 = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            // Fields 4 and 5 are longs and are read with readLong, while the other
                            // numeric fields in this branch are ints.
                            field4 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            field5 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            field6 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            field7 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            field8 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 9:
                            field9 = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field ids 1 to 9 in order.
                return new MethodInvocation(field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Field 2 is read as a raw IBinder handle and field 3 as a nested
                // ConnectionResult; both stay null when absent.
                IBinder binder = null;
                ConnectionResult connectionResult = null;
                int field1 = 0;
                boolean field4 = false;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            binder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 3:
                            connectionResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                            break;
                        case 4:
                            field4 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            field5 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The int from field 1 goes first to the constructor even though its local is
                // declared after the binder and result.
                return new ResolveAccountResponse(field1, binder, connectionResult, field4, field5);
            }
            case 3: {
                // Five fields in id order: an int, two booleans and two more ints, each defaulting
                // to zero or false.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                boolean field2 = false;
                boolean field3 = false;
                int field4 = 0;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            field4 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            field5 = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RootTelemetryConfiguration(field1, field2, field3, field4, field5);
            }
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                ArrayList invocations = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // A list of MethodInvocation objects built with
                            // MethodInvocation.CREATOR; invocations stays null, not empty, when
                            // field 2 is absent.
                            invocations = SafeParcelReader.createTypedList(parcel, header, MethodInvocation.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The int from field 1 and the list from field 2 become the two constructor
                // arguments.
                return new TelemetryData(field1, invocations);
            }
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                StringToIntConverter converter = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // The wrapped converter is a nested StringToIntConverter decoded with
                            // its own creator; it stays null when field 2 is missing.
                            converter = (StringToIntConverter) SafeParcelReader.createParcelable(parcel, header, StringToIntConverter.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ConverterWrapper(field1, converter);
            }
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // Entries are decoded one by one with
                            // StringToIntConverter$Entry.CREATOR into a list that stays null if
                            // field 2 is absent.
                            entries = SafeParcelReader.createTypedList(parcel, header, StringToIntConverter$Entry.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StringToIntConverter(field1, entries);
            }
            // Decodes a single converter entry: an int, a string and an int in field ids 1 to 3.
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                String field2 = null;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StringToIntConverter$Entry(field1, field2, field3);
            }
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                String field2 = null;
                FastJsonResponse$Field jsonField = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            // Each pair ends in a nested FastJsonResponse$Field decoded with that
                            // class's creator.
                            jsonField = (FastJsonResponse$Field) SafeParcelReader.createParcelable(parcel, header, FastJsonResponse$Field.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FieldMappingDictionary$FieldMapPair(field1, field2, jsonField);
            }
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                ArrayList entries = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // The dictionary's entries are decoded with
                            // FieldMappingDictionary$Entry.CREATOR; together with the next two
                            // branches this forms a chain in which a dictionary holds entries,
                            // each entry holds pairs, and each pair holds a field.
                            entries = SafeParcelReader.createTypedList(parcel, header, FieldMappingDictionary$Entry.CREATOR);
                            break;
                        case 3:
                            // A string in field 3 follows the entry list; it stays null if absent.
                            field3 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FieldMappingDictionary(field1, entries, field3);
            }
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                String field2 = null;
                ArrayList pairs = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            // Pairs are decoded with FieldMappingDictionary$FieldMapPair.CREATOR;
                            // pairs stays null when field 3 is missing.
                            pairs = SafeParcelReader.createTypedList(parcel, header, FieldMappingDictionary$FieldMapPair.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FieldMappingDictionary$Entry(field1, field2, pairs);
            }
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                Parcel dataParcel = null;
                FieldMappingDictionary dictionary = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // Field 2 comes back as a separate Parcel holding that field's bytes
                            // and is not decoded further here; field 3 supplies the dictionary
                            // that goes with it.
                            dataParcel = SafeParcelReader.createParcel(parcel, header);
                            break;
                        case 3:
                            dictionary = (FieldMappingDictionary) SafeParcelReader.createParcelable(parcel, header, FieldMappingDictionary.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The response is built from the int, the inner Parcel and the dictionary; any of
                // the two objects may be null if its field was absent.
                return new SafeParcelResponse(field1, dataParcel, dictionary);
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field id 1 is known, so an if takes the place of the switch; every
                    // other id is skipped by its size.
                    if (SafeParcelReader.getFieldId(header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field1 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new Application(field1);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // No case exists for field id 2, so a field 2 is skipped like any unknown id; the
                // longs come from ids 3, 4 and 7.
                long field3 = 0;
                long field4 = 0;
                long field7 = 0;
                DataSource dataSource = null;
                Value[] values = null;
                DataSource secondDataSource = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            // Fields 1 and 6 are both DataSource objects decoded with the same
                            // creator and kept in separate locals.
                            dataSource = (DataSource) SafeParcelReader.createParcelable(parcel, header, DataSource.CREATOR);
                            break;
                        case 3:
                            field3 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 4:
                            field4 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            // createTypedArray builds a Value[] with Value.CREATOR; values stays
                            // null when field 5 is absent.
                            values = (Value[]) SafeParcelReader.createTypedArray(parcel, header, Value.CREATOR);
                            break;
                        case 6:
                            secondDataSource = (DataSource) SafeParcelReader.createParcelable(parcel, header, DataSource.CREATOR);
                            break;
                        case 7:
                            field7 = SafeParcelReader.readLong(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Constructor order is field 1, 3, 4, 5, 6 and then 7, which is not the order the
                // locals are declared in.
                return new DataPoint(dataSource, field3, field4, values, secondDataSource, field7);
            }
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                DataSource dataSource = null;
                // Unlike the list locals in other branches, items starts as an empty list and is
                // never reassigned, so DataSet always receives a non-null list even when field 3
                // is absent.
                ArrayList items = new ArrayList();
                ArrayList dataSources = null;
                int field1000 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            dataSource = (DataSource) SafeParcelReader.createParcelable(parcel, header, DataSource.CREATOR);
                            break;
                        case 3:
                            // readList needs a class loader to create the list's elements; the
                            // loader of this creator class is used.
                            ClassLoader classLoader = getClass().getClassLoader();
                            // readSize returns the byte length of field 3's body and leaves the
                            // cursor at the body's start, which dataPosition then records.
                            int size = SafeParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            // An empty field leaves the list empty
                            if (size != 0) {
                                // readList appends the decoded elements into items.
                                parcel.readList(items, classLoader);
                                // Moves to the recorded start plus size so the next header is read
                                // from the field's end, however many bytes readList consumed; for
                                // example a body starting at 200 with size 48 leaves the cursor at
                                // 248.
                                parcel.setDataPosition(dataPosition + size);
                            }
                            break;
                        case 4:
                            dataSources = SafeParcelReader.createTypedList(parcel, header, DataSource.CREATOR);
                            break;
                        // Field id 1000 sits far outside the small ids used for data; it is read
                        // as an int and passed first to the constructor.
                        case 1000:
                            field1000 = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new DataSet(field1000, dataSource, items, dataSources);
            }
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // No case for field id 2; the type, device and application are nested objects each
                // decoded by its own creator.
                int field3 = 0;
                DataType dataType = null;
                Device device = null;
                Application application = null;
                String field6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            dataType = (DataType) SafeParcelReader.createParcelable(parcel, header, DataType.CREATOR);
                            break;
                        case 3:
                            field3 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            device = (Device) SafeParcelReader.createParcelable(parcel, header, Device.CREATOR);
                            break;
                        case 5:
                            application = (Application) SafeParcelReader.createParcelable(parcel, header, Application.CREATOR);
                            break;
                        case 6:
                            field6 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field ids 1, 3, 4, 5 and 6.
                return new DataSource(dataType, field3, device, application, field6);
            }
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // The list of Field objects stays null when field 2 is missing, and strings 1, 3
                // and 4 likewise stay null.
                ArrayList fields = null;
                String field1 = null;
                String field3 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            field1 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            fields = SafeParcelReader.createTypedList(parcel, header, Field.CREATOR);
                            break;
                        case 3:
                            field3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            field4 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The string from field 1 comes first, then the field list, then strings 3 and 4.
                return new DataType(field1, fields, field3, field4);
            }
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                // Field id 3 has no case and is skipped if present.
                String field4 = null;
                int field5 = 0;
                int field6 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            field1 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            field4 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            field5 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            field6 = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field ids 1, 2, 4, 5 and 6.
                return new Device(field1, field2, field4, field5, field6);
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                int field2 = 0;
                // Boxed Boolean so that an absent field 3 stays null, which the constructor can
                // tell apart from false.
                Boolean field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            field1 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.readBooleanObject(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new Field(field1, field2, field3);
            }
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                // An int and a float pair; both stay zero when their fields are absent.
                float field2 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.readFloat(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new MapValue(field1, field2);
            }
            default: {
                // Reached for kind 20 and for any number outside 0 to 19, matching the default in
                // newArray.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long field1 = 0;
                long field2 = 0;
                long field6 = 0;
                // The longs come from ids 1, 2 and 6, the ints from 4 and 5, and the value array
                // from 3.
                Value[] values = null;
                int field4 = 0;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            field1 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            values = (Value[]) SafeParcelReader.createTypedArray(parcel, header, Value.CREATOR);
                            break;
                        case 4:
                            field4 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            field5 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            field6 = SafeParcelReader.readLong(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The values array from field 3 goes third, between longs 1 and 2 and ints 4 and
                // 5, with long 6 last.
                return new RawDataPoint(field1, field2, values, field4, field5, field6);
            }
        }
    }

    /**
     * The kind is fixed here and nothing range-checks it, so a value outside 0 to 19 makes this
     * instance a RawDataPoint creator.
     */
    public ParcelCreator2(int kind) {
        this.kind = kind;
    }
}
