// Stand-in for the Play services client library's Status: a status code, an optional message and
// an optional resolution intent; it is its own Result and travels as a safe parcel.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Objects;

/**
 * Holds a status code, an optional message and an optional resolution PendingIntent, and writes
 * them as safe-parcel fields 1, 2 and 3. CREATOR reads them back by field id and skips any other
 * id. isSuccess holds for any code of SUCCESS (0) or below, so SUCCESS_CACHE (-1) counts too.
 * toString shows the message in place of the code's name when a message is set.
 */
public final class Status extends AbstractSafeParcelable implements Result {
    public static final Status RESULT_SUCCESS = new Status(CommonStatusCodes.SUCCESS);
    public static final Status RESULT_INTERRUPTED = new Status(CommonStatusCodes.INTERRUPTED);
    public static final Status RESULT_INTERNAL_ERROR = new Status(CommonStatusCodes.INTERNAL_ERROR);
    public static final Status RESULT_TIMEOUT = new Status(CommonStatusCodes.TIMEOUT);
    public static final Status RESULT_CANCELED = new Status(CommonStatusCodes.CANCELED);
    public static final Status RESULT_DEAD_CLIENT = new Status(CommonStatusCodes.DEAD_CLIENT);

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int code = 0;
            String message = null;
            PendingIntent intent = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        code = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        message = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        intent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new Status(code, message, intent);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public final int mStatusCode;
    public final String mStatusMessage;
    public final PendingIntent mPendingIntent;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent) {
        this.mStatusCode = statusCode;
        this.mStatusMessage = statusMessage;
        this.mPendingIntent = pendingIntent;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getStatusMessage() {
        return mStatusMessage;
    }

    public PendingIntent getResolution() {
        return mPendingIntent;
    }

    public boolean hasResolution() {
        return mPendingIntent != null;
    }

    public boolean isSuccess() {
        return mStatusCode <= CommonStatusCodes.SUCCESS;
    }

    public boolean isCanceled() {
        return mStatusCode == CommonStatusCodes.CANCELED;
    }

    public boolean isInterrupted() {
        return mStatusCode == CommonStatusCodes.INTERRUPTED;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, mStatusCode);
        SafeParcelWriter.writeString(out, 2, mStatusMessage, false);
        SafeParcelWriter.writeParcelable(out, 3, mPendingIntent, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Status)) {
            return false;
        }
        Status that = (Status) other;
        return mStatusCode == that.mStatusCode
                && Objects.equals(mStatusMessage, that.mStatusMessage)
                && Objects.equals(mPendingIntent, that.mPendingIntent);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mStatusCode, mStatusMessage, mPendingIntent);
    }

    @Override
    public String toString() {
        String code = mStatusMessage != null ? mStatusMessage : CommonStatusCodes.getStatusCodeString(mStatusCode);
        return "Status{statusCode=" + code + ", resolution=" + mPendingIntent + "}";
    }
}
