package com.google.android.clockwork.home.ios.sendmessage;

import android.os.Parcelable;

import unnamed.PhoneNumberBuilder;

public abstract class PhoneNumber implements Parcelable {
  public abstract String getNumber();

  public abstract int getType();

  /**
   * New builders start with type 0, so callers that never set a type get 0.
   */
  public static PhoneNumberBuilder newBuilder() {
    PhoneNumberBuilder builder = new PhoneNumberBuilder((byte) 0);
    builder.setType(0);
    return builder;
  }
}
