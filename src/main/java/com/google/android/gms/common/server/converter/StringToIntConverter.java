/*
 * Keeps a two-way mapping between strings and ints and writes it to a parcel as a list of
 * StringToIntConverter$Entry objects. The list constructor rebuilds both stringToInt and
 * intToString from such a list. writeToParcel does not write the reverse map, so it exists only as
 * state rebuilt from the entries.
 */
package com.google.android.gms.common.server.converter;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.ParcelCreator2;

public final class StringToIntConverter extends AbstractSafeParcelable {
   public static final Parcelable.Creator CREATOR = new ParcelCreator2(6);
   /**
    * Keys must be Strings and values Integers, because writeToParcel casts to these types and
    * fails with ClassCastException on anything else.
    */
   public final HashMap stringToInt;
   final int version;
   public final SparseArray intToString;

   public StringToIntConverter() {
      this.version = 1;
      this.stringToInt = new HashMap();
      this.intToString = new SparseArray();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeInt(parcel, 1, this.version);
      ArrayList entries = new ArrayList();
      Iterator keys = this.stringToInt.keySet().iterator();

      while(keys.hasNext()) {
         String key = (String)keys.next();
         // The order of the entries follows HashMap key iteration and is not fixed.
         entries.add(new StringToIntConverter$Entry(key, (Integer)this.stringToInt.get(key)));
      }

      SafeParcelWriter.writeTypedList(parcel, 2, entries, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   public StringToIntConverter(int version, ArrayList entries) {
      this.version = version;
      this.stringToInt = new HashMap();
      this.intToString = new SparseArray();
      int index = 0;

      for(int size = entries.size(); index < size; ++index) {
         StringToIntConverter$Entry entry = (StringToIntConverter$Entry)entries.get(index);
         String key = entry.key;
         int value = entry.value;
         // On a duplicate the last write wins: entries ("a",1) then ("b",1) leave intToString
         // mapping 1 to "b", while stringToInt keeps both keys.
         this.stringToInt.put(key, Integer.valueOf(value));
         this.intToString.put(value, key);
      }

   }
}
