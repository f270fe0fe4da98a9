package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class AssetSyncState extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AssetSyncState DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int attemptCount_;
    public boolean isComplete_;
    public boolean isFailed_;
    public int lastErrorCode_;
    public String packageName_ = "";
    public int retryCount_;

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
                Object[] objArr = {"", "", "", EnumVerifiers.assetSyncStatusVerifier, "", "", ""};
                AssetSyncState assetSyncState = DEFAULT_INSTANCE;
                return new RawMessageInfo(assetSyncState, "", objArr);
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
