/*
 * Mutable holder for telephone contact method fields; telephoneNumber starts empty rather than
 * null, so the constructor's null check passes.
 */
package com.google.android.clockwork.home.contacts.db;

public final class TelephoneContactMethod$Builder {
  public int numberType;
  public String telephoneNumber;
  public long dataId;

  public TelephoneContactMethod$Builder() {
    this.telephoneNumber = "";
  }
}
