/*
 * Creates builders for AccountsList by passing its registered default instance to the library's
 * builder base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AccountsListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AccountsListBuilder() {
        super(AccountsList.defaultInstance);
    }
}
