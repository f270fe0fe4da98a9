package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * An installed app as published to the phone: package name (field 1), label (2), the asset key of
 * its icon (3) and a flag (4). presenceBits marks the set fields: 1, 2, 4 and 8 in field order.
 */
public final class WearableInstalledPackage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WearableInstalledPackage DEFAULT_INSTANCE = new WearableInstalledPackage();
    private static volatile Parser PARSER;
    public int presenceBits;
    public String packageName = "";
    public String label = "";
    public String iconAssetKey = "";
    public boolean flag;

    static {
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(WearableInstalledPackage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                // proto2, four optional fields numbered 1 to 4, one presence word.
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000"
                                + "\u0001\u1008\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u1007\u0003",
                        new Object[] {"presenceBits", "packageName", "label", "iconAssetKey", "flag"});
            case 4:
                return new WearableInstalledPackage();
            case 5:
                return new WearableInstalledPackageBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (WearableInstalledPackage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
