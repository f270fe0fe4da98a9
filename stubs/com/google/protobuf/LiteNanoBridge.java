// Stand-in for the protobuf-lite runtime (com.google.protobuf): lets nano messages hold lite
// message fields. The nano buffers (protobuf-javanano) have no lite-message calls, so the nano
// classes read and write such a field here: a length-delimited field holding the lite message's bytes.
package com.google.protobuf;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;

public final class LiteNanoBridge {
    private LiteNanoBridge() {
    }

    /** Reads the length-delimited lite message at the input's position with the message's parser. */
    public static Object readMessageLite(CodedInputByteBufferNano input, Parser parser) throws IOException {
        return parser.parsePartialFrom(CodedInputStream.newInstance(input.readBytes()), ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
    }

    /** Writes a lite message as field fieldNumber; CodedOutputStream.computeMessageSize gives its size. */
    public static void writeMessageLite(CodedOutputByteBufferNano output, int fieldNumber, MessageLite message) throws IOException {
        output.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        byte[] bytes = message.toByteArray();
        output.writeRawVarint32(bytes.length);
        output.writeRawBytes(bytes);
    }
}
