/*
 * Holds HTTP/2 constants, frame-parsing helpers and error builders, and creates FrameReader
 * instances as the factory.
 */
package unnamed;

import okio.BufferedSource;

import okio.ByteString;

import java.io.IOException;
import java.util.Locale;
import java.util.logging.Logger;

public final class Http2Protocol implements FrameReaderFactory {
   public static final Logger LOGGER = Logger.getLogger(Http2Protocol.class.getName());
   public static final ByteString CONNECTION_PREFACE;

   static {
      // The fixed connection preface that opens an HTTP/2 connection, encoded once as UTF-8 bytes.
      CONNECTION_PREFACE = ByteString.encodeUtf8("PRI * HTTP/2.0\r\n\r\nSM\r\n\r\n");
   }

   /**
    * Flag 0x8 (PADDED) means one byte of the length held the pad length. For example, length 10
    * with the flag and padding 3 returns 6, while padding 10 throws.
    */
   public static int lengthAfterPadding(int length, byte flags, short padding) throws IOException {
      if((flags & 8) != 0) {
         --length;
      }

      if(padding > length) {
         throw ioError("PROTOCOL_ERROR padding %s > remaining length %s", new Object[]{Short.valueOf(padding), Integer.valueOf(length)});
      } else {
         return length - padding;
      }
   }

   /**
    * Reads a 3-byte big-endian unsigned value. For example, bytes 00 01 02 give 258.
    */
   public static int readMedium(BufferedSource source) throws IOException {
      return (source.readByte() & 255) << 16 | (source.readByte() & 255) << 8 | source.readByte() & 255;
   }

   /**
    * Always throws; the return type lets callers write "throw ioError(...)". Locale.US keeps the
    * formatted numbers the same on every device.
    */
   public static IOException ioError(String format, Object... args) throws IOException {
      throw new IOException(String.format(Locale.US, format, args));
   }

   public static IllegalArgumentException illegalArgument(String format, Object... args) {
      throw new IllegalArgumentException(String.format(Locale.US, format, args));
   }

   @Override
   public final FrameReader newFrameReader(BufferedSource source) {
      return new FrameReader(source);
   }
}
