package com.google.android.clockwork.home.ios.sendmessage;

import java.util.List;

/** Collects the properties of a {@link LoadPhoneNumbersResult}; unset ones stay null. */
final class LoadPhoneNumbersResult$Builder {
    List<PhoneNumber> phoneNumbers;
    Boolean singleContact;

    LoadPhoneNumbersResult$Builder(byte unused) {
    }
}
