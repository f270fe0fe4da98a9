/*
 * Factory-resets the watch according to a CompanionUnpairedPayload carried in a received message.
 * The instance holds the context, the message and an optional EuiccHelper. When the callback
 * fires, onResult ignores the result it is given and takes one of three paths. It resets at once;
 * or it asks the EuiccHelper to retain eSIM subscriptions, with RetainEsimReceiver finishing the
 * reset through FactoryResetHelper; or, when parsing fails, it logs an error and does nothing.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import com.google.protobuf.InvalidProtocolBufferException;

import com.google.protobuf.ExtensionRegistryLite;

import com.google.protobuf.Protobuf;

import com.google.protobuf.GeneratedMessageLite;

import com.google.common.base.Optional;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.api.common.device.CompanionUnpairedPayload;
import com.google.android.clockwork.system.telecom.EuiccHelper;
import com.google.android.gms.wearable.internal.MessageEventParcelable;

import java.util.Arrays;

public final class UnpairedPayloadHandler implements ResultCallback {
    public final Context context;
    public final MessageEventParcelable payload;
    /**
     * Holds an EuiccHelper when one is available; whether it is present decides both if the retain
     * path is possible and if an immediate reset wipes eSIMs.
     */
    public final Optional settings;

    @Override
    public final void onResult(Result result) {
        Context context = this.context;
        MessageEventParcelable messageEventParcelable = this.payload;
        Optional settings = this.settings;
        boolean euiccEnabled = settings.isPresent();
        BroadcastReceiver broadcastReceiver = FactoryResetHelper.retainEsimReceiver;
        // Payload data equal to EmptyBytes.EMPTY skips parsing and resets at once, with eSIM
        // wiping set by whether settings is present.
        if (!Arrays.equals(messageEventParcelable.data, EmptyBytes.EMPTY)) {
            try {
                byte[] bArr = messageEventParcelable.data;
                ExtensionRegistryLite emptyRegistry = ExtensionRegistryLite.getEmptyRegistry();
                GeneratedMessageLite parsedMessage = GeneratedMessageLite.parsePartialFrom(CompanionUnpairedPayload.DEFAULT_INSTANCE, bArr, 0, bArr.length, emptyRegistry);
                // Reject a parsed payload that is missing required fields.
                checkInitialized: {
                    if (parsedMessage != null) {
                        boolean booleanValue = Boolean.TRUE;
                        // A returned byte of 1 accepts the message without further checks and 0
                        // rejects it. Any other value runs the schema's isInitialized check,
                        // reports the outcome through bT(2, ...), and rejects the message if the
                        // check fails.
                        byte byteValue = (Byte) parsedMessage.bT(1, null);
                        if (byteValue != 1) {
                            if (byteValue != 0) {
                                boolean isInitialized = Protobuf.INSTANCE.schemaFor(parsedMessage).isInitialized(parsedMessage);
                                if (booleanValue) {
                                    parsedMessage.bT(2, isInitialized ? parsedMessage : null);
                                }
                                if (isInitialized) {
                                    break checkInitialized;
                                }
                            }
                            throw new InvalidProtocolBufferException("Message was missing required fields.");
                        }
                    }
                }
                CompanionUnpairedPayload companionUnpairedPayload = (CompanionUnpairedPayload) parsedMessage;
                // Retaining needs both eraseEsim_ false and a present EuiccHelper. For example,
                // eraseEsim_ false with settings present takes this branch, while eraseEsim_ true
                // with settings present resets with eSIM wiping on.
                if (!companionUnpairedPayload.eraseEsim_ && euiccEnabled) {
                    LogUtil.debugLoggable("CompanionUnprdHndlr", "Retaining eSIM and performing factory reset");
                    Object euiccHelper = settings.get();
                    BroadcastReceiver broadcastReceiver2 = FactoryResetHelper.retainEsimReceiver;
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("com.google.android.clockwork.home.application.RETAIN_ESIM");
                    // The receiver is registered before the helper is asked to retain, so the
                    // result broadcast has a listener when it arrives. The permission restricts
                    // which senders can deliver it.
                    context.registerReceiver(broadcastReceiver2, intentFilter, "com.google.android.wearable.permission.FACTORY_RESET_RETAIN_ESIM", null);
                    // FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and replaces
                    // its extras.
                    PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, new Intent("com.google.android.clockwork.home.application.RETAIN_ESIM"), PendingIntent.FLAG_UPDATE_CURRENT);
                    ((EuiccHelper) euiccHelper).retainSubscriptionsForFactoryReset(broadcast);
                    return;
                }
                // Reached when erasing was requested or no EuiccHelper exists. eSIM wiping follows
                // euiccEnabled, so without a helper the reset intent never gets the eSIM-wipe
                // extra.
                FactoryResetHelper.performFactoryReset(context, euiccEnabled);
                return;
            } catch (InvalidProtocolBufferException e) {
                // A payload that fails to parse, or fails the required-field check, leads to no
                // reset at all.
                LogUtil.error("CompanionUnprdHndlr", "Unable to parse CompanionUnpairedPayload");
                return;
            }
        }
        FactoryResetHelper.performFactoryReset(context, euiccEnabled);
    }

    public UnpairedPayloadHandler(Context context, MessageEventParcelable messageEventParcelable, Optional actionArgsB) {
        this.context = context;
        this.payload = messageEventParcelable;
        this.settings = actionArgsB;
    }
}
