// Stand-in for the Play services location API's DeviceOrientationRequest: how device
// orientation updates are wanted. Field ids as the project's DeviceOrientationRequestCreator
// (1 flag, 2 and 4 longs, 3 float, 5 int).
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stores its five values unchecked, with no defaults, and writes them in declaration order under
 * ids 1 to 5 in one safe-parcel header.
 */
public final class DeviceOrientationRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new DeviceOrientationRequestCreator();

    public final boolean shouldUseMag;
    public final long minimumSamplingPeriodMs;
    public final float smallestAngleChangeRadians;
    public final long expirationTime;
    public final int numUpdates;

    public DeviceOrientationRequest(boolean shouldUseMag, long minimumSamplingPeriodMs, float smallestAngleChangeRadians,
            long expirationTime, int numUpdates) {
        this.shouldUseMag = shouldUseMag;
        this.minimumSamplingPeriodMs = minimumSamplingPeriodMs;
        this.smallestAngleChangeRadians = smallestAngleChangeRadians;
        this.expirationTime = expirationTime;
        this.numUpdates = numUpdates;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBoolean(out, 1, shouldUseMag);
        SafeParcelWriter.writeLong(out, 2, minimumSamplingPeriodMs);
        SafeParcelWriter.writeFloat(out, 3, smallestAngleChangeRadians);
        SafeParcelWriter.writeLong(out, 4, expirationTime);
        SafeParcelWriter.writeInt(out, 5, numUpdates);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
