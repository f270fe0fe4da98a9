/*
 * A read-only view of a backup lookup result: a list of per-device contact backup summaries.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

import java.util.List;

import com.google.android.gms.common.data.Freezable;

public interface FetchBackUpDeviceContactInfoResponse
extends Freezable,
Parcelable {

    public List<BackedUpContactsPerDevice> getDevices();
}
