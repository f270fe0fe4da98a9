// Stand-in for the Play services wearable data layer's DeleteDataItemsResponse: how many data items a delete removed, as the wearable
// service answers (status code at field 2, value at field 3).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class DeleteDataItemsResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DeleteDataItemsResponse> CREATOR = new Parcelable.Creator<DeleteDataItemsResponse>() {
        @Override
        public DeleteDataItemsResponse createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int statusCode = 0;
            int numDeleted = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: statusCode = SafeParcelReader.readInt(parcel, header); break;
                    case 3: numDeleted = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new DeleteDataItemsResponse(statusCode, numDeleted);
        }

        @Override
        public DeleteDataItemsResponse[] newArray(int size) {
            return new DeleteDataItemsResponse[size];
        }
    };

    public final int statusCode;
    public final int numDeleted;

    public DeleteDataItemsResponse(int statusCode, int numDeleted) {
        this.statusCode = statusCode;
        this.numDeleted = numDeleted;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        SafeParcelWriter.writeInt(out, 3, numDeleted);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
