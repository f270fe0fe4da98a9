/*
 * Protobuf-lite message with two int fields, count_ and maxCount_, both 0 until set. dynamicMethod
 * serves its layout, new instances, a WifiApSupportedBuilder, the shared default instance and a
 * parser created on first use.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class WifiApCounts extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WifiApCounts DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int count_;
    public int maxCount_;

    static {
        WifiApCounts wifiApCounts = new WifiApCounts();
        DEFAULT_INSTANCE = wifiApCounts;
        // Masks the hash field to its low 31 bits, then registers this default instance so the
        // runtime can find it by class.
        wifiApCounts.memoizedHashCode = wifiApCounts.memoizedHashCode & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(WifiApCounts.class, wifiApCounts);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Shifting by one maps i = 1 to case 0, which returns 1. i = 2 lands on the unlisted value
        // 1 and returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // These names pair with the layout string given to RawMessageInfo, so renaming a
                // field means editing this array too.
                Object[] objArr = new Object[]{"count_", "maxCount_"};
                WifiApCounts wifiApCounts = DEFAULT_INSTANCE;
                return new RawMessageInfo(wifiApCounts, "\0\2\0\0\1\2\2\0\0\0\1\4\2\4", objArr);
            case 3:
                return new WifiApCounts();
            case 4:
                // The builder for this message is named WifiApSupportedBuilder, and it starts from
                // this class's default instance.
                return new WifiApSupportedBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The field is read once, and only when it is null does the code lock and read it
                // again, so a single parser is published.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (WifiApCounts.class) {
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
