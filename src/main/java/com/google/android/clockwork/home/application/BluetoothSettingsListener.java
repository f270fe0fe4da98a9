/*
 * Applies the companion's HFP capability to the watch and adds the Google account count to
 * snapshot logs. processHfpDataItem is static and is called from HfpDataItemCallback; it sends the
 * enable-HFP broadcast only when the user has left the HFP client setting at its default and the
 * companion's data map reports support. The annotator counts accounts through the injected
 * AccountManager and writes that number into a new AccountLog, which is then attached to the
 * snapshot builder.
 */
package com.google.android.clockwork.home.application;

import com.google.common.base.Preconditions;

import android.accounts.AccountManager;
import android.content.Context;
import android.support.constraint.solver.IntEnumConstants;
import android.util.Log;

import com.google.android.clockwork.common.logging.snapshot.annotator.SnapshotAnnotator;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.settings.SettingsIntents;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMapItem;
import com.google.common.logging.Cw$CwSnapshotLog;
import com.google.common.logging.Cw$CwSnapshotLog$AccountLog;
import com.google.protobuf.GeneratedMessageLite;

/** Applies the companion's HFP support and annotates snapshots with the Google account count. */
public final class BluetoothSettingsListener implements SnapshotAnnotator {
    private static final String TAG = "BtSettingsListener";

    private final AccountManager accountManager;

    static void processHfpDataItem(Context context, DataItem dataItem) {
        DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItem);

        // Defaults to using HFP if the user did not set it otherwise.
        boolean useHfp = (SettingsContract.getIntValueForKey(context.getContentResolver(),
                SettingsContract.BLUETOOTH_URI, "user_hfp_client_setting", 0) == 0);
        // A data map without the supports_wear_hfp key is treated as no support.
        boolean canUseHfp = dataMapItem.getDataMap().getBoolean("supports_wear_hfp", false);

        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, new StringBuilder(24).append("supports wear hfp: ").append(canUseHfp).toString());
        }
        // Both conditions are required. A user setting of 1 with companion support sends nothing,
        // and so does a setting of 0 (or no setting, since the read above defaults to 0) without
        // support. Nothing here ever disables HFP.
        if (useHfp && canUseHfp) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG,
                        new StringBuilder(38)
                                .append("hfp not set by user, setting to: ").append(canUseHfp)
                                .toString());
            }
            // Enable HFP since the companion supports it.
            context.sendBroadcast(
                    SettingsIntents.getEnableHFPIntent());
        }
    }

    public BluetoothSettingsListener(AccountManager accountManager) {
        // Null is rejected here, so annotate can use the field without checking it.
        this.accountManager = (AccountManager) Preconditions.checkNotNull(accountManager);
    }

    @Override
    public final void annotate$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPP489QMIR34CLP3MAAM0(GeneratedMessageLite.Builder builder) {
        // Only accounts of type com.google are counted; with no such accounts the count is 0.
        int numberOfGoogleAccounts =
                accountManager.getAccountsByType("com.google").length;
        GeneratedMessageLite.Builder accountLog =
                (GeneratedMessageLite.Builder) Cw$CwSnapshotLog$AccountLog.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                        IntEnumConstants.NEW_BUILDER,
                        null);
        // copyOnWrite gives the builder its own mutable instance before its fields are written
        // directly.
        accountLog.copyOnWrite();
        Cw$CwSnapshotLog$AccountLog accountLogInstance = (Cw$CwSnapshotLog$AccountLog) accountLog.instance;
        // Setting the lowest presence bit marks the count as set, so a count of 0 is still
        // recorded as present.
        accountLogInstance.bitField0_ |= 1;
        accountLogInstance.numberOfGoogleAccounts_ = numberOfGoogleAccounts;
        // The outer snapshot builder is also made mutable before the account log is attached to
        // its instance.
        builder.copyOnWrite();
        Cw$CwSnapshotLog.access$112900$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPPR9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNK6TP48DRL6RJ1E1PMGRRK9HNME921CDHMUTBEEH66UPP489QMIR34CLP3MAAM0(
                (Cw$CwSnapshotLog) builder.instance, accountLog);
    }
}
