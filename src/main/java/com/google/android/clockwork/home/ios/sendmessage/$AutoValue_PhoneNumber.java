/*
 * Stores a non-null number string and an int type that equals, hashCode and toString all use.
 * equals compares against any PhoneNumber through its getters.
 */
package com.google.android.clockwork.home.ios.sendmessage;

/** The value part of {@link AutoValue_PhoneNumber}: the number, its type, equality and text. */
abstract class $AutoValue_PhoneNumber extends PhoneNumber {
    final String number;
    final int type;

    $AutoValue_PhoneNumber(String number, int type) {
        // The message names "phoneNumber", after the getter, not the field.
        if (number == null) {
            throw new NullPointerException("Null phoneNumber");
        }
        this.number = number;
        this.type = type;
    }

    @Override
    public String getPhoneNumber() {
        return number;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "PhoneNumber{phoneNumber=" + number + ", type=" + type + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PhoneNumber)) {
            return false;
        }
        PhoneNumber that = (PhoneNumber) o;
        return number.equals(that.getPhoneNumber()) && type == that.getType();
    }

    @Override
    public int hashCode() {
        // The number's hash is mixed first, and the type is XORed in last without a multiply. Two
        // records with the same number and types 1 and 2 therefore differ only in the low two
        // bits.
        return ((1000003 ^ number.hashCode()) * 1000003) ^ type;
    }
}
