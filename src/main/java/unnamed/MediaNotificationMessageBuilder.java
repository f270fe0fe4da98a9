package unnamed;

public final class MediaNotificationMessageBuilder extends MessageBuilder implements MessageLiteOrBuilder {
    public MediaNotificationMessageBuilder() {
        super(MediaNotificationMessage.DEFAULT_INSTANCE);
    }
}
