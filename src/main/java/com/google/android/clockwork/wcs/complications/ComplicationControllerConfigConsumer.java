/*
 * Resets one active complication config to the not-configured state. A config with a provider is
 * deactivated first, then type 1 empty data with no provider is sent to its slot on the active
 * face, and the slot's map entry is replaced by the config obtained for that face and slot. As a
 * java.util.function.Consumer it can be passed to forEach over configs.
 */
package com.google.android.clockwork.wcs.complications;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

import java.util.function.Consumer;

public final class ComplicationControllerConfigConsumer implements Consumer {
    public final ComplicationController controller;

    public ComplicationControllerConfigConsumer(ComplicationController complicationController) {
        this.controller = complicationController;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ComplicationController complicationController = this.controller;
        ComplicationConfig complicationConfig = (ComplicationConfig) obj;
        LogUtil.logDOrNotUser("ComplicationController", "updating active config [%s] to Not configured", complicationConfig);
        if (complicationConfig.getProvider() != null) {
            complicationController.deactivateComplication(complicationConfig);
        }
        int watchFaceSlotId = complicationConfig.getWatchFaceSlotId();
        // Goes through sendComplicationData, so the data is parked as unsent if the face cannot
        // take it yet.
        complicationController.sendEmptyDataOfType(1, complicationController.activeWatchFaceId, watchFaceSlotId, null);
        // Uses activeWatchFaceId for both the send and the lookup, not a face stored in the
        // config.
        complicationController.activeConfigsBySlotId.put(watchFaceSlotId, complicationController.getOrCreateComplicationConfig(complicationController.activeWatchFaceId, watchFaceSlotId));
    }
}
