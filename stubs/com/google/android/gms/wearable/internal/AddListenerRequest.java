// Stand-in for the Play services wearable data layer's AddListenerRequest: a listener binder to add, with its intent filters
// (field ids 2, 3, 4, 5, as ParcelableCreator reads them).
package com.google.android.gms.wearable.internal;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AddListenerRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AddListenerRequest> CREATOR = new Parcelable.Creator<AddListenerRequest>() {
        @Override
        public AddListenerRequest createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            IBinder listener = null;
            IntentFilter[] filters = null;
            String mode = null;
            String id = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: listener = SafeParcelReader.readIBinder(parcel, header); break;
                    case 3: filters = (IntentFilter[]) SafeParcelReader.createTypedArray(parcel, header, IntentFilter.CREATOR); break;
                    case 4: mode = SafeParcelReader.createString(parcel, header); break;
                    case 5: id = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AddListenerRequest(listener, filters, mode, id);
        }

        @Override
        public AddListenerRequest[] newArray(int size) {
            return new AddListenerRequest[size];
        }
    };

    public final IBinder listener;
    public final IntentFilter[] filters;
    public final String mode;
    public final String id;

    public AddListenerRequest(IBinder listener, IntentFilter[] filters, String mode, String id) {
        this.listener = listener;
        this.filters = filters;
        this.mode = mode;
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeIBinder(out, 2, listener, false);
        SafeParcelWriter.writeTypedArray(out, 3, filters, flags, false);
        SafeParcelWriter.writeString(out, 4, mode, false);
        SafeParcelWriter.writeString(out, 5, id, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
