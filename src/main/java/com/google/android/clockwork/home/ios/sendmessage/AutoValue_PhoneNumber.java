/*
 * Parcelable phone number that writes its number string and then its int type to a Parcel;
 * whatever rebuilds it must read them in that order.
 */
package com.google.android.clockwork.home.ios.sendmessage;

import android.os.Parcel;
import android.os.Parcelable;


public final class AutoValue_PhoneNumber extends $AutoValue_PhoneNumber {

  public static final Parcelable.Creator<AutoValue_PhoneNumber> CREATOR
      = new AutoValue_PhoneNumber$Creator();

  public AutoValue_PhoneNumber(String number, int type) {
    super(number, type);
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    out.writeString(number);
    out.writeInt(type);
  }

  @Override
  public final int describeContents() {
    return 0;
  }
}
