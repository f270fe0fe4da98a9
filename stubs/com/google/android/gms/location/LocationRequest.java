// Stand-in for the Play services location API's LocationRequest: how often and how precisely
// location updates are wanted. Written as a safe parcel with the field ids of the project's
// LocationRequestCreator (1000 holds the version code).
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The default request uses priority 102, an interval of 3600000 ms, a fastest interval of 600000
 * ms, no expiry (Long.MAX_VALUE) and unlimited updates (Integer.MAX_VALUE). setInterval resets the
 * fastest interval to a sixth of the new value, so 60000 gives 10000, but only until
 * setFastestInterval has set it explicitly. setExpirationDuration adds the duration to
 * elapsedRealtime, capping the sum at Long.MAX_VALUE and raising a negative result to 0.
 * setPriority, setSmallestDisplacement and setMaxWaitTime store any value. waitForAccurateLocation
 * is not written to the parcel and takes no part in equals or hashCode.
 */
public final class LocationRequest extends AbstractSafeParcelable implements ReflectedParcelable {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_NO_POWER = 105;

    public static final Parcelable.Creator<LocationRequest> CREATOR = new LocationRequestCreator();

    private final int versionCode;
    public int priority;
    public long interval;
    public long fastestInterval;
    public boolean explicitFastestInterval;
    public long expireAt;
    public int numUpdates;
    public float smallestDisplacement;
    public long maxWaitTime;
    /** Whether the first fix waits for an accurate location; kept on the client (this version's parcel has no field for it). */
    public boolean waitForAccurateLocation;

    public LocationRequest() {
        this(1, PRIORITY_BALANCED_POWER_ACCURACY, 3600000L, 600000L, false, Long.MAX_VALUE, Integer.MAX_VALUE, 0f, 0L);
    }

    public LocationRequest(int versionCode, int priority, long interval, long fastestInterval, boolean explicitFastestInterval,
            long expireAt, int numUpdates, float smallestDisplacement, long maxWaitTime) {
        this.versionCode = versionCode;
        this.priority = priority;
        this.interval = interval;
        this.fastestInterval = fastestInterval;
        this.explicitFastestInterval = explicitFastestInterval;
        this.expireAt = expireAt;
        this.numUpdates = numUpdates;
        this.smallestDisplacement = smallestDisplacement;
        this.maxWaitTime = maxWaitTime;
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
        this.interval = millis;
        if (!explicitFastestInterval) {
            this.fastestInterval = (long) (millis / 6.0);
        }
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
        this.explicitFastestInterval = true;
        this.fastestInterval = millis;
        return this;
    }

    public LocationRequest setExpirationDuration(long millis) {
        long now = SystemClock.elapsedRealtime();
        this.expireAt = millis > Long.MAX_VALUE - now ? Long.MAX_VALUE : now + millis;
        if (expireAt < 0) {
            expireAt = 0;
        }
        return this;
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        if (numUpdates <= 0) {
            throw new IllegalArgumentException("invalid numUpdates: " + numUpdates);
        }
        this.numUpdates = numUpdates;
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        this.smallestDisplacement = meters;
        return this;
    }

    public LocationRequest setMaxWaitTime(long millis) {
        this.maxWaitTime = millis;
        return this;
    }

    public int getPriority() { return priority; }
    public long getInterval() { return interval; }
    public long getFastestInterval() { return fastestInterval; }
    public long getExpirationTime() { return expireAt; }
    public int getNumUpdates() { return numUpdates; }
    public float getSmallestDisplacement() { return smallestDisplacement; }
    public long getMaxWaitTime() { return maxWaitTime; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, priority);
        SafeParcelWriter.writeLong(out, 2, interval);
        SafeParcelWriter.writeLong(out, 3, fastestInterval);
        SafeParcelWriter.writeBoolean(out, 4, explicitFastestInterval);
        SafeParcelWriter.writeLong(out, 5, expireAt);
        SafeParcelWriter.writeInt(out, 6, numUpdates);
        SafeParcelWriter.writeFloat(out, 7, smallestDisplacement);
        SafeParcelWriter.writeLong(out, 8, maxWaitTime);
        SafeParcelWriter.writeInt(out, 1000, versionCode);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LocationRequest)) {
            return false;
        }
        LocationRequest that = (LocationRequest) other;
        return priority == that.priority && interval == that.interval && fastestInterval == that.fastestInterval
                && explicitFastestInterval == that.explicitFastestInterval && expireAt == that.expireAt
                && numUpdates == that.numUpdates && smallestDisplacement == that.smallestDisplacement
                && maxWaitTime == that.maxWaitTime;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(priority, interval, fastestInterval, expireAt, numUpdates, smallestDisplacement, maxWaitTime);
    }

    @Override
    public String toString() {
        return "Request[priority=" + priority + " requested=" + interval + "ms fastest=" + fastestInterval + "ms"
                + (numUpdates != Integer.MAX_VALUE ? " num=" + numUpdates : "") + "]";
    }
}
