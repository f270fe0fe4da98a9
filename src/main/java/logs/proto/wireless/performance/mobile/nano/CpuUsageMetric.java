/*
 * Wraps a repeated list of StackTrace messages, each sent as field 1, in protobuf-nano form.
 * writeTo and computeSerializedSize walk the same array and both skip null entries, so the
 * computed size stays equal to the bytes written; stored unknown fields follow through the
 * superclass. mergeFrom appends each run of consecutive field-1 entries to the existing array
 * rather than replacing it.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CpuUsageMetric extends ExtendableMessageNano {
    /**
     * Starts empty rather than null; both serialising methods also treat a null or zero-length
     * array as having no entries.
     */
    public StackTrace[] stackTraces = StackTrace.emptyArray();

    public CpuUsageMetric() {
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        StackTrace[] stackTraces = this.stackTraces;
        if (stackTraces != null && stackTraces.length > 0) {
            int i = 0;
            while (true) {
                StackTrace[] currentTraces = this.stackTraces;
                if (i >= currentTraces.length) {
                    break;
                }
                StackTrace stackTrace = currentTraces[i];
                if (stackTrace != null) {
                    output.writeMessage(1, stackTrace);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        StackTrace[] stackTraces = this.stackTraces;
        if (stackTraces != null && stackTraces.length > 0) {
            int i = 0;
            while (true) {
                StackTrace[] currentTraces = this.stackTraces;
                if (i >= currentTraces.length) {
                    break;
                }
                StackTrace stackTrace = currentTraces[i];
                if (stackTrace != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, stackTrace);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag != 0) {
                if (readTag != 10) {
                    if (!super.storeUnknownField(input, readTag)) {
                        break;
                    }
                } else {
                    // Counts how many field-1 tags follow back to back, including the one just
                    // read, without consuming input, so the array is grown once for the whole run.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    StackTrace[] oldTraces = this.stackTraces;
                    int length = oldTraces == null ? 0 : oldTraces.length;
                    // Example: 2 existing traces and a run of 3 give an array of 5. Slots 0 and 1
                    // are copied, slots 2 and 3 are read in the loop, and slot 4 is read after it.
                    StackTrace[] newTraces = new StackTrace[repeatedFieldArrayLength + length];
                    if (length != 0) {
                        System.arraycopy(oldTraces, 0, newTraces, 0, length);
                    }
                    while (length < newTraces.length - 1) {
                        newTraces[length] = new StackTrace();
                        input.readMessage(newTraces[length]);
                        // Consumes the next element's tag, which the count guarantees is another
                        // 10. The last element is read outside the loop, so the tag after the run
                        // is left for the outer readTag.
                        input.readTag();
                        length++;
                    }
                    newTraces[length] = new StackTrace();
                    input.readMessage(newTraces[length]);
                    this.stackTraces = newTraces;
                }
            } else {
                break;
            }
        }
        return this;
    }
}
