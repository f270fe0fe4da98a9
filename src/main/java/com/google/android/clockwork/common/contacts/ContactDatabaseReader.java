package com.google.android.clockwork.common.contacts;

import com.google.android.clockwork.common.database.Releaseable;

import java.io.IOException;

/** Interface to read rows from Android Contacts database. */
public interface ContactDatabaseReader {

    /**
     * Returns the data rows for the Android raw contact row ID.
     *
     * @param rawContactId the Android raw contact row ID
     * @return a Releaseable object from which you can get each data row for that Android
     * raw contact row ID (getRow(i)); Will never be {@code null}.
     * @throws IOException if there's an error getting the Cursor for the associated data rows.
     */
    Releaseable fetchDataRowsForRawContact(long rawContactId) throws IOException;
}
