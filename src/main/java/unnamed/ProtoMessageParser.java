/*
 * Decodes raw bytes into one of two protobuf message types chosen at construction: messageType 0
 * yields DeviceSetupConfig and any other value yields SyncMessage. Both branches parse with the
 * global extension registry, then check required-field initialization and throw the exception
 * built by MessageException when the message is incomplete.
 */
package unnamed;

import com.google.protobuf.Protobuf;

public final class ProtoMessageParser implements MessageParser {
   private final int messageType;

   public ProtoMessageParser(int messageType) {
      this.messageType = messageType;
   }

   @Override
   public final Message parse(byte[] bytes) throws InvalidMessageException {
      switch (this.messageType) {
      case 0: {
         ExtensionRegistry registry = ExtensionRegistry.getGlobalInstance();
         GeneratedMessage parsed = GeneratedMessage.parseFrom(DeviceSetupConfig.defaultInstance, bytes, 0, bytes.length, registry);
         if (parsed != null) {
            Boolean memoize = Boolean.TRUE;
            // Memoized initialization byte read through dynamicMethod(1). From the branches below,
            // 1 returns the message at once, 0 throws, and any other value triggers a full schema
            // check.
            byte initialized = (Byte) parsed.dynamicMethod(1, null);
            if (initialized != 1) {
               if (initialized != 0) {
                  boolean isInitialized = Protobuf.INSTANCE.schemaFor(parsed).isInitialized(parsed);
                  if (memoize) {
                     // Records the schema result through dynamicMethod(2), passing the message
                     // when initialized and null otherwise, before deciding whether to return or
                     // throw.
                     parsed.dynamicMethod(2, isInitialized ? parsed : null);
                  }
                  if (isInitialized) {
                     return (DeviceSetupConfig) parsed;
                  }
               }
               throw new MessageException().asException();
            }
         }
         // Reached for a null parse result or a message whose memoized byte was 1.
         return (DeviceSetupConfig) parsed;
      }
      // Same steps as case 0 but for SyncMessage, so every messageType other than 0, negatives
      // included, selects this branch.
      default: {
         ExtensionRegistry registry = ExtensionRegistry.getGlobalInstance();
         GeneratedMessage parsed = GeneratedMessage.parseFrom(SyncMessage.defaultInstance, bytes, 0, bytes.length, registry);
         if (parsed != null) {
            Boolean memoize = Boolean.TRUE;
            byte initialized = (Byte) parsed.dynamicMethod(1, null);
            if (initialized != 1) {
               if (initialized != 0) {
                  boolean isInitialized = Protobuf.INSTANCE.schemaFor(parsed).isInitialized(parsed);
                  if (memoize) {
                     parsed.dynamicMethod(2, isInitialized ? parsed : null);
                  }
                  if (isInitialized) {
                     return (SyncMessage) parsed;
                  }
               }
               throw new MessageException().asException();
            }
         }
         return (SyncMessage) parsed;
      }
      }
   }
}
