package unnamed;

public final class ConfigMessageBuilder extends MessageBuilder implements MessageLiteOrBuilder {
	
    public ConfigMessageBuilder(){
        super(PairMessage.DEFAULT_INSTANCE);
    }
	
}
