package com.google.android.clockwork.home.events;

import com.google.common.logging.Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod;

/**
 * Event fired when a watch face picker is launched, either from an Intent, by a long press, or
 * as part of the tutorial.
 */
public final class WatchFacePickerLaunchEvent {
    public final Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod entryMethod;
    public final boolean isTutorial;

    /**
     * Private so only the three shared instances below exist.
     */
    private WatchFacePickerLaunchEvent(
            Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod entryMethod,
            boolean isTutorial) {
        this.entryMethod = entryMethod;
        this.isTutorial = isTutorial;
    }

    /**
     * Launch from an Intent, never a tutorial launch.
     */
    public static final WatchFacePickerLaunchEvent INSTANCE_INTENT = new WatchFacePickerLaunchEvent (
            Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod.ENTRY_INTENT,
            false /* isTutorial */);

    /**
     * Shares ENTRY_LONG_PRESS with the tutorial instance below, so compare isTutorial, not
     * entryMethod, to tell them apart.
     */
    public static final WatchFacePickerLaunchEvent INSTANCE_LONG_PRESS = new WatchFacePickerLaunchEvent (
            Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod.ENTRY_LONG_PRESS,
            false /* isTutorial */);

    /** Watch face picker launched from the tutorial. This uses ENTRY_LONG_PRESS. */
    public static final WatchFacePickerLaunchEvent INSTANCE_TUTORIAL = new WatchFacePickerLaunchEvent (
            Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod.ENTRY_LONG_PRESS,
            true /* isTutorial */);
}
