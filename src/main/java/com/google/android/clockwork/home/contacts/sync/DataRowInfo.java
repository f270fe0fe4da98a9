/*
 * Holds one stored data row of a raw contact as cached by ContactsSyncController: its provider id,
 * the source id and version written at sync, and whether the current Contact still contains it.
 */
package com.google.android.clockwork.home.contacts.sync;

final class DataRowInfo {
    public long dataId;
    public long sourceId;
    public long sourceVersion;
    public boolean used;

    DataRowInfo() {
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DataRowInfo[");
        stringBuilder.append("sourceId=").append(this.sourceId);
        stringBuilder.append(", sourceVersion=").append(this.sourceVersion);
        stringBuilder.append(", dataId=").append(this.dataId);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
