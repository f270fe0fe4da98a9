/*
 * Immutable value holding a list of phone numbers and a flag for whether they all belong to one
 * contact, with field-based equality, hashing and a readable string form. equals accepts any
 * LoadPhoneNumbersResult and compares through its getters, so results built by other subclasses
 * can compare equal.
 */
package com.google.android.clockwork.home.ios.sendmessage;

import java.util.List;

final class AutoValue_LoadPhoneNumbersResult extends LoadPhoneNumbersResult {
  private final List<PhoneNumber> phoneNumbers;
  private final boolean singleContact;

  AutoValue_LoadPhoneNumbersResult(List<PhoneNumber> list, boolean singleContact) {
    this.phoneNumbers = list;
    this.singleContact = singleContact;
  }

  @Override
  public final List<PhoneNumber> getPhoneNumbers() {
    return phoneNumbers;
  }

  @Override
  public final boolean isSingleContact() {
    return singleContact;
  }

  @Override
  public final String toString() {
    String phoneNumbersString = String.valueOf(phoneNumbers);
    boolean single = singleContact;
    int length = String.valueOf(phoneNumbersString).length();
    // 58 is the fixed text around the list (53 characters) plus the five characters of "false",
    // the longer boolean.
    return new StringBuilder(length + 58).append("LoadPhoneNumbersResult{phoneNumbers=")
        .append(phoneNumbersString).append(", singleContact=").append(single).append("}").toString();
  }

  @Override
  public final boolean equals(Object obj) {
    boolean equal = true;
    if (obj == this) {
      equal = true;
    } else if (obj instanceof LoadPhoneNumbersResult) {
      LoadPhoneNumbersResult loadPhoneNumbersResult = (LoadPhoneNumbersResult) obj;
      equal = phoneNumbers.equals(loadPhoneNumbersResult.getPhoneNumbers())
          && singleContact == loadPhoneNumbersResult.isSingleContact();
    } else {
      equal = false;
    }
    return equal;
  }

  @Override
  public final int hashCode() {
    // Mixes the list hash with the multiplier 1000003, then XORs in 1231 for true or 1237 for
    // false, the same values Boolean.hashCode uses.
    return (1000003 * (phoneNumbers.hashCode() ^ 1000003))
        ^ (!singleContact ? 1237 : 1231);
  }
}
