package unnamed;

public final class ProfileBuilder3 extends MessageBuilder implements MessageOrBuilder {
    public ProfileBuilder3() {
        super(Profile3.DEFAULT_INSTANCE);
    }
}
