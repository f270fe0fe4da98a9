/*
 * Abstract value type for companion-only watch face details: an optional config action, a preview
 * Drawable and an optional built-in configuration flag.
 */
package com.google.android.clockwork.wcs.watchfaces;

import android.graphics.drawable.Drawable;

import java.util.Optional;

public abstract class CompanionWatchFaceNotifier$CompanionOnlyWatchFaceData {
    public abstract Optional companionBuiltinConfigurationEnabled();

    public abstract Optional companionConfigAction();

    public abstract Drawable preview();
}
