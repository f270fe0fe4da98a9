package com.google.android.clockwork.home.contacts;

/** Thrown when a contact complication's image cannot be made. */
public final class ContactsComplicationProviderService$FailedToUpdateComplicationException
        extends Exception {
    public ContactsComplicationProviderService$FailedToUpdateComplicationException(String message) {
        super(message);
    }
}
