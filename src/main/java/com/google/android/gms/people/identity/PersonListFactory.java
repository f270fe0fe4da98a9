/*
 * Holds no state; the byte constructor only delegates to the no-argument constructor.
 */
package com.google.android.gms.people.identity;

public final class PersonListFactory {

    public PersonListFactory() {
    }

    public PersonListFactory(byte b) {
        this();
    }
}
