/*
 * Describes the extra action a chip may offer: two ints, icon and label, plus the PendingIntent to
 * fire, parcelled with SafeParcelWriter under ids 1 to 3. Both constructors reject a null intent,
 * so every instance holds one.
 */
package com.google.android.wearable.libraries.ongoingchips;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.OngoingChipActionEntry;
import com.google.common.base.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class OngoingChipAction implements SafeParcelable
{
    public static final Parcelable.Creator CREATOR;
    public final int icon;
    public final int label;
    public final PendingIntent pendingIntent;

    public OngoingChipAction(final OngoingChipActionEntry ongoingChipActionEntry) {
        this.icon = ongoingChipActionEntry.icon;
        this.label = ongoingChipActionEntry.label;
        // The entry exposes the intent as a plain Object. It is checked with Guava's
        // Preconditions, which throws NullPointerException on null, and then cast, so an entry
        // holding any other type fails here with ClassCastException.
        final Object pendingIntent = ongoingChipActionEntry.pendingIntent;
        Preconditions.checkNotNull(pendingIntent);
        this.pendingIntent = (PendingIntent) pendingIntent;
    }
    
    public final int describeContents() {
        return 0;
    }
    
    public final void writeToParcel(final Parcel out, final int flags) {
        final int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.icon);
        SafeParcelWriter.writeInt(out, 2, this.label);
        SafeParcelWriter.writeParcelable(out, 3, this.pendingIntent, flags, false);
        SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }
    
    static {
        CREATOR = new OngoingChipActionCreator();
    }
    
    public OngoingChipAction(final int icon, final int label, final PendingIntent pendingIntent) {
        this.icon = icon;
        this.label = label;
        // Same rule as the entry constructor: a null intent throws NullPointerException, so no
        // instance exists without one.
        Preconditions.checkNotNull(pendingIntent);
        this.pendingIntent = pendingIntent;
    }
}
