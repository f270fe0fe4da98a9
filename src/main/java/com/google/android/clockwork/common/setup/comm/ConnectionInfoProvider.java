/*
 * Reads the cellular operator of a device with telephony and returns it as a setup ConnectionInfo.
 * It returns null when the device lacks telephony or when the operator code cannot be parsed. The
 * operator fields go into a builder, which is wrapped in the system connection type and then
 * translated by SystemMapping into the setup message type.
 */
package com.google.android.clockwork.common.setup.comm;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.clockwork.common.setup.nano.ConnectionInfo;
import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.system.connection.CellularInfo;
import unnamed.ActionBuilder;

public final class ConnectionInfoProvider {
    private final Context context;

    public final ConnectionInfo getConnectionInfo() {
        // Without the telephony feature no operator is read and null is returned.
        if (context.getPackageManager().hasSystemFeature("android.hardware.telephony")) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            // The cellular info builder holds the carrier, mcc and mnc in its action, iconToken
            // and name slots.
            ActionBuilder cellularInfoBuilder = new ActionBuilder();
            String networkOperatorName = telephonyManager.getNetworkOperatorName();
            // The action slot starts as the raw operator code and keeps it only when that code is
            // empty; in that case the mcc and mnc slots are never assigned.
            cellularInfoBuilder.action = telephonyManager.getNetworkOperator();
            String networkOperator = telephonyManager.getNetworkOperator();
            if (!TextUtils.isEmpty(networkOperator)) {
                try {
                    // The operator string is the 3-digit MCC followed by the MNC.
                    int mcc = Integer.parseInt(networkOperator.substring(0, 3));
                    // For "310260" this gives mcc 310 and mnc 260; "310" leaves an empty MNC
                    // string, which throws NumberFormatException and makes the method return null.
                    int mnc = Integer.parseInt(networkOperator.substring(3));
                    cellularInfoBuilder.iconToken = mcc;
                    cellularInfoBuilder.name = mnc;
                    cellularInfoBuilder.action = networkOperatorName;
                } catch (IndexOutOfBoundsException | NumberFormatException e) {
                    CalendarFilter.logDOrNotUser("ConnectionInfoProvider", "malformed network operator: %s", networkOperator);
                    return null;
                }
            }
            com.google.android.clockwork.common.system.connection.ConnectionInfo connectionInfo =
                new com.google.android.clockwork.common.system.connection.ConnectionInfo(new CellularInfo(cellularInfoBuilder));
            CalendarFilter.logDOrNotUser("ConnectionInfoProvider", "fetched the following connection info: %s", connectionInfo);
            return SystemMapping.translate(connectionInfo);
        }
        return null;
    }

    public ConnectionInfoProvider(Context context) {
        this.context = context;
    }
}
