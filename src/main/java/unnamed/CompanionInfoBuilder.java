package unnamed;

/**
 * Builder for {@link CompanionInfo}.
 */
public final class CompanionInfoBuilder extends MessageBuilder implements
        MessageOrBuilder {
    public CompanionInfoBuilder() {
        super(CompanionInfo.DEFAULT_INSTANCE);
    }
}
