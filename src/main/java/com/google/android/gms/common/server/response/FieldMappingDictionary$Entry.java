/*
 * Carries one class's field mappings as a safe-parcel object: a class name plus a list of
 * FieldMapPair objects, each pairing a JSON key with its FastJsonResponse$Field. The map
 * constructor flattens a key-to-field map into that list for writing. The list constructor stores
 * an already built list as given.
 */
package com.google.android.gms.common.server.response;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;


public class FieldMappingDictionary$Entry extends AbstractSafeParcelable {
   public static final Parcelable.Creator CREATOR = new FieldMappingDictionaryEntryCreator();
   final String className;
   final ArrayList fieldMapPairs;
   final int version;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeInt(parcel, 1, this.version);
      SafeParcelWriter.writeString(parcel, 2, this.className, false);
      SafeParcelWriter.writeTypedList(parcel, 3, this.fieldMapPairs, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   public FieldMappingDictionary$Entry(String className, Map fields) {
      this.version = 1;
      this.className = className;
      ArrayList pairs;
      // A null map yields a null list rather than an empty one, and FieldMappingDictionary's list
      // constructor rejects such an entry through checkNotNull.
      if(fields == null) {
         pairs = null;
      } else {
         pairs = new ArrayList();
         Iterator keys = fields.keySet().iterator();

         while(keys.hasNext()) {
            String key = (String)keys.next();
            // The order of the pairs follows the map's key iteration order.
            pairs.add(new FieldMappingDictionary$FieldMapPair(key, (FastJsonResponse$Field)fields.get(key)));
         }
      }

      this.fieldMapPairs = pairs;
   }

   public FieldMappingDictionary$Entry(int version, String className, ArrayList fieldMapPairs) {
      this.version = version;
      this.className = className;
      this.fieldMapPairs = fieldMapPairs;
   }
}
