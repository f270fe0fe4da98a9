package com.google.android.gms.smartdevice;

import com.google.android.gms.clearcut.ClearcutLogger$TimeZoneOffsetProvider;

/**
 * Adds no members of its own; everything is inherited.
 */
public class SmartDeviceStatusCodes extends ClearcutLogger$TimeZoneOffsetProvider {
}
