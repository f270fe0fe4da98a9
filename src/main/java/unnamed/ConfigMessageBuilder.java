/*
 * Builder whose constructor seeds the lite builder with ConfigMessage.DEFAULT_INSTANCE; reading
 * that field first runs ConfigMessage's static initializer.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
	
    public ConfigMessageBuilder(){
        super(ConfigMessage.DEFAULT_INSTANCE);
    }
	
}
