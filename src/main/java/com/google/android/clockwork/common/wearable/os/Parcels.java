/*
 * Small Parcel helpers shared by the notification serializers: a CharSequence list stored as an
 * int count followed by each item, and a boolean stored as one byte. Each write method has a
 * matching read method, and the two must be used as a pair.
 */
package com.google.android.clockwork.common.wearable.os;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.List;

public final class Parcels {

    /**
     * Reads the count, then that many CharSequences; a count of 0 yields an empty list.
     */
    public static ImmutableList createCharSequenceList(final Parcel parcel) {
        final ImmutableList.Builder list$Builder = new ImmutableList.Builder<CharSequence>();
        for (int count = parcel.readInt(), i = 0; i < count; ++i) {
            list$Builder.add(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel));
        }
        return list$Builder.build();
    }
    
    public static boolean readBool(final Parcel parcel) {
        // Any byte other than 0 reads as false.
        return parcel.readByte() == 0;
    }
    
    public static void writeBool(final boolean b, final Parcel parcel) {
        // true is written as 0, matching readBool.
        byte b2;
        if (b) {
            b2 = 0;
        }
        else {
            b2 = 1;
        }
        parcel.writeByte(b2);
    }
    
    public static void writeCharSequenceList(final List<CharSequence> list, final Parcel parcel, final int n) {
        parcel.writeInt(list.size());
        final Iterator<CharSequence> iterator = list.iterator();
        while (iterator.hasNext()) {
            TextUtils.writeToParcel(iterator.next(), parcel, n);
        }
    }
}
