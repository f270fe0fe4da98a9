// Stand-in for the Play services location API's DetectedActivity: an activity type and the
// confidence (0-100) that the user is doing it. Field ids as the project's DetectedActivityCreator.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Type constants run 0 to 5 plus 7 and 8, and typeName prints any other type as its number. equals
 * and hashCode compare type and confidence but not the version code; for example, type 3 with
 * confidence 90 hashes to 3 * 31 + 90 = 183. The two-argument constructor sets version 1.
 */
public class DetectedActivity extends AbstractSafeParcelable implements ReflectedParcelable {
    public static final int IN_VEHICLE = 0;
    public static final int ON_BICYCLE = 1;
    public static final int ON_FOOT = 2;
    public static final int STILL = 3;
    public static final int UNKNOWN = 4;
    public static final int TILTING = 5;
    public static final int WALKING = 7;
    public static final int RUNNING = 8;

    public static final Parcelable.Creator<DetectedActivity> CREATOR = new DetectedActivityCreator();

    private final int versionCode;
    public final int type;
    public final int confidence;

    public DetectedActivity(int type, int confidence) {
        this(1, type, confidence);
    }

    public DetectedActivity(int versionCode, int type, int confidence) {
        this.versionCode = versionCode;
        this.type = type;
        this.confidence = confidence;
    }

    public int getType() {
        return type;
    }

    public int getConfidence() {
        return confidence;
    }

    static String typeName(int type) {
        switch (type) {
            case IN_VEHICLE: return "IN_VEHICLE";
            case ON_BICYCLE: return "ON_BICYCLE";
            case ON_FOOT: return "ON_FOOT";
            case STILL: return "STILL";
            case UNKNOWN: return "UNKNOWN";
            case TILTING: return "TILTING";
            case WALKING: return "WALKING";
            case RUNNING: return "RUNNING";
            default: return Integer.toString(type);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, type);
        SafeParcelWriter.writeInt(out, 2, confidence);
        SafeParcelWriter.writeInt(out, 1000, versionCode);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DetectedActivity && type == ((DetectedActivity) other).type
                && confidence == ((DetectedActivity) other).confidence;
    }

    @Override
    public int hashCode() {
        return type * 31 + confidence;
    }

    @Override
    public String toString() {
        return "DetectedActivity [type=" + typeName(type) + ", confidence=" + confidence + "]";
    }
}
