/*
 * Builder whose constructor seeds the lite builder with ItemListMessage3.DEFAULT_INSTANCE; reading
 * that field runs that class's static initializer first.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ItemListMessageBuilder3 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
	
    public ItemListMessageBuilder3(){
        super(ItemListMessage3.DEFAULT_INSTANCE);
    }
	
}
