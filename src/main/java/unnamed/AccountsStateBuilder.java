/*
 * Creates builders for AccountsState by passing its registered default instance to the library's
 * builder base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AccountsStateBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AccountsStateBuilder() {
        super(AccountsState.defaultInstance);
    }
}
