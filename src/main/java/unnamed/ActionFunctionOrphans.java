/*
 * Bundles several unrelated one-argument functions in one class: a constructor stores two operands
 * and a kind, and apply switches on the kind to decide how the operands and the input combine.
 * Kind 1 transforms a view, kind 4 passes its input through while feeding a sink, kind 6 looks up
 * a tile config, kind 7 hands a list to a target, kind 8 serializes and broadcasts a metric
 * snapshot, and any other kind records a flag value in a config message. Each kind must be paired
 * with the constructor whose operand types its branch casts to, or apply throws
 * ClassCastException.
 */
package unnamed;

import com.google.protobuf.Protobuf;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.CodedOutputStream;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.google.android.libraries.performance.primes.transmitter.LifeboatReceiver;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The ActionFunction cases that no existing class constructs and the constructors that nothing
 * calls, whose parameter types are declared nowhere (split from it).
 * Out of the build.
 */
public final class ActionFunctionOrphans {
    /**
     * Selects the branch of apply; a value with no case of its own falls to the flag-update
     * branch.
     */
    private final int kind;
    public final Object secondary;
    public final Object primary;

    public ActionFunctionOrphans(ItemTransformer secondary, PositionLayoutManager primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public ActionFunctionOrphans(ValueGate secondary, ValueSink primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public ActionFunctionOrphans(ItemsTarget primary, List secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public ActionFunctionOrphans(MetricsSender primary, SessionRecord secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }


    /**
     * The input type depends on the kind: a View for 1, any value for 4, nothing read for 6, a
     * Void for 7, a MetricSnapshot for 8 and a ConfigFlagsMessage otherwise.
     */
    public final Object apply(Object input) {
        switch (this.kind) {
            case 1: {
                Transformer self = (Transformer) secondary;
                PositionLayoutManager manager = (PositionLayoutManager) primary;
                View view = (View) input;
                return self.transform(manager, view);
            }
            case 4: {
                ValueGate gates = (ValueGate) secondary;
                ValueSink sinks = (ValueSink) primary;
                // While the gate is blocked the sink hears nothing, but the input is returned
                // unchanged either way, so this kind can sit in a chain without altering values; a
                // null input is reported to the sink as empty rather than as a value.
                if (!gates.blocked) {
                    if (input == null) {
                        sinks.onEmpty();
                    } else {
                        sinks.onValue(input);
                    }
                }
                return input;
            }
            case 6: {
                TileWrapper wrapper = (TileWrapper) secondary;
                ComponentName tile = (ComponentName) primary;
                DatabaseTileConfigStore store = (DatabaseTileConfigStore) ((Provider2) wrapper.wrapped).get();
                // Yields an Optional holding the first available tile that the predicate matches
                // against the component, or an empty Optional when none matches.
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
                MetricSnapshotBuilder builder = new MetricSnapshotBuilder();
                builder.mergeFrom(snapshot);
                // Copy the message before changing it unless it is still mutable.
                if ((builder.message.memoizedSerializedSize & 0x80000000) == 0) {
                    builder.copyOnWrite();
                }
                MetricSnapshot target = (MetricSnapshot) builder.message;
                MetricSnapshot defaultInstance = MetricSnapshot.DEFAULT_INSTANCE;
                // Throws NullPointerException here when the session is null, before the snapshot
                // is changed.
                session.getClass();
                target.session = session;
                // Bit 0 of the presence mask is set together with the session field.
                target.bitField0 |= 1;
                MetricSnapshot metricSnapshot = (MetricSnapshot) builder.build();

                String[] transmitters = new String[1];
                // The extra carries a single element, the runtime class name of the sender's
                // transmitter.
                transmitters[0] = sender.transmitter.getClass().getName();
                Intent intent = new Intent();
                Context context = sender.context;
                ComponentName lifeboatReceiver = new ComponentName(context, LifeboatReceiver.class);
                intent.setComponent(lifeboatReceiver);
                // Setting both the component and the package pins the broadcast to
                // LifeboatReceiver inside the app's own package.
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
                        // Otherwise the low 31 bits hold the cached size, and Integer.MAX_VALUE
                        // there means it has not been computed yet; a field of 0x00000010 gives 16
                        // at once, while 0x7fffffff runs the schema computation and stores the
                        // result back with the high bit kept.
                        size = memoized & 0x7fffffff;
                        if (size == Integer.MAX_VALUE) {
                            size = Protobuf.INSTANCE.schemaFor(metricSnapshot).getSerializedSize(metricSnapshot);
                            if (size < 0) {
                                String message = TimerEvent.appendInt(size, "serialized size must be non-negative, was ");
                                throw new IllegalStateException(message);
                            }
                            metricSnapshot.memoizedSerializedSize = 0x80000000 & metricSnapshot.memoizedSerializedSize | size;
                        }
                    }
                    // The array is sized exactly to the serialized size, and checkNoSpaceLeft
                    // afterwards throws if the writer left bytes unfilled, so a size mismatch
                    // surfaces as an error instead of trailing zeros.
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
            default: {
                String key = (String) primary;
                String value = (String) secondary;
                PhenotypeRegistry registry = PhenotypeFiles.registry;
                FlagEntry existing = FlagEntry.DEFAULT_INSTANCE;
                ConfigFlagsMessage self = (ConfigFlagsMessage) input;
                // A key not yet in the map starts from the default entry, so the first value given
                // for a key creates its entry.
                if (self.unknownFields.containsKey(key)) {
                    existing = (FlagEntry) self.unknownFields.get(key);
                }
                FlagEntryBuilder entryBuilder = new FlagEntryBuilder();
                entryBuilder.mergeFrom(existing);
                // A value already listed is not appended again; it only becomes the current value
                // below.
                if (!Collections.unmodifiableList(((FlagEntry) entryBuilder.message).values).contains(value)) {
                    entryBuilder.addValue(value);
                }
                ConfigFlagsMessageBuilder configBuilder = new ConfigFlagsMessageBuilder();
                configBuilder.mergeFrom(self);
                if ((entryBuilder.message.memoizedSerializedSize & 0x80000000) == 0) {
                    entryBuilder.copyOnWrite();
                }
                FlagEntry pending = (FlagEntry) entryBuilder.message;
                pending.bitField0 |= 1;
                pending.currentValue = value;
                FlagEntry entry = (FlagEntry) entryBuilder.build();
                // Putting under an existing key replaces that entry in the rebuilt message.
                configBuilder.putEntry(key, entry);
                return (ConfigFlagsMessage) configBuilder.build();
            }
        }
    }

    public ActionFunctionOrphans(String primary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = "";
    }
}
