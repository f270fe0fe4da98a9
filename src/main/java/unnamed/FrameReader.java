/*
 * Decodes HPACK header blocks from an HTTP/2 frame source into a list of headers. The constructor
 * chains three readers: the raw source, a continuation source that reads from it, and an HPACK
 * reader that reads from the continuation. readHeaders first loads the frame's length, padding,
 * flags and stream id into the shared continuation source. It then decodes one representation per
 * leading byte until the reader's buffer is empty and a refill returns -1. Decoded headers collect
 * in the HPACK reader's shared list, which is copied and cleared before it is returned.
 */
package unnamed;

import okio.BufferedSource;

import okio.ByteString;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FrameReader implements Closeable {
   public final BufferedSource source;
   private final ContinuationSource continuation;
   public final HpackReader hpackReader;

   public FrameReader(BufferedSource source) {
      this.source = source;
      this.continuation = new ContinuationSource(this.source);
      this.hpackReader = new HpackReader(this.continuation);
   }

   /**
    * The continuation state must be set before any byte is decoded; both left and length start at
    * the frame's length.
    */
   public final List readHeaders(int length, short padding, byte flags, int streamId) throws IOException {
      ContinuationSource continuationSource = this.continuation;
      continuationSource.left = length;
      continuationSource.length = length;
      continuationSource.padding = padding;
      continuationSource.flags = flags;
      continuationSource.streamId = streamId;
      HpackReader hpackReader = this.hpackReader;

      // Decodes header representations until the header block is exhausted.
      while(true) {
         RealSource realSource = (RealSource)hpackReader.source;
         if(realSource.closed) {
            throw new IllegalStateException("closed");
         }

         Buffer buffer = realSource.buffer;
         // End of block is detected only when the buffer is empty and a read of up to 8192 more
         // bytes returns -1. The list is copied and then cleared, so the next call starts with no
         // leftover headers.
         if(buffer.size == 0L && realSource.source.read(buffer, 8192L) == -1L) {
            HpackReader reader = this.hpackReader;
            List headers = new ArrayList(reader.headerList);
            reader.headerList.clear();
            return headers;
         }

         // The byte is masked to the range 0..255 so that bit tests on the high bits work on a
         // signed byte.
         int firstByte = hpackReader.source.readByte() & 255;
         // 0x80 alone is an indexed field with index 0, which is invalid; the loop exits to the
         // "index == 0" error.
         if(firstByte == 128) {
            break;
         }

         // High bit set: an indexed field whose index uses a 7-bit prefix. The index is made
         // zero-based, so 0x82 gives 2 and then 1, the second static entry.
         if((firstByte & 128) == 128) {
            int index = hpackReader.readInt(firstByte, 127) - 1;
            if(HpackReader.isStaticHeader(index)) {
               Header header = HpackStaticTable.STATIC_HEADER_TABLE[index];
               hpackReader.headerList.add(header);
               continue;
            }

            int staticCount = HpackStaticTable.STATIC_HEADER_TABLE.length;
            // Indices past the static table are shifted down by 61 before mapping into the dynamic
            // table. An out-of-range result reports the original one-based index.
            int dynamicIndex = hpackReader.getDynamicTableIndex(index - 61);
            if(dynamicIndex >= 0 && dynamicIndex <= hpackReader.dynamicTable.length - 1) {
               hpackReader.headerList.add(hpackReader.dynamicTable[dynamicIndex]);
               continue;
            }

            StringBuilder message = new StringBuilder();
            message.append("Header index too large ");
            message.append(index + 1);
            throw new IOException(message.toString());
         }

         // 0x40: literal with incremental indexing and a new name. The name must be lowercase, and
         // the header goes through insertHeader rather than straight into the list.
         if(firstByte == 64) {
            ByteString name = hpackReader.readByteString();
            HpackStaticTable.checkLowercase(name);
            ByteString value = hpackReader.readByteString();
            hpackReader.insertHeader(new Header(name, value));
            continue;
         }

         // 01xxxxxx: literal with incremental indexing whose name comes from a 6-bit table index.
         if((firstByte & 64) == 64) {
            ByteString name = hpackReader.getName(hpackReader.readInt(firstByte, 63) - 1);
            ByteString value = hpackReader.readByteString();
            hpackReader.insertHeader(new Header(name, value));
            continue;
         }

         // 001xxxxx: dynamic table size update with a 5-bit prefix. The limit is stored before the
         // range check, so a failing value stays stored when the IOException is thrown.
         if((firstByte & 32) == 32) {
            int sizeLimit = hpackReader.readInt(firstByte, 31);
            hpackReader.dynamicTableSizeLimit = sizeLimit;
            if(sizeLimit < 0 || sizeLimit > hpackReader.maxDynamicTableByteCount) {
               StringBuilder message = new StringBuilder();
               message.append("Invalid dynamic table size update ");
               message.append(sizeLimit);
               throw new IOException(message.toString());
            }

            hpackReader.evictToRecoverBytes();
            continue;
         }

         // 0x00 and 0x10: literal with a new name that is added only to the output list, never to
         // the dynamic table.
         if(firstByte == 16 || firstByte == 0) {
            ByteString name = hpackReader.readByteString();
            HpackStaticTable.checkLowercase(name);
            ByteString value = hpackReader.readByteString();
            hpackReader.headerList.add(new Header(name, value));
            continue;
         }

         // Any remaining byte is a non-indexed literal whose name comes from a 4-bit table index.
         ByteString name = hpackReader.getName(hpackReader.readInt(firstByte, 15) - 1);
         ByteString value = hpackReader.readByteString();
         hpackReader.headerList.add(new Header(name, value));
      }

      throw new IOException("index == 0");
   }

   public final void drainSource() throws IOException {
      this.source.e();
      this.source.readByte();
   }

   @Override
   public final void close() throws IOException {
      // Closing the raw source also ends the continuation and HPACK readers, because both read
      // through it.
      this.source.close();
   }
}
