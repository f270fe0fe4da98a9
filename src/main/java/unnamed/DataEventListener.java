/*
 * Applies setting changes that arrive as data events to a shared SettingSyncState. Each changed
 * item is parsed as a SettingProto and checked for required fields. It is then compared by
 * timestamp and value with the owner's state. A newer, changed value is handed on with the item's
 * URI host, then recorded as the owner's lastUpdateTime and currentValue. Delete events are logged
 * and skipped.
 */
package unnamed;

import com.google.android.gms.wearable.DataClient;

import com.google.android.gms.wearable.DataEventBuffer;

import com.google.android.gms.wearable.DataEvent;

import kotlin.jvm.internal.Intrinsics;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;
import com.google.protobuf.ExtensionRegistryLite;

import android.util.Log;

import androidx.wear.ambient.AmbientLifecycleObserverKt;

final class DataEventListener implements DataClient.OnDataChangedListener {
    final SettingSyncState owner;

    @Override
    public final void onDataChanged(DataEventBuffer dataEvents) {
        try {
            // Events are handled in buffer order. An exception on one event ends the loop, skips
            // the rest, and is rethrown unchanged.
            for (DataEvent dataEvent : (Iterable<DataEvent>) dataEvents) {
                SettingSyncState settingSyncState = this.owner;
                Intrinsics.checkNotNullExpressionValue(dataEvent, "dataEvent");
                Intrinsics.checkNotNullParameter(dataEvent, "dataEvent");

                // Type 2 is DataEvent.TYPE_DELETED, and such an event carries no setting to apply.
                if (dataEvent.getType() == 2) {
                    Log.w("DataEventListener", "Data item delete received. Ignoring.");
                    continue;
                }
                byte[] c = dataEvent.getDataItem().getData();
                Intrinsics.checkNotNull(c);
                // parsePartialFrom does not check required fields, so the block below does.
                GeneratedMessageLite parsed = GeneratedMessageLite.parsePartialFrom(SettingProto.DEFAULT_INSTANCE, c, 0, c.length, ExtensionRegistryLite.getEmptyRegistry());
                // Rejects a message whose required fields are missing.
                if (parsed != null) {
                    // The byte from bT(1, null) chooses the path. A value of 1 accepts the message
                    // at once and 0 throws at once. Any other value runs the schema check and
                    // stores its outcome through bT(2, ...).
                    byte initialized = (Byte) parsed.bT(1, null);
                    if (initialized != 1) {
                        if (initialized == 0) {
                            throw new keh().a();
                        }
                        boolean isInitialized = Protobuf.INSTANCE.schemaFor(parsed).isInitialized(parsed);
                        parsed.bT(2, isInitialized ? parsed : null);
                        if (!isInitialized) {
                            throw new keh().a();
                        }
                    }
                }
                SettingProto parseFrom = (SettingProto) parsed;
                Intrinsics.checkNotNullExpressionValue(parseFrom, "parseFrom(dataEvent.dataItem.data!!)");
                long currentTimeMillis = parseFrom.timestamp;
                // Only a strictly newer timestamp is applied. With lastUpdateTime 100, an event
                // stamped 100 or less is dropped without any log.
                if (settingSyncState.lastUpdateTime < currentTimeMillis) {
                    Object value = BundleIdMatcher.extractValue(parseFrom, settingSyncState.settingSpec);
                    // A null value is logged, but unlike an unchanged value it is still handed on
                    // and stored as currentValue.
                    if (value == null) {
                        Log.e("DataEventListener", "setting value is null");
                    } else if (Intrinsics.areEqual(value, settingSyncState.currentValue)) {
                        Log.d("DataEventListener", "setting value unchanged; event will not propagate");
                        // An unchanged value leaves lastUpdateTime as it was.
                        continue;
                    }
                    String path = dataEvent.getDataItem().getUri().getHost();
                    // A DataChangedContinuation holding the owner, the item URI's host and the new
                    // value is passed to lhe.e along with the owner's scope.
                    lhe.e(settingSyncState.scope, null, new DataChangedContinuation(settingSyncState, path, value, null), 3);
                    // The owner's state is updated after the hand-off, so a later event carrying
                    // the same value counts as unchanged.
                    settingSyncState.lastUpdateTime = currentTimeMillis;
                    settingSyncState.currentValue = value;
                }
            }
        } catch (Throwable throwUnchecked) {
            throw sneakyThrow(throwUnchecked);
        }
    }

    public DataEventListener(final SettingSyncState owner) {
        super();
        this.owner = owner;
    }

    // Rethrows checked exceptions that the listener method does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
