package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreator2;
import unnamed.WearUtils2;

/**
 * One JSON key and its Field, written as version in field 1, key in field 2, field in field 3. The
 * dictionary constructor turns each pair back into a map entry.
 */
public class FieldMappingDictionary$FieldMapPair extends AbstractSafeParcelable {
   public static final Parcelable.Creator CREATOR = new ParcelCreator2(8);
   final FastJsonResponse$Field field;
   final String jsonKey;
   final int version;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = WearUtils2.beginObjectHeader(parcel);
      WearUtils2.writeInt(parcel, 1, this.version);
      WearUtils2.writeString(parcel, 2, this.jsonKey, false);
      WearUtils2.writeParcelable(parcel, 3, this.field, flags, false);
      WearUtils2.finishObjectHeader(parcel, header);
   }

   public FieldMappingDictionary$FieldMapPair(int version, String jsonKey, FastJsonResponse$Field field) {
      this.version = version;
      this.jsonKey = jsonKey;
      this.field = field;
   }

   /**
    * Pairs built locally carry version 1.
    */
   public FieldMappingDictionary$FieldMapPair(String jsonKey, FastJsonResponse$Field field) {
      this.version = 1;
      this.jsonKey = jsonKey;
      this.field = field;
   }
}
