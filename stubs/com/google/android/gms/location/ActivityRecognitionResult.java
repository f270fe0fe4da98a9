// Stand-in for the Play services location API's ActivityRecognitionResult: the activities
// detected at one time, as an intent extra. Field ids as the project's ActivityRecognitionResultCreator.
package com.google.android.gms.location;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * A result needs at least one detected activity, so the constructor throws on a null or empty
 * list. getMostProbableActivity returns the first entry in list order, and getActivityConfidence
 * returns the first matching type's confidence, or 0 when no entry has that type. extractResult
 * accepts the extra in two forms. Marshalled bytes are unmarshalled into a parcel rewound to
 * position 0 and read by CREATOR. An object extra is returned as it is. Any other extra, or an
 * intent without one, gives null. The short constructor sets version code 2, which is written
 * under id 1000.
 */
public class ActivityRecognitionResult extends AbstractSafeParcelable implements ReflectedParcelable {
    public static final String EXTRA_ACTIVITY_RESULT = "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT";

    public static final Parcelable.Creator<ActivityRecognitionResult> CREATOR = new ActivityRecognitionResultCreator();

    private final int versionCode;
    public final List<DetectedActivity> probableActivities;
    public final long timeMillis;
    public final long elapsedRealtimeMillis;
    public final int detectorInfoId;
    public final Bundle extras;

    public ActivityRecognitionResult(List<DetectedActivity> probableActivities, long timeMillis, long elapsedRealtimeMillis,
            int detectorInfoId, Bundle extras) {
        this(2, probableActivities, timeMillis, elapsedRealtimeMillis, detectorInfoId, extras);
    }

    public ActivityRecognitionResult(int versionCode, List<DetectedActivity> probableActivities, long timeMillis,
            long elapsedRealtimeMillis, int detectorInfoId, Bundle extras) {
        if (probableActivities == null || probableActivities.isEmpty()) {
            throw new IllegalArgumentException("Must have at least 1 detected activity");
        }
        this.versionCode = versionCode;
        this.probableActivities = probableActivities;
        this.timeMillis = timeMillis;
        this.elapsedRealtimeMillis = elapsedRealtimeMillis;
        this.detectorInfoId = detectorInfoId;
        this.extras = extras;
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_ACTIVITY_RESULT);
    }

    public static ActivityRecognitionResult extractResult(Intent intent) {
        if (!hasResult(intent)) {
            return null;
        }
        Object extra = intent.getExtras().get(EXTRA_ACTIVITY_RESULT);
        if (extra instanceof byte[]) {
            Parcel parcel = Parcel.obtain();
            try {
                byte[] bytes = (byte[]) extra;
                parcel.unmarshall(bytes, 0, bytes.length);
                parcel.setDataPosition(0);
                return CREATOR.createFromParcel(parcel);
            } finally {
                parcel.recycle();
            }
        }
        return extra instanceof ActivityRecognitionResult ? (ActivityRecognitionResult) extra : null;
    }

    /**
     * The results an intent carries as a list, oldest first. This stand-in's results travel only in
     * the single-result extra, so there is no list: null.
     */
    public static List<ActivityRecognitionResult> extractResultList(Intent intent) {
        return null;
    }

    public List<DetectedActivity> getProbableActivities() {
        return probableActivities;
    }

    public DetectedActivity getMostProbableActivity() {
        return probableActivities.get(0);
    }

    public int getActivityConfidence(int activityType) {
        for (DetectedActivity activity : probableActivities) {
            if (activity.getType() == activityType) {
                return activity.getConfidence();
            }
        }
        return 0;
    }

    public long getTime() {
        return timeMillis;
    }

    public long getElapsedRealtimeMillis() {
        return elapsedRealtimeMillis;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeTypedList(out, 1, probableActivities, false);
        SafeParcelWriter.writeLong(out, 2, timeMillis);
        SafeParcelWriter.writeLong(out, 3, elapsedRealtimeMillis);
        SafeParcelWriter.writeInt(out, 4, detectorInfoId);
        SafeParcelWriter.writeBundle(out, 5, extras, false);
        SafeParcelWriter.writeInt(out, 1000, versionCode);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public String toString() {
        return "ActivityRecognitionResult [probableActivities=" + probableActivities + ", timeMillis=" + timeMillis
                + ", elapsedRealtimeMillis=" + elapsedRealtimeMillis + "]";
    }
}
