package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.Arrays;
import java.util.List;

/**
 * Collects the parts of one account sync message. messageType (1 command, 2 event, 4 error, any
 * other value the smart-device payload) decides which single part is built, so that part must be
 * set before build().
 */
public final class OperationBuilder {
    public int messageType;
    public GeneratedMessageLite.Builder commandBuilder;
    private GeneratedMessageLite.Builder eventBuilder;
    public GeneratedMessageLite.Builder errorBuilder;
    public GeneratedMessageLite.Builder payloadBuilder;

    /**
     * Makes this an event message. Null accounts leave the event without accounts, while an empty
     * list still sets an empty list.
     */
    public final void setEvent(int eventType, List accounts) {
        messageType = 2;
        eventBuilder = new SyncRequestBuilder();
        eventBuilder.copyOnWrite();
        SyncRequest event = (SyncRequest) eventBuilder.instance;
        event.eventType = eventType;
        event.presenceBits |= 1;
        if (accounts != null) {
            event.accounts = GeneratedMessageLite.emptyProtobufList();
            List accountProtos = Arrays.asList(AccountSyncController.toAccountProtos(accounts));
            Internal.ProtobufList accountList = event.accounts;
            if (!accountList.isModifiable()) {
                event.accounts = GeneratedMessageLite.mutableCopy(accountList);
            }
            AbstractMessageLite.Builder.addAll(accountProtos, event.accounts);
        }
    }

    /** The type must be set first; 0 fails here with a NullPointerException. */
    public final SyncMessage build() {
        SyncMessageBuilder builder = new SyncMessageBuilder();
        builder.copyOnWrite();
        SyncMessage message = (SyncMessage) builder.instance;
        if (messageType == 0) {
            throw null;
        }
        // The wire number is one less than the type, the inverse of SyncMessage.forNumberType.
        message.payloadCase = messageType - 1;
        message.presenceBits |= 1;
        switch (messageType) {
            case 1:
                message.command = (SyncResult) commandBuilder.build();
                message.presenceBits |= 2;
                break;
            case 2:
                message.event = (SyncRequest) eventBuilder.build();
                message.presenceBits |= 4;
                break;
            case 4:
                message.error = (SyncStatus) errorBuilder.build();
                message.presenceBits |= 0x10;
                break;
            default:
                message.smartDevicePayload = (SyncOperation) payloadBuilder.build();
                message.presenceBits |= 8;
                break;
        }
        return (SyncMessage) builder.build();
    }
}
