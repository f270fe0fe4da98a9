package unnamed;

public final class NotificationDismissalRequestBuilder extends MessageBuilder implements MessageLiteOrBuilder {
    public NotificationDismissalRequestBuilder() {
        super(NotificationDismissalRequest.DEFAULT_INSTANCE);
    }
}
