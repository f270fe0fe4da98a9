package unnamed;

public final class PrimaryCarrierInfoBuilder extends kby implements kdk {
    public PrimaryCarrierInfoBuilder() {
        super(PrimaryCarrierInfo.defaultInstance);
    }
}
