package com.google.android.clockwork.common.reactive;

import java.util.ArrayList;
import java.util.List;

/**
 * A holder for a value that will be set at some undetermined time in the future. The value can be
 * only set once.
 */
public final class Completeable<T> {
    public final Object lock = new Object();
    public final List<CwReactive$Subscriber> waitingSubscribers = new ArrayList<>();
    /**
     * Kept apart from value, so null is a valid completed value.
     */
    public boolean isSet;
    public T value;

    /** Observable to subscribe to this object. */
    public final CwReactive$Observable observable = new CwReactive$Observable(new CwReactive$Subscribable() {
        @Override
        public void onSubscribe(CwReactive$Subscriber subscriber) {
            T valueToSend = null;

            // Reads the state under the lock, but delivers the value outside it
            synchronized (lock) {
                if (isSet) {
                    valueToSend = value;
                } else {
                    // Queued for complete(); the return skips delivery for now.
                    waitingSubscribers.add(subscriber);
                    return;
                }
            }

            // Delivered outside the lock, so subscriber code can't block complete() or other
            // subscribers.
            subscriber.onComplete(valueToSend);
        }
    });

    /** Sets the value completing this object. */
    public void complete(T value) {
        List<CwReactive$Subscriber> subscribers;

        synchronized (lock) {
            if (isSet) {
                // The value can be set once; a second call throws and keeps the first.
                throw new IllegalStateException("Already set");
            }

            isSet = true;
            this.value = value;

            // Copied and cleared under the lock, so each waiting subscriber gets the value once.
            subscribers = new ArrayList<>(waitingSubscribers);
            waitingSubscribers.clear();
        }

        for (CwReactive$Subscriber subscriber : subscribers) {
            subscriber.onComplete(value);
        }
    }
}
