/*
 * Wraps a StringToIntConverter in a versioned safe-parcel object. writeToParcel emits the version
 * as field 1 and the converter as field 2, and each constructor sets those same two values.
 */
package com.google.android.gms.common.server.converter;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreator2;

public class ConverterWrapper extends AbstractSafeParcelable {
   public static final Parcelable.Creator CREATOR = new ParcelCreator2(5);
   public final StringToIntConverter converter;
   final int version;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The header opened here must be closed by finishObjectHeader after every field is written,
      // so any new field goes between the two calls.
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeInt(parcel, 1, this.version);
      SafeParcelWriter.writeParcelable(parcel, 2, this.converter, flags, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   public ConverterWrapper(int version, StringToIntConverter converter) {
      this.version = version;
      this.converter = converter;
   }

   /**
    * Convenience constructor for new instances; the version is fixed at 1.
    */
   public ConverterWrapper(StringToIntConverter converter) {
      this.version = 1;
      this.converter = converter;
   }
}
