/*
 * Declares an empty final class with no members, state or behavior.
 */
package com.google.android.gms.people;

public final class ContactsReadAndWrite {
}
