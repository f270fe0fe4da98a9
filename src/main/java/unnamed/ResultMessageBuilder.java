/*
 * Builder whose constructor seeds the lite builder with ResultMessage.DEFAULT_INSTANCE; reading
 * that field first runs ResultMessage's static initializer.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ResultMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
	
    public ResultMessageBuilder(){
        super(ResultMessage.DEFAULT_INSTANCE);
    }
	
}
