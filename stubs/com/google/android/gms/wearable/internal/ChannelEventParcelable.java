// Stand-in for the Play services wearable data layer's ChannelEventParcelable: one event on a channel
// (field ids 2, 3, 4, 5, as ParcelableCreator reads them).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ChannelEventParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ChannelEventParcelable> CREATOR = new Parcelable.Creator<ChannelEventParcelable>() {
        @Override
        public ChannelEventParcelable createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            ChannelImpl channel = null;
            int eventCode = 0;
            int closeReason = 0;
            int eventType = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: channel = (ChannelImpl) SafeParcelReader.createParcelable(parcel, header, ChannelImpl.CREATOR); break;
                    case 3: eventCode = SafeParcelReader.readInt(parcel, header); break;
                    case 4: closeReason = SafeParcelReader.readInt(parcel, header); break;
                    case 5: eventType = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ChannelEventParcelable(channel, eventCode, closeReason, eventType);
        }

        @Override
        public ChannelEventParcelable[] newArray(int size) {
            return new ChannelEventParcelable[size];
        }
    };

    public final ChannelImpl channel;
    public final int eventCode;
    public final int closeReason;
    public final int eventType;

    public ChannelEventParcelable(ChannelImpl channel, int eventCode, int closeReason, int eventType) {
        this.channel = channel;
        this.eventCode = eventCode;
        this.closeReason = closeReason;
        this.eventType = eventType;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 2, channel, flags, false);
        SafeParcelWriter.writeInt(out, 3, eventCode);
        SafeParcelWriter.writeInt(out, 4, closeReason);
        SafeParcelWriter.writeInt(out, 5, eventType);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
