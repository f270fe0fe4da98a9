// Stand-in for the Play services sign-in client's RecordConsentByConsentResultResponse: the answer to recording a consent
// (field ids 1, 2, as TypedParcelCreator reads them).
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public class RecordConsentByConsentResultResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RecordConsentByConsentResultResponse> CREATOR = new Parcelable.Creator<RecordConsentByConsentResultResponse>() {
        @Override
        public RecordConsentByConsentResultResponse createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            List records = null;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 1: records = SafeParcelReader.createList(parcel, header); break;
                    case 2: message = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new RecordConsentByConsentResultResponse(records, message);
        }

        @Override
        public RecordConsentByConsentResultResponse[] newArray(int size) {
            return new RecordConsentByConsentResultResponse[size];
        }
    };

    public final List records;
    public final String message;

    public RecordConsentByConsentResultResponse(List records, String message) {
        this.records = records;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeList(out, 1, records, false);
        SafeParcelWriter.writeString(out, 2, message, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
