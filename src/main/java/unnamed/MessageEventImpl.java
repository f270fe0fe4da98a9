/*
 * Exposes a wrapped message-event parcelable through path, source-node and data getters, each
 * returning one of its fields directly; getData hands back the parcelable's own array.
 */
package unnamed;

import com.google.android.gms.wearable.internal.MessageEventParcelable;

public final class MessageEventImpl implements ClientCommand {

    private final MessageEventParcelable event;

    public MessageEventImpl(MessageEventParcelable parcelable) {
        event = parcelable;
    }

    @Override
    public final String getPath() {
        return event.b;
    }

    @Override
    public final String getSourceNodeId() {
        return event.d;
    }

    @Override
    public final byte[] getData() {
        return event.c;
    }
}
