package unnamed;

public final class FunctionCallback implements lch {
    public final lgb function;

    public FunctionCallback(lgb function) {
        this.function = function;
    }

    /**
     * The marker bytes are ignored. Only this overload rejects a null function.
     */
    public FunctionCallback(lgb function, byte[] marker) {
        function.getClass();
        this.function = function;
    }
}
