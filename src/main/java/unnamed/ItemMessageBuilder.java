/*
 * Builder whose constructor seeds the lite builder with ItemMessage.DEFAULT_INSTANCE, which forces
 * ItemMessage's static initialization.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ItemMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
	
    public ItemMessageBuilder(){
        super(ItemMessage.DEFAULT_INSTANCE);
    }

}
