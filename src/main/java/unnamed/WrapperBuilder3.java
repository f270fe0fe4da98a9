/*
 * Builder for Wrapper3, started from Wrapper3's shared default instance through the library base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WrapperBuilder3 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WrapperBuilder3() {
        super(Wrapper3.defaultInstance);
    }
}
