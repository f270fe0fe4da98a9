package unnamed;

public final class ProfileBuilder2 extends MessageBuilder implements MessageOrBuilder {
    public ProfileBuilder2() {
        super(Profile2.DEFAULT_INSTANCE);
    }
}
