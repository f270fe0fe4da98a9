package unnamed;

public final class RecordMessageBuilder2 extends unnamed.MessageBuilder implements MessageLiteOrBuilder {
	
    public RecordMessageBuilder2(){
        super(ChannelMessage.DEFAULT_INSTANCE);
    }
	
}
