/*
 * Holds a snapshot of two integer lists and five scalar values, and moves it across processes as a
 * Parcelable. One constructor copies the caller's lists. The other reads a parcel that
 * writeToParcel wrote in a fixed order. Equality and hashing treat both lists as sets, so element
 * order and repeats don't matter.
 */
package com.google.android.clockwork.common.system;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.SystemInfoCreator;

public final class SystemInfo implements Parcelable {
   public static final Creator CREATOR
      = new SystemInfoCreator();
   public final ArrayList primaryTypes;
   public final ArrayList secondaryTypes;
   public final int networkFlags;
   public final int signalLevel;
   public final int networkState;
   public final long timestamp;
   public final int extraState;

   public SystemInfo(long timestamp, List primaryTypes, int networkState, int networkFlags, int signalLevel, int extraState, List secondaryTypes) {
      this.timestamp = timestamp;
      // Copies are taken so later changes to the caller's lists don't reach this object; a null
      // list throws NullPointerException here.
      this.primaryTypes = new ArrayList(primaryTypes);
      this.secondaryTypes = new ArrayList(secondaryTypes);
      // Only this constructor appends Integer 7 when the first argument is 2; the parcel
      // constructor keeps the lists exactly as read.
      if(timestamp == 2L) {
         this.primaryTypes.add(Integer.valueOf(7));
      }

      this.networkState = networkState;
      this.networkFlags = networkFlags;
      this.signalLevel = signalLevel;
      this.extraState = extraState;
   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object o) {
      boolean equal;
      if(this == o) {
         equal = true;
      } else if(o != null && this.getClass() == o.getClass()) {
         SystemInfo other = (SystemInfo)o;
         if(this.timestamp != other.timestamp) {
            equal = false;
         } else if(this.networkState != other.networkState) {
            equal = false;
         } else if(this.networkFlags != other.networkFlags) {
            equal = false;
         } else if(this.signalLevel != other.signalLevel) {
            equal = false;
         } else if(this.extraState != other.extraState) {
            equal = false;
         } else if(this.primaryTypes.containsAll(other.primaryTypes) && other.primaryTypes.containsAll(this.primaryTypes) && this.secondaryTypes.containsAll(other.secondaryTypes) && other.secondaryTypes.containsAll(this.secondaryTypes)) {
            equal = true;
         } else {
            equal = false;
         }
      } else {
         equal = false;
      }

      return equal;
   }

   public int hashCode() {
      int secondaryHash = 0;
      // Each list is hashed through a HashSet, whose hash sums its element hashes, so reordering
      // or duplicating elements leaves the result unchanged, as equals requires.
      int hash = ((int)(this.timestamp ^ this.timestamp >>> 32) * 31 + (this.primaryTypes!= null?new HashSet(this.primaryTypes).hashCode():0)) * 31 + this.networkState;
      hash = ((hash * 31 + this.networkFlags) * 31 + this.signalLevel) * 31 + this.extraState;
      ArrayList secondary = this.secondaryTypes;
      if(secondary != null) {
         secondaryHash = new HashSet(this.secondaryTypes).hashCode();
      }

      hash = hash * 31 + secondaryHash;
      return hash;
   }

   /**
    * This write order must match the read order in the parcel constructor exactly; reordering
    * either side assigns values to the wrong fields.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeLong(this.timestamp);
      parcel.writeValue(this.primaryTypes);
      parcel.writeInt(this.networkState);
      parcel.writeInt(this.networkFlags);
      parcel.writeInt(this.signalLevel);
      parcel.writeValue(this.secondaryTypes);
      parcel.writeInt(this.extraState);
   }

    public SystemInfo(Parcel parcel) {
      this.timestamp = parcel.readLong();
      this.primaryTypes = (ArrayList)parcel.readValue((ClassLoader)null);
      this.networkState = parcel.readInt();
      this.networkFlags = parcel.readInt();
      this.signalLevel = parcel.readInt();
      // If the parcel ends before the secondary list, that list becomes empty and extraState
      // becomes 0, so a shorter parcel still reads.
      int available = parcel.dataAvail();
      if(available > 0) {
         this.secondaryTypes = (ArrayList)parcel.readValue(this.getClass().getClassLoader());
      } else {
         this.secondaryTypes = new ArrayList();
      }

      int extra;
      if(parcel.dataAvail() > 0) {
         extra = parcel.readInt();
      } else {
         extra = 0;
      }

      this.extraState = extra;
   }
}
