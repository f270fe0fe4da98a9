/*
 * Protobuf-lite builder seeded with TokenRecord's default instance; TokenRecord returns it for
 * code 5.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TokenRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TokenRecordBuilder() {
        super(TokenRecord.DEFAULT_INSTANCE);
    }
}
