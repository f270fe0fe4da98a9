/*
 * Wraps a single CellularInfo, which may be null, so it can be parceled and compared as one value;
 * equality, hashing and parceling all defer to the wrapped object.
 */
package com.google.android.clockwork.common.system.connection;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

public final class ConnectionInfo implements Parcelable {
   public static final Creator CREATOR = new ParcelCreator(20);
   public final CellularInfo cellularInfo;

   public boolean equals(Object o) {
      boolean equal;
      if(this == o) {
         equal = true;
      } else if(o != null && ConnectionInfo.this.getClass() == o.getClass()) {
         ConnectionInfo other = (ConnectionInfo)o;
         // Two null wrapped values are equal, and a null never equals a non-null one.
         if(this.cellularInfo != null) {
            equal = this.cellularInfo.equals(other.cellularInfo);
         } else if(other.cellularInfo == null) {
            equal = true;
         } else {
            equal = false;
         }
      } else {
         equal = false;
      }

      return equal;
   }

   public ConnectionInfo(CellularInfo cellularInfo) {
    this.cellularInfo = cellularInfo;
   }

   public int describeContents() {
      return 0;
   }

   public int hashCode() {
      int hash;
      if(this.cellularInfo != null) {
         hash = this.cellularInfo.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   /**
    * With nothing wrapped this prints [Cellular Info:null].
    */
   public String toString() {
      StringBuilder builder = (new StringBuilder(35))
              .append("[")
              .append("Cellular Info:")
              .append(this.cellularInfo)
              .append("]");
      return builder.toString();
   }

   public void writeToParcel(Parcel parcel, int flags) {
      // writeValue stores the Parcelable together with its class name, which the parcel
      // constructor resolves through CellularInfo's class loader.
      parcel.writeValue(this.cellularInfo);
   }

    public ConnectionInfo(Parcel parcel) {
        this.cellularInfo = (CellularInfo)parcel.readValue(CellularInfo.class.getClassLoader());
    }
}
