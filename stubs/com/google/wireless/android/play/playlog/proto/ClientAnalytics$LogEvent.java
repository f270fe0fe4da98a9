// Stand-in for the play logging protos' LogEvent (a vendor proto, not served): one logged event, with
// only the fields the clearcut client reads and writes: its event code and its source extension (the
// message bytes of the logging app). Field numbers are this stand-in's own; nothing off the device reads them.
package com.google.wireless.android.play.playlog.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ClientAnalytics$LogEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static volatile Parser PARSER;
  public static final ClientAnalytics$LogEvent DEFAULT_INSTANCE = new ClientAnalytics$LogEvent();
  /** Presence bits: 0x1 the event code, 0x400 the source extension (the bit its callers set). */
  public int bitField0_;
  public int eventCode_;
  public ByteString sourceExtension_ = ByteString.EMPTY;

  static {
    GeneratedMessageLite.defaultInstanceMap.put(ClientAnalytics$LogEvent.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg1) {
    switch (methodToInvoke - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2: {
        Object[] objects = {"bitField0_", "eventCode_", "sourceExtension_"};
        String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u100a\n";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new ClientAnalytics$LogEvent();
      case 4:
        return new ClientAnalytics$LogEvent$Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (ClientAnalytics$LogEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        return null;
    }
  }
}
