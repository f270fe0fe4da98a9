package unnamed;

public final class ItemListMessageBuilder3 extends unnamed.MessageBuilder implements MessageLiteOrBuilder {
	
    public ItemListMessageBuilder3(){
        super(ItemListMessage3.DEFAULT_INSTANCE);
    }
	
}
