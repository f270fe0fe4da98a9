package unnamed;

public final class NamedValueBuilder
        extends kby
        implements kdk {

    public NamedValueBuilder() {
        super(NamedValue.defaultInstance);
    }

}
