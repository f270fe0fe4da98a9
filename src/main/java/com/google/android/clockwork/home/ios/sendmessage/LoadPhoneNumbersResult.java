package com.google.android.clockwork.home.ios.sendmessage;

import java.util.List;

/** The phone numbers found for a name, and whether they all belong to one contact. */
public abstract class LoadPhoneNumbersResult {
    public abstract List<PhoneNumber> getPhoneNumbers();

    public abstract boolean isSingleContact();
}
