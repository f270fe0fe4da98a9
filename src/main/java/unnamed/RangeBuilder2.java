/*
 * Builder for Range2, constructed on Range2's shared default instance and adding no methods.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RangeBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RangeBuilder2() {
        super(Range2.DEFAULT_INSTANCE);
    }
}
