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
        // Kinds 0, 2, 3 and 5 have their own branch (the others are in ActionFunctionOrphans); every
        // other kind value falls through to the default flag-entry branch.
        switch (kind) {
            case 0: {
                WatchFaceManagerSlice self = (WatchFaceManagerSlice) primary;
                WatchFaceInstance prev = (WatchFaceInstance) secondary;
                WatchFaceInstance curr = (WatchFaceInstance) input;
                // Stores the previous and the new watch face as short flattened component names.
                // apply() writes in the background, and the input is returned unchanged so the
                // result can be passed on.
                SharedPreferences.Editor prefs = ((SharedPreferences) self.sharedPreferences).edit();
                prefs.putString("extrnaltools-prev-wf-component", prev.componentName.flattenToShortString());
                prefs.putString("extrnaltools-switched-wf-component", curr.componentName.flattenToShortString());
                prefs.apply();
                return curr;
            }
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
            case 3: {
                BedtimeModeButtonProvider rpc = (BedtimeModeButtonProvider) primary;
                UiModeController mode = (UiModeController) secondary;
                WatchFaceSupport support = (WatchFaceSupport) input;
                // Both providers are asked on every call, so each button gets whatever they return
                // at that moment.
                return new BedtimeModeButton(
                    (Context) rpc.context,
                    (ActionContext) support.secondaryDependency,
                    (WearableHelper) support.primaryDependency,
                    (ButtonContext) support.tertiaryDependency,
                    (Shim) rpc.shim,
                    mode,
                    (BedtimeModeEnabler) ((Provider3) rpc.enablerProvider).get(),
                    (BedtimeModeButtonToggleListener) ((Provider3) rpc.listenerProvider).get(),
                    ((Shim) rpc.booleanShim).getBooleanValue());
            }
            case 5: {
                ComplicationManager manager = (ComplicationManager) primary;
                WatchFaceFavoriteId id = (WatchFaceFavoriteId) secondary;
                // The input is unboxed to int, so a null input throws NullPointerException.
                int slotId = (Integer) input;
                return manager.getOrCreateConfig(id, slotId);
            }
            // Adds value under key in the message's unknownFields map, starting from the default
            // entry when the key is absent.
            default: {
                String key = (String) primary;
                String value = (String) secondary;
                PhenotypeRegistry registry = PhenotypeFiles.registry;
                FlagEntry existing = FlagEntry.DEFAULT_INSTANCE;
                ConfigFlagsMessage self = (ConfigFlagsMessage) input;
                if (self.unknownFields.containsKey(key)) {
                    existing = (FlagEntry) self.unknownFields.get(key);
                }
                FlagEntryBuilder entryBuilder = new FlagEntryBuilder();
                entryBuilder.mergeFrom(existing);
                // Values are kept without duplicates: an existing value is not appended again, but
                // currentValue is still set below.
                if (!Collections.unmodifiableList(((FlagEntry) entryBuilder.message).values).contains(value)) {
                    entryBuilder.addValue(value);
                }
                ConfigFlagsMessageBuilder configBuilder = new ConfigFlagsMessageBuilder();
                configBuilder.mergeFrom(self);
                if ((entryBuilder.message.memoizedSerializedSize & 0x80000000) == 0) {
                    entryBuilder.copyOnWrite();
                }
                FlagEntry pending = (FlagEntry) entryBuilder.message;
                // Bit 0 marks currentValue as set.
                pending.bitField0 |= 1;
                pending.currentValue = value;
                FlagEntry entry = (FlagEntry) entryBuilder.build();
                // Replaces any earlier entry for the same key.
                configBuilder.putEntry(key, entry);
                return (ConfigFlagsMessage) configBuilder.build();
            }
        }
    }

    public ActionFunction(WatchFaceManagerSlice primary, WatchFaceInstance secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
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

    /**
     * Only primary varies here; secondary is fixed and is read by the default branch as the value.
     */
    public ActionFunction(String primary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = "";
    }

    public ActionFunction(BedtimeModeButtonProvider primary, UiModeController secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
}
