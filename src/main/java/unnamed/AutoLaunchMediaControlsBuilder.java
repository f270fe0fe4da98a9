package unnamed;

public final class AutoLaunchMediaControlsBuilder extends MessageBuilder implements MessageLiteOrBuilder {
    public AutoLaunchMediaControlsBuilder() {
        super(AutoLaunchMediaControls.DEFAULT_INSTANCE);
    }
}
