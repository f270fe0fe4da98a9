/*
 * Base for per-type builders that copy a DataRow's fields into a data row operation. getMimeType
 * returns the fixed type given at construction unless overridden, and subclasses may append
 * PostCreateActions to the passed list.
 */
package com.google.android.clockwork.home.contacts.sync;

import android.content.ContentProviderOperation;

import com.google.android.clockwork.contacts.nano.DataRow;
import com.google.android.gms.wearable.DataItem;

import java.util.List;

abstract class DataRowOperationCreator {
    public final String mRowType;

    protected abstract ContentProviderOperation.Builder addValuesToBuilder(
            ContentProviderOperation.Builder builder, DataRow dataRow,
            DataItem dataItem, long rawContactId, int backReference, List actions);

    DataRowOperationCreator(String rowType) {
        this.mRowType = rowType;
    }

    protected String getMimeType(DataRow dataRow) {
        return this.mRowType;
    }
}
