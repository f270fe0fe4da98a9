// Stand-in for the Play services client library's DataHolder: the rows of a service answer with
// their status code and metadata. No service runs here, so holders arrive only through parcels
// and carry a count and a status but no row data.
package com.google.android.gms.common.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.io.Closeable;

public final class DataHolder extends AbstractSafeParcelable implements Closeable {
    public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
        @Override
        public DataHolder createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int statusCode = 0;
            int count = 0;
            Bundle metadata = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        statusCode = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        count = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        metadata = SafeParcelReader.createBundle(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new DataHolder(statusCode, count, metadata);
        }

        @Override
        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };

    private final int statusCode;
    private final int count;
    private final Bundle metadata;
    private boolean closed;

    public DataHolder(int statusCode, int count, Bundle metadata) {
        this.statusCode = statusCode;
        this.count = count;
        this.metadata = metadata;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** The number of rows; a closed holder has none. */
    public int getCount() {
        return closed ? 0 : count;
    }

    public Bundle getMetadata() {
        return metadata;
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    @Override
    public synchronized void close() {
        closed = true;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the status code, the count and the metadata are parcelled here. The library's
        // DataHolder also writes its column names and cursor windows, and this stub neither writes
        // nor reads them, so a parcelled holder carries no rows.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, statusCode);
        SafeParcelWriter.writeInt(out, 2, count);
        SafeParcelWriter.writeBundle(out, 3, metadata, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
