/*
 * Decodes twenty-one Parcelable types from safe-parcel encoded Parcels, one creator instance per
 * type, with the type picked by the int kind passed to the constructor. newArray and
 * createFromParcel switch on the same kind numbers, so kind 3 means ExperimentTokens in both, and
 * any value outside 0 to 19 falls to EsimActivationPayload in both. Each decode branch reads the
 * object header to learn where the object ends, loops over field headers dispatching on field id,
 * skips ids it does not handle, checks that reading stopped exactly at the end, then calls the
 * type's constructor. Kinds 12, 13, 15 to 19 and the default branch also collect the ids of the
 * fields actually present and pass that set to the constructor.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.phenotype.Configuration;
import com.google.android.gms.phenotype.Configurations;
import com.google.android.gms.phenotype.DogfoodsToken;
import com.google.android.gms.phenotype.ExperimentTokens;
import com.google.android.gms.phenotype.Flag;
import com.google.android.gms.phenotype.FlagOverride;
import com.google.android.gms.phenotype.FlagOverrides;
import com.google.android.gms.phenotype.GenericDimension;
import com.google.android.gms.signin.internal.AuthAccountResult;
import com.google.android.gms.signin.internal.RecordConsentByConsentResultResponse;
import com.google.android.gms.signin.internal.SignInRequest;
import com.google.android.gms.signin.internal.SignInResponse;
import com.google.android.gms.smartdevice.d2d.AccountTransferResult;
import com.google.android.gms.smartdevice.d2d.AdvertisementOptions;
import com.google.android.gms.smartdevice.d2d.AdvertisingInfo;
import com.google.android.gms.smartdevice.d2d.AuthenticatingUser;
import com.google.android.gms.smartdevice.d2d.BootstrapAccount;
import com.google.android.gms.smartdevice.d2d.CompanionApp;
import com.google.android.gms.smartdevice.d2d.DeviceDetails;
import com.google.android.gms.smartdevice.d2d.EsimActivationInfo;
import com.google.android.gms.smartdevice.d2d.EsimActivationPayload;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * One class serves many types; the kind field decides which, and it cannot change after
 * construction, so a single instance always produces the same type.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    // Selects which Parcelable type this creator builds.
    private final int kind;

    /**
     * Kinds 0 to 19 match the same numbered branches of createFromParcel, and every other kind,
     * negatives included, gets an EsimActivationPayload array just as the decode default does;
     * size goes straight to the array allocation, so a negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new Configurations[size];
            case 1:
                return new Configuration[size];
            case 2:
                return new DogfoodsToken[size];
            case 3:
                return new ExperimentTokens[size];
            case 4:
                return new Flag[size];
            case 5:
                return new FlagOverride[size];
            case 6:
                return new FlagOverrides[size];
            case 7:
                return new GenericDimension[size];
            case 8:
                return new AuthAccountResult[size];
            case 9:
                return new RecordConsentByConsentResultResponse[size];
            case 10:
                return new SignInRequest[size];
            case 11:
                return new SignInResponse[size];
            case 12:
                return new AccountTransferResult[size];
            case 13:
                return new AdvertisementOptions[size];
            case 14:
                return new AdvertisingInfo[size];
            case 15:
                return new AuthenticatingUser[size];
            case 16:
                return new BootstrapAccount[size];
            case 17:
                return new CompanionApp[size];
            case 18:
                return new DeviceDetails[size];
            case 19:
                return new EsimActivationInfo[size];
            default:
                return new EsimActivationPayload[size];
        }
    }

    /**
     * Each branch starts its fields at the Java defaults, or at the explicit defaults in kind 14,
     * overwrites whichever fields appear in the parcel, and builds the object only after the end
     * check passes. When a field id occurs twice, the later value wins, because each case simply
     * reassigns its variable.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
                // validateObjectHeader reads this object's header and returns the parcel offset
                // where its data ends; that offset bounds the loop below, so the nested fields of
                // one object are never read as fields of another.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // A field missing from the parcel keeps this starting value, so an absent long
                // reaches the constructor as 0, an absent string or array as null and an absent
                // boolean as false.
                long long7 = 0;
                String string3 = null;
                String string2 = null;
                Configuration[] configurations = null;
                byte[] bytes6 = null;
                boolean bool5 = false;
                while (parcel.dataPosition() < end) {
                    // The header int carries the field id used to choose the branch, and the same
                    // header goes to each read call so that call consumes exactly that field.
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            string2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            string3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            // The nested array is decoded element by element through
                            // Configuration.CREATOR, each element with its own header and end
                            // check.
                            configurations = (Configuration[]) SafeParcelReader.createTypedArray(parcel, header, Configuration.CREATOR);
                            break;
                        case 5:
                            bool5 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            bytes6 = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 7:
                            long7 = SafeParcelReader.readLong(parcel, header);
                            break;
                        // Unknown ids, including id 1 here, are skipped so the rest of the object
                        // still parses; their values are dropped.
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // ensureAtEnd throws SafeParcelReader.ParseException unless the position equals
                // end, so a field that ran past the object's bounds fails the whole decode rather
                // than shifting later reads.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Constructor arguments follow field id order, ids 2 to 7, even though the local
                // variables are declared in a different order.
                return new Configurations(string2, string3, configurations, bool5, bytes6, long7);
            }
            // Three fields: id 2 an int, id 3 a Flag array decoded through Flag.CREATOR, id 4 a
            // string array; arguments follow id order.
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String[] strings4 = null;
                Flag[] flags = null;
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            int2 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            flags = (Flag[]) SafeParcelReader.createTypedArray(parcel, header, Flag.CREATOR);
                            break;
                        case 4:
                            strings4 = SafeParcelReader.createStringArray(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new Configuration(int2, flags, strings4);
            }
            // Only field id 2 is kept, so an object with no id 2 produces a DogfoodsToken holding
            // null.
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] bytes2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (SafeParcelReader.getFieldId(header) == 2) {
                        bytes2 = SafeParcelReader.createByteArray(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new DogfoodsToken(bytes2);
            }
            // Ten fields with ids 2 to 11: a string, a byte array, six byte[][] values at ids 4,
            // 5, 6, 7, 9 and 11, and int arrays at ids 8 and 10.
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String string2 = null;
                byte[] bytes3 = null;
                byte[][] blocks4 = null;
                byte[][] blocks5 = null;
                byte[][] blocks6 = null;
                byte[][] blocks7 = null;
                int[] ints8 = null;
                byte[][] blocks9 = null;
                int[] ints10 = null;
                byte[][] blocks11 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            string2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            bytes3 = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 4:
                            blocks4 = SafeParcelReader.createByteArrayArray(parcel, header);
                            break;
                        case 5:
                            blocks5 = SafeParcelReader.createByteArrayArray(parcel, header);
                            break;
                        case 6:
                            blocks6 = SafeParcelReader.createByteArrayArray(parcel, header);
                            break;
                        case 7:
                            blocks7 = SafeParcelReader.createByteArrayArray(parcel, header);
                            break;
                        case 8:
                            ints8 = SafeParcelReader.createIntArray(parcel, header);
                            break;
                        case 9:
                            blocks9 = SafeParcelReader.createByteArrayArray(parcel, header);
                            break;
                        case 10:
                            ints10 = SafeParcelReader.createIntArray(parcel, header);
                            break;
                        case 11:
                            blocks11 = SafeParcelReader.createByteArrayArray(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 2 through 11, so inserting a field means matching both
                // the case list and this argument list.
                return new ExperimentTokens(string2, bytes3, blocks4, blocks5, blocks6, blocks7, ints8, blocks9, ints10, blocks11);
            }
            // Eight fields with ids 2 to 9 of mixed types; an absent double stays 0 and an absent
            // boolean false, so defaults cannot be told apart from written zeros here.
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long long3 = 0;
                boolean bool4 = false;
                double double5 = 0;
                String string2 = null;
                String string6 = null;
                byte[] bytes7 = null;
                int int8 = 0;
                int int9 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            string2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            long3 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 4:
                            bool4 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            double5 = SafeParcelReader.readDouble(parcel, header);
                            break;
                        case 6:
                            string6 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            bytes7 = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 8:
                            int8 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 9:
                            int9 = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field ids 2 to 9 in order.
                return new Flag(string2, long3, bool4, double5, string6, bytes7, int8, int9);
            }
            // Field 4 holds a whole Flag object decoded through Flag.CREATOR within its own
            // bounds; the two strings come from ids 2 and 3.
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String string3 = null;
                Flag flag = null;
                String string2 = null;
                boolean bool5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            string2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            string3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            flag = (Flag) SafeParcelReader.createParcelable(parcel, header, Flag.CREATOR);
                            break;
                        case 5:
                            bool5 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments are in id order 2, 3, 4, 5 even though string3 is declared before
                // string2.
                return new FlagOverride(string2, string3, flag, bool5);
            }
            // A single field, id 2, holds a list decoded through FlagOverride.CREATOR; if absent,
            // the constructor receives null rather than an empty list.
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList overrides = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (SafeParcelReader.getFieldId(header) == 2) {
                        overrides = SafeParcelReader.createTypedList(parcel, header, FlagOverride.CREATOR);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FlagOverrides(overrides);
            }
            // Unlike the branches above, field ids start at 1 here; int1 and int2 reach the
            // constructor in id order although int2 is declared first.
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int2 = 0;
                int int1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            int1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            int2 = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GenericDimension(int1, int2);
            }
            // Ids 1 and 2 are ints and id 3 is an Intent decoded through Intent.CREATOR; absent,
            // the intent stays null.
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int2 = 0;
                Intent intent = null;
                int int1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            int1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            int2 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            intent = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AuthAccountResult(int1, int2, intent);
            }
            // Id 1 is read with createList, which builds an untyped ArrayList, and id 2 is a
            // string; both default to null.
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList list1 = null;
                String string2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            list1 = SafeParcelReader.createList(parcel, header);
                            break;
                        case 2:
                            string2 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RecordConsentByConsentResultResponse(list1, string2);
            }
            // Id 1 is an int and id 2 a nested ResolveAccountRequest decoded through its own
            // CREATOR.
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int1 = 0;
                ResolveAccountRequest request = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            int1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            request = (ResolveAccountRequest) SafeParcelReader.createParcelable(parcel, header, ResolveAccountRequest.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SignInRequest(int1, request);
            }
            // Id 2 is the ConnectionResult and id 3 the ResolveAccountResponse; the constructor
            // takes them in that id order, not the order the locals are declared.
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int1 = 0;
                ResolveAccountResponse response = null;
                ConnectionResult connectionResult = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            int1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            connectionResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                            break;
                        case 3:
                            response = (ResolveAccountResponse) SafeParcelReader.createParcelable(parcel, header, ResolveAccountResponse.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SignInResponse(int1, connectionResult, response);
            }
            // From here the branch also records each id it reads, so the built object can tell a
            // field sent as 0 from one never sent. Example: a parcel holding only id 3 with value
            // 7 gives presentFields {3}, account null, int3 7 and int4 0.
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int int4 = 0;
                int int3 = 0;
                BootstrapAccount account = null;
                // Ids of the fields that were present in the parcel.
                Set presentFields = new HashSet();
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            // The nested BootstrapAccount is decoded through
                            // BootstrapAccount.CREATOR, bounded by its own header.
                            account = (BootstrapAccount) SafeParcelReader.createParcelable(parcel, header, BootstrapAccount.CREATOR);
                            // Ids are boxed as Integer; a repeated id leaves the set unchanged
                            // while the value is overwritten.
                            presentFields.add(Integer.valueOf(2));
                            break;
                        case 3:
                            int3 = SafeParcelReader.readInt(parcel, header);
                            presentFields.add(Integer.valueOf(3));
                            break;
                        case 4:
                            int4 = SafeParcelReader.readInt(parcel, header);
                            presentFields.add(Integer.valueOf(4));
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // From kind 12 on, the end check is written inline. The loop exits only once the
                // position reaches end, so a mismatch here means the last field ran past it. That
                // throws SafeParcelReader.ParseException, built from end and the parcel.
                if (parcel.dataPosition() != end) {
                    throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
                } else {
                    return new AccountTransferResult(presentFields, account, int3, int4);
                }
            }
            // One field, id 1; presentFields is either empty or {1}, which is the only way to see
            // whether int1 was sent or defaulted to 0.
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Set presentFields = new HashSet();
                int int1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (SafeParcelReader.getFieldId(header) == 1) {
                        int1 = SafeParcelReader.readInt(parcel, header);
                        presentFields.add(Integer.valueOf(1));
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                if (parcel.dataPosition() != end) {
                    throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
                } else {
                    return new AdvertisementOptions(presentFields, int1);
                }
            }
            // No presence set here; instead string3 starts as an empty string rather than null and
            // bool6 starts true, and these are the values AdvertisingInfo receives when ids 3 or 6
            // are missing.
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String string3 = "";
                String string5 = null;
                String string4 = null;
                String string2 = null;
                boolean bool6 = true;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            string2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            string3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            string4 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            string5 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            bool6 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // This branch uses ensureAtEnd, which throws the same ParseException the inline
                // checks of neighbouring branches throw.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AdvertisingInfo(string2, string3, string4, string5, bool6);
            }
            // One string field, id 2; presentFields separates a missing id 2 from one written as a
            // null string, since string2 is null in both cases.
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String string2 = null;
                Set presentFields = new HashSet();
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (SafeParcelReader.getFieldId(header) == 2) {
                        string2 = SafeParcelReader.createString(parcel, header);
                        presentFields.add(Integer.valueOf(2));
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                if (parcel.dataPosition() != end) {
                    throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
                } else {
                    return new AuthenticatingUser(presentFields, string2);
                }
            }
            // Five fields with ids 2 to 6, strings and booleans interleaved; every successful read
            // adds its id to presentFields before the next header is read.
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String string5 = null;
                String string3 = null;
                String string2 = null;
                Set presentFields = new HashSet();
                boolean bool4 = false;
                boolean bool6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            string2 = SafeParcelReader.createString(parcel, header);
                            presentFields.add(Integer.valueOf(2));
                            break;
                        case 3:
                            string3 = SafeParcelReader.createString(parcel, header);
                            presentFields.add(Integer.valueOf(3));
                            break;
                        case 4:
                            bool4 = SafeParcelReader.readBoolean(parcel, header);
                            presentFields.add(Integer.valueOf(4));
                            break;
                        case 5:
                            string5 = SafeParcelReader.createString(parcel, header);
                            presentFields.add(Integer.valueOf(5));
                            break;
                        case 6:
                            bool6 = SafeParcelReader.readBoolean(parcel, header);
                            presentFields.add(Integer.valueOf(6));
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                if (parcel.dataPosition() != end) {
                    throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
                } else {
                    // The presence set goes first, then values in id order 2 to 6.
                    return new BootstrapAccount(presentFields, string2, string3, bool4, string5, bool6);
                }
            }
            // Four strings at ids 2 to 5 and a boolean at id 6, each recorded in presentFields
            // when read.
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String string4 = null;
                String string3 = null;
                String string2 = null;
                String string5 = null;
                Set presentFields = new HashSet();
                boolean bool6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            string2 = SafeParcelReader.createString(parcel, header);
                            presentFields.add(Integer.valueOf(2));
                            break;
                        case 3:
                            string3 = SafeParcelReader.createString(parcel, header);
                            presentFields.add(Integer.valueOf(3));
                            break;
                        case 4:
                            string4 = SafeParcelReader.createString(parcel, header);
                            presentFields.add(Integer.valueOf(4));
                            break;
                        case 5:
                            string5 = SafeParcelReader.createString(parcel, header);
                            presentFields.add(Integer.valueOf(5));
                            break;
                        case 6:
                            bool6 = SafeParcelReader.readBoolean(parcel, header);
                            presentFields.add(Integer.valueOf(6));
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                if (parcel.dataPosition() != end) {
                    throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
                } else {
                    return new CompanionApp(presentFields, string2, string3, string4, string5, bool6);
                }
            }
            // Ten fields with ids 2 to 11: a long, an int, four booleans, a string, a byte at id 9
            // and two more strings.
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long long2 = 0;
                int int3 = 0;
                String string8 = null;
                String string10 = null;
                String string11 = null;
                boolean bool4 = false;
                boolean bool5 = false;
                boolean bool6 = false;
                boolean bool7 = false;
                byte byte9 = 0;
                Set presentFields = new HashSet();
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            long2 = SafeParcelReader.readLong(parcel, header);
                            presentFields.add(Integer.valueOf(2));
                            break;
                        case 3:
                            int3 = SafeParcelReader.readInt(parcel, header);
                            presentFields.add(Integer.valueOf(3));
                            break;
                        case 4:
                            bool4 = SafeParcelReader.readBoolean(parcel, header);
                            presentFields.add(Integer.valueOf(4));
                            break;
                        case 5:
                            bool5 = SafeParcelReader.readBoolean(parcel, header);
                            presentFields.add(Integer.valueOf(5));
                            break;
                        case 6:
                            bool6 = SafeParcelReader.readBoolean(parcel, header);
                            presentFields.add(Integer.valueOf(6));
                            break;
                        case 7:
                            bool7 = SafeParcelReader.readBoolean(parcel, header);
                            presentFields.add(Integer.valueOf(7));
                            break;
                        case 8:
                            string8 = SafeParcelReader.createString(parcel, header);
                            presentFields.add(Integer.valueOf(8));
                            break;
                        case 9:
                            // readByte consumes the field as declared by its header and narrows it
                            // to one byte.
                            byte9 = SafeParcelReader.readByte(parcel, header);
                            presentFields.add(Integer.valueOf(9));
                            break;
                        case 10:
                            string10 = SafeParcelReader.createString(parcel, header);
                            presentFields.add(Integer.valueOf(10));
                            break;
                        case 11:
                            string11 = SafeParcelReader.createString(parcel, header);
                            presentFields.add(Integer.valueOf(11));
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                if (parcel.dataPosition() != end) {
                    throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
                } else {
                    // The presence set goes first, then values in id order 2 through 11; the byte
                    // sits between string8 and string10 because it is id 9.
                    return new DeviceDetails(presentFields, long2, int3, bool4, bool5, bool6, bool7, string8, byte9, string10, string11);
                }
            }
            // Four string fields, ids 2 to 5; each absent one stays null and its id stays out of
            // presentFields.
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String string5 = null;
                String string4 = null;
                String string3 = null;
                String string2 = null;
                Set presentFields = new HashSet();
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            string2 = SafeParcelReader.createString(parcel, header);
                            presentFields.add(Integer.valueOf(2));
                            break;
                        case 3:
                            string3 = SafeParcelReader.createString(parcel, header);
                            presentFields.add(Integer.valueOf(3));
                            break;
                        case 4:
                            string4 = SafeParcelReader.createString(parcel, header);
                            presentFields.add(Integer.valueOf(4));
                            break;
                        case 5:
                            string5 = SafeParcelReader.createString(parcel, header);
                            presentFields.add(Integer.valueOf(5));
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                if (parcel.dataPosition() != end) {
                    throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
                } else {
                    return new EsimActivationInfo(presentFields, string2, string3, string4, string5);
                }
            }
            // Reached for kind 19's successor and any kind outside 0 to 19, negatives included, so
            // an unexpected kind still decodes as EsimActivationPayload instead of failing.
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String string5 = null;
                String string4 = null;
                String string3 = null;
                int int2 = 0;
                boolean bool6 = false;
                Set presentFields = new HashSet();
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            int2 = SafeParcelReader.readInt(parcel, header);
                            presentFields.add(Integer.valueOf(2));
                            break;
                        case 3:
                            string3 = SafeParcelReader.createString(parcel, header);
                            presentFields.add(Integer.valueOf(3));
                            break;
                        case 4:
                            string4 = SafeParcelReader.createString(parcel, header);
                            presentFields.add(Integer.valueOf(4));
                            break;
                        case 5:
                            string5 = SafeParcelReader.createString(parcel, header);
                            presentFields.add(Integer.valueOf(5));
                            break;
                        case 6:
                            bool6 = SafeParcelReader.readBoolean(parcel, header);
                            presentFields.add(Integer.valueOf(6));
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                if (parcel.dataPosition() != end) {
                    throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
                } else {
                    // Arguments after the presence set follow id order: int at 2, strings at 3 to
                    // 5, boolean at 6.
                    return new EsimActivationPayload(presentFields, int2, string3, string4, string5, bool6);
                }
            }
        }
    }

    /**
     * kind is not range-checked; any value other than 0 to 19 selects the EsimActivationPayload
     * branch in both newArray and createFromParcel.
     */
    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Returns true only for 0; every other int, negatives included, gives false.
     */
    public static boolean isZero(int value) {
        boolean result;
        if (value != 0) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Returns true only when value is null; any object, however empty, gives false.
     */
    public static boolean isNull(Object value) {
        boolean result;
        if (value != null) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }
}
