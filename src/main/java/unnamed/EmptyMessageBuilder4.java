package unnamed;

public final class EmptyMessageBuilder4 extends kby implements kdk {
    public EmptyMessageBuilder4() {
        super(EmptyMessage4.DEFAULT_INSTANCE);
    }
}
