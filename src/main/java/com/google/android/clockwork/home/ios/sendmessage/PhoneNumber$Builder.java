/*
 * Collects a phone number and its type. build throws unless both were set, and otherwise creates
 * the value. setPhoneNumber rejects null right away, while type is kept boxed so that an unset
 * type can be detected.
 */
package com.google.android.clockwork.home.ios.sendmessage;

/** Builds a {@link PhoneNumber}; the number must be set before build. */
public final class PhoneNumber$Builder {
    private String phoneNumber;
    private Integer type;

    PhoneNumber$Builder() {
    }

    public PhoneNumber$Builder setPhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            throw new NullPointerException("Null phoneNumber");
        }
        this.phoneNumber = phoneNumber;
        return this;
    }

    public PhoneNumber$Builder setType(int type) {
        this.type = type;
        return this;
    }

    public PhoneNumber build() {
        // Each missing property adds its own name to the message, so with neither one set the
        // exception reads "Missing required properties: phoneNumber type".
        String missing = "";
        if (phoneNumber == null) {
            missing = missing.concat(" phoneNumber");
        }
        if (type == null) {
            missing = missing.concat(" type");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new AutoValue_PhoneNumber(phoneNumber, type);
    }
}
