/*
 * Holds one device's contact backup: device id and name, last backup time, contact count, backup
 * size, per-source stats and a nested device version. equals and hashCode read through the
 * interface getters, so an instance can equal any BackedUpContactsPerDevice implementation with
 * the same values. The stats list is exposed as a lazily built List<SourceStats>, and both
 * equality and parceling go through it.
 */
package com.google.android.gms.people.protomodel;

import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CreatorFactory;

public class BackedUpContactsPerDeviceEntity
extends AbstractSafeParcelable
implements BackedUpContactsPerDevice {

    public static final Parcelable.Creator CREATOR = new CreatorFactory(10);
    /**
     * A copy of sourceStatsList typed as the interface; it stays null until getSourceStats first
     * runs.
     */
    private List<SourceStats> sourceStats;
    public final String deviceId;
    public final Long lastBackupTime;
    private final List<SourceStatsEntity> sourceStatsList;
    public final String deviceName;
    public final Long contactCount;
    public final Long backupSize;
    public final DeviceVersionEntity deviceVersion;

    public BackedUpContactsPerDeviceEntity(String deviceId, Long lastBackupTime, List<SourceStatsEntity> sourceStatsList, String deviceName, Long contactCount, Long backupSize, DeviceVersionEntity deviceVersion) {
        this.deviceId = deviceId;
        this.lastBackupTime = lastBackupTime;
        this.sourceStatsList = sourceStatsList;
        this.deviceName = deviceName;
        this.contactCount = contactCount;
        this.backupSize = backupSize;
        this.deviceVersion = deviceVersion;
    }

    @Override
    public final boolean equals(Object object) {
        // The type test comes first, so a null argument returns false; it checks the interface,
        // not this class.
        if (!(object instanceof BackedUpContactsPerDevice)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        BackedUpContactsPerDevice backedUpContactsPerDevice = (BackedUpContactsPerDevice)object;
        // Lists are compared in order by List.equals, so the same stats in a different order are
        // unequal.
        return Objects.equals(this.getDeviceId(), backedUpContactsPerDevice.getDeviceId()) && Objects.equals(this.getLastBackupTime(), backedUpContactsPerDevice.getLastBackupTime()) && Objects.equals(this.getSourceStats(), backedUpContactsPerDevice.getSourceStats()) && Objects.equals(this.getDeviceName(), backedUpContactsPerDevice.getDeviceName()) && Objects.equals(this.getContactCount(), backedUpContactsPerDevice.getContactCount()) && Objects.equals(this.getBackupSize(), backedUpContactsPerDevice.getBackupSize()) && Objects.equals(this.getDeviceVersion(), backedUpContactsPerDevice.getDeviceVersion());
    }

    @Override
    public final int hashCode() {
        // Hashes the same seven getter values that equals compares, so equal objects get equal
        // hashes.
        return Arrays.hashCode(new Object[]{this.getDeviceId(), this.getLastBackupTime(), this.getSourceStats(), this.getDeviceName(), this.getContactCount(), this.getBackupSize(), this.getDeviceVersion()});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.deviceId, false);
        // Goes through the getter rather than the field, so parceling builds the cached list as a
        // side effect.
        SafeParcelWriter.writeTypedList(parcel, 3, this.getSourceStats(), false);
        SafeParcelWriter.writeString(parcel, 4, this.deviceName, false);
        SafeParcelWriter.writeLongObject(parcel, 5, this.contactCount);
        SafeParcelWriter.writeLongObject(parcel, 6, this.backupSize);
        // Field ids are the keys in the parcel and need not follow constructor order: the last
        // backup time is id 7 though it is the second constructor argument.
        SafeParcelWriter.writeLongObject(parcel, 7, this.lastBackupTime);
        SafeParcelWriter.writeParcelable(parcel, 8, this.deviceVersion, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final Object freeze() {
        throw null;
    }

    @Override
    public final DeviceVersion getDeviceVersion() {
        return this.deviceVersion;
    }

    @Override
    public final Long getLastBackupTime() {
        return this.lastBackupTime;
    }

    @Override
    public final Long getBackupSize() {
        return this.backupSize;
    }

    @Override
    public final Long getContactCount() {
        return this.contactCount;
    }

    @Override
    public final String getDeviceName() {
        return this.deviceName;
    }

    @Override
    public final String getDeviceId() {
        return this.deviceId;
    }

    @Override
    public final List<SourceStats> getSourceStats() {
        // The copy is made once. A backing list of 3 entities gives an ArrayList of those same 3
        // objects on the first call and that same list afterwards. A null backing list gives null
        // on every call. Later changes to the constructor's list are not reflected.
        if (this.sourceStats == null && this.sourceStatsList != null) {
            this.sourceStats = new ArrayList<SourceStats>(this.sourceStatsList.size());
            for (SourceStatsEntity sourceStatsEntity : this.sourceStatsList) {
                this.sourceStats.add(sourceStatsEntity);
            }
        }
        return this.sourceStats;
    }
}
