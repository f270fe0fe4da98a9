/*
 * Carries a media session custom action across processes as three strings. writeToParcel writes
 * action, name and icon token, and CREATOR reads them back in the same order through create. A
 * field added later must be written and read at the same position.
 */
package com.google.android.clockwork.wcs.media.thirdpartyapi.contract;

import android.os.Parcel;
import android.os.Parcelable;

/** A custom action of a media session, as handed to third-party media clients. */
public abstract class CustomActionData implements Parcelable {
   public static final Creator CREATOR = new Creator() {
      @Override
      public CustomActionData createFromParcel(Parcel parcel) {
         // Same order as writeToParcel: action, name, iconToken.
         return create(parcel.readString(), parcel.readString(), parcel.readString());
      }

      @Override
      public CustomActionData[] newArray(int size) {
         return new CustomActionData[size];
      }
   };

   /**
    * Both the parcel reader and other callers build instances here, so the concrete type is chosen
    * in one place.
    */
   public static CustomActionData create(String action, String name, String iconToken) {
      return new AutoValue_CustomActionData(action, name, iconToken);
   }

   public abstract String action();

   public abstract String name();

   public abstract String iconToken();

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(this.action());
      out.writeString(this.name());
      out.writeString(this.iconToken());
   }
}
