/*
 * Describes a protobuf-lite message with thirteen fields: nine strings, one int, two
 * KeyValueMessage fields and two Timestamp fields. A default instance is created and registered at
 * class load. bT supplies message info listing the fields, new Document objects, DocumentBuilder
 * objects, the default, and a lazily created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Document extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final Document defaultInstance = new Document();
   public KeyValueMessage createdAt;
   public com.google.protobuf.Timestamp editor;
   public String location;
   public com.google.protobuf.Timestamp owner;
   public static volatile Parser parser;
   public int revision;
   public KeyValueMessage updatedAt;
   /**
    * These initializers run before the constructor body, so every string field starts empty.
    * revision starts at zero.
    */
   public String title = "";
   public String author = "";
   public String summary = "";
   public String category = "";
   public String color = "";
   public String url = "";
   public String description = "";

   static {
      defaultInstance.memoizedSerializedSize &= Integer.MAX_VALUE;
      GeneratedMessageLite.defaultInstanceMap.put(Document.class, defaultInstance);
   }

   public Document() {
      this.location = "";
      // The message-typed fields are set to null explicitly, which is also their default value.
      this.owner = null;
      this.createdAt = null;
      this.updatedAt = null;
      this.editor = null;
   }

   @Override
   public final Object bT(int method, Object arg) {
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
      case 7:
      default:
         return null;
      case 2:
         // The thirteen names here match the declared field names. Renaming a field without
         // changing its string here leaves the two out of step.
         Object[] objects = new Object[]{"createdAt", "editor", "location", "owner", "revision", "updatedAt", "title", "author", "summary", "category", "color", "url", "description"};
         return new RawMessageInfo(defaultInstance, "\0\15\0\0\1\15\15\0\0\0\1\11\2\11\3\10\4\11\5\4\6\11\7\10\10\10\11\10\12\10\13\10\14\10\15\10", objects);
      case 3:
         return new Document();
      case 4:
         return new DocumentBuilder();
      case 5:
         return defaultInstance;
      case 6:
         Parser result = parser;
         // Double-checked creation under the class lock yields one shared parser for all threads.
         if(result == null) {
            synchronized(Document.class) {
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
