/*
 * Decides what the watch does when the companion reports an unpairing, based on the message
 * payload and on whether an EuiccHelper is available. An empty payload leads to an immediate
 * factory reset. A parsed payload can instead ask to skip the wipe. In that case the watch starts
 * the cloud-sync opt-in service, removes every connection config, unbonds the stored companion
 * address and clears the paired OS type. Otherwise the watch is reset, either wiping eSIMs or
 * first retaining subscriptions through the handler's shared receiver.
 */
package com.google.android.clockwork.wcs.application.gms;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import com.google.android.clockwork.api.common.device.CompanionUnpairedPayload;
import com.google.android.clockwork.common.gcore.wearable.MessageApiSender;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.cloudsync.CloudSyncOptInService;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.system.telecom.EuiccHelper;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.MessageEvent;
import com.google.common.base.Optional;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Arrays;

public final class CompanionUnpairedResultCallback implements ResultCallback {
    public final MessageEvent event;
    public final CompanionUnpairedHandler handler;
    /**
     * Holds an EuiccHelper when one is available. Its presence alone decides whether eSIMs are
     * wiped, and it is the object used to retain subscriptions.
     */
    public final Optional optional;

    public CompanionUnpairedResultCallback(CompanionUnpairedHandler handler, MessageEvent event, Optional optional) {
        this.handler = handler;
        this.event = event;
        this.optional = optional;
    }

    @Override // com.google.android.gms.common.api.ResultCallback
    public final void onResult(Result result) {
        CompanionUnpairedHandler handler = this.handler;
        MessageEvent event = this.event;
        Optional optional = this.optional;
        boolean isEsimPresent = optional.isPresent();
        byte[] payload = event.getData();
        // An empty payload skips parsing and resets at once. It wipes eSIMs exactly when an
        // EuiccHelper is present.
        if (Arrays.equals(payload, MessageApiSender.EMPTY_PAYLOAD)) {
            CompanionUnpairedHandler.factoryReset(handler.context, isEsimPresent);
            return;
        }
        try {
            payload = event.getData();
            ExtensionRegistryLite generatedRegistry = ExtensionRegistryLite.getGeneratedRegistry();
            // If parsing fails, the catch below only logs, so no reset, unpair or wipe takes
            // place.
            CompanionUnpairedPayload parseFrom = (CompanionUnpairedPayload) GeneratedMessageLite.parseFrom(CompanionUnpairedPayload.DEFAULT_INSTANCE, payload, generatedRegistry);
            boolean eraseEsim_ = parseFrom.eraseEsim_;
            boolean skipWipe_ = parseFrom.skipWipe_;
            LogUtil.logDOrNotUser("CompanionUnprdHndlr", "Should erase SIM: " + eraseEsim_ + ", skip wipe: " + skipWipe_);
            // When the wipe is skipped, the watch is unpaired locally and kept as it is, and the
            // method returns without any reset.
            if (skipWipe_) {
                Intent optInIntent = new Intent(handler.context, CloudSyncOptInService.class).putExtra("cloud_sync_opt_in_action", 2);
                handler.context.startService(optInIntent);
                // Config removal runs asynchronously once getConfigs completes, so the lines after
                // this run before any config is removed. Configs with a null name are skipped.
                handler.connectionClient.getConfigs().addOnCompleteListener(new OnCompleteListener() {
                    @Override // com.google.android.gms.tasks.OnCompleteListener
                    public final void onComplete(Task task) {
                        for (ConnectionConfiguration config : (ConnectionConfiguration[]) task.getResult()) {
                            String name = config.getName();
                            if (name != null) {
                                LogUtil.logI("CompanionUnprdHndlr", name.length() != 0 ? "Removing ".concat(name) : new String("Removing "));
                                handler.connectionClient.removeConfig(name);
                            }
                        }
                    }
                });
                String companionAddress = handler.settings.getStringValueForKey(SettingsContract.BLUETOOTH_URI, "companion_address", null);
                String str2 = String.valueOf(companionAddress);
                LogUtil.logI("CompanionUnprdHndlr", str2.length() != 0 ? "Companion address ".concat(str2) : new String("Companion address "));
                // With no stored companion address, unbonding is skipped. If removeBond returns
                // false, the only effect is that no success line is logged.
                if (companionAddress != null) {
                    BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(companionAddress);
                    if (device.removeBond()) {
                        String valueOf2 = String.valueOf(device);
                        StringBuilder sb = new StringBuilder(String.valueOf(valueOf2).length() + 22);
                        sb.append("Successfully unpaired ");
                        sb.append(valueOf2);
                        LogUtil.logI("CompanionUnprdHndlr", sb.toString());
                    }
                }
                // Resets the stored paired-device OS type to 0 as part of this local unpair.
                Settings.Global.putInt(handler.context.getContentResolver(), "paired_device_os_type", 0);
                return;
            }
            // Example: eraseEsim true with a helper present resets and wipes eSIMs; eraseEsim
            // false with no helper resets without wiping. Only eraseEsim false with a helper
            // present goes on to retain subscriptions.
            if (eraseEsim_ || !isEsimPresent) {
                CompanionUnpairedHandler.factoryReset(handler.context, isEsimPresent);
                return;
            }
            LogUtil.logDOrNotUser("CompanionUnprdHndlr", "Retaining eSIM and performing factory reset");
            Context context = handler.context;
            final EuiccHelper subManager = (EuiccHelper) optional.get();
            BroadcastReceiver receiver = CompanionUnpairedHandler.esimBroadcastReceiver;
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.google.android.clockwork.home.application.RETAIN_ESIM");
            // Registers with a permission, so only senders holding it can deliver the result.
            // Registration comes before the retain request so the reply broadcast has a receiver
            // when it arrives.
            context.registerReceiver(receiver, filter, "com.google.android.wearable.permission.FACTORY_RESET_RETAIN_ESIM", null);
            // The PendingIntent fires the RETAIN_ESIM action that the shared receiver listens for.
            // It uses request code 0 and FLAG_UPDATE_CURRENT, so a repeated request reuses the
            // same PendingIntent.
            subManager.retainSubscriptionsForFactoryReset(PendingIntent.getBroadcast(context, 0, new Intent("com.google.android.clockwork.home.application.RETAIN_ESIM"), PendingIntent.FLAG_UPDATE_CURRENT));
        } catch (InvalidProtocolBufferException e) {
            LogUtil.logE("CompanionUnprdHndlr", "Unable to parse CompanionUnpairedPayload");
        }
    }
}
