/*
 * Describes the screen's shape: its pixel height and width, whether it is round, and a corner
 * roundness value, plus two checks derived from height and width. INSTANCE builds one lazily from
 * a Context. It reads the display metrics and configuration from the Context's resources and the
 * roundness from a settings provider. The public constructor accepts any values directly.
 */
package com.google.android.clockwork.common.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.settings.SettingsContentResolver;
import com.google.android.clockwork.settings.SettingsContract;

/** Help classify possible screen geometries to optimize layouts */
@TargetApi(Build.VERSION_CODES.M)
public final class ScreenConfiguration {
    public static final LazyContextSupplier INSTANCE =
        new LazyContextSupplier(
            new LazyContextSupplier$InstanceCreator() {
                @Override
                public final Object createNewInstance(final Context context) {
                    // Configuration.isScreenRound needs API 23. That is the reason for the class's
                    // TargetApi(M).
                    final Configuration configuration = context.getResources().getConfiguration();
                    // The pixel sizes are copied once into final fields. A later rotation or
                    // display change is not reflected in an object that already exists.
                    final DisplayMetrics displayMetrics =
                        context.getResources().getDisplayMetrics();
                    final SettingsContentResolver settingsContentResolver =
                        new SettingsContentResolver(context.getContentResolver());
                    final int cornerRoundness =
                        settingsContentResolver.getIntValueForKey(
                            SettingsContract.CORNER_ROUNDNESS_URI,
                            "corner_roundness",
                            0);
                    // The argument order is height, then width, matching the constructor. Swapping
                    // them would invert hasChin.
                    return new ScreenConfiguration(
                        displayMetrics.heightPixels,
                        displayMetrics.widthPixels,
                        configuration.isScreenRound(),
                        cornerRoundness);
                }
            },
            "ScreenConfiguration");

    public final int heightPx;
    public final int widthPx;
    public final boolean isCircular;
    public final int cornerRoundness;

    public ScreenConfiguration(
            final int heightPx,
            final int widthPx,
            final boolean isCircular,
            final int cornerRoundness) {
        this.heightPx = heightPx;
        this.widthPx = widthPx;
        this.isCircular = isCircular;
        this.cornerRoundness = cornerRoundness;
    }

    /**
     * True only when the screen is shorter than it is wide. For example, 290 high by 320 wide
     * gives true, while 320 by 320 gives false.
     */
    public final boolean hasChin() {
        return heightPx < widthPx;
    }

    /** True for a screen as tall as it is wide. */
    public final boolean isEquilateral() {
        return heightPx == widthPx;
    }
}
