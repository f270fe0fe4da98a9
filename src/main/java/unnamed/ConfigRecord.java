/*
 * Protobuf-lite message with no fields. The library drives it through dynamicMethod, which returns
 * the shared default instance, schema info, fresh instances, a builder and one parser that is
 * built on first use.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ConfigRecord extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public static final ConfigRecord DEFAULT_INSTANCE;
    public static volatile Parser PARSER;

    public ConfigRecord() {
    }

    static {
        DEFAULT_INSTANCE = new ConfigRecord();
        // Clears the top bit of the memoized size and keeps its low 31 bits before the default
        // instance is registered under its class.
        DEFAULT_INSTANCE.memoizedSerializedSize &= 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(ConfigRecord.class, ConfigRecord.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg) {
        // Codes are shifted down by one, so code 1 hits case 0 and code 7 hits the parser case.
        // Code 2 has no case and returns null.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // Unlike the other records here, this info gets null instead of an object array.
                return new RawMessageInfo(ConfigRecord.DEFAULT_INSTANCE, "", null);
            }
            case 3: {
                return new ConfigRecord();
            }
            case 4: {
                return new SettingsRecordBuilder();
            }
            case 5: {
                return ConfigRecord.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = ConfigRecord.PARSER;
                // The volatile field is read once without a lock, then checked again under the
                // class lock, so only one parser is ever stored.
                if (parser == null) {
                    synchronized (ConfigRecord.class) {
                        parser = ConfigRecord.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ConfigRecord.DEFAULT_INSTANCE);
                            ConfigRecord.PARSER = parser;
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
