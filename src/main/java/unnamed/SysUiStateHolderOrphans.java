package unnamed;

import com.google.android.clockwork.settings.SettingsContract;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.telephony.CarrierConfigManager;
import android.util.SparseIntArray;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

/**
 * Members of SysUiStateHolder that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class SysUiStateHolderOrphans {
    public final Object source;
    public Object state;

    public final int resolveSlot(Context context, ServiceBrokerClient serviceBrokerClient) {
        WearUtils2.checkNotNull(context);
        WearUtils2.checkNotNull(serviceBrokerClient);
        int result = 0;
        // An unavailable client returns 0 without touching the cache.
        if (!serviceBrokerClient.isAvailable()) {
            return 0;
        }
        int slotId = serviceBrokerClient.getSlotId();
        int cachedValue = getCachedValue(slotId);
        // -1 marks an uncached slot. A createSlot result of -1 is stored but still looks uncached
        // on the next call.
        if (cachedValue == -1) {
            int index = 0;
            while (true) {
                if (index >= ((SparseIntArray) source).size()) {
                    result = -1;
                    break;
                }
                int key = ((SparseIntArray) source).keyAt(index);
                // A higher key already cached as 0 resolves this one to 0 as well.
                if (key > slotId && ((SparseIntArray) source).get(key) == 0) {
                    break;
                }
                index++;
            }
            // Example: with cache {5:0}, slot 3 resolves to 0 without createSlot, while slot 7
            // calls createSlot. Either result is cached.
            if (result == -1) {
                cachedValue = ((SlotFactory) state).createSlot(context, slotId);
            } else {
                cachedValue = result;
            }
            ((SparseIntArray) source).put(slotId, cachedValue);
            return cachedValue;
        }
        return cachedValue;
    }

    public final Source buildHolder() {
        return new Source((SourceSpec) this.source);
    }


    public final void publish(Object value) {
        ParameterChecks.checkNotNull(value, "value");
        // state keeps the first value published and later values never replace it.
        if (state == null) {
            state = value;
        }
        Object publisher = this.source;
        NullChecks.requireNonNull(value, "onSuccess called with null. Null values are generally not allowed in 2.x operators and sources.");
        PublishState publishState = (PublishState) publisher;
        AtomicBoolean once = publishState.once;
        int i = 0;
        // Only the first call delivers anything. getAndSet takes the subscriber array in one step,
        // so each subscriber gets onSuccess once.
        if (once.compareAndSet(false, true)) {
            publishState.value = value;
            PublishSubscription[] subscriptions = (PublishSubscription[]) publishState.observers.getAndSet(PublishState.TERMINATED);
            int length = subscriptions.length;
            for (; i < length; i++) {
                subscriptions[i].downstream.onSuccess(value);
            }
        }
    }
}
