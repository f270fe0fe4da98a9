/*
 * Carries a chip chronometer's state (a style int, base, start and stop times as longs, and a
 * running flag) and writes it as a SafeParcel object. All fields are final and set only by the
 * constructor.
 */
package com.google.android.wearable.libraries.ongoingchips;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        final int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out);
        // Style is written first under id 1, unlike the field declaration order. The ids 1 to 5
        // fix the layout, so keep each id with its field when reordering lines.
        SafeParcelWriter.writeInt(out, 1, this.style);
        SafeParcelWriter.writeLong(out, 2, this.baseTime);
        SafeParcelWriter.writeLong(out, 3, this.startTime);
        SafeParcelWriter.writeLong(out, 4, this.stopTime);
        SafeParcelWriter.writeBoolean(out, 5, this.running);
        SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }
    
    static {
        CREATOR = new OngoingChipChronometerCreator();
    }
    
    public OngoingChipChronometer(final int style, final long baseTime, final long startTime, final long stopTime, final boolean running) {
        this.style = style;
        this.baseTime = baseTime;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.running = running;
    }
}
