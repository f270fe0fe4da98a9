package com.google.android.clockwork.api.common.wifi;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class WifiApListResultMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final WifiApListResultMessage DEFAULT_INSTANCE = new WifiApListResultMessage();
   private static volatile Parser PARSER;
   public int bitField0_;
   public String path_ = "/wifi/ap_list/result";

   static {
      GeneratedMessageLite.defaultInstanceMap.put(WifiApListResultMessage.class, DEFAULT_INSTANCE);
   }

   private WifiApListResultMessage() {}

   @Override
   protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object arg) {
      int index = method - 1;
      if(method == 0) {
         throw null;
      }
      Object result;
      switch(index) {
      case 0:
         result = Byte.valueOf((byte)1);
         break;
      case 1:
         result = null;
         break;
      case 2:
         Object[] objects = new Object[]{"bitField0_", "path_"};
         WifiApListResultMessage defaultInstance = DEFAULT_INSTANCE;
         result = new RawMessageInfo(defaultInstance, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\b\u0000", objects);
         break;
      case 3:
         result = new WifiApListResultMessage();
         break;
      case 4:
         result = new GeneratedMessageLite.Builder((short[]) null);
         break;
      case 5:
         result = DEFAULT_INSTANCE;
         break;
      case 6:
         Parser parser = PARSER;
         result = parser;
         if(parser == null) {
            Class lock = WifiApListResultMessage.class;
            synchronized(lock) {
               Parser current = PARSER;
               result = current;
               if(current == null) {
                  WifiApListResultMessage parserInstance = DEFAULT_INSTANCE;
                  current = new AbstractParser(parserInstance);
                  PARSER = current;
                  result = current;
               }
               return result;
            }
         }
         break;
      default:
         UnsupportedOperationException exception = new UnsupportedOperationException();
         throw exception;
      }

      return result;
   }
}
