/*
 * A java.util.function.Function whose behavior is chosen by an integer kind fixed at construction,
 * paired with one captured object held in value. apply casts value and its argument to the types
 * that kind expects. Kind 4 gets a WearableHostWithRpcCallback for a context and string, 8 builds
 * a StreamAlertInfo from a stream item and the captured alert data's vibration pattern, 9 loads
 * package info by name, 10 creates a tile from a list entry, and 11 removes a tile by component
 * name. Any other kind throws IllegalStateException.
 */
package unnamed;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;

import com.google.common.base.Optional;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.util.Log;

import androidx.wear.ambient.AmbientLifecycleObserver;
import androidx.wear.ambient.AmbientLifecycleObserverKt;

import com.google.android.clockwork.home.module.watchfacepicker.WatchFaceRepository;
import com.google.android.libraries.wear.wcs.contract.notification.StreamAlertData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;

import com.google.common.collect.ImmutableList;
import java.time.Duration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

public final class FunctionAdapter implements Function {
    /**
     * Holds the kind that selects the branch in apply.
     */
    private final int sampleRate;
    public final Object value;

    /**
     * Constructors only record the object and the kind, and nothing checks that the two match; a
     * mismatched pair fails with ClassCastException in apply.
     */
    public FunctionAdapter(TileWrapper wrapper, int kind) {
        sampleRate = kind;
        value = wrapper;
    }

    public FunctionAdapter(StreamAlertData data, int i) {
        sampleRate = i;
        value = data;
    }

    public FunctionAdapter(Context context, int kind) {
        sampleRate = kind;
        value = context;
    }

    public FunctionAdapter(TileCreationTask task, int kind) {
        sampleRate = kind;
        value = task;
    }

    public FunctionAdapter(PackageInfoFetcher infoFetcher, int kind) {
        sampleRate = kind;
        value = infoFetcher;
    }

    @Override
    public final Object apply(Object object) {
        switch (sampleRate) {
            case 4:
                Context context = (Context) this.value;
                String input4 = (String) object;
                return WearableHostWithRpcCallback.getInstance(context, input4);
            case 8:
                StreamAlertData streamAlertData = (StreamAlertData) this.value;
                StreamItem streamItem = (StreamItem) object;
                // A null stream item is rejected with a named message before the result is built.
                if (streamItem == null) {
                    throw new NullPointerException("Null streamItem");
                }
                long[] vibrationPattern = streamAlertData.getVibrationPattern();
                return new StreamAlertInfo(streamItem, vibrationPattern);
            case 9:
                PackageInfoFetcher packageInfoFetcher = (PackageInfoFetcher) this.value;
                String input6 = (String) object;
                return packageInfoFetcher.loadPackageInfo(input6);
            case 10:
                TileCreationTask tileCreationTask = (TileCreationTask) this.value;
                TileListEntry tileEntry2 = (TileListEntry) object;
                // The handler gets the entry's id and provider info as separate arguments.
                return tileCreationTask.handler.createTile(
                        tileEntry2.id, tileEntry2.providerInfo);
            case 11:
                TileWrapper wrapper = (TileWrapper) this.value;
                ComponentName componentName = (ComponentName) object;
                // get() is called on every apply, and its result is cast to
                // DatabaseTileConfigStore before the removal.
                return ((DatabaseTileConfigStore) ((Provider2) wrapper.wrapped).get()).removeTile(componentName);
        }
        // Reached for any kind without a case, such as 0 or 5.
        throw new IllegalStateException("kind " + sampleRate);
    }
}
