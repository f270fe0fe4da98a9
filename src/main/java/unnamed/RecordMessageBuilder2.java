package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RecordMessageBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
	
    public RecordMessageBuilder2(){
        super(ChannelMessage.DEFAULT_INSTANCE);
    }
	
}
