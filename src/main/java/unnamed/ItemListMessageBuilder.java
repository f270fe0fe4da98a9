package unnamed;

public final class ItemListMessageBuilder extends MessageBuilder implements MessageOrBuilder {
    public ItemListMessageBuilder() {
        super(SettingsListMessage.DEFAULT_INSTANCE);
    }
}
