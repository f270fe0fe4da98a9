/*
 * Describes a protobuf-lite message carrying an int count_, a long offset_, doubles height_ and
 * width_, and a String label_. The numeric fields start at zero and label_ at an empty string. A
 * default instance is registered at class load. bT hands out new Metrics objects, MetricsBuilder
 * objects, that default, or a lazily created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Metrics extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final Metrics defaultInstance = new Metrics();
   public int count_;
   public double height_;
   public String label_;
   public long offset_;
   public static volatile Parser parser;
   public double width_;

   static {
      // Unlike several sibling messages, this clears the top bit of memoizedState, not
      // memoizedSerializedSize, before registering the default under Metrics.class.
      defaultInstance.memoizedState &= Integer.MAX_VALUE;
      GeneratedMessageLite.defaultInstanceMap.put(Metrics.class, defaultInstance);
   }

   public Metrics() {
      this.label_ = "";
   }

   @Override
   public final Object bT(int method, Object arg) {
      // The case is the request number minus one. For example, 3 gives case 2; 2 and 8 return
      // null.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
      case 7:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", ""};
         return new RawMessageInfo(defaultInstance, "", objects);
      case 3:
         return new Metrics();
      case 4:
         return new MetricsBuilder();
      case 5:
         return defaultInstance;
      case 6:
         Parser result = parser;
         // The second null check under the lock keeps the parser to a single instance.
         if(result == null) {
            synchronized(Metrics.class) {
               result = parser;
               if(result == null) {
                  result = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                  parser = result;
               }
            }
         }

         return result;
      }
   }
}
