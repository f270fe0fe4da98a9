package unnamed;

public final class ChannelMessageBuilder extends MessageBuilder implements MessageLiteOrBuilder {
	
    public ChannelMessageBuilder(){
        super(ConfigMessage.DEFAULT_INSTANCE);
    }
	
}
