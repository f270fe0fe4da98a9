package com.google.android.clockwork.home.ios.sendmessage;

/** Remembers which of a contact's phone numbers the user chose to send messages to. */
public interface DisambigPhoneNumberManager {
    /** The number saved for the contact, or null when none was chosen. */
    PhoneNumber getPhoneNumber(String contactUri);

    void savePhoneNumber(String contactUri, PhoneNumber chosenPhoneNumber);

    void clearSavedPhoneNumbers();

    void forgetPhoneNumber(String contactUri);
}
