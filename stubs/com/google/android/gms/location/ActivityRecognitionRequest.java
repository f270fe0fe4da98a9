// Stand-in for the Play services location API's ActivityRecognitionRequest: how often activity
// updates are wanted, for whom. Field ids as the project's ActivityRecognitionRequestCreator.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stores its nine values as given, with no checks, and keeps the activity array and work source
 * without copying them. writeToParcel writes them in declaration order under ids 1 to 9 inside one
 * safe-parcel header.
 */
public final class ActivityRecognitionRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActivityRecognitionRequest> CREATOR = new ActivityRecognitionRequestCreator();

    public final long intervalMillis;
    public final boolean triggerUpdate;
    public final WorkSource workSource;
    public final String tag;
    public final int[] nondefaultActivities;
    public final boolean requestSensorData;
    public final String accountName;
    public final long maxReportLatencyMillis;
    public final String contextAttributionTag;

    public ActivityRecognitionRequest(long intervalMillis, boolean triggerUpdate, WorkSource workSource, String tag,
            int[] nondefaultActivities, boolean requestSensorData, String accountName, long maxReportLatencyMillis,
            String contextAttributionTag) {
        this.intervalMillis = intervalMillis;
        this.triggerUpdate = triggerUpdate;
        this.workSource = workSource;
        this.tag = tag;
        this.nondefaultActivities = nondefaultActivities;
        this.requestSensorData = requestSensorData;
        this.accountName = accountName;
        this.maxReportLatencyMillis = maxReportLatencyMillis;
        this.contextAttributionTag = contextAttributionTag;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeLong(out, 1, intervalMillis);
        SafeParcelWriter.writeBoolean(out, 2, triggerUpdate);
        SafeParcelWriter.writeParcelable(out, 3, workSource, flags, false);
        SafeParcelWriter.writeString(out, 4, tag, false);
        SafeParcelWriter.writeIntArray(out, 5, nondefaultActivities, false);
        SafeParcelWriter.writeBoolean(out, 6, requestSensorData);
        SafeParcelWriter.writeString(out, 7, accountName, false);
        SafeParcelWriter.writeLong(out, 8, maxReportLatencyMillis);
        SafeParcelWriter.writeString(out, 9, contextAttributionTag, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
