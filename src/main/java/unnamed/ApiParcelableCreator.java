/*
 * Reads one of two safe-parcelable shapes, picked by the type code: -1 builds ApiMetadata from a
 * nested ComplianceOptions in field 1, and 7 builds ComplianceOptions from fields 1 to 4. Both
 * walk fields up to the end given by the object header, skip ids they do not know, and check that
 * the read stops there.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for the api metadata parcelables. Index 7 is ComplianceOptions (fields 1 to 3 ints, 4 a
 * boolean); API_METADATA_CREATOR reads ApiMetadata, whose writer puts a fixed marker int before
 * the object header.
 */
public final class ApiParcelableCreator implements Parcelable.Creator {
    private static final int API_METADATA = -1;
    private static final int API_METADATA_MARKER = -204102970;

    public static final Parcelable.Creator API_METADATA_CREATOR = new ApiParcelableCreator(API_METADATA);

    private final int type;

    public ApiParcelableCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        if (type == API_METADATA) {
            // The marker comes before the header; a parcel without it starts with the header.
            int start = parcel.dataPosition();
            if (parcel.readInt() != API_METADATA_MARKER) {
                parcel.setDataPosition(start);
            }
        } else if (type != 7) {
            // Any type other than -1 or 7 fails here, before a byte is read.
            throw new IllegalStateException("Unknown parcelable type " + type);
        }
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ComplianceOptions options = null;
        // These defaults stand for fields that are absent, e.g. a ComplianceOptions without field
        // 4 has isUserData false.
        int callerProductId = 0;
        int dataOwnerProductId = 0;
        int processingReason = 0;
        boolean isUserData = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            // Ids are matched together with the type, so field 2 inside ApiMetadata falls through
            // to the skip below.
            if (type == API_METADATA && field == 1) {
                options = (ComplianceOptions) SafeParcelReader.createParcelable(parcel, header, ComplianceOptions.CREATOR);
            } else if (type == 7 && field == 1) {
                callerProductId = SafeParcelReader.readInt(parcel, header);
            } else if (type == 7 && field == 2) {
                dataOwnerProductId = SafeParcelReader.readInt(parcel, header);
            } else if (type == 7 && field == 3) {
                processingReason = SafeParcelReader.readInt(parcel, header);
            } else if (type == 7 && field == 4) {
                isUserData = SafeParcelReader.readBoolean(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // The loop can overrun end on a malformed field, and this checks that the position lands
        // exactly on end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        if (type == API_METADATA) {
            // options stays null when field 1 was absent.
            return new ApiMetadata(options);
        }
        return new ComplianceOptions(callerProductId, dataOwnerProductId, processingReason, isUserData);
    }

    @Override
    public final Object[] newArray(int size) {
        // Unlike createFromParcel, any type other than -1, known or not, gets a ComplianceOptions
        // array.
        if (type == API_METADATA) {
            return new ApiMetadata[size];
        }
        return new ComplianceOptions[size];
    }
}
