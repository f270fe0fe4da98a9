// Stand-in for the Play services wearable data layer's ConsentResponse: the consent choices with their account records
// (field ids 1, 2, 3, 4, 5, 6, as ParcelableCreator reads them).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public class ConsentResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConsentResponse> CREATOR = new Parcelable.Creator<ConsentResponse>() {
        @Override
        public ConsentResponse createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int action = 0;
            boolean hasConsent = false;
            boolean consent = false;
            boolean dma = false;
            boolean adPersonalization = false;
            List records = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: action = SafeParcelReader.readInt(parcel, header); break;
                    case 2: hasConsent = SafeParcelReader.readBoolean(parcel, header); break;
                    case 3: consent = SafeParcelReader.readBoolean(parcel, header); break;
                    case 4: dma = SafeParcelReader.readBoolean(parcel, header); break;
                    case 5: adPersonalization = SafeParcelReader.readBoolean(parcel, header); break;
                    case 6: records = SafeParcelReader.createTypedList(parcel, header, AccountConsentRecordParcelable.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ConsentResponse(action, hasConsent, consent, dma, adPersonalization, records);
        }

        @Override
        public ConsentResponse[] newArray(int size) {
            return new ConsentResponse[size];
        }
    };

    public final int action;
    /** Whether the response carries a consent value (field 2). */
    public final boolean hasConsent;
    /** The consent value (field 3). */
    public final boolean consent;
    public final boolean dma;
    public final boolean adPersonalization;
    public final List records;

    public ConsentResponse(int action, boolean hasConsent, boolean consent, boolean dma, boolean adPersonalization, List records) {
        this.action = action;
        this.hasConsent = hasConsent;
        this.consent = consent;
        this.dma = dma;
        this.adPersonalization = adPersonalization;
        this.records = records;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, action);
        SafeParcelWriter.writeBoolean(out, 2, hasConsent);
        SafeParcelWriter.writeBoolean(out, 3, consent);
        SafeParcelWriter.writeBoolean(out, 4, dma);
        SafeParcelWriter.writeBoolean(out, 5, adPersonalization);
        SafeParcelWriter.writeTypedList(out, 6, records, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
