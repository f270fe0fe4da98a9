// Stand-in for the Play services wearable data layer's DataItemAssetParcelable: an asset as a data item holds it, by id and data item key
// (field ids 2, 3, as ParcelableCreator reads them).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wearable.DataItemAsset;

public class DataItemAssetParcelable extends AbstractSafeParcelable implements DataItemAsset {
    public static final Parcelable.Creator<DataItemAssetParcelable> CREATOR = new Parcelable.Creator<DataItemAssetParcelable>() {
        @Override
        public DataItemAssetParcelable createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String id = null;
            String dataItemKey = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: id = SafeParcelReader.createString(parcel, header); break;
                    case 3: dataItemKey = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new DataItemAssetParcelable(id, dataItemKey);
        }

        @Override
        public DataItemAssetParcelable[] newArray(int size) {
            return new DataItemAssetParcelable[size];
        }
    };

    public final String id;
    public final String dataItemKey;

    public DataItemAssetParcelable(String id, String dataItemKey) {
        this.id = id;
        this.dataItemKey = dataItemKey;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDataItemKey() {
        return dataItemKey;
    }

    @Override
    public DataItemAsset freeze() {
        return this;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, id, false);
        SafeParcelWriter.writeString(out, 3, dataItemKey, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
