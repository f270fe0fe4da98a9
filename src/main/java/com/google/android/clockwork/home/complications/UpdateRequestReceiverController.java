/*
 * Bundles the complication manager and package checker that the update request receiver uses. Both
 * must be non-null, and the receiver reads the fields directly.
 */
package com.google.android.clockwork.home.complications;

import com.google.common.base.Preconditions;

public final class UpdateRequestReceiverController {
    public final ComplicationManager complicationManager;
    public final ComplicationPackageChecker packageChecker;

    public UpdateRequestReceiverController(ComplicationManager complicationManager,
            ComplicationPackageChecker packageChecker) {
        this.complicationManager = (ComplicationManager) Preconditions.checkNotNull(
                complicationManager);
        this.packageChecker = (ComplicationPackageChecker) Preconditions.checkNotNull(
                packageChecker);
    }
}
