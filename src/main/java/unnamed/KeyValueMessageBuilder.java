package unnamed;

public final class KeyValueMessageBuilder extends unnamed.MessageBuilder implements MessageLiteOrBuilder {

	public KeyValueMessageBuilder(){
        super(KeyValueMessage.DEFAULT_INSTANCE);
    }

}
