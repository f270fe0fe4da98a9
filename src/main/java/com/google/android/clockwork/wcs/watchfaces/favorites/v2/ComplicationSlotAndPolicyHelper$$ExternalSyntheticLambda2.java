/*
 * A Function for executeOnControlClient that gathers, for the captured watch face, its
 * complication slot states and its default provider policies into one SlotStatesAndPolicies. It
 * opens a headless client using the helper factory's device config and surface size. It reads slot
 * states from that client and policies from the control client, and it always closes the headless
 * client. The result is empty when no headless client could be created.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.v2;

import android.content.ComponentName;

import androidx.wear.watchface.client.HeadlessWatchFaceClient;
import androidx.wear.watchface.client.WatchFaceControlClient;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.watchfaces.favorites.HeadlessWatchFaceClientFactory;

import java.util.Optional;
import java.util.function.Function;

public final /* synthetic */ class ComplicationSlotAndPolicyHelper$$ExternalSyntheticLambda2 implements Function {
    public final ComplicationSlotAndPolicyHelper helper;
    public final ComponentName name;

    public ComplicationSlotAndPolicyHelper$$ExternalSyntheticLambda2(ComplicationSlotAndPolicyHelper complicationSlotHelper, ComponentName name) {
        this.helper = complicationSlotHelper;
        this.name = name;
    }

    @Override
    public final Object apply(Object client) {
        WatchFaceControlClient watchFaceControlClient = (WatchFaceControlClient) client;
        // Both reads run while the headless client is open; the control client stays open for the
        // whole call inside executeOnControlClient.
        Function<HeadlessWatchFaceClient, Object> function = headlessClient -> new SlotStatesAndPolicies(((HeadlessWatchFaceClient) headlessClient).getComplicationSlotsState(), watchFaceControlClient.getDefaultComplicationProviderPoliciesAndType(this.name));
        HeadlessWatchFaceClientFactory headlessClientFactory = this.helper.headlessClientFactory;
        Optional optionalClient = Optional.ofNullable(watchFaceControlClient.createHeadlessWatchFaceClient(this.name, headlessClientFactory.deviceConfigProvider.getDeviceConfig(), headlessClientFactory.surfaceWidth, headlessClientFactory.surfaceHeight));

        if (!optionalClient.isPresent()) {
            String watchFace = String.valueOf(this.name);
            // The capacity is the name's length plus 45, the length of the fixed prefix.
            LogUtil.logW("ComplicationSlotAndPolicyHelper", new StringBuilder(watchFace.length() + 45).append("Failed to create HeadlessWatchFaceClient for ").append(watchFace).toString());
            return Optional.empty();
        }
        Object result;
        try {
            result = function.apply((HeadlessWatchFaceClient) optionalClient.get());
        } finally {
            try {
                ((HeadlessWatchFaceClient) optionalClient.get()).close();
            } catch (Exception e) {
                String watchFace = String.valueOf(this.name);
                LogUtil.logW("ComplicationSlotAndPolicyHelper", e, new StringBuilder(watchFace.length() + 44).append("Failed to close HeadlessWatchFaceClient for ").append(watchFace).toString());
            }
        }
        return Optional.ofNullable(result);
    }
}
