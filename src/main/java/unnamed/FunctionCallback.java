package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A type converter registered for a pair of classes: it wraps the conversion function. (Its
 * converter interface, a type declared nowhere and used by no caller, is left off.)
 */
public final class FunctionCallback {
    public final Function1 function;

    public FunctionCallback(Function1 function) {
        this.function = function;
    }

    /**
     * The marker bytes are ignored. Only this overload rejects a null function.
     */
    public FunctionCallback(Function1 function, byte[] marker) {
        function.getClass();
        this.function = function;
    }
}
