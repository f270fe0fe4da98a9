package unnamed;

public final class CountryCodeBuilder extends kby implements kdk {
    public CountryCodeBuilder() {
        super(CountryCode.DEFAULT_INSTANCE);
    }
}
