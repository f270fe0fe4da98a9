/*
 * Identifies a telemetry metric by a component name, a metric kind stored as an enum number and a
 * custom metric name, and reads and writes them as protobuf nano fields 1 to 3. The two strings
 * are unset when null, and the metric is unset when it holds Integer.MIN_VALUE. writeTo and
 * computeSerializedSize check those same conditions, so the computed size matches the written
 * bytes. Parsing goes through mergeFromFields, which keeps metric numbers outside 0 to 5 as
 * unknown fields.
 */
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class TelemetryIdentifier extends ExtendableMessageNano<TelemetryIdentifier> {
    public String componentName = null;
    /**
     * Integer.MIN_VALUE marks the metric as unset, so it is never serialized even if assigned
     * directly.
     */
    public int metric = Integer.MIN_VALUE;
    private String customMetricName = null;

    public TelemetryIdentifier() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.componentName != null) {
            output.writeString(1, this.componentName);
        }
        if (this.metric != Integer.MIN_VALUE) {
            output.writeInt32(2, this.metric);
        }
        if (this.customMetricName != null) {
            output.writeString(3, this.customMetricName);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    protected final int computeSerializedSize() {
        // Begins with the size the superclass reports for extensions and unknown fields, which
        // super.writeTo writes last.
        int size = super.computeSerializedSize();
        if (this.componentName != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.componentName);
        }
        if (this.metric != Integer.MIN_VALUE) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.metric);
        }
        if (this.customMetricName != null) {
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.customMetricName);
        }
        return size;
    }

    private TelemetryIdentifier mergeFromFields(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 × 8 + 2), the length-delimited encoding
                // used for strings; 26 is field 3 encoded the same way.
                case 10:
                    this.componentName = codedInputByteBufferNano.readString();
                    break;
                case 16:
                    // Saving the position lets an invalid metric number be rewound and re-read as
                    // an unknown field.
                    int position = codedInputByteBufferNano.getPosition();
                    try {
                        int readRawVarint32 = codedInputByteBufferNano.readRawVarint32();
                        // Only 0 to 5 are assigned; 6, for example, throws, and the catch keeps
                        // the raw value while metric keeps its previous value.
                        switch (readRawVarint32) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.metric = readRawVarint32;
                                break;
                            default:
                                throw new IllegalArgumentException(readRawVarint32 + " is not a valid enum Metric");
                        }
                    } catch (IllegalArgumentException e) {
                        // Unknown enum value: keep it as an unknown field
                        codedInputByteBufferNano.rewindToPosition(position);
                        storeUnknownField(codedInputByteBufferNano, readTag);
                        break;
                    }
                    break;
                case 26:
                    this.customMetricName = codedInputByteBufferNano.readString();
                    break;
                default:
                    if (!super.storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // Delegates to the typed parser and returns the same instance.
        return mergeFromFields(codedInputByteBufferNano);
    }
}
