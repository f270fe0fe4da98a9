package com.google.android.clockwork.home.contacts.sync;

/** Mutable holder for a value that is set from within a lambda. */
final class NewHomeContactSyncController$MutableReference {

    /**
     * Lambdas cannot assign captured locals, so the full resync stores the authority in value and
     * casts it back to String afterwards.
     */
    NewHomeContactSyncController$MutableReference() {
    }

    public Object value;
}
