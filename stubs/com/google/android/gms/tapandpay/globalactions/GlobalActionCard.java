// Stand-in for the Play services pay API's GlobalActionCard (tapandpay.globalactions): a parcelable the pay service sends; no
// payment is set up here. Field ids 1, 2, 3, 4, 5, 6, 7, 8, as TapAndPayParcelCreator reads them.
package com.google.android.gms.tapandpay.globalactions;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GlobalActionCard extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GlobalActionCard> CREATOR = new Parcelable.Creator<GlobalActionCard>() {
        @Override
        public GlobalActionCard createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int field1 = 0;
            String field2 = null;
            Bitmap field3 = null;
            String field4 = null;
            String field5 = null;
            String field8 = null;
            Bitmap field6 = null;
            PendingIntent field7 = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                switch (id) {
                    case 1: field1 = SafeParcelReader.readInt(parcel, header); break;
                    case 2: field2 = SafeParcelReader.createString(parcel, header); break;
                    case 3: field3 = (Bitmap) SafeParcelReader.createParcelable(parcel, header, Bitmap.CREATOR); break;
                    case 4: field4 = SafeParcelReader.createString(parcel, header); break;
                    case 5: field5 = SafeParcelReader.createString(parcel, header); break;
                    case 8: field8 = SafeParcelReader.createString(parcel, header); break;
                    case 6: field6 = (Bitmap) SafeParcelReader.createParcelable(parcel, header, Bitmap.CREATOR); break;
                    case 7: field7 = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new GlobalActionCard(field1, field2, field3, field4, field5, field8, field6, field7);
        }

        @Override
        public GlobalActionCard[] newArray(int size) {
            return new GlobalActionCard[size];
        }
    };

    public final int field1;
    public final String field2;
    public final Bitmap field3;
    public final String field4;
    public final String field5;
    public final String field8;
    public final Bitmap field6;
    public final PendingIntent field7;

    public GlobalActionCard(int field1, String field2, Bitmap field3, String field4, String field5, String field8, Bitmap field6, PendingIntent field7) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field8 = field8;
        this.field6 = field6;
        this.field7 = field7;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, field1);
        SafeParcelWriter.writeString(out, 2, field2, false);
        SafeParcelWriter.writeParcelable(out, 3, field3, flags, false);
        SafeParcelWriter.writeString(out, 4, field4, false);
        SafeParcelWriter.writeString(out, 5, field5, false);
        SafeParcelWriter.writeParcelable(out, 6, field6, flags, false);
        SafeParcelWriter.writeParcelable(out, 7, field7, flags, false);
        SafeParcelWriter.writeString(out, 8, field8, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
