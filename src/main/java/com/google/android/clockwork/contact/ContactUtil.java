package com.google.android.clockwork.contact;

import com.google.android.clockwork.contacts.nano.Contact;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

/** Reads contacts from the bytes of their data items. */
public final class ContactUtil {
    private ContactUtil() {
    }

    /** Parses a contact; bytes that do not parse throw IllegalArgumentException. */
    public static Contact contactFromBytes(byte[] bytes) {
        try {
            return MessageNano.mergeFrom(new Contact(), bytes);
        } catch (InvalidProtocolBufferNanoException e) {
            throw new IllegalArgumentException("Unable to parse contact", e);
        }
    }
}
