/*
 * Holds one key/value pair of a StringToIntConverter as its own safe-parcel object, so the
 * converter's map can be written as a typed list. writeToParcel writes the version, key and value
 * as fields 1 to 3.
 */
package com.google.android.gms.common.server.converter;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreator2;

public final class StringToIntConverter$Entry extends AbstractSafeParcelable {
   public static final Parcelable.Creator CREATOR = new ParcelCreator2(7);
   final String key;
   final int value;
   final int version;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeInt(parcel, 1, this.version);
      SafeParcelWriter.writeString(parcel, 2, this.key, false);
      SafeParcelWriter.writeInt(parcel, 3, this.value);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   /**
    * Stores all three values as given, with no check on the key.
    */
   public StringToIntConverter$Entry(int version, String key, int value) {
      this.version = version;
      this.key = key;
      this.value = value;
   }

   /**
    * Used when the converter flattens its map for writing; the version is set to 1.
    */
   public StringToIntConverter$Entry(String key, int value) {
      this.version = 1;
      this.key = key;
      this.value = value;
   }
}
