package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * One Wi-Fi access point of the list sent to the phone: SSID (field 1), security type (field 2, an
 * enum), signal level (field 3), whether it is the active one (field 4) and whether it is saved
 * (field 5), each with its presence bit in bitField (1, 2, 4, 8 and 0x10).
 */
public final class AssetSyncState extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AssetSyncState DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField;
    public String ssid = "";
    public int security;
    public int level;
    public boolean active;
    public boolean saved;

    static {
        AssetSyncState assetSyncState = new AssetSyncState();
        DEFAULT_INSTANCE = assetSyncState;
        assetSyncState.memoizedHashCode = assetSyncState.memoizedHashCode & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(AssetSyncState.class, assetSyncState);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"bitField", "ssid", "security", EnumVerifiers.assetSyncStatusVerifier, "level", "active", "saved"};
                AssetSyncState assetSyncState = DEFAULT_INSTANCE;
                return new RawMessageInfo(assetSyncState, "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u180c\u0001\u0003\u1004\u0002\u0004\u1007\u0003\u0005\u1007\u0004", objArr);
            case 3:
                return new AssetSyncState();
            case 4:
                return new AssetSyncStateBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (AssetSyncState.class) {
                        messageParser4 = PARSER;
                        if (messageParser4 == null) {
                            messageParser4 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser4;
                        }
                    }
                }
                return messageParser4;
            default:
                return null;
        }
    }
}
