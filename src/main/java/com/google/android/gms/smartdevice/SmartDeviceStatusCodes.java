/*
 * Adds no codes of its own; every status code it has is inherited from CommonStatusCodes.
 */
package com.google.android.gms.smartdevice;

import com.google.android.gms.common.api.CommonStatusCodes;

public class SmartDeviceStatusCodes extends CommonStatusCodes {
}
