/*
 * Protocol buffer nano message holding one optional function-name string as field 1. writeTo and
 * computeSerializedSize both skip the field while it is null, so the two must stay in step.
 * mergeFrom fills the field from a coded stream and keeps unrecognised fields in the extendable
 * base, so writeTo can write them back after the known field.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class StackElement extends ExtendableMessageNano {

    /**
     * Shared zero-length array, created once under the library-wide lazy-init lock; volatile so
     * the unlocked first check sees a fully published array.
     */
    private static volatile StackElement[] _emptyArray;
    public String functionName = null;

    public static StackElement[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StackElement[0];
                }
            }
        }
        return _emptyArray;
    }

    public StackElement() {
        // The value -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.functionName != null) {
            output.writeString(1, this.functionName);
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.functionName != null) {
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.functionName);
        }
        return size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2); a repeated
                // occurrence overwrites the earlier string.
                case 10:
                    this.functionName = input.readString();
                    continue;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
