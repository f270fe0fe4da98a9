/*
 * Maps class names to per-class tables of JSON key to FastJsonResponse$Field, together with a root
 * class name. writeToParcel turns each table into a FieldMappingDictionary$Entry. The list
 * constructor reverses this by building one HashMap per entry, then pointing every field's
 * fieldMappingDictionary back at the new dictionary. getFieldMapping hands out the stored tables.
 */
package com.google.android.gms.common.server.response;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Preconditions;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;


public class FieldMappingDictionary extends AbstractSafeParcelable {
   public static final Parcelable.Creator CREATOR = new FieldMappingDictionaryCreator();
   final int version;
   private final HashMap fieldMappings;
   public final String rootClassName;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeInt(parcel, 1, this.version);
      ArrayList entries = new ArrayList();
      Iterator classNames = this.fieldMappings.keySet().iterator();

      while(classNames.hasNext()) {
         String className = (String)classNames.next();
         entries.add(new FieldMappingDictionary$Entry(className, (Map)this.fieldMappings.get(className)));
      }

      SafeParcelWriter.writeTypedList(parcel, 2, entries, false);
      SafeParcelWriter.writeString(parcel, 3, this.rootClassName, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   public FieldMappingDictionary(int version, ArrayList entries, String rootClassName) {
      this.version = version;
      HashMap mappings = new HashMap();
      int entryCount = entries.size();

      for(int entryIndex = 0; entryIndex < entryCount; ++entryIndex) {
         FieldMappingDictionary$Entry entry = (FieldMappingDictionary$Entry)entries.get(entryIndex);
         String className = entry.className;
         ArrayList pairs = entry.fieldMapPairs;
         HashMap fields = new HashMap();
         // An entry whose pair list is null, as the map-based Entry constructor makes from a null
         // map, stops construction here.
         Preconditions.checkNotNull(pairs);
         int pairCount = pairs.size();

         for(int pairIndex = 0; pairIndex < pairCount; ++pairIndex) {
            FieldMappingDictionary$FieldMapPair pair = (FieldMappingDictionary$FieldMapPair)entry.fieldMapPairs.get(pairIndex);
            // A repeated JSON key within one entry keeps only the last pair's field, and a
            // repeated class name replaces the earlier table when mappings is filled.
            fields.put(pair.jsonKey, pair.field);
         }

         mappings.put(className, fields);
      }

      this.fieldMappings = mappings;
      Preconditions.checkNotNull(rootClassName);
      this.rootClassName = rootClassName;
      // Back-pointers are set only after every table exists and the root name has passed its
      // check, so a failed check leaves no field linked to a half-built dictionary.
      Iterator classNames = this.fieldMappings.keySet().iterator();

      // Point every field back at this dictionary.
      while(classNames.hasNext()) {
         Map classFields = (Map)this.fieldMappings.get((String)classNames.next());
         Iterator keys = classFields.keySet().iterator();

         while(keys.hasNext()) {
            ((FastJsonResponse$Field)classFields.get((String)keys.next())).fieldMappingDictionary = this;
         }
      }

   }

   /**
    * Returns null for an unknown class name. The returned map is the internal one, so any change
    * to it changes this dictionary.
    */
   public final Map getFieldMapping(String className) {
      return (Map)this.fieldMappings.get(className);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      Iterator classNames = this.fieldMappings.keySet().iterator();

      while(classNames.hasNext()) {
         String className = (String)classNames.next();
         builder.append(className).append(":\n");
         Map classFields = (Map)this.fieldMappings.get(className);
         Iterator keys = classFields.keySet().iterator();

         while(keys.hasNext()) {
            String key = (String)keys.next();
            // Nothing is appended after a field's text: class "A" with key "x" gives "A:\n  x: "
            // followed by that field's toString.
            builder.append("  ").append(key).append(": ");
            builder.append(classFields.get(key));
         }
      }

      return builder.toString();
   }
}
