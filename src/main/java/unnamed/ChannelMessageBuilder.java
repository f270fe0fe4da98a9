/*
 * Builder whose only member, its constructor, starts from ChannelMessage.DEFAULT_INSTANCE; reading
 * that field runs ChannelMessage's static initializer first.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ChannelMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
	
    public ChannelMessageBuilder(){
        super(ChannelMessage.DEFAULT_INSTANCE);
    }
	
}
