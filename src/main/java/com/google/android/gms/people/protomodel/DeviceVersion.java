/*
 * A read-only view of a device version number, nullable as an Integer.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcelable;

import com.google.android.gms.common.data.Freezable;

public interface DeviceVersion
extends Freezable,
Parcelable {

    public Integer getVersion();
}
