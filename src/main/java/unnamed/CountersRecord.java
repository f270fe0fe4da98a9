/*
 * Protobuf-lite message holding four int counters. The library reaches the rest through
 * dynamicMethod, which returns the default instance, schema info, new instances, a
 * CountersRecordBuilder and a parser created on first use.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class CountersRecord extends GeneratedMessageLite
                                  implements MessageLiteOrBuilder {
   public static final CountersRecord DEFAULT_INSTANCE;
   public static volatile Parser PARSER;
   public int evictions;
   public int hits;
   public int loads;
   public int misses;

   static {
      CountersRecord instance = new CountersRecord();
      DEFAULT_INSTANCE = instance;
      // Drops the top bit of the memoized size and keeps the low 31 bits before the default
      // instance is published in the library's class-keyed map.
      instance.memoizedSerializedSize &= 0x7fffffff;
      GeneratedMessageLite.defaultInstanceMap.put(CountersRecord.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int methodToInvoke, Object arg) {
      switch(methodToInvoke - 1) {
      case 0:
         // Code 1 answers 1 on every call, without looking at the counters.
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] newMessageInfoArgs = new Object[]{"", "", "", ""};
         CountersRecord defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo(defaultInstance, "", newMessageInfoArgs);
      case 3:
         return new CountersRecord();
      case 4:
         return new CountersRecordBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         // Read without a lock, then checked again under the class lock, so concurrent first
         // callers store a single parser.
         if(parser == null) {
            synchronized(CountersRecord.class) {
               parser = PARSER;
               if(parser == null) {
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
