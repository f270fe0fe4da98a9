/*
 * Holds one ongoing chip (icon resource id, text, tap intent, optional action, optional
 * chronometer and priority) as immutable fields, and writes it into a Parcel in the SafeParcel
 * tagged-field format. A chip is built either field by field or from an OngoingChipEntry, and
 * CREATOR, an OngoingChipCreator, serves the reading side.
 */
package com.google.android.wearable.libraries.ongoingchips;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.OngoingChipEntry;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class OngoingChip implements SafeParcelable {
    public final int iconResId;
    public final String text;
    public final PendingIntent pendingIntent;
    public final OngoingChipAction action;
    public final OngoingChipChronometer chronometer;
    public final int priority;
    public static final Parcelable.Creator CREATOR = new OngoingChipCreator();
    
    public final int describeContents() {
        return 0;
    }
    
    /**
     * Fields are written under ids 1 to 6 between beginObjectHeader and finishObjectHeader, which
     * back-fills the object's total size. The ids, not the byte position, identify each value, so
     * renumbering one changes the layout. With writeNull false, a null text, intent, action or
     * chronometer is left out rather than written as an explicit null.
     */
    public final void writeToParcel(final Parcel out, final int flags) {
        final int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.iconResId);
        SafeParcelWriter.writeString(out, 2, this.text, false);
        SafeParcelWriter.writeParcelable(out, 3, this.pendingIntent, flags, false);
        SafeParcelWriter.writeParcelable(out, 4, this.action, flags, false);
        SafeParcelWriter.writeParcelable(out, 5, this.chronometer, flags, false);
        SafeParcelWriter.writeInt(out, 6, this.priority);
        SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }
    
    public OngoingChip(final OngoingChipEntry ongoingChipEntry) {
        // chipId holds the icon resource id.
        this.iconResId = ongoingChipEntry.chipId;
        this.text = ongoingChipEntry.title;
        this.pendingIntent = ongoingChipEntry.pendingIntent;
        this.action = ongoingChipEntry.action;
        // Entries carry no chronometer, so a chip built this way never has one and writes no field
        // 5.
        this.chronometer = null;
        this.priority = ongoingChipEntry.priority;
    }
    
    public OngoingChip(final int iconResId, final String text, final PendingIntent pendingIntent, final OngoingChipAction action, final OngoingChipChronometer chronometer, final int priority) {
        this.iconResId = iconResId;
        this.text = text;
        this.pendingIntent = pendingIntent;
        this.action = action;
        this.chronometer = chronometer;
        this.priority = priority;
    }
}
