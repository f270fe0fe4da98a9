/*
 * Holds the two collaborators the update receiver needs: the complication manager that schedules
 * updates, and the package checker that matches a package to a caller's UID. Both must be
 * non-null.
 */
package com.google.android.clockwork.wcs.complications;

import com.google.android.clockwork.common.wearable.complication.ComplicationPackageChecker;
import com.google.common.base.Preconditions;

/**
 * Controller for the {@link UpdateRequestReceiver}.
 */
public final class UpdateRequestReceiverController {

    public final ComplicationManager complicationManager;

    public final ComplicationPackageChecker packageChecker;

    public UpdateRequestReceiverController(ComplicationManager complicationManager, ComplicationPackageChecker packageChecker) {
        this.complicationManager = Preconditions.checkNotNull(complicationManager);
        this.packageChecker = Preconditions.checkNotNull(packageChecker);
    }
}
