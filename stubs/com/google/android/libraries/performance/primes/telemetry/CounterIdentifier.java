// Stand-in for the performance library's telemetry CounterIdentifier: names one counter as a
// counter kind and the UI element (activity or view) it is kept for.
package com.google.android.libraries.performance.primes.telemetry;

import java.util.Objects;

public final class CounterIdentifier {
    public final int counterType;
    public final String elementId;

    public CounterIdentifier(int counterType, String elementId) {
        this.counterType = counterType;
        this.elementId = elementId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CounterIdentifier)) {
            return false;
        }
        CounterIdentifier that = (CounterIdentifier) other;
        return counterType == that.counterType && Objects.equals(elementId, that.elementId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(counterType, elementId);
    }

    @Override
    public String toString() {
        return "CounterIdentifier{" + counterType + ", " + elementId + "}";
    }
}
