/*
 * Mutable builder that holds the three values of a CompanionOnlyWatchFaceData. The two Optional
 * fields start as Optional.empty(), so a caller sets only the ones that apply. Their setters
 * reject null by throwing NullPointerException. The preview field is public, has no setter and
 * starts as null.
 */
package com.google.android.clockwork.wcs.watchfaces;

import android.graphics.drawable.Drawable;

import java.util.Optional;

final class AutoValue_CompanionWatchFaceNotifier_CompanionOnlyWatchFaceData$Builder extends CompanionWatchFaceNotifier$CompanionOnlyWatchFaceData$Builder {
    public Optional companionConfigAction = Optional.empty();
    public Drawable preview;
    public Optional companionBuiltinConfigurationEnabled = Optional.empty();

    public AutoValue_CompanionWatchFaceNotifier_CompanionOnlyWatchFaceData$Builder() {
    }

    @Override // com.google.android.clockwork.wcs.watchfaces.CompanionWatchFaceNotifier$CompanionOnlyWatchFaceData$Builder
    public final void setCompanionBuiltinConfigurationEnabled(Optional companionBuiltinConfigurationEnabled) {
        // A null argument is refused rather than stored, so both Optional fields always hold an
        // Optional, and absence is expressed as Optional.empty().
        if (companionBuiltinConfigurationEnabled != null) {
            this.companionBuiltinConfigurationEnabled = companionBuiltinConfigurationEnabled;
            return;
        }
        throw new NullPointerException("Null companionBuiltinConfigurationEnabled");
    }

    @Override // com.google.android.clockwork.wcs.watchfaces.CompanionWatchFaceNotifier$CompanionOnlyWatchFaceData$Builder
    public final void setCompanionConfigAction(Optional companionConfigAction) {
        if (companionConfigAction != null) {
            this.companionConfigAction = companionConfigAction;
            return;
        }
        throw new NullPointerException("Null companionConfigAction");
    }
}
