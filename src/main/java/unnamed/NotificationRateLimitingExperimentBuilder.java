package unnamed;

public final class NotificationRateLimitingExperimentBuilder extends MessageBuilder implements MessageLiteOrBuilder {
    public NotificationRateLimitingExperimentBuilder() {
        super(NotificationRateLimitingExperiment.DEFAULT_INSTANCE);
    }
}
