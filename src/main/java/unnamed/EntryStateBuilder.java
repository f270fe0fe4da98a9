/*
 * Builder for EntryState, seeded with EntryState.DEFAULT_INSTANCE and returned by EntryState's bT
 * case 4.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryStateBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EntryStateBuilder() {
        super(EntryState.DEFAULT_INSTANCE);
    }
}
