/*
 * Boxes a result value. Failures are told apart by type: a wrapped Failure means failure, and
 * anything else means success.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Result3 {
    public final Object value;

    private Result3(Object obj) {
        this.value = obj;
    }

    public static final Result3 success(Object obj) {
        return new Result3(obj);
    }

    /**
     * Checks a raw value, not a Result3: isSuccess(null) is true and isSuccess(new Failure(e)) is
     * false.
     */
    public static final boolean isSuccess(Object obj) {
        return !(obj instanceof Failure);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Result3) && Intrinsics.areEqual(this.value, ((Result3) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        return obj == null ? 0 : obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        // A Failure prints through its own toString; any other value is passed to
        // TimerEvent.wrapObject with "Success(" and ")".
        return obj instanceof Failure ? ((Failure) obj).toString() : TimerEvent.wrapObject(obj, "Success(", ")");
    }
}
