/*
 * Protobuf-lite message holding ints, a boolean, three strings and four nested messages:
 * StatusReport, ContainerRecord, SettingsRecord and Quota. Its initialized marker lives in flags
 * and is updated through the default branch of dynamicMethod. The schema attaches flagValidator3,
 * which is IntValidator kind 3 and therefore defers to AnimatorResources.isNonZeroKind.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Profile3 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;

    public static final Profile3 DEFAULT_INSTANCE = new Profile3();

    public int c;

    public boolean d;

    public StatusReport e;

    public int h;

    public ContainerRecord j;

    public SettingsRecord k;

    public Quota l;

    /**
     * Starts at 2, so case 0 returns 2 until a call reaches default and stores 0 or 1.
     */
    public byte flags = 2;

    public String f = "";

    public String g = "";

    public String i = "";

    static {
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(Profile3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // The byte is autoboxed to Byte on return.
                return flags;
            case 2:
                // flagValidator3 sits at index 6 of this eleven-entry schema.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", IntValidator.flagValidator3, "", "", "", ""});
            case 3:
                return new Profile3();
            case 4:
                return new ProfileBuilder3();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (Profile3.class) {
                        messageParser4 = PARSER;
                        if (messageParser4 == null) {
                            messageParser4 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser4;
                        }
                    }
                }
                return messageParser4;
            default:
                // Stores 0 when arg is null and 1 otherwise, then returns null.
                flags = (byte) (arg == null ? 0 : 1);
                return null;
        }
    }
}
