/*
 * Looks up contacts by display-name prefix through a ContentResolver and gathers every phone
 * number of every match into a LoadPhoneNumbersResult, with a flag that is true only when exactly
 * one contact matched. Each contact that reports a phone number gets a second query on the phone
 * data table, and that cursor is closed before the next contact is read, so at most two cursors
 * are open at once. On failure the open cursors are closed, close errors are attached as
 * suppressed, and the failure reaches the caller.
 */
package com.google.android.clockwork.home.ios.sendmessage;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

public final class PhoneNumbersProvider {
    private final ContentResolver contentResolver;

    public PhoneNumbersProvider(ContentResolver contentResolver) {
        // A null resolver is rejected here, so queryPhoneNumbers uses the field without checks.
        Preconditions.checkNotNull(contentResolver);
        this.contentResolver = contentResolver;
    }

    /** Collects the phone numbers of all contacts whose display name starts with {@code name}. */
    final LoadPhoneNumbersResult queryPhoneNumbers(String name) {
        ArrayList arrayList = new ArrayList();
        // The pattern is the name followed by %, so "Ann" matches "Anna" and "Annabel"; a null
        // name becomes "null%", and a % or _ inside name also acts as a LIKE wildcard.
        String[] selectionArgs = {String.valueOf(name).concat("%")};
        boolean singleContact = false;
        Cursor contactCursor = this.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null,
                "display_name LIKE ?", selectionArgs, null);
        // A null cursor counts as no match: the result holds an empty list and singleContact
        // false.
        if (contactCursor != null) {
            try {
                if (contactCursor.getCount() > 0) {
                    // The flag counts contacts, not numbers: one contact with three numbers gives
                    // true, while two contacts with one number each give false.
                    singleContact = contactCursor.getCount() == 1;
                    while (contactCursor.moveToNext()) {
                        Cursor phoneCursor;
                        String contactId = contactCursor.getString(contactCursor.getColumnIndex("_id"));
                        List<PhoneNumber> list = arrayList;
                        String value = String.valueOf(contactCursor.getString(contactCursor.getColumnIndex("display_name")));
                        RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider
                                .logDebug("PhoneNumbersProvider",
                                        value.length() == 0 ? new String("Name: ") : "Name: ".concat(value));
                        // Contacts whose has_phone_number is 0 are skipped without a second query.
                        if (contactCursor.getInt(contactCursor.getColumnIndex("has_phone_number")) > 0) {
                            ContentResolver contentResolver = this.contentResolver;
                            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                            String selectionPrefix = String.valueOf("contact_id = ");
                            contactId = String.valueOf(contactId);
                            // The selection joins the id to the prefix, e.g. id 42 gives
                            // "contact_id = 42", and no selection arguments are passed.
                            phoneCursor = contentResolver
                                    .query(uri, null, contactId.length() == 0 ? new String(selectionPrefix) : selectionPrefix.concat(contactId), null, null);
                            if (phoneCursor != null) {
                                try {
                                    while (phoneCursor.moveToNext()) {
                                        // data1 and data2 are the phone data table's columns for
                                        // the number and its type.
                                        String number = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                                        PhoneNumber phoneNumber = PhoneNumber.builder()
                                                .setPhoneNumber(number)
                                                .setType(phoneCursor.getInt(phoneCursor.getColumnIndex("data2")))
                                                .build();
                                        value = String.valueOf(phoneNumber.getPhoneNumber());
                                        RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.logDebug("PhoneNumbersProvider",
                                                value.length() == 0 ? new String("Phone: ") : "Phone: ".concat(value));
                                        // Numbers are appended in cursor order, contact by
                                        // contact, and duplicates are kept.
                                        list.add(phoneNumber);
                                    }
                                } catch (Throwable e) {
                                    // The phone cursor is closed with the failure attached, and
                                    // the rethrow lets the outer handler close the contact cursor
                                    // too.
                                    if (phoneCursor != null) {
                                        closeResource(e, phoneCursor);
                                    }
                                    throw e;
                                }
                            }
                            if (phoneCursor != null) {
                                closeResource((Throwable) null, phoneCursor);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // Closing before the rethrow releases the contact cursor even when a phone query
                // or read fails.
                closeResource(e, contactCursor);
                throw e;
            }
        }

        if (contactCursor != null) {
            closeResource((Throwable) null, contactCursor);
        }
        // Required properties are checked by hand: each one still null adds its name to missing,
        // and a non-empty missing makes the method throw instead of returning.
        LoadPhoneNumbersResult$Builder builder = new LoadPhoneNumbersResult$Builder(
                (byte) 0);
        builder.phoneNumbers = arrayList;
        builder.singleContact = singleContact;
        String missing = "";
        if (builder.phoneNumbers == null) {
            String current = String.valueOf(missing);
            missing = current.length() == 0 ? new String(" phoneNumbers") : current.concat(" phoneNumbers");
        }
        if (builder.singleContact == null) {
            String current = String.valueOf(missing);
            missing = current.length() == 0 ? new String(" singleContact") : current.concat(" singleContact");
        }
        if (missing.isEmpty()) {
            return new AutoValue_LoadPhoneNumbersResult(builder.phoneNumbers,
                    builder.singleContact);
        }
        String missingProperties = String.valueOf(missing);
        // Example: if only singleContact were null, missing would be " singleContact" and the
        // message "Missing required properties: singleContact".
        throw new IllegalStateException(
                missingProperties.length() == 0 ? new String("Missing required properties:") : "Missing required properties:".concat(missingProperties));
    }

    /** Closes the cursor; a failure while closing is attached to the pending exception, if any. */
    private static void closeResource(Throwable th, Cursor cursor) {
        // The close error must not replace the pending failure, so it is added as suppressed and
        // the caller rethrows the original.
        if (th != null) {
            try {
                cursor.close();
                return;
            } catch (Throwable closeError) {
                th.addSuppressed(closeError);
                return;
            }
        }
        // With no pending failure, an error from close reaches the caller as is.
        cursor.close();
    }
}
