/*
 * Protobuf-lite message with start and end times, a mode and a presence bit field. dynamicMethod
 * returns the default instance, schema info, new instances, a ConfigRecordBuilder and a shared
 * parser built on first use.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class TimingRecord extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public static final TimingRecord DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public long endTime;
    /** Presence bits of the optional fields. */
    public int bitField;
    public int mode;
    public long startTime;

    static {
        DEFAULT_INSTANCE = new TimingRecord();
        // Keeps only the low 31 bits of memoizedState before the default instance goes into the
        // library's class-keyed map.
        DEFAULT_INSTANCE.memoizedState &= 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(TimingRecord.class, TimingRecord.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg) {
        // Codes are shifted down by one: code 1 answers 1, code 3 builds the info and code 7
        // returns the parser.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] newMessageInfoArgs = {"", "", ""};
                return new RawMessageInfo(TimingRecord.DEFAULT_INSTANCE, "", newMessageInfoArgs);
            }
            case 3: {
                return new TimingRecord();
            }
            case 4: {
                // The builder handed out is ConfigRecordBuilder, whose constructor starts from
                // TimingRecord's default instance.
                return new ConfigRecordBuilder();
            }
            case 5: {
                return TimingRecord.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = TimingRecord.PARSER;
                // Checked again under the class lock, so one parser is stored no matter how many
                // threads arrive first.
                if (parser == null) {
                    synchronized (TimingRecord.class) {
                        parser = TimingRecord.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(TimingRecord.DEFAULT_INSTANCE);
                            TimingRecord.PARSER = parser;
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
