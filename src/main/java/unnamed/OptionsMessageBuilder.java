/*
 * Builder whose constructor seeds the lite builder with OptionsMessage.DEFAULT_INSTANCE; reading
 * that field first runs OptionsMessage's static initializer.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OptionsMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
	
    public OptionsMessageBuilder(){
        super(OptionsMessage.DEFAULT_INSTANCE);
    }

	
}
