package unnamed;

public final class HeaderInfoBuilder
        extends kby
        implements kdk {

    public HeaderInfoBuilder() {
        super(HeaderInfo.defaultInstance);
    }
}
