/*
 * A protobuf-lite message with a style reference, a label string and seven boolean flags, plus an
 * int bitfield. Callers reach it through dynamicMethod. That method returns the schema naming
 * these fields, new instances, a ComplicationSettingsBuilder, the shared default, or a parser that
 * is created once and then reused.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ComplicationSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final ComplicationSettings DEFAULT_INSTANCE;
    public int bitField0;
    public ComplicationStyle style;
    public boolean visible;
    public boolean enabled;
    public String label;
    public boolean clickable;
    public boolean focusable;
    public boolean selectable;
    public boolean editable;
    public boolean expanded;

    public ComplicationSettings() {
        // The label starts non-null, while all seven booleans start false.
        this.label = "";
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Without any memoized check, the get case always reports 1 and the set case is a no-op.
        byte initialized = 1;
        switch(method - 1) {
            case 0:
                return initialized;
            case 1:
            default:
                return null;
            case 2:
                // The name array lists enabled before visible, which is not the declaration order.
                // The runtime pairs names with the info string by position, so any edit must keep
                // the two in step.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\11\0\1\1\14\11\0\0\0\1\11\0\2\7\1\3\7\2\5\7\4\7\7\6\10\7\7\11\7\10\12\10\11\14\7\13", new Object[]{"bitField0", "style", "enabled", "visible", "clickable", "focusable", "selectable", "editable", "label", "expanded"});
            case 3:
                return new ComplicationSettings();
            case 4:
                return new ComplicationSettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser current = PARSER;
                Parser parser = current;
                if (current == null) {
                    // The class-level lock with a recheck stops two racing callers from each
                    // storing their own parser.
                    synchronized(ComplicationSettings.class) {
                        current = PARSER;
                        parser = current;
                        if (current == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
        }
    }

    static {
        ComplicationSettings instance = new ComplicationSettings();
        DEFAULT_INSTANCE = instance;
        // Clears only the top bit, so a value such as 0x80000003 becomes 3, before the default
        // goes into the shared map.
        instance.memoizedSerializedSize &= Integer.MAX_VALUE;
        defaultInstanceMap.put(ComplicationSettings.class, instance);
    }
}
