/*
 * Protobuf-lite message grouping two IntListPair submessages, a repeated tags list and eleven int
 * fields. dynamicMethod serves the library the default instance, schema info, new instances, a
 * GroupRecordBuilder and a shared parser built on first use.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class GroupRecord extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public static final GroupRecord DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public IntListPair primaryLink;
    public IntListPair secondaryLink;
    public Internal.ProtobufList tags;
    public int groupId;
    public int memberCount;
    public int minSize;
    public int maxSize;
    public int weight;
    public int depth;
    public int rank;
    public int flags;
    public int total;
    public int limit;
    public int offset;

    public GroupRecord() {
        // tags starts as the library's shared empty list, so a fresh or default record reads an
        // empty list and never null.
        this.tags = ProtobufArrayList.EMPTY_LIST;
    }

    static {
        DEFAULT_INSTANCE = new GroupRecord();
        // Clears the top bit of the memoized size and keeps the low 31 bits before the default
        // instance is registered by class.
        DEFAULT_INSTANCE.memoizedSerializedSize &= 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(GroupRecord.class, GroupRecord.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object obj) {
        // Codes are shifted down by one: code 3 reaches the info case and code 7 the parser. Code
        // 2 and unknown codes fall through to null.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // CountersRecord.class is the only class object in this info array; every other
                // entry is a string.
                final Object[] newMessageInfoArgs = {"", "", "", "", "", "", CountersRecord.class, "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(GroupRecord.DEFAULT_INSTANCE, "", newMessageInfoArgs);
            }
            case 3: {
                return new GroupRecord();
            }
            case 4: {
                return new GroupRecordBuilder();
            }
            case 5: {
                return GroupRecord.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = GroupRecord.PARSER;
                // Parser creation is checked twice, the second time under the class lock, so one
                // parser is stored and reused.
                if (parser == null) {
                    synchronized (GroupRecord.class) {
                        parser = GroupRecord.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(GroupRecord.DEFAULT_INSTANCE);
                            GroupRecord.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                return null;
            }
        }
    }
}
