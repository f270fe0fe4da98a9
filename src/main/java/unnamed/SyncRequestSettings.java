/*
 * Protobuf-lite message type with four strings, pageToken, accountName, cursor and deviceId, an
 * int priority, and a private int bitField. The strings start as empty strings and priority as 0.
 * The dispatcher returns layout info, new instances, SyncRequestSettingsBuilder objects, the
 * shared default instance, or a parser made on first request; the static block creates and
 * registers that default before any of these run.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class SyncRequestSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SyncRequestSettings defaultInstance;
    private static volatile Parser parser;
    private int bitField;
    public String pageToken = "";
    public String accountName = "";
    public String cursor = "";
    public String deviceId = "";
    public int priority;

    // Generated-message operations, selected by method id.
    @Override
    public final Object bT(int i, Object obj) {
        // Cases are keyed on the id minus one, so id 6 returns the default instance and id 7 the
        // parser; id 2 and ids outside 1 to 7 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                // A new instance holds the same starting values as the default: four empty strings
                // and priority 0.
                return new SyncRequestSettings();
            case 4:
                return new SyncRequestSettingsBuilder();
            case 5:
                return defaultInstance;
            case 6:
                Parser kdqVar = parser;
                // The first, unlocked check returns the cached parser; the recheck under the lock
                // covers threads that saw null at the same moment, so only one parser is stored.
                if (kdqVar == null) {
                    synchronized (SyncRequestSettings.class) {
                        kdqVar = parser;
                        if (kdqVar == null) {
                            kdqVar = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            parser = kdqVar;
                        }
                    }
                }
                return kdqVar;
            default:
                return null;
        }
    }

    static {
        SyncRequestSettings syncRequestSettings = new SyncRequestSettings();
        defaultInstance = syncRequestSettings;
        // Masking with Integer.MAX_VALUE clears only the sign bit of memoizedState; 0x80000004
        // becomes 4.
        syncRequestSettings.memoizedState &= Integer.MAX_VALUE;
        // Registration maps SyncRequestSettings.class to this instance for lookup by the runtime.
        GeneratedMessageLite.defaultInstanceMap.put(SyncRequestSettings.class, syncRequestSettings);
    }

    private SyncRequestSettings() {
    }
}
