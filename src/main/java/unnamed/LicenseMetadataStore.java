/*
 * Keeps one protobuf message in SharedPreferences under the key metadata, stored as a Base64
 * string. get reads the string, decodes it, parses it partially against WifiApInfo's default
 * instance and then checks that it is initialized. It returns null when the key is absent or when
 * decoding or parsing fails. set serializes the message into an exactly sized array and writes its
 * Base64 text, or removes the key when given null. Both sides pass the same Base64 flags, so
 * stored strings round-trip.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageSchema;

import com.google.protobuf.Protobuf;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;

public final class LicenseMetadataStore implements PreferenceAccessor {
  private final SharedPreferences preferences;
  private final String key;

  @Override
  public final Object get() {
    SharedPreferences sharedPreferences = this.preferences;
    String key = this.key;
    String encoded = sharedPreferences.getString(key, null);
    if (encoded == null) {
      return null;
    }
    byte[] byteArray;
    try {
      // The flags must match the ones in set. A malformed string is logged and treated as absent
      // rather than thrown.
      byteArray = Base64.decode(encoded, 3);
    } catch (IllegalArgumentException e) {
      LogUtil.warnWithThrowable("LicenseSharedPrefs", e, "Invalid base64 string loaded from storage");
      return null;
    }
    try {
      WifiApInfo defaultInstance = WifiApInfo.DEFAULT_INSTANCE;
      GeneratedMessageLite result = GeneratedMessageLite.parsePartialFrom(defaultInstance, byteArray, 0, byteArray.length, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
      if (result != null) {
        boolean memoize = Boolean.TRUE;
        // The byte returned by bT(1, null) selects the check. A value of 1 skips it and 0 rejects
        // the message. Any other value runs the schema's isInitialized and passes the outcome to
        // bT(2, ...), since memoize is always true.
        byte byteValue = (Byte) result.bT(1, null);
        if (byteValue != 1) {
          if (byteValue == 0) {
            throw new UninitializedMessageException().asInvalidProtocolBufferException();
          }
          boolean isInitialized = Protobuf.INSTANCE.schemaFor(result).isInitialized(result);
          if (memoize) {
            result.bT(2, !isInitialized ? null : result);
          }
          // A message that fails the check surfaces as InvalidProtocolBufferException, so it
          // reaches the catch below and get returns null.
          if (!isInitialized) {
            throw new UninitializedMessageException().asInvalidProtocolBufferException();
          }
        }
      }
      GeneratedMessageLite message = (GeneratedMessageLite) result;
      return (WifiApInfo) message;
    } catch (InvalidProtocolBufferException e) {
      LogUtil.warnWithThrowable("LicenseSharedPrefs", e, "Invalid proto loaded from storage");
      return null;
    }
  }

  @Override
  public final void set(Object obj) {
    GeneratedMessageLite message = (WifiApInfo) obj;
    if (message == null) {
      // A null message removes the key instead of storing an empty string, and apply commits the
      // edit asynchronously.
      this.preferences.edit().remove(this.key).apply();
      return;
    }
    byte[] byteArray;
    try {
      int serializedSize;
      // The sign bit of memoizedSerializedSize marks a mutable message. Its size is recomputed on
      // every call and never cached.
      if ((message.memoizedSerializedSize & Integer.MIN_VALUE) != 0) {
        Protobuf registry = Protobuf.INSTANCE;
        MessageSchema schema = registry.schemaFor(message);
        serializedSize = schema.getSerializedSize(message);
        if (serializedSize < 0) {
          throw new IllegalStateException(TimerEvent.appendInt(serializedSize, "serialized size must be non-negative, was "));
        }
      } else {
        // Otherwise the low 31 bits cache the size, and Integer.MAX_VALUE means it has not been
        // computed yet. A fresh size is stored back while the sign bit is kept.
        serializedSize = message.memoizedSerializedSize & Integer.MAX_VALUE;
        if (serializedSize == Integer.MAX_VALUE) {
          Protobuf registry = Protobuf.INSTANCE;
          MessageSchema schema = registry.schemaFor(message);
          serializedSize = schema.getSerializedSize(message);
          if (serializedSize < 0) {
            throw new IllegalStateException(TimerEvent.appendInt(serializedSize, "serialized size must be non-negative, was "));
          }
          int prev = message.memoizedSerializedSize;
          message.memoizedSerializedSize = (Integer.MIN_VALUE & prev) | serializedSize;
        }
      }
      // The array is sized exactly, and checkNoSpaceLeft fails if the schema wrote fewer bytes
      // than the computed size.
      byteArray = new byte[serializedSize];
      CodedOutputStream wrapped = CodedOutputStream.newInstance(byteArray);
      Protobuf registry = Protobuf.INSTANCE;
      MessageSchema schema = registry.schemaFor(message);
      CodedOutputStreamWriter writer = CodedOutputStreamWriter.forCodedOutput(wrapped);
      schema.writeTo(message, writer);
      wrapped.checkNoSpaceLeft();
    } catch (IOException e) {
      throw new RuntimeException(TimerEvent.serializingMessage(message, " to a byte array threw an IOException (should never happen)."), e);
    }
    String base64 = Base64.encodeToString(byteArray, 3);
    this.preferences.edit().putString(this.key, base64).apply();
  }

  public LicenseMetadataStore(SharedPreferences sharedPreferences) {
    this.preferences = sharedPreferences;
    this.key = "metadata";
  }
}
