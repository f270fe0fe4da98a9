package com.google.android.clockwork.common.contacts;

import com.google.common.base.MoreObjects;

/** DataRow with raw photo data. */
public final class ContactDatabaseReader$PhotoDataRow extends ContactDatabaseReader$DatabaseDataRow {
    /** The contact photo in a compressed-format blob. */
    public byte[] thumbnailBlob;
    /** The display photo ID. */
    public long displayPhotoId;

    /**
     * Passes the sync fields, the thumbnail array and the display photo ID; dataId and dataVersion
     * are left out.
     */
    @Override
    public final String toString() {
        return MoreObjects.toStringHelper(this)
                .add("sourceId", sourceId)
                .add("sourceVersion", sourceVersion)
                .add("thumbnailBlob", thumbnailBlob)
                .add("displayPhotoId", displayPhotoId)
                .toString();
    }
}
