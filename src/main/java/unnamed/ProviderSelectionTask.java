/*
 * Picks the first provider in a list that can serve a requested complication type and stores it
 * for one watch-face slot. run walks the providers in list order and hands the first acceptable
 * one to ComplicationManager.updateConfigSafely as a non-user setting; if none fits, nothing is
 * written.
 */
package unnamed;

import android.content.ComponentName;

import java.util.List;

public final class ProviderSelectionTask implements Runnable {
    public final ComplicationController owner;
    public final WatchFaceFavoriteId watchFace;
    public final int complicationId;
    public final List providers;
    public final int complicationType;

    public final void run() {
        ComplicationController controller = this.owner;
        WatchFaceFavoriteId watchFaceId = this.watchFace;
        int complicationId = this.complicationId;
        List components = this.providers;
        int requestedType = this.complicationType;

        ComplicationManager manager = controller.store;
        int selectedType;

        // Applies the first provider that supports the requested type; a null provider
        // only fits the empty or not-configured types.
        for (Object providerObj : components) {
            ComponentName provider = (ComponentName) providerObj;
            ComplicationPackageChecker checker = manager.providerRetriever;
            boolean shouldUpdate;

            // selectedType always equals the requested type; only the provider varies. Example:
            // providers A then null with type 2, where A does not support 2: A is skipped and null
            // is applied with type 2.
            if (provider == null) {
                selectedType = requestedType;
                if (requestedType != 2) {
                    if (requestedType == 1) {
                        shouldUpdate = true;
                    } else {
                        shouldUpdate = false;
                    }
                } else {
                    shouldUpdate = true;
                }
            } else {
                selectedType = requestedType;
                boolean supported = checker.getSupportedTypes(provider).contains(requestedType);
                shouldUpdate = supported;
            }

            if (shouldUpdate) {
                // Passing false as the user flag means a row the user already set is left
                // unchanged.
                manager.updateConfigSafely(watchFaceId, complicationId, provider, selectedType, false);
                return;
            }
        }
    }

    public ProviderSelectionTask(ComplicationController controller, WatchFaceFavoriteId watchFaceId, int complicationId, List providers, int complicationType) {
        this.owner = controller;
        this.watchFace = watchFaceId;
        this.complicationId = complicationId;
        this.providers = providers;
        this.complicationType = complicationType;
    }
}
