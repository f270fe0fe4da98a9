package unnamed;

public final class ResultMessageBuilder extends MessageBuilder implements MessageLiteOrBuilder {
	
    public ResultMessageBuilder(){
        super(ResultMessage.DEFAULT_INSTANCE);
    }
	
}
