/*
 * Creates builders for AccountInfo by passing its registered default instance to the library's
 * builder base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AccountInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AccountInfoBuilder() {
        super(AccountInfo.defaultInstance);
    }
}
