package com.google.android.clockwork.home.complications;

import com.google.android.libraries.stitch.binder.BinderProvider$Initializer;

/**
 * Holds the checker and the manager that UpdateRequestReceiver uses for each broadcast. Both must
 * be non-null.
 */
public final class UpdateRequestReceiverController {
    public final ComplicationManager complicationManager;
    public final ComplicationPackageChecker packageChecker;

    public UpdateRequestReceiverController(ComplicationManager complicationManager,
            ComplicationPackageChecker packageChecker) {
        this.complicationManager = (ComplicationManager) BinderProvider$Initializer.checkNotNull(
                complicationManager);
        this.packageChecker = (ComplicationPackageChecker) BinderProvider$Initializer.checkNotNull(
                packageChecker);
    }
}
