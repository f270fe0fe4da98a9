/*
 * Protobuf lite message recording two booleans, an elapsed time, an int of flags and three lists
 * of nested messages. bT answers runtime requests by number, and both the schema and the parser
 * are built from the one DEFAULT_INSTANCE made at class load. Each list takes its element type
 * from the class placed after its name: MetricsSettings for launchEvents, SessionEvent for
 * addEvents and ScreenEvent for removeEvents.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class ClientInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();
    public boolean launchedApp;
    public long elapsedMillis;
    public boolean addedFavorite;
    public Internal.ProtobufList launchEvents;
    public Internal.ProtobufList addEvents;
    public Internal.ProtobufList removeEvents;
    public int flags;

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ClientInfo.class, DEFAULT_INSTANCE);
    }

    /**
     * Every instance, the default included, starts with the shared empty list in all three slots,
     * so adding items means replacing the list first.
     */
    public ClientInfo() {
        this.launchEvents = ProtobufArrayList.EMPTY_LIST;
        this.addEvents = ProtobufArrayList.EMPTY_LIST;
        this.removeEvents = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // Subtracting one maps request code 1 to case 0 and code 7 to the parser; code 2 and codes
        // outside 1 to 7 get null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] os = new Object[]{"launchedApp", "elapsedMillis", "addedFavorite", "launchEvents", MetricsSettings.class, "addEvents", SessionEvent.class, "removeEvents", ScreenEvent.class, "flags"};
                ClientInfo clientInfo = DEFAULT_INSTANCE;
                return new RawMessageInfo(clientInfo, "\0\7\0\0\1\7\7\0\3\0\1\7\2\2\3\7\4\33\5\33\6\33\7\4", os);
            case 3:
                return new ClientInfo();
            case 4:
                return new StatusEntryBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Read once without the lock so that after the first call no thread waits; read
                // again inside the lock because another thread may have stored a parser meanwhile.
                Parser clientInfoParser = ClientInfo.PARSER;
                if (clientInfoParser == null) {
                    synchronized (ClientInfo.class) {
                        clientInfoParser = ClientInfo.PARSER;
                        if (clientInfoParser == null) {
                            clientInfoParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            ClientInfo.PARSER = clientInfoParser;
                        }
                    }
                }
                return clientInfoParser;
            default:
                return null;
        }
    }
}
