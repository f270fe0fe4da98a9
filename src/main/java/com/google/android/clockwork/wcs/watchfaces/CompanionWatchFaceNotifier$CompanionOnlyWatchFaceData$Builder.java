/*
 * Abstract setters for the two optional companion fields; the generated builder implements both.
 */
package com.google.android.clockwork.wcs.watchfaces;

import java.util.Optional;

public abstract class CompanionWatchFaceNotifier$CompanionOnlyWatchFaceData$Builder {
    public abstract void setCompanionBuiltinConfigurationEnabled(Optional optional);

    public abstract void setCompanionConfigAction(Optional optional);
}
