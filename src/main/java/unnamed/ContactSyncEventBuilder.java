/*
 * Builder of ContactSyncEvent, starting from its default instance; ContactSyncEvent's
 * dynamicMethod returns a fresh one.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ContactSyncEventBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ContactSyncEventBuilder() {
        super(ContactSyncEvent.defaultInstance);
    }
}
