// Stand-in for the Play services people client's BackedUpContactsPerDevice: the backup summary of
// one device, as BackedUpContactsPerDeviceEntity implements and parcels it.
package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

import com.google.android.gms.common.data.Freezable;

import java.util.List;

public interface BackedUpContactsPerDevice extends Freezable, Parcelable {

    String getDeviceId();

    Long getLastBackupTime();

    List<SourceStats> getSourceStats();

    String getDeviceName();

    Long getContactCount();

    Long getBackupSize();

    DeviceVersion getDeviceVersion();
}
