/*
 * Int codes for raw-contact operations. The value 0 is deliberately not a code, and the operation
 * builder rejects it.
 */
package com.google.android.clockwork.home.contacts.sync;

public final class ContactDatabaseWrapper$OpType {
    public static final int UPDATE_ = 1;
    public static final int INSERT_ = 2;
    private static final int[] VALUES = new int[]{UPDATE_, INSERT_};
}
