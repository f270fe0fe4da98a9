/*
 * Reads the carrier name and operator code from TelephonyManager and packs them into a system
 * cellular info object. It then returns that object translated into the nano ConnectionInfo
 * message. getConnectionInfo returns null when the device lacks the telephony feature or when the
 * operator code cannot be split into two numbers, so callers must handle a null result.
 */
package com.google.android.clockwork.common.setup.common;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.clockwork.common.protocomm.Utils;
import com.google.android.clockwork.common.setup.comm.SystemMapping;
import com.google.android.clockwork.common.setup.nano.ConnectionInfo;
import com.google.android.clockwork.common.system.connection.CellularInfo;
import unnamed.ActionBuilder;

public final class DefaultConnectionInfoProvider {
    public final Context mContext;

    public DefaultConnectionInfoProvider(Context context) {
        this.mContext = context;
    }

    public final ConnectionInfo getConnectionInfo() {
        // Without the telephony feature there is no TelephonyManager data to read, so the method
        // stops before touching the builder.
        if (!this.mContext.getPackageManager().hasSystemFeature("android.hardware.telephony")) {
            return null;
        }
        TelephonyManager telephonyManager = (TelephonyManager) this.mContext.getSystemService("phone");
        // The cellular info builder holds the carrier, mcc and mnc in its action, iconToken and name
        // slots.
        ActionBuilder builder = new ActionBuilder();
        String networkOperatorName = telephonyManager.getNetworkOperatorName();
        // The action slot starts with the raw operator code, so an empty code leaves it holding
        // that code while the mcc and mnc slots keep the builder's defaults.
        builder.action = telephonyManager.getNetworkOperator();
        String networkOperator = telephonyManager.getNetworkOperator();
        if (!TextUtils.isEmpty(networkOperator)) {
            // The operator string is the 3-digit MCC followed by the MNC.
            try {
                // For "310260" the MCC is 310 and the MNC is 260. A code of exactly "310" leaves
                // an empty MNC string, which parseInt rejects, and a code shorter than three
                // characters makes substring throw, so both cases land in the catch.
                builder.iconToken = Integer.parseInt(networkOperator.substring(0, 3));
                builder.name = Integer.parseInt(networkOperator.substring(3));
                // The action slot switches to the carrier name only after both numbers have
                // parsed.
                builder.action = networkOperatorName;
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                String valueOf = String.valueOf(networkOperator);
                // Either branch of the conditional builds the same message, with the unparsable
                // operator code appended.
                Utils.logDebug("ConnectionInfoProvider", valueOf.length() != 0 ? "malformed network operator:".concat(valueOf) : new String("malformed network operator:"));
                return null;
            }
        }
        com.google.android.clockwork.common.system.connection.ConnectionInfo build =
            new com.google.android.clockwork.common.system.connection.ConnectionInfo(new CellularInfo(builder));
        String valueOf2 = String.valueOf(build);
        // The builder starts with room for the 38-character prefix plus the text, so it need not
        // grow while appending.
        Utils.logDebug("ConnectionInfoProvider", new StringBuilder(String.valueOf(valueOf2).length() + 38).append("fetched the following connection info:").append(valueOf2).toString());
        // translate maps the system-side object to the nano message returned to callers.
        return SystemMapping.translate(build);
    }
}
