package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ChannelMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
	
    public ChannelMessageBuilder(){
        super(ConfigMessage.DEFAULT_INSTANCE);
    }
	
}
