/*
 * Carries a carrier name and two nullable integer codes, mcc and mnc, as a Parcelable value.
 * Instances come either from a builder's fields or from a parcel, and equals, hashCode and
 * toString all accept null in any field.
 */
package com.google.android.clockwork.common.system.connection;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ActionBuilder;
import unnamed.ParcelCreator;

public class CellularInfo implements Parcelable {
   public static final Creator CREATOR = new ParcelCreator(19);
   public final String carrier;
   public final Integer mnc;
   public final Integer mcc;

   /**
    * Compares mcc, then mnc, then carrier, each null-aware: two nulls match, a null never matches
    * a value, and the first mismatch returns false.
    */
   public boolean equals(Object o) {
      boolean equal;
      if(this == o) {
         equal = true;
      } else {
         if(o != null) {
            if(CellularInfo.this.getClass() != o.getClass()) {
               equal = false;
               return equal;
            }

            CellularInfo other = (CellularInfo)o;
            if(this.mcc != null) {
               if(!this.mcc.equals(other.mcc)) {
                  equal = false;
                  return equal;
               }
            }
            else if(other.mcc != null) {
               equal = false;
               return equal;
            }

            if(this.mnc != null) {
               if(!this.mnc.equals(other.mnc)) {
                  equal = false;
                  return equal;
               }
            }
            else if(other.mnc != null) {
               equal = false;
               return equal;
            }

            if(this.carrier != null) {
               equal = this.carrier.equals(other.carrier);
               return equal;
            } else if(other.carrier == null) {
               equal = true;
               return equal;
            } else {
               equal = false;
               return equal;
            }
         } else {
            equal = false;
         }
      }
      return equal;
   }

   /**
    * Takes builder.action as the carrier, builder.iconToken as mcc and builder.name as mnc; the
    * casts throw ClassCastException if those fields hold other types.
    */
   public CellularInfo(ActionBuilder builder) {
      this.carrier = (String)builder.action;
      this.mcc = (Integer)builder.iconToken;
      this.mnc = (Integer)builder.name;
   }

   public int describeContents() {
      return 0;
   }

   public int hashCode() {
      int mccHash;
      int mncHash;
      if(this.mcc != null) {
         mccHash = this.mcc.hashCode();
      } else {
         mccHash = 0;
      }

      if(this.mnc != null) {
         mncHash = this.mnc.hashCode();
      } else {
         mncHash = 0;
      }

      int carrierHash;
      if(this.carrier != null) {
         carrierHash = this.carrier.hashCode();
      } else {
         carrierHash = 0;
      }

      // Uses the usual 31-multiplier combination with null counted as 0: mcc 1, mnc 2 and a null
      // carrier give (1*31+2)*31+0 = 1023.
      int hash = (mccHash * 31 + mncHash) * 31 + carrierHash;
      return hash;
   }

   public String toString() {
      // Nulls print as the word null, for example [carrier:null mcc:1 mnc:2]; 45 is only the
      // initial buffer capacity.
      StringBuilder builder = (new StringBuilder(45)).append("[carrier:").append(this.carrier).append(" mcc:").append(this.mcc).append(" mnc:").append(this.mnc).append("]");
      return builder.toString();
   }

   /**
    * Writes mnc, mcc, then carrier, the same order the parcel constructor reads; writeValue
    * records null, so absent fields survive the round trip.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeValue(this.mnc);
      parcel.writeValue(this.mcc);
      parcel.writeValue(this.carrier);
   }

    public CellularInfo(Parcel parcel) {
      this.mnc = (Integer)parcel.readValue(Integer.class.getClassLoader());
      this.mcc = (Integer)parcel.readValue(Integer.class.getClassLoader());
      this.carrier = (String)parcel.readValue(String.class.getClassLoader());
   }
}
