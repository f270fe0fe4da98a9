/*
 * Pairs a font strip with the number component that steps through its rows, plus the time of the
 * last row drawn, from which the next update is scheduled.
 */
package com.google.android.clockwork.home.watchfaces;

import com.google.android.clockwork.decomposablewatchface.FontComponent;
import com.google.android.clockwork.decomposablewatchface.NumberComponent;

final class OffloadControllerImpl$TimeDependentStrip {
    public final FontComponent fontComponent;
    public final NumberComponent numberComponent;
    public final long lastUpdateTime;

    OffloadControllerImpl$TimeDependentStrip(FontComponent fontComponent, NumberComponent numberComponent, long j) {
        this.fontComponent = fontComponent;
        this.numberComponent = numberComponent;
        lastUpdateTime = j;
    }
}
