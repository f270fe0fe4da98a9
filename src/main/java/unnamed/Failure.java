/*
 * Wraps the cause of a failed result. Result3.isSuccess treats any Failure instance as a failure.
 * Equality and hashing follow the wrapped value, and a null value hashes to 0.
 */
package unnamed;

import androidx.wear.ambient.AmbientLifecycleObserverKt;
import java.util.Objects;

public final class Failure {
    public final Object value;

    public Failure(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Failure) && Objects.equals(this.value, ((Failure) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        return obj != null ? obj.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Failure(" + this.value + ")";
    }
}
