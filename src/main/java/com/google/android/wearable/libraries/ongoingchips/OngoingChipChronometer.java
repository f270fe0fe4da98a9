package com.google.android.wearable.libraries.ongoingchips;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.SafeParcelCreator;
import unnamed.WearUtils2;

/**
 * Parcelled timer state for a chip. Ids follow the constructor's argument order (style first), not
 * the field declaration order.
 */
public class OngoingChipChronometer implements SafeParcelable {
    public final long startTime;
    public final long stopTime;
    public final long baseTime;
    public final boolean running;
    public final int style;
    public static final Parcelable.Creator CREATOR;
    
    public final int describeContents() {
        return 0;
    }
    
    public final void writeToParcel(final Parcel out, final int n) {
        final int beginObjectHeader = WearUtils2.beginObjectHeader(out);
        // The reader depends on these ids (style=1, baseTime=2, startTime=3, stopTime=4,
        // running=5). Swapping two of them breaks decoding.
        WearUtils2.writeInt(out, 1, this.style);
        WearUtils2.writeLong(out, 2, this.baseTime);
        WearUtils2.writeLong(out, 3, this.startTime);
        WearUtils2.writeLong(out, 4, this.stopTime);
        WearUtils2.writeBoolean(out, 5, this.running);
        WearUtils2.finishObjectHeader(out, beginObjectHeader);
    }
    
    static {
        CREATOR = new SafeParcelCreator(5);
    }
    
    public OngoingChipChronometer(final int style, final long baseTime, final long startTime, final long stopTime, final boolean running) {
        this.style = style;
        this.baseTime = baseTime;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.running = running;
    }
}
