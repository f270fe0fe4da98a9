/*
 * Provides shared parsers for flag values, one per kind. Kinds 0 to 2 parse text into Boolean,
 * Double or Long. Kinds 3 and 6 to 9 each parse bytes into one protobuf-lite message type and
 * reject messages that fail the required-field check. Kinds 4, 5 and 10 upward hand the value to
 * ValueConversions.convert.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import com.google.protobuf.ExtensionRegistryLite;

import com.google.protobuf.Protobuf;

import com.google.protobuf.GeneratedMessageLite;

public final class ValueParser implements Parser {
  public static final ValueParser KIND_0 = new ValueParser(0);
  public static final ValueParser KIND_1 = new ValueParser(1);
  public static final ValueParser KIND_10 = new ValueParser(10);
  public static final ValueParser KIND_11 = new ValueParser(11);
  public static final ValueParser KIND_12 = new ValueParser(12);
  public static final ValueParser KIND_13 = new ValueParser(13);
  public static final ValueParser KIND_14 = new ValueParser(14);
  public static final ValueParser KIND_15 = new ValueParser(15);
  public static final ValueParser KIND_16 = new ValueParser(16);
  public static final ValueParser KIND_2 = new ValueParser(2);
  public static final ValueParser KIND_3 = new ValueParser(3);
  public static final ValueParser KIND_4 = new ValueParser(4);
  public static final ValueParser KIND_5 = new ValueParser(5);
  public static final ValueParser KIND_6 = new ValueParser(6);
  public static final ValueParser KIND_7 = new ValueParser(7);
  public static final ValueParser KIND_8 = new ValueParser(8);
  public static final ValueParser KIND_9 = new ValueParser(9);
  /**
   * Fixed per constant; the private constructor means only the seventeen constants exist.
   */
  private final int kind;

  @Override
  public final Object parse(Object obj) throws InvalidProtocolBufferException {
    int i = this.kind;
    switch (i) {
      case 0:
        // parseBoolean returns true only for "true" ignoring case; any other text, or null, gives
        // false.
        return Boolean.parseBoolean((String) obj);
      case 1:
        // Malformed text throws NumberFormatException, which PhenotypeFlag's direct-boot read
        // catches as IllegalArgumentException.
        return Double.parseDouble((String) obj);
      case 2:
        // Decimal text such as "1.5" throws NumberFormatException here.
        return Long.parseLong((String) obj);
      case 3:
        byte[] bArr = (byte[]) obj;
        // parsePartialFrom reads the bytes without enforcing required fields; the empty extension
        // registry leaves extensions as unknown fields.
        GeneratedMessageLite generatedMessage = GeneratedMessageLite.parsePartialFrom(Request2.DEFAULT_INSTANCE, bArr, 0, bArr.length, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
        if (generatedMessage != null) {
          boolean booleanValue = Boolean.TRUE;
          // The byte from bT(1, null) picks the path. 1 returns the message at once and 0 throws.
          // Any other value runs the schema's isInitialized check, passes the message to bT(2,
          // ...) if it passed or null if not, then returns or throws by that result.
          byte byteValue = (Byte) generatedMessage.bT(1, null);
          if (byteValue != 1) {
            if (byteValue != 0) {
              boolean j = Protobuf.INSTANCE.schemaFor(generatedMessage).isInitialized(generatedMessage);
              if (booleanValue) {
                generatedMessage.bT(2, true == j ? generatedMessage : null);
              }
              if (j) {
                return (Request2) generatedMessage;
              }
            }
            // Reached for byte 0 and for a failed isInitialized check; the exception extends
            // IOException, which both parse calls in PhenotypeFlag catch.
            throw new InvalidProtocolBufferException("Message was missing required fields.");
          }
        }
        // Reached when bT(1, null) gives 1, or when parsePartialFrom returned null, which is
        // passed back as null.
        return (Request2) generatedMessage;
      case 4:
      case 5:
        // Kinds 4 and 5 share the default conversion.
        return ValueConversions.convert(obj);
      case 6:
        // Same steps as kind 3, yielding a ParsedConfig.
        bArr = (byte[]) obj;
        generatedMessage = GeneratedMessageLite.parsePartialFrom(ParsedConfig.a, bArr, 0, bArr.length, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
        if (generatedMessage != null) {
          boolean booleanValue = Boolean.TRUE;
          byte byteValue = (Byte) generatedMessage.bT(1, null);
          if (byteValue != 1) {
            if (byteValue != 0) {
              boolean j = Protobuf.INSTANCE.schemaFor(generatedMessage).isInitialized(generatedMessage);
              if (booleanValue) {
                generatedMessage.bT(2, true == j ? generatedMessage : null);
              }
              if (j) {
                return (ParsedConfig) generatedMessage;
              }
            }
            throw new InvalidProtocolBufferException("Message was missing required fields.");
          }
        }
        return (ParsedConfig) generatedMessage;
      case 7:
        // Same steps as kind 3, yielding a ParsedSettings.
        bArr = (byte[]) obj;
        generatedMessage = GeneratedMessageLite.parsePartialFrom(ParsedSettings.a, bArr, 0, bArr.length, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
        if (generatedMessage != null) {
          boolean booleanValue = Boolean.TRUE;
          byte byteValue = (Byte) generatedMessage.bT(1, null);
          if (byteValue != 1) {
            if (byteValue != 0) {
              boolean j = Protobuf.INSTANCE.schemaFor(generatedMessage).isInitialized(generatedMessage);
              if (booleanValue) {
                generatedMessage.bT(2, true == j ? generatedMessage : null);
              }
              if (j) {
                return (ParsedSettings) generatedMessage;
              }
            }
            throw new InvalidProtocolBufferException("Message was missing required fields.");
          }
        }
        return (ParsedSettings) generatedMessage;
      case 8:
        // Same steps, yielding a ParsedOptions.
        bArr = (byte[]) obj;
        generatedMessage = GeneratedMessageLite.parsePartialFrom(ParsedOptions.a, bArr, 0, bArr.length, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
        if (generatedMessage != null) {
          boolean booleanValue = Boolean.TRUE;
          byte byteValue = (Byte) generatedMessage.bT(1, null);
          if (byteValue != 1) {
            if (byteValue != 0) {
              boolean j = Protobuf.INSTANCE.schemaFor(generatedMessage).isInitialized(generatedMessage);
              if (booleanValue) {
                generatedMessage.bT(2, true == j ? generatedMessage : null);
              }
              if (j) {
                return (ParsedOptions) generatedMessage;
              }
            }
            throw new InvalidProtocolBufferException("Message was missing required fields.");
          }
        }
        return (ParsedOptions) generatedMessage;
      case 9:
        // Same steps, yielding a MetricsConfig.
        bArr = (byte[]) obj;
        generatedMessage = GeneratedMessageLite.parsePartialFrom(MetricsConfig.DEFAULT_INSTANCE, bArr, 0, bArr.length, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
        if (generatedMessage != null) {
          boolean booleanValue = Boolean.TRUE;
          byte byteValue = (Byte) generatedMessage.bT(1, null);
          if (byteValue != 1) {
            if (byteValue != 0) {
              boolean j = Protobuf.INSTANCE.schemaFor(generatedMessage).isInitialized(generatedMessage);
              if (booleanValue) {
                generatedMessage.bT(2, true == j ? generatedMessage : null);
              }
              if (j) {
                return (MetricsConfig) generatedMessage;
              }
            }
            throw new InvalidProtocolBufferException("Message was missing required fields.");
          }
        }
        return (MetricsConfig) generatedMessage;
      default:
        // Kinds 10 to 16 end here.
        return ValueConversions.convert(obj);
    }
  }

  private ValueParser(int i) {
    this.kind = i;
  }
}
