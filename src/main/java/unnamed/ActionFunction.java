package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.home.quickactionsui.buttons.impl.BedtimeModeButtonToggleListener;

import java.util.Collections;
import com.google.common.base.Function;

/**
 * One Function that runs one of several actions picked by kind. Each branch casts primary,
 * secondary and the input to its own types, so a constructor must be paired with the kind whose
 * branch expects those types; any other pairing makes apply throw ClassCastException.
 */
public final class ActionFunction implements Function {
    private final int kind;
    public final Object secondary;
    public final Object primary;

    @Override
    public final Object apply(Object input) {
        // Kinds 2 and 5 have their own branch. Kind 0 is WatchFaceSwitchRecorder, kind 3
        // BedtimeModeButtonFunction; the others and the default flag-entry branch are in
        // ActionFunctionOrphans.
        switch (kind) {
            case 2: {
                ToggleState self = (ToggleState) secondary;
                HomeUpdateNotifController controller = (HomeUpdateNotifController) primary;
                CardSurface surface = (CardSurface) input;
                // An active toggle or a null surface gives false without reading preferences.
                if (self.active || surface == null) {
                    return false;
                }
                // Only the first two ordinals are handled; any other constant throws. Both
                // preferences default to true, so the tutorial counts as pending until something
                // stores false.
                switch (surface.ordinal()) {
                    case 0:
                        return ((SharedPreferences) controller.context).getBoolean("pref_show_jovi_assistant_tutorial", true);
                    case 1:
                        return ((SharedPreferences) controller.context).getBoolean("pref_show_jovi_detail_view_tutorial", true);
                    default:
                        throw new IllegalStateException("unreachable");
                }
            }
            case 5: {
                ComplicationManager manager = (ComplicationManager) primary;
                WatchFaceFavoriteId id = (WatchFaceFavoriteId) secondary;
                // The input is unboxed to int, so a null input throws NullPointerException.
                int slotId = (Integer) input;
                return manager.getOrCreateConfig(id, slotId);
            }
            // The flag-entry branch is in ActionFunctionOrphans.
            default:
                throw new IllegalStateException("unreachable");
        }
    }

    public ActionFunction(ToggleState secondary, HomeUpdateNotifController primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public ActionFunction(ComplicationManager primary, WatchFaceFavoriteId secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public ActionFunction(TileWrapper secondary, ComponentName primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }
}
