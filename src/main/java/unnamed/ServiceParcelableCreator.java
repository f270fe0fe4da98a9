/*
 * Rebuilds sync and file-service requests and responses from a safe-parcel stream, with one
 * creator instance per target class. createFromParcel reads every field inside the object header
 * and stores each recognised field in a local that several classes share. It skips every other
 * field, then builds the object chosen by the type index. newArray uses the same index to make a
 * typed array. The index is fixed at construction, and both methods throw IllegalStateException
 * for any index outside 9 to 16.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.mdisync.CallerInfo;
import com.google.android.gms.mdisync.SyncOptions;
import com.google.android.gms.mdisync.internal.SyncRequest;
import com.google.android.gms.mdisync.internal.SyncResult;
import com.google.android.gms.mobstore.DeleteFileRequest;
import com.google.android.gms.mobstore.OpenFileDescriptorRequest;
import com.google.android.gms.mobstore.OpenFileDescriptorResponse;
import com.google.android.gms.mobstore.RenameRequest;

/**
 * One creator for the sync and file service parcelables. The index given at construction picks the
 * class: 9 CallerInfo, 10 SyncOptions, 11 SyncRequest, 12 SyncResult, 13 DeleteFileRequest,
 * 14 OpenFileDescriptorRequest, 15 OpenFileDescriptorResponse, 16 RenameRequest. Each case reads
 * the field numbers its class's writeToParcel writes.
 */
public final class ServiceParcelableCreator implements Parcelable.Creator {
    /**
     * The constructor does not check this value; a bad index only fails when a parcel is read or
     * an array is requested.
     */
    private final int type;

    public ServiceParcelableCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the parcel position where this object's fields end; the loop below reads field
        // headers until it reaches that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Types share these locals: intValue serves 11 and 14, bytes serves 11 and 12, firstUri
        // serves 13, 14 and 16. A field missing from the parcel keeps its default, so a
        // SyncRequest without field 2 gets null bytes.
        String name = null;
        long timestamp = 0;
        int intValue = 0;
        byte[] bytes = null;
        SyncOptions options = null;
        Uri firstUri = null;
        Uri secondUri = null;
        ParcelFileDescriptor fileDescriptor = null;
        while (parcel.dataPosition() < end) {
            // The header holds both the field id and the field size. Only the id picks the branch,
            // but each reader gets the whole header so it knows how many bytes to take.
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            // Fields may come in any order, and a repeated id overwrites the earlier value, so the
            // last occurrence wins.
            if (type == 9 && field == 1) {
                name = SafeParcelReader.createString(parcel, header);
            } else if (type == 9 && field == 2) {
                timestamp = SafeParcelReader.readLong(parcel, header);
            } else if (type == 11 && field == 1) {
                intValue = SafeParcelReader.readInt(parcel, header);
            } else if (type == 11 && field == 2) {
                bytes = SafeParcelReader.createByteArray(parcel, header);
            } else if (type == 11 && field == 3) {
                options = (SyncOptions) SafeParcelReader.createParcelable(parcel, header, SyncOptions.CREATOR);
            } else if (type == 12 && field == 1) {
                bytes = SafeParcelReader.createByteArray(parcel, header);
            } else if ((type == 13 || type == 14 || type == 16) && field == 1) {
                firstUri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
            } else if (type == 14 && field == 2) {
                intValue = SafeParcelReader.readInt(parcel, header);
            } else if (type == 16 && field == 2) {
                secondUri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
            } else if (type == 15 && field == 1) {
                fileDescriptor = (ParcelFileDescriptor) SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
            } else {
                // Unmatched ids are stepped over by their encoded size so that later fields stay
                // aligned. These include every field of a SyncOptions (type 10) and every field
                // under an unknown type.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails the read unless the field loop stopped exactly at the end offset taken from the
        // object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // An unknown type has already consumed the whole object in the loop before the default
        // branch throws.
        switch (type) {
            case 9:
                return new CallerInfo(name, timestamp);
            case 10:
                return new SyncOptions();
            case 11:
                return new SyncRequest(intValue, bytes, options);
            case 12:
                return new SyncResult(bytes);
            case 13:
                return new DeleteFileRequest(firstUri);
            case 14:
                return new OpenFileDescriptorRequest(firstUri, intValue);
            case 15:
                return new OpenFileDescriptorResponse(fileDescriptor);
            case 16:
                return new RenameRequest(firstUri, secondUri);
            default:
                throw new IllegalStateException("Unknown parcelable type " + type);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Each index must map to the same class as in createFromParcel, so that arrays hold the
        // type of objects built for that index.
        switch (type) {
            case 9:
                return new CallerInfo[size];
            case 10:
                return new SyncOptions[size];
            case 11:
                return new SyncRequest[size];
            case 12:
                return new SyncResult[size];
            case 13:
                return new DeleteFileRequest[size];
            case 14:
                return new OpenFileDescriptorRequest[size];
            case 15:
                return new OpenFileDescriptorResponse[size];
            case 16:
                return new RenameRequest[size];
            default:
                throw new IllegalStateException("Unknown parcelable type " + type);
        }
    }
}
