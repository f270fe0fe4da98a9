/*
 * Abstract parcelable phone number with a number string and int type; builder() presets every
 * builder's type to 0.
 */
package com.google.android.clockwork.home.ios.sendmessage;

import android.os.Parcelable;

public abstract class PhoneNumber implements Parcelable {
  public abstract String getPhoneNumber();

  public abstract int getType();

  public static PhoneNumber$Builder builder() {
    PhoneNumber$Builder builder = new PhoneNumber$Builder();
    builder.setType(0);
    return builder;
  }
}
