/*
 * A builder for PairMessage, which starts from PairMessage's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PairMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
	
    public PairMessageBuilder(){
        super(PairMessage.DEFAULT_INSTANCE);
    }
	
}
