package unnamed;

public final class ProfileBuilder extends MessageBuilder implements MessageOrBuilder {
    public ProfileBuilder() {
        super(Profile.DEFAULT_INSTANCE);
    }

}
