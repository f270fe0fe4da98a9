package unnamed;

import com.google.protobuf.Protobuf;

import com.google.protobuf.CodedOutputStreamWriter;

import com.google.protobuf.CodedOutputStream;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.clockwork.home.quickactionsui.buttons.impl.BedtimeModeButtonToggleListener;
import com.google.android.libraries.performance.primes.transmitter.LifeboatReceiver;


import java.io.IOException;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 that runs one of several actions picked by kind. Each branch casts primary,
 * secondary and the input to its own types, so a constructor must be paired with the kind whose
 * branch expects those types; any other pairing makes apply throw ClassCastException.
 */
public final class ActionFunction implements Function2 {
    private final int kind;
    public final Object secondary;
    public final Object primary;

    @Override
    public final Object apply(Object input) {
        // Kinds 0 to 8 have their own branch; every other kind value falls through to the default
        // flag-entry branch.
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
            case 1: {
                Transformer self = (Transformer) secondary;
                PositionLayoutManager manager = (PositionLayoutManager) primary;
                View view = (View) input;
                return self.transform(manager, view);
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
            case 4: {
                ValueGate gates = (ValueGate) secondary;
                ValueSink sinks = (ValueSink) primary;
                // The input is always returned, but the sinks only see it while the gate is not
                // blocked; a null input is reported as onEmpty instead of onValue.
                if (!gates.blocked) {
                    if (input == null) {
                        sinks.onEmpty();
                    } else {
                        sinks.onValue(input);
                    }
                }
                return input;
            }
            case 5: {
                ComplicationManager manager = (ComplicationManager) primary;
                WatchFaceFavoriteId id = (WatchFaceFavoriteId) secondary;
                // The input is unboxed to int, so a null input throws NullPointerException.
                int slotId = (Integer) input;
                return manager.getOrCreateConfig(id, slotId);
            }
            case 6: {
                TileWrapper wrapper = (TileWrapper) secondary;
                ComponentName tile = (ComponentName) primary;
                // The store is fetched from the provider on every call, not cached.
                DatabaseTileConfigStore store = (DatabaseTileConfigStore) ((Provider2) wrapper.wrapped).get();
                // Result is an Optional holding the first available tile that MatchPredicate
                // accepts, or empty when none does.
                return store.getAvailableTiles().stream().filter(new MatchPredicate(tile, 2)).findFirst();
            }
            case 7: {
                ItemsTarget target = (ItemsTarget) primary;
                List nodes = (List) secondary;
                Void v = (Void) input;
                target.setItems(nodes, v);
                return null;
            }
            case 8: {
                MetricsSender sender = (MetricsSender) primary;
                SessionRecord session = (SessionRecord) secondary;
                MetricSnapshot snapshot = (MetricSnapshot) input;
                // Copies the snapshot, attaches the session, serializes it and broadcasts the
                // bytes to LifeboatReceiver.
                MetricSnapshotBuilder builder = new MetricSnapshotBuilder();
                builder.mergeFrom(snapshot);
                // Copy the message before changing it unless it is still mutable.
                if ((builder.message.memoizedSerializedSize & 0x80000000) == 0) {
                    builder.copyOnWrite();
                }
                MetricSnapshot target = (MetricSnapshot) builder.message;
                MetricSnapshot defaultInstance = MetricSnapshot.DEFAULT_INSTANCE;
                // Throws NullPointerException for a null session before anything is stored.
                session.getClass();
                target.session = session;
                // Bit 0 marks the session field as set; without it the session would not count as
                // present.
                target.bitField0 |= 1;
                MetricSnapshot metricSnapshot = (MetricSnapshot) builder.build();

                String[] transmitters = new String[1];
                transmitters[0] = sender.transmitter.getClass().getName();
                Intent intent = new Intent();
                Context context = sender.context;
                ComponentName lifeboatReceiver = new ComponentName(context, LifeboatReceiver.class);
                intent.setComponent(lifeboatReceiver);
                // The explicit component plus our own package name limits delivery to this app's
                // receiver.
                intent.setPackage(sender.context.getPackageName());
                intent.putExtra("Transmitters", transmitters);
                byte[] bytes;
                try {
                    // The high bit marks a mutable message whose size is not memoized.
                    int memoized = metricSnapshot.memoizedSerializedSize;
                    int size;
                    if ((memoized & 0x80000000) != 0) {
                        size = Protobuf.INSTANCE.schemaFor(metricSnapshot).getSerializedSize(metricSnapshot);
                        if (size < 0) {
                            String message = TimerEvent.appendInt(size, "serialized size must be non-negative, was ");
                            throw new IllegalStateException(message);
                        }
                    } else {
                        // The low 31 bits hold the cached size, and Integer.MAX_VALUE means not
                        // computed yet. Example: memoized 0x0000002A gives size 42.
                        size = memoized & 0x7fffffff;
                        if (size == Integer.MAX_VALUE) {
                            size = Protobuf.INSTANCE.schemaFor(metricSnapshot).getSerializedSize(metricSnapshot);
                            if (size < 0) {
                                String message = TimerEvent.appendInt(size, "serialized size must be non-negative, was ");
                                throw new IllegalStateException(message);
                            }
                            // Caches the computed size while keeping the high bit unchanged.
                            metricSnapshot.memoizedSerializedSize = 0x80000000 & metricSnapshot.memoizedSerializedSize | size;
                        }
                    }
                    // The array is exactly the computed size; checkNoSpaceLeft then fails if the
                    // written bytes did not fill it.
                    bytes = new byte[size];

                    CodedOutputStream output = CodedOutputStream.newInstance(bytes);
                    Protobuf.INSTANCE.schemaFor(metricSnapshot).writeTo(metricSnapshot, CodedOutputStreamWriter.forCodedOutput(output));
                    output.checkNoSpaceLeft();
                } catch (IOException ex) {
                    String message = TimerEvent.describeSerializeFailure(metricSnapshot);
                    throw new RuntimeException(message, ex);
                }
                intent.putExtra("MetricSnapshot", bytes);
                sender.context.sendBroadcast(intent);
                return null;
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

    public ActionFunction(ItemTransformer secondary, PositionLayoutManager primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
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

    public ActionFunction(ValueGate secondary, ValueSink primary, int kind) {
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

    public ActionFunction(ItemsTarget primary, List secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public ActionFunction(MetricsSender primary, SessionRecord secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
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
