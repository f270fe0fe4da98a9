/*
 * Converts a flag value in one of two ways. Kinds 0 and 1 hand bytes to a wrapped Parser, with
 * kind 1 Base64-decoding a string first; kinds 2 to 4 cast to Double, Boolean or Long.
 */
package unnamed;

import android.util.Base64;

import com.google.protobuf.InvalidProtocolBufferException;

public final class FlagConverter implements Parser {
  private final int kind;
  public final Object delegate;

  @Override
  public final Object parse(Object obj) throws InvalidProtocolBufferException {
    switch (this.kind) {
      case 0:
        return ((Parser) this.delegate).parse((byte[]) obj);
      case 1:
        // Flags 3 combine Base64.NO_PADDING and Base64.NO_WRAP.
        byte[] base64Value = Base64.decode((String) obj, 3);
        return ((Parser) this.delegate).parse(base64Value);
      case 2:
        // Class.cast only checks the type; a value of another type throws ClassCastException.
        return (Double) ((Class) this.delegate).cast(obj);
      case 3:
        return (Boolean) ((Class) this.delegate).cast(obj);
      default:
        return (Long) ((Class) this.delegate).cast(obj);
    }
  }

  public FlagConverter(Parser delegate, int i) {
    this.kind = i;
    this.delegate = delegate;
  }

  public FlagConverter(Class delegate, int i) {
    this.kind = i;
    this.delegate = delegate;
  }
}
