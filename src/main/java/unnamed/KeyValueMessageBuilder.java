/*
 * Builder whose constructor seeds the lite builder with KeyValueMessage.DEFAULT_INSTANCE; reading
 * that field first runs KeyValueMessage's static initializer.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class KeyValueMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

	public KeyValueMessageBuilder(){
        super(KeyValueMessage.DEFAULT_INSTANCE);
    }

}
