/*
 * Acts as one Parcelable.Creator for twenty-one types, selected by the integer given at
 * construction. Values 0 through 19 each select a named class, and any other value falls to
 * Stroke. For 0 through 14, createFromParcel reads a SafeParcel object. The header gives the end
 * position, a loop reads each field header and dispatches on its field id, unknown ids are
 * skipped, and ensureAtEnd checks the position before the constructor runs. From 15 on, the
 * class's own parcel constructor does the reading. newArray uses the same mapping.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.ChannelImpl;
import com.google.android.gms.wearable.internal.DataItemParcelable;
import com.google.android.gms.wearable.internal.GetRestoreSupportedResponse;
import com.google.android.gms.wearable.internal.MessageEventParcelable;
import com.google.android.gms.wearable.internal.NodeMigratedEventParcelable;
import com.google.android.gms.wearable.internal.NodeParcelable;
import com.google.android.gms.wearable.internal.OpenChannelResponse;
import com.google.android.gms.wearable.internal.PackageStorageInfo;
import com.google.android.gms.wearable.internal.PerformEapAkaResponse;
import com.google.android.gms.wearable.internal.PutDataResponse;
import com.google.android.gms.wearable.internal.RemoveListenerRequest;
import com.google.android.gms.wearable.internal.RemoveLocalCapabilityResponse;
import com.google.android.gms.wearable.internal.RestoreCompletedEventParcelable;
import com.google.android.gms.wearable.internal.RpcResponse;
import com.google.android.gms.wearable.internal.SendMessageResponse;
import com.google.android.gms.wearable.internal.StorageInfoResponse;
import com.google.android.gms.wearable.internal.WebIconParcelable;
import com.google.android.libraries.handwriting.base.RecognitionResult;
import com.google.android.libraries.handwriting.base.ScoredCandidate;
import com.google.android.libraries.handwriting.base.Stroke;

import java.util.ArrayList;

public final class TypedParcelableCreator implements Parcelable.Creator {
    /**
     * Set once and never changed. createFromParcel and newArray must agree on the meaning of each
     * value, so a new type needs a case in both switches.
     */
    private final int type;
    public TypedParcelableCreator(int type) {
        this.type = type;
    }

    @Override // android.os.Parcelable$Creator
    public final Object createFromParcel(final Parcel parcel) {
        switch (this.type) {
            // Type 0 reads a WebIconParcelable from a string and two ints.
            case 0:
                // validateObjectHeader reads this object's header and returns the parcel position
                // where its fields end. The loop below stops when dataPosition reaches it.
                int readObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String str = null;
                int i = 0;
                int i2 = 0;
                // Fields may arrive in any order, and any field may be absent. An absent field
                // keeps its starting value, such as null for the string or 0 for an int.
                while (parcel.dataPosition() < readObjectHeader) {
                    int objectType2 = parcel.readInt();
                    // The field header packs the field id and size. getFieldId extracts the id,
                    // and the same header goes to the reader so it knows how much to consume.
                    switch (SafeParcelReader.getFieldId(objectType2)) {
                        case 1:
                            str = SafeParcelReader.createString(parcel, objectType2);
                            continue;
                        case 2:
                            i = SafeParcelReader.readInt(parcel, objectType2);
                            continue;
                        case 3:
                            i2 = SafeParcelReader.readInt(parcel, objectType2);
                            continue;
                        default:
                            // An unrecognised id is skipped by its recorded size, so an object
                            // written with extra fields still parses.
                            SafeParcelReader.skipUnknownField(parcel, objectType2);
                            // break leaves only the inner switch, so the while loop continues to
                            // the next field just as continue does.
                            break;
                    }
                }
                // Throws if reading did not finish exactly at the end position, for example when a
                // field's data ran past the object's end.
                SafeParcelReader.ensureAtEnd(parcel, readObjectHeader);
                // Field 1 supplies the string, and fields 2 and 3 supply the two ints in
                // constructor order.
                return new WebIconParcelable(str, i, i2);
            // Type 1 reads a GetRestoreSupportedResponse. Field 1 is an int and field 2 is a
            // boolean, which stays false when absent.
            case 1:
                int readObjectHeader2 = SafeParcelReader.validateObjectHeader(parcel);
                boolean z = false;
                int i3 = 0;
                while (parcel.dataPosition() < readObjectHeader2) {
                    int objectType3 = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(objectType3)) {
                        case 1:
                            i3 = SafeParcelReader.readInt(parcel, objectType3);
                            continue;
                        case 2:
                            z = SafeParcelReader.readBoolean(parcel, objectType3);
                            continue;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, objectType3);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readObjectHeader2);
                // The int comes before the boolean in the constructor, matching the field ids.
                return new GetRestoreSupportedResponse(i3, z);
            // Type 2 reads a MessageEventParcelable. Field ids start at 2 here, so a field 1, if
            // present, is skipped as unknown.
            case 2:
                int readObjectHeader3 = SafeParcelReader.validateObjectHeader(parcel);
                int i4 = 0;
                String str2 = null;
                byte[] bArr = null;
                String str3 = null;
                // Example: fields arriving as 3, 2, 5 fill str2, i4 and str3, and a missing field
                // 4 leaves the byte array null.
                while (parcel.dataPosition() < readObjectHeader3) {
                    int objectType4 = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(objectType4)) {
                        case 2:
                            i4 = SafeParcelReader.readInt(parcel, objectType4);
                            continue;
                        case 3:
                            str2 = SafeParcelReader.createString(parcel, objectType4);
                            continue;
                        case 4:
                            // createByteArray copies the field's bytes into a new array.
                            bArr = SafeParcelReader.createByteArray(parcel, objectType4);
                            continue;
                        case 5:
                            str3 = SafeParcelReader.createString(parcel, objectType4);
                            continue;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, objectType4);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readObjectHeader3);
                // Fields 2 to 5 map in order to the int, the first string, the bytes and the
                // second string.
                return new MessageEventParcelable(i4, str2, bArr, str3);
            // Type 3 reads a NodeMigratedEventParcelable from a string and a nested DataHolder.
            case 3:
                int readObjectHeader4 = SafeParcelReader.validateObjectHeader(parcel);
                String str4 = null;
                DataHolder dataHolder = null;
                while (parcel.dataPosition() < readObjectHeader4) {
                    int objectType5 = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(objectType5)) {
                        case 1:
                            str4 = SafeParcelReader.createString(parcel, objectType5);
                            continue;
                        case 2:
                            // The DataHolder is embedded as a nested parcelable and read by
                            // DataHolder.CREATOR. The reference stays null if field 2 is absent.
                            dataHolder = (DataHolder) SafeParcelReader.createParcelable(parcel, objectType5, DataHolder.CREATOR);
                            continue;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, objectType5);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readObjectHeader4);
                return new NodeMigratedEventParcelable(str4, dataHolder);
            // Type 4 reads a NodeParcelable from fields 2 to 5: two strings, an int and a boolean.
            // Absent fields default to null, 0 or false.
            case 4:
                int readObjectHeader5 = SafeParcelReader.validateObjectHeader(parcel);
                String str5 = null;
                String str6 = null;
                int i5 = 0;
                boolean z2 = false;
                while (parcel.dataPosition() < readObjectHeader5) {
                    int objectType6 = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(objectType6)) {
                        case 2:
                            str5 = SafeParcelReader.createString(parcel, objectType6);
                            continue;
                        case 3:
                            str6 = SafeParcelReader.createString(parcel, objectType6);
                            continue;
                        case 4:
                            i5 = SafeParcelReader.readInt(parcel, objectType6);
                            continue;
                        case 5:
                            z2 = SafeParcelReader.readBoolean(parcel, objectType6);
                            continue;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, objectType6);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readObjectHeader5);
                // Argument order matches field order: field 2, then 3, 4 and 5.
                return new NodeParcelable(str5, str6, i5, z2);
            // Type 5 reads an OpenChannelResponse from an int in field 2 and a nested ChannelImpl
            // in field 3.
            case 5:
                int readObjectHeader6 = SafeParcelReader.validateObjectHeader(parcel);
                int i6 = 0;
                ChannelImpl channelImpl = null;
                while (parcel.dataPosition() < readObjectHeader6) {
                    int objectType7 = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(objectType7)) {
                        case 2:
                            i6 = SafeParcelReader.readInt(parcel, objectType7);
                            continue;
                        case 3:
                            // ChannelImpl.CREATOR reads the nested object, and the value stays
                            // null when field 3 is missing.
                            channelImpl = (ChannelImpl) SafeParcelReader.createParcelable(parcel, objectType7, ChannelImpl.CREATOR);
                            continue;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, objectType7);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readObjectHeader6);
                return new OpenChannelResponse(i6, channelImpl);
            // Type 6 reads a PackageStorageInfo from two strings and a 64-bit long.
            case 6:
                int readObjectHeader7 = SafeParcelReader.validateObjectHeader(parcel);
                String str7 = null;
                String str8 = null;
                long j = 0;
                while (parcel.dataPosition() < readObjectHeader7) {
                    int objectType8 = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(objectType8)) {
                        case 2:
                            str7 = SafeParcelReader.createString(parcel, objectType8);
                            continue;
                        case 3:
                            str8 = SafeParcelReader.createString(parcel, objectType8);
                            continue;
                        case 4:
                            // readLong consumes a 64-bit value, and the long stays 0 when field 4
                            // is absent.
                            j = SafeParcelReader.readLong(parcel, objectType8);
                            continue;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, objectType8);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readObjectHeader7);
                return new PackageStorageInfo(str7, str8, j);
            // Type 7 reads a PerformEapAkaResponse from an int in field 2 and a string in field 3.
            case 7:
                int readObjectHeader8 = SafeParcelReader.validateObjectHeader(parcel);
                int i7 = 0;
                String str9 = null;
                while (parcel.dataPosition() < readObjectHeader8) {
                    int objectType9 = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(objectType9)) {
                        case 2:
                            i7 = SafeParcelReader.readInt(parcel, objectType9);
                            continue;
                        case 3:
                            str9 = SafeParcelReader.createString(parcel, objectType9);
                            continue;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, objectType9);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readObjectHeader8);
                return new PerformEapAkaResponse(i7, str9);
            // Type 8 reads a PutDataResponse from an int and a nested DataItemParcelable.
            case 8:
                int readObjectHeader9 = SafeParcelReader.validateObjectHeader(parcel);
                int i8 = 0;
                DataItemParcelable dataItemParcelable = null;
                while (parcel.dataPosition() < readObjectHeader9) {
                    int objectType10 = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(objectType10)) {
                        case 2:
                            i8 = SafeParcelReader.readInt(parcel, objectType10);
                            continue;
                        case 3:
                            // The nested item is parsed by DataItemParcelable.CREATOR, and the
                            // reference stays null if field 3 is missing.
                            dataItemParcelable = (DataItemParcelable) SafeParcelReader.createParcelable(parcel, objectType10, DataItemParcelable.CREATOR);
                            continue;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, objectType10);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readObjectHeader9);
                return new PutDataResponse(i8, dataItemParcelable);
            // Type 9 reads a RemoveListenerRequest from an int in field 1 and a binder reference
            // in field 2.
            case 9:
                int readObjectHeader10 = SafeParcelReader.validateObjectHeader(parcel);
                int i9 = 0;
                IBinder iBinder = null;
                while (parcel.dataPosition() < readObjectHeader10) {
                    int objectType11 = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(objectType11)) {
                        case 1:
                            i9 = SafeParcelReader.readInt(parcel, objectType11);
                            continue;
                        case 2:
                            // readIBinder takes a binder reference out of the parcel, and the
                            // reference stays null if field 2 is absent.
                            iBinder = SafeParcelReader.readIBinder(parcel, objectType11);
                            continue;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, objectType11);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readObjectHeader10);
                return new RemoveListenerRequest(i9, iBinder);
            // Type 10 reads a RemoveLocalCapabilityResponse from a single int in field 2. Its
            // default branch uses continue instead of break, which has the same effect inside this
            // loop.
            case 10:
                int i10 = 0;
                final int readObjectHeader11 = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < readObjectHeader11) {
                    final int objectType12 = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(objectType12)) {
                        case 2:
                            i10 = SafeParcelReader.readInt(parcel, objectType12);
                            continue;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, objectType12);
                            continue;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readObjectHeader11);
                return new RemoveLocalCapabilityResponse(i10);
            // Type 11 reads a RestoreCompletedEventParcelable from one string in field 1, and
            // every other field is skipped.
            case 11:
                int readObjectHeader12 = SafeParcelReader.validateObjectHeader(parcel);
                String str10 = null;
                while (parcel.dataPosition() < readObjectHeader12) {
                    int objectType13 = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(objectType13)) {
                        case 1:
                            str10 = SafeParcelReader.createString(parcel, objectType13);
                            continue;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, objectType13);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readObjectHeader12);
                return new RestoreCompletedEventParcelable(str10);
            // Type 12 reads an RpcResponse from two ints and a byte array in fields 1 to 3.
            case 12:
                int readObjectHeader13 = SafeParcelReader.validateObjectHeader(parcel);
                int i11 = 0;
                int i12 = 0;
                byte[] bArr2 = null;
                while (parcel.dataPosition() < readObjectHeader13) {
                    int objectType14 = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(objectType14)) {
                        case 1:
                            i11 = SafeParcelReader.readInt(parcel, objectType14);
                            continue;
                        case 2:
                            i12 = SafeParcelReader.readInt(parcel, objectType14);
                            continue;
                        case 3:
                            bArr2 = SafeParcelReader.createByteArray(parcel, objectType14);
                            continue;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, objectType14);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readObjectHeader13);
                // Example: if only field 2 arrives, the result gets 0, that value and a null
                // array.
                return new RpcResponse(i11, i12, bArr2);
            // Type 13 reads a SendMessageResponse from two ints in fields 2 and 3, and each int
            // stays 0 when missing.
            case 13:
                int readObjectHeader14 = SafeParcelReader.validateObjectHeader(parcel);
                int i13 = 0;
                int i14 = 0;
                while (parcel.dataPosition() < readObjectHeader14) {
                    int objectType15 = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(objectType15)) {
                        case 2:
                            i13 = SafeParcelReader.readInt(parcel, objectType15);
                            continue;
                        case 3:
                            i14 = SafeParcelReader.readInt(parcel, objectType15);
                            continue;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, objectType15);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readObjectHeader14);
                return new SendMessageResponse(i13, i14);
            // Type 14 reads a StorageInfoResponse from an int, a long and a list of
            // PackageStorageInfo.
            case 14:
                int readObjectHeader15 = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList arrayList = null;
                long j2 = 0;
                int i15 = 0;
                while (parcel.dataPosition() < readObjectHeader15) {
                    int objectType16 = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(objectType16)) {
                        case 2:
                            i15 = SafeParcelReader.readInt(parcel, objectType16);
                            continue;
                        case 3:
                            j2 = SafeParcelReader.readLong(parcel, objectType16);
                            continue;
                        case 4:
                            // createTypedList builds the list by reading each element with
                            // PackageStorageInfo.CREATOR. The list stays null if field 4 is
                            // absent.
                            arrayList = SafeParcelReader.createTypedList(parcel, objectType16, PackageStorageInfo.CREATOR);
                            continue;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, objectType16);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, readObjectHeader15);
                // Fields 2, 3 and 4 feed the int, long and list arguments in that order.
                return new StorageInfoResponse(i15, j2, arrayList);
            // Types 15 to 19 leave reading to each class's own parcel constructor, so no header
            // check or end check happens in this method.
            case 15:
                return new RecognitionResult(parcel);
            case 16:
                return new RecognitionResult.InkRange(parcel);
            case 17:
                return new RecognitionResult.Segment(parcel);
            case 18:
                return new RecognitionResult.SegmentationInfo(parcel);
            case 19:
                return new ScoredCandidate(parcel);
            default:
                // Any type outside 0 to 19, including negative values, reads a Stroke.
                return new Stroke(parcel);
        }
    }

    @Override // android.os.Parcelable$Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new WebIconParcelable[i];
            case 1:
                return new GetRestoreSupportedResponse[i];
            case 2:
                return new MessageEventParcelable[i];
            case 3:
                return new NodeMigratedEventParcelable[i];
            case 4:
                return new NodeParcelable[i];
            case 5:
                return new OpenChannelResponse[i];
            case 6:
                return new PackageStorageInfo[i];
            case 7:
                return new PerformEapAkaResponse[i];
            case 8:
                return new PutDataResponse[i];
            case 9:
                return new RemoveListenerRequest[i];
            case 10:
                return new RemoveLocalCapabilityResponse[i];
            case 11:
                return new RestoreCompletedEventParcelable[i];
            case 12:
                return new RpcResponse[i];
            case 13:
                return new SendMessageResponse[i];
            case 14:
                return new StorageInfoResponse[i];
            case 15:
                return new RecognitionResult[i];
            case 16:
                return new RecognitionResult.InkRange[i];
            case 17:
                return new RecognitionResult.Segment[i];
            case 18:
                return new RecognitionResult.SegmentationInfo[i];
            case 19:
                return new ScoredCandidate[i];
            default:
                // This default matches createFromParcel, so both methods agree for unlisted type
                // values.
                return new Stroke[i];
        }
    }
}
