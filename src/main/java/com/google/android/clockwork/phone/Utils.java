/*
 * Static helpers that list the phone accounts able to place calls, optionally with accounts from
 * one fixed package removed, and that check whether the device has a cellular radio.
 */
package com.google.android.clockwork.phone;

import android.content.Context;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Utils {
    public static final List getAllCallCapableConnections(Context context) {
        // "telecom" is the system service name for TelecomManager.
        TelecomManager telecomManager = (TelecomManager) context.getSystemService("telecom");
        try {
            // When the caller lacks permission, getCallCapablePhoneAccounts throws
            // SecurityException; that case is logged and becomes an empty list, never null.
            return telecomManager.getCallCapablePhoneAccounts();
        } catch (SecurityException e) {
            Log.e("PhoneUtils", "could not get list of phone accounts", e);
            return Collections.emptyList();
        }
    }

    public static final List getCallCapableConnections(Context context) {
        try {
            // Failures from the lookup already come back as an empty list, which filters to an
            // empty list.
            List callCapable = getAllCallCapableConnections(context);
            List<String> blacklist = new ArrayList<String>();
            // Accounts whose component belongs to this package are dropped from the result.
            blacklist.add("com.google.android.wearable.app");
            return filterPhoneAccounts(callCapable, blacklist);
        } catch (SecurityException e) {
            Log.e("PhoneUtils", "could not get list of phone accounts", e);
            return Collections.emptyList();
        }
    }

    /**
     * Builds a new list and leaves the input untouched. For example, three accounts with one from
     * a listed package give a two-element list in the original order.
     */
    private static List filterPhoneAccounts(List phoneAccounts, List blacklist) {
        List filtered = new ArrayList();
        for (PhoneAccountHandle phoneAccount : (List<PhoneAccountHandle>)phoneAccounts) {
            if (!blacklist.contains(phoneAccount.getComponentName().getPackageName())) {
                filtered.add(phoneAccount);
            }
        }
        return filtered;
    }

    /**
     * True for any phone type other than PHONE_TYPE_NONE, such as GSM or CDMA.
     */
    public static boolean isCurrentDeviceCellCapable(Context context) {
        return context.getSystemService(TelephonyManager.class).getPhoneType() 
                != TelephonyManager.PHONE_TYPE_NONE;
    }
}
