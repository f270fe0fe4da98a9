/*
 * Tracks ongoing chips for display, keeping a per-id map, the chip style and the registry fetched
 * through the context. The constructor must run on the main thread. It registers a callback holder
 * built around this manager with the registry, so changes to the active chips reach it.
 */
package unnamed;

import android.content.Context;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.wearable.libraries.ongoingchips.OngoingChip;

import java.util.HashMap;
import java.util.Map;

public final class AmbientChipManager {
    public final Map chipsById;
    public final OngoingChipListUi chipStyle;
    public final OngoingChipManager chipRegistry;
    private final MultiTargetHolder ambientCallback;
    public boolean ambient;

    public AmbientChipManager(Context context, OngoingChipListUi chipStyle) {
        this.chipsById  = (Map) new HashMap();
        this.ambientCallback = new MultiTargetHolder(this);
        MainThread.assertMainThread();
        this.chipStyle = chipStyle;
        this.chipRegistry = (OngoingChipManager)OngoingChipManager.logger.get(context);
        chipRegistry.setActiveChipsChangedListener(this.ambientCallback);
    }

    /**
     * Type 1 is a chip without a chronometer, 2 a chronometer with text, and 3 a chronometer
     * alone. The chip holders report these same values as their view types.
     */
    public static final int getChipType(OngoingChip chip) {
        return chip.chronometer != null ? (chip.text != null ? 2 : 3) : 1;
    }
}
