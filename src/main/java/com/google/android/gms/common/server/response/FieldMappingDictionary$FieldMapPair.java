/*
 * Ties one JSON key to the FastJsonResponse$Field that describes it, in a form that can be written
 * to a parcel. writeToParcel emits the version, the key and the field (as a nested parcelable) as
 * fields 1 to 3.
 */
package com.google.android.gms.common.server.response;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;


public class FieldMappingDictionary$FieldMapPair extends AbstractSafeParcelable {
   public static final Parcelable.Creator CREATOR = new FieldMapPairCreator();
   /**
    * FieldMappingDictionary reads this field and jsonKey directly when it rebuilds its per-class
    * maps.
    */
   final FastJsonResponse$Field field;
   final String jsonKey;
   final int version;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeInt(parcel, 1, this.version);
      SafeParcelWriter.writeString(parcel, 2, this.jsonKey, false);
      SafeParcelWriter.writeParcelable(parcel, 3, this.field, flags, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   public FieldMappingDictionary$FieldMapPair(int version, String jsonKey, FastJsonResponse$Field field) {
      this.version = version;
      this.jsonKey = jsonKey;
      this.field = field;
   }

   /**
    * Sets the version to 1; used when FieldMappingDictionary$Entry flattens a map.
    */
   public FieldMappingDictionary$FieldMapPair(String jsonKey, FastJsonResponse$Field field) {
      this.version = 1;
      this.jsonKey = jsonKey;
      this.field = field;
   }
}
