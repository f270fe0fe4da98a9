package unnamed;

public final class OptionsMessageBuilder extends MessageBuilder implements MessageLiteOrBuilder {
	
    public OptionsMessageBuilder(){
        super(OptionsMessage.DEFAULT_INSTANCE);
    }

	
}
