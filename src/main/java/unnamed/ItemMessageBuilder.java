package unnamed;

public final class ItemMessageBuilder extends MessageBuilder implements MessageLiteOrBuilder {
	
    public ItemMessageBuilder(){
        super(ItemMessage.DEFAULT_INSTANCE);
    }

}
