// Stand-in for the vendor performance log message PackageHealthProto (nano form): one package's service stats and wakeup alarm counts.
// Fields are numbered in the order the lite form's presence bits give them.
package logs.proto.wireless.performance.mobile.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Encodes the name as field 1 and each non-null element of the two arrays as repeated fields 2 and
 * 3, skipping null arrays and null elements. mergeFrom appends each parsed element by copying into
 * an array one element longer, which keeps input order. A name field that appears more than once
 * merges into the existing HashedString.
 */
public final class PackageHealthProto extends ExtendableMessageNano {
    public HashedString name = null;
    public ServiceHealthProto[] statsServices = new ServiceHealthProto[0];
    public Counter[] wakeupAlarmsCount = new Counter[0];

    public PackageHealthProto() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.name != null) {
            output.writeMessage(1, this.name);
        }
        if (this.statsServices != null) {
            for (ServiceHealthProto element : this.statsServices) {
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.wakeupAlarmsCount != null) {
            for (Counter element : this.wakeupAlarmsCount) {
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.name != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.name);
        }
        if (this.statsServices != null) {
            for (ServiceHealthProto element : this.statsServices) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.wakeupAlarmsCount != null) {
            for (Counter element : this.wakeupAlarmsCount) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (this.name == null) {
                        this.name = new HashedString();
                    }
                    input.readMessage(this.name);
                    break;
                case 18: {
                    ServiceHealthProto element = new ServiceHealthProto();
                    input.readMessage(element);
                    int length = this.statsServices == null ? 0 : this.statsServices.length;
                    ServiceHealthProto[] grown = new ServiceHealthProto[length + 1];
                    if (length > 0) {
                        System.arraycopy(this.statsServices, 0, grown, 0, length);
                    }
                    grown[length] = element;
                    this.statsServices = grown;
                    break;
                }
                case 26: {
                    Counter element = new Counter();
                    input.readMessage(element);
                    int length = this.wakeupAlarmsCount == null ? 0 : this.wakeupAlarmsCount.length;
                    Counter[] grown = new Counter[length + 1];
                    if (length > 0) {
                        System.arraycopy(this.wakeupAlarmsCount, 0, grown, 0, length);
                    }
                    grown[length] = element;
                    this.wakeupAlarmsCount = grown;
                    break;
                }
                default:
                    // storeUnknownField returns false on an end-group tag, which ends this message.
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
