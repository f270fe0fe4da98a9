// Stand-in for the Play services client library's ListenerHolder: a listener bound to the looper
// its calls are delivered on, with a key that identifies it for unregistering.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ListenerHolder<L> {
    /** Calls the listener. */
    public interface Notifier<L> {
        void notifyListener(L listener);

        void onNotifyListenerFailed();
    }

    /** Identifies a registered listener: the listener and its type tag. */
    public static final class ListenerKey<L> {
        private final L listener;
        private final String listenerType;

        public ListenerKey(L listener, String listenerType) {
            this.listener = listener;
            this.listenerType = listenerType;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof ListenerKey)) {
                return false;
            }
            ListenerKey<?> that = (ListenerKey<?>) other;
            return listener == that.listener && listenerType.equals(that.listenerType);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener) * 31 + listenerType.hashCode();
        }

        public String toIdString() {
            return listenerType + "@" + System.identityHashCode(listener);
        }
    }

    private final Executor executor;
    private volatile L listener;
    public final ListenerKey<L> listenerKey;

    public ListenerHolder(Looper looper, L listener, String listenerType) {
        Handler handler = new Handler(looper);
        this.executor = handler::post;
        this.listener = Objects.requireNonNull(listener, "Listener must not be null");
        this.listenerKey = new ListenerKey<>(listener, listenerType);
    }

    public ListenerHolder(Executor executor, L listener, String listenerType) {
        this.executor = executor;
        this.listener = Objects.requireNonNull(listener, "Listener must not be null");
        this.listenerKey = new ListenerKey<>(listener, listenerType);
    }

    public ListenerKey<L> getListenerKey() {
        return listenerKey;
    }

    public boolean hasListener() {
        return listener != null;
    }

    /** Calls the notifier with the listener on its looper; a cleared holder tells the notifier so. */
    public void notifyListener(Notifier<? super L> notifier) {
        executor.execute(() -> {
            L current = listener;
            if (current == null) {
                notifier.onNotifyListenerFailed();
                return;
            }
            try {
                notifier.notifyListener(current);
            } catch (RuntimeException e) {
                notifier.onNotifyListenerFailed();
                throw e;
            }
        });
    }

    public void clear() {
        listener = null;
    }
}
